package com.brimemex.focuscafe.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a horizontal list: margin before the first item and after the last, spacing between
 * items, top above every item.
 */
class SpaceItemDecoration2(
    private val margin: Int = 0,
    private val spacing: Int = 0,
    private val top: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        outRect.left = if (position == 0) margin else spacing
        outRect.right = if (position == state.itemCount - 1) margin else 0
        outRect.top = top
    }
}
