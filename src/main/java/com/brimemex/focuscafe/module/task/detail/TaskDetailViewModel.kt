package com.brimemex.focuscafe.module.task.detail

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.common.net.getGson
import app.common.net.toJson
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.module.focus.FocusUtil
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest
import com.brimemex.focuscafe.network.repositories.TaskRepository
import com.brimemex.focuscafe.network.resultbeans.TaskDetail

/**
 * 任务详情页面ViewModel: loads one task, saves its edits and deletes it.
 */
class TaskDetailViewModel(app: Application) : BaseViewModel(app) {

    private val repository = TaskRepository()

    /** The task being shown and edited; null once the server no longer has it. */
    val taskDetail = MutableLiveData<TaskDetail?>()

    /** The task as last loaded or saved, to tell whether a field was changed. */
    var originalTask: TaskDetail? = null

    val isEditing = MutableLiveData(false)

    /** The flag saveTask was called with once the save went through (1: start focus next), -1 on failure. */
    val saveResult = MutableLiveData<Int>()

    val finishEvent = MutableLiveData<Boolean>()

    fun loadTask(taskId: Long) {
        doLaunchOnNetSilent({
            val detail = repository.getTaskDetail(taskId)
            // An edit in progress is kept; only a task that is gone, or the first load, replaces it.
            if (detail == null || isEditing.value != true || taskDetail.value == null) {
                originalTask = detail?.let { copy(it) }
                taskDetail.value = detail
            }
        }, showErrorMessage = true)
    }

    fun saveTask(request: CreateTaskRequest, flag: Int) {
        showLoading()
        doLaunchOnNetSilent({
            repository.editTask(request)
            originalTask = taskDetail.value?.let { copy(it) }
            saveResult.value = flag
        }, {
            saveResult.value = -1
        }, {
            hideLoading()
        }, true)
    }

    /** deleteAll: every task of its repeat series goes too. */
    fun deleteTask(deleteAll: Boolean) {
        val taskId = taskDetail.value?.id ?: return
        showLoading()
        doLaunchOnNetSilent({
            if (repository.deleteTask(taskId, if (deleteAll) 2 else null) == true) {
                finishEvent.value = true
            }
        }, complete = {
            hideLoading()
        }, showErrorMessage = true)
    }

    fun startFocus(context: Context, taskId: Long) {
        doLaunchOnNetSilent({
            FocusUtil.start(context, taskId)
        }, showErrorMessage = true)
    }

    private fun copy(detail: TaskDetail): TaskDetail = getGson().fromJson(detail.toJson(), TaskDetail::class.java)
}
