/*
 * A RecyclerView that decides during each gesture whether its parent may intercept touches, based
 * on the drag direction since the last down event.
 */
package com.brimemex.focuscafe.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class HorizontalRecyclerview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    private var startX = 0f
    private var startY = 0f

    // Keeps horizontal drags for this list and lets the parent take mostly vertical ones.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when(ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // Blocking the parent from the start makes the move events reach this list, so it
                // can judge the direction.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            // Ties stay with this list; for example, a move of 10 px on both axes keeps the parent
            // blocked.
            MotionEvent.ACTION_MOVE -> if (kotlin.math.abs(ev.y - startY) > kotlin.math.abs(ev.x - startX)) {
                parent.requestDisallowInterceptTouchEvent(false)
            } else {
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
