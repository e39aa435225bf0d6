package com.brimemex.focuscafe.module.task.add

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.module.focus.FocusUtil
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest
import com.brimemex.focuscafe.network.repositories.TaskRepository
import com.brimemex.focuscafe.network.resultbeans.TaskDetail
import com.brimemex.focuscafe.network.resultbeans.TaskItem

/**
 * 新建/编辑任务页面ViewModel, shared by the full form (AddTaskActivity) and the quick one
 * (SimpleAddTaskActivity).
 */
class AddTaskViewModel(app: Application) : BaseViewModel(app) {

    private val repository = TaskRepository()

    /** The tasks made by a create (several for a repeating task). */
    val createResult = MutableLiveData<List<TaskItem>>()

    /** The first task made by a create. */
    val createTaskResult = MutableLiveData<TaskItem>()

    val updateResult = MutableLiveData<TaskItem?>()

    val updateTaskResult = MutableLiveData<TaskItem>()

    /** The task being edited, or null when it no longer exists. */
    val taskDetailResult = MutableLiveData<TaskDetail?>()

    val deleteResult = MutableLiveData<Boolean>()

    val finishEvent = MutableLiveData<Boolean>()

    fun loadTaskDetail(taskId: Long) {
        doLaunchOnNetSilent({
            taskDetailResult.value = repository.getTaskDetail(taskId)
        }, showErrorMessage = true)
    }

    fun createTask(request: CreateTaskRequest) {
        showLoading()
        doLaunchOnNetSilent({
            val list = repository.createTask(request) ?: emptyList()
            createResult.value = list
            list.firstOrNull()?.let { createTaskResult.value = it }
        }, complete = {
            hideLoading()
        }, showErrorMessage = true)
    }

    fun updateTask(request: CreateTaskRequest) {
        showLoading()
        doLaunchOnNetSilent({
            val item = repository.editTask(request)
            updateResult.value = item
            item?.let { updateTaskResult.value = it }
        }, complete = {
            hideLoading()
        }, showErrorMessage = true)
    }

    /** Starts focusing on the task saved, then closes the form. */
    fun startFocus(context: Context, taskId: Long?) {
        doLaunchOnNetSilent({
            FocusUtil.start(context, taskId)
            finishEvent.value = true
        }, showErrorMessage = true)
    }
}
