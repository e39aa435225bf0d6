package com.teldavel.androidbase.rkexs

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives the RecyclerView a vertical LinearLayoutManager (stacked from the end when asked) and
 * returns it, so the adapter can be set in the same expression.
 */
fun RecyclerView.withLinearLayoutManager(context: Context, stackFromEnd: Boolean = false): RecyclerView {
    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false).also {
        it.stackFromEnd = stackFromEnd
    }
    return this
}
