package com.brimemex.focuscafe.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a vertical list: margin on the left and right of every item, bottom below every
 * item, and spacing more below the last one (room above what covers the list's end).
 */
class SpaceItemDecoration(
    private val margin: Int = 0,
    private val spacing: Int = 0,
    private val bottom: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        outRect.left = margin
        outRect.right = margin
        outRect.bottom = bottom
        if (position == state.itemCount - 1) {
            outRect.bottom += spacing
        }
    }
}
