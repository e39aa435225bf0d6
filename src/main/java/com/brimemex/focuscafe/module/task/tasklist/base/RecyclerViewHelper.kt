package com.brimemex.focuscafe.module.task.tasklist.base

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/** The task list's RecyclerView: rows changed in place (checked, folded) do not flash. */
object RecyclerViewHelper {
    fun configure(recyclerView: RecyclerView) {
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }
}
