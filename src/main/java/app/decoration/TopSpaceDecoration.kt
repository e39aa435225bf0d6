/*
 * Adds a fixed top offset to every item except the one at position 0, so the spacing appears
 * between items and not above the first one.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 给recyclerview除第一个子页外的每个子页上方添加间距
 */
class TopSpaceDecoration(
    /**
     * 子页上方的间距
     */
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildPosition(view)

        if (position != 0) {
            outRect.top = spacing
        }
    }
}
