package com.brimemex.focuscafe.widget.swipeback

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

/**
 * A screen root that can be dragged away from the left edge: released past a third of its
 * width, the content slides out and the Activity finishes; otherwise it slides back.
 */
class SwipeBackLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var finishing = false

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean = false

        override fun onEdgeDragStarted(edgeFlags: Int, pointerId: Int) {
            if (childCount > 0) dragHelper.captureChildView(getChildAt(0), pointerId)
        }

        override fun getViewHorizontalDragRange(child: View): Int = width

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
            left.coerceIn(0, width)

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            finishing = releasedChild.left > width / 3
            dragHelper.settleCapturedViewAt(if (finishing) width else 0, 0)
            invalidate()
        }
    }).apply { setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT) }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            invalidate()
        } else if (finishing) {
            finishing = false
            (context as? Activity)?.finish()
        }
    }
}
