package com.brimemex.focuscafe.module.focus

import android.content.Context
import app.util.PreferenceHelper
import com.brimemex.focuscafe.network.repositories.TaskRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Starts focusing on a task (the next open one when no id is given): with no task the quick
 * add-task screen opens, a finished task opens its detail, a task with no cups left first asks
 * how many to add; then the task is marked started and the focus screen opens (keeping the
 * screen on when the user chose so in the settings).
 */
object FocusUtil {

    suspend fun start(context: Context?, taskId: Long?) {
        val ctx = context ?: return
        val repository = TaskRepository()
        val task = if (taskId == null) repository.getFastTaskDetail() else repository.getTaskDetail(taskId)
        withContext(Dispatchers.Main) {
            when {
                task == null -> createStartSimpleAddTaskInvoke(ctx).invoke(this)
                task.status == 1 -> createStartTaskDetailInvoke(ctx, task).invoke(this)
                else -> {
                    if (task.leftCount <= 0) {
                        val cups = createAskCupCount(ctx).invoke(this)
                        if (cups <= 0) return@withContext
                        repository.extentCoffeeCount(cups, task.id)
                        task.leftCount += cups
                    }
                    repository.startTask(task.id)
                    val keep = PreferenceHelper.getSharedPrefs(true).getInt("setting_key_screen_open") == 1
                    if (keep) {
                        createStartFocusKeepInvoke(ctx, task).invoke(this)
                    } else {
                        createStartFocusNoKeepInvoke(ctx, task).invoke(this)
                    }
                }
            }
        }
    }
}
