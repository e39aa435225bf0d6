/*
 * Item decoration that spaces the cells of a staggered grid so that gaps between spans stay equal.
 * getItemOffsets acts only for a StaggeredGridLayoutManager and picks a helper by orientation. The
 * vertical helper splits horizontal space across columns and adds vertical space between rows. The
 * horizontal helper does the same with the axes swapped. includeEdge decides whether the outer
 * edges also get spacing.
 */
package app.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Spacing decoration for StaggeredGridLayoutManager
 */
class GridSpacingDecoration(
        var horizontalSpace: Int = 10,
        var verticalSpace: Int = 10,
        var includeEdge: Boolean = false) : RecyclerView.ItemDecoration() {

    /**
     * Uses one value for both horizontal and vertical spacing.
     */
    constructor(horizontalSpace: Int = 10, includeEdge: Boolean = false):
            this(horizontalSpace, horizontalSpace, includeEdge)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        // Other layout managers get no offsets from this decoration.
        if (layoutManager is StaggeredGridLayoutManager) {
            if (layoutManager.orientation == StaggeredGridLayoutManager.VERTICAL) {
                applyVerticalOffsets(layoutManager, outRect, view, parent, state)
            }else{
                applyHorizontalOffsets(layoutManager, outRect, view, parent, state)
            }
        }
    }

    private fun applyHorizontalOffsets(layoutManager: StaggeredGridLayoutManager, outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = layoutManager.spanCount
        val position = parent.getChildAdapterPosition(view)
        // Uses the span index from the item's params when present, because staggered items need
        // not fill spans in position order. Position modulo spanCount is only the fallback.
        val column = (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex ?: position % spanCount
        if (includeEdge) {
            // spacing - column * ((1f / spanCount) * spacing)
            outRect.top = verticalSpace - column * verticalSpace / spanCount
            // (column + 1) * ((1f / spanCount) * spacing)
            outRect.bottom = (column + 1) * verticalSpace / spanCount
            // The first spanCount items, which form the first column of a horizontal grid, get the
            // leading left space.
            if (position < spanCount) { // left edge
                outRect.left = horizontalSpace
            }
            outRect.right = horizontalSpace
        } else {
            // column * ((1f / spanCount) * spacing)
            outRect.top = column * verticalSpace / spanCount
            // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            outRect.bottom = verticalSpace - (column + 1) * verticalSpace / spanCount
            if (position >= spanCount) {
                outRect.left = horizontalSpace
            }
        }
    }

    private fun applyVerticalOffsets(layoutManager: StaggeredGridLayoutManager, outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State){
        val spanCount = layoutManager.spanCount
        val position = parent.getChildAdapterPosition(view)
        val column = (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex ?: position % spanCount
        // Example with spanCount 3 and horizontalSpace 30. With edges, left/right per column are
        // 30/10, 20/20 and 10/30. Without edges they are 0/20, 10/10 and 20/0. Either way the
        // inner gaps are 30. Integer division can drop a pixel.
        if (includeEdge) {
            // spacing - column * ((1f / spanCount) * spacing)
            outRect.left = horizontalSpace - column * horizontalSpace / spanCount
            // (column + 1) * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * horizontalSpace / spanCount
            if (position < spanCount) { // top edge
                outRect.top = verticalSpace
            }
            outRect.bottom = verticalSpace
        } else {
            // column * ((1f / spanCount) * spacing)
            outRect.left = column * horizontalSpace / spanCount
            // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount
            // Every item after the first row gets top space, so nothing is added above the first
            // row.
            if (position >= spanCount) {
                outRect.top = verticalSpace
            }
        }
    }
}
