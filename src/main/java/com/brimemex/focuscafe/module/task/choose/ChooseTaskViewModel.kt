package com.brimemex.focuscafe.module.task.choose

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.module.focus.FocusUtil
import com.brimemex.focuscafe.network.repositories.TaskRepository
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import com.brimemex.focuscafe.widget.refresh.FastRefreshLayout

/**
 * 选择任务页面ViewModel: today's open tasks, page by page, the one being focused on (extra
 * "taskId") marked; choosing one starts focusing on it.
 */
class ChooseTaskViewModel(app: Application) : BaseViewModel(app) {

    private val repository = TaskRepository()

    private val taskList = MutableLiveData<List<TaskItem>>(emptyList())
    private val refreshConfig = FastRefreshLayout.RefreshConfig()

    private var chosenId: Long? = null
    private var totalCount = 0

    fun getTaskList(): LiveData<List<TaskItem>> = taskList

    fun getRefreshConfig(): FastRefreshLayout.RefreshConfig = refreshConfig

    fun initExtra(intent: Intent, savedInstanceState: Bundle?) {
        chosenId = intent.extras?.get("taskId") as? Long
        reqTaskList(false)
    }

    /** loadMore: the page after the tasks shown; otherwise from the first page. */
    fun reqTaskList(loadMore: Boolean) {
        doLaunchOnNetSilent({
            val shown = if (loadMore) taskList.value.orEmpty() else emptyList()
            val result = repository.getTaskList(1, 1, null, 0, taskId = shown.lastOrNull()?.id)
            totalCount = result?.totalCount ?: 0
            val page = result?.data.orEmpty().onEach { it.isChooseTask = it.id == chosenId }
            taskList.value = shown + page
        }, complete = {
            refreshConfig.refreshFinished.value = true
            refreshConfig.hasMore.value = taskList.value.orEmpty().size < totalCount
        }, showErrorMessage = true)
    }

    fun clickTaskItem(index: Int) {
        val item = taskList.value?.getOrNull(index) ?: return
        chosenId = item.id
        taskList.value = taskList.value.orEmpty().onEach { it.isChooseTask = it.id == item.id }
        doLaunchOnNetSilent({
            FocusUtil.start(getApplication(), item.id)
        }, showErrorMessage = true)
    }
}
