package com.brimemex.focuscafe.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.push.analytics.DfgaTracker

/**
 * Exposure analytics for a list: each row position is reported once, the first time a row is
 * attached there, with the screen that shows the list.
 */
object ExposureHelper {

    fun attach(recyclerView: RecyclerView) {
        val seen = HashSet<Int>()
        recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val position = recyclerView.getChildAdapterPosition(view)
                if (position != RecyclerView.NO_POSITION && seen.add(position)) {
                    DfgaTracker.uploadEvent3(
                        "item_exposure",
                        mutableMapOf(
                            "screen_name" to recyclerView.context.javaClass.simpleName,
                            "position" to position.toString()
                        )
                    )
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }
}
