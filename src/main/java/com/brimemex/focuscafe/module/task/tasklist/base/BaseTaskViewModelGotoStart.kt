/*
 * Passes the given task's id to FocusUtil.start, passing null when no task is given.
 */
package com.brimemex.focuscafe.module.task.tasklist.base

import android.content.Context

import com.brimemex.focuscafe.module.focus.FocusUtil
import com.brimemex.focuscafe.network.resultbeans.TaskItem

suspend fun gotoStart(context: Context, item: TaskItem?){
        FocusUtil.start(context,item?.id)
}
