/*
 * Returns a suspending lambda that opens SimpleAddTaskActivity with a null second argument when
 * the lambda is invoked.
 */
package com.brimemex.focuscafe.module.focus

import android.content.Context

import com.brimemex.focuscafe.module.task.add.SimpleAddTaskActivity

import kotlinx.coroutines.CoroutineScope

fun createStartSimpleAddTaskInvoke(context: Context): suspend CoroutineScope.() -> Unit {
    return {
        SimpleAddTaskActivity.start(context, null)
    }
}
