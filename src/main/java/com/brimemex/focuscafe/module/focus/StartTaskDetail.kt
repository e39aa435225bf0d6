/*
 * Returns a suspending lambda that, once invoked, opens TaskDetailActivity using only the task's
 * id rather than the whole TaskDetail object.
 */
package com.brimemex.focuscafe.module.focus

import android.content.Context

import com.brimemex.focuscafe.module.task.detail.TaskDetailActivity
import com.brimemex.focuscafe.network.resultbeans.TaskDetail

import kotlinx.coroutines.CoroutineScope

fun createStartTaskDetailInvoke(context: Context, taskDetail: TaskDetail): suspend CoroutineScope.() -> Unit {
    return {
        TaskDetailActivity.start(context, taskDetail.id)
    }
}
