/*
 * Snaps a RecyclerView so that the chosen child's center lines up with the center of the layout
 * manager's padded area. LinearSnapHelper still picks the target view. This class only recomputes
 * the distance to it on each axis, and the returned pair is the scroll needed to center it.
 */
package app.decoration

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

/**
 * 用于recyclerview横向或竖向滑动时将子页居中显示
 */
class CenterSnapHelper : LinearSnapHelper() {
    private fun distanceToCenterX(layoutManager: RecyclerView.LayoutManager, view: View): Int {
        val paddingLeft = layoutManager.paddingLeft
        val paddingRight = layoutManager.paddingRight
        // Center of the area inside the padding. For example, width 1000 with padding 40 and 60
        // gives (1000-40-60)/2+40 = 490.
        val centerPositon = (layoutManager.width - paddingLeft - paddingRight) / 2 + paddingLeft
        val viewCenterPosition = view.left + view.measuredWidth / 2
        // The result is positive when the child's center lies past the padded center.
        return viewCenterPosition - centerPositon
    }

    private fun distanceToCenterY(layoutManager: RecyclerView.LayoutManager, view: View): Int {
        val paddingTop = layoutManager.paddingTop
        val paddingBottom = layoutManager.paddingBottom
        val centerPositon = (layoutManager.height - paddingTop - paddingBottom) / 2 + paddingTop
        val viewCenterPosition = view.top + view.measuredHeight / 2
        return viewCenterPosition - centerPositon
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val result = IntArray(2)

        // An axis that the layout manager can't scroll along gets 0, so the snap never moves on
        // it.
        if (layoutManager.canScrollHorizontally()) {
            result[0] = distanceToCenterX(layoutManager, targetView)
        } else {
            result[0] = 0
        }

        if (layoutManager.canScrollVertically()) {
            result[1] = distanceToCenterY(layoutManager, targetView)
        } else {
            result[1] = 0
        }

        return result
    }
}
