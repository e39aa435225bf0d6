/*
 * Returns a suspending lambda that, when run, opens FocusActivity for the given task with the flag
 * set to false.
 */
package com.brimemex.focuscafe.module.focus

import android.content.Context

import com.brimemex.focuscafe.network.resultbeans.TaskDetail

import kotlinx.coroutines.CoroutineScope

fun createStartFocusNoKeepInvoke(context: Context, taskDetail: TaskDetail): suspend CoroutineScope.() -> Unit {
    return {
        FocusActivity.start(context, taskDetail, false)
    }
}
