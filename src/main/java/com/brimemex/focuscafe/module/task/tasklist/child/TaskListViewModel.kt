package com.brimemex.focuscafe.module.task.tasklist.child

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.task.list.item.FinishedTitleItem
import app.task.list.item.TaskListBean
import app.ui.binding2.ListItem
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.base.CApplication
import com.brimemex.focuscafe.base.TaskChangeEvent
import com.brimemex.focuscafe.module.task.tasklist.base.gotoStart
import com.brimemex.focuscafe.module.task.uibeans.IFilterItem
import com.brimemex.focuscafe.network.repositories.TaskRepository
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import com.brimemex.focuscafe.widget.refresh.FastRefreshLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 任务列表ViewModel: one filter type of the task list (0 all, by the day picked in the week header;
 * 1 today; 2 this week; 3 this month; 4 overdue; 5 finished today; 6 finished before), loaded page
 * by page. Open tasks come first; finished ones follow under a title that folds them away.
 */
class TaskListViewModel(app: Application) : BaseViewModel(app) {

    private val repository = TaskRepository()

    private var type = 0

    /** The day the week header shows (type 0), yyyy-MM-dd. */
    var selectedDate: String? = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        private set

    val taskList = MutableLiveData(TaskListBean())

    val refreshConfig = FastRefreshLayout.RefreshConfig()

    val scrollToTopEvent = MutableLiveData<Boolean>()

    /** The days that have tasks, marked in the week header. */
    val weekBottomList = MutableLiveData<List<String>>()

    private val unfinished = mutableListOf<TaskItem>()
    private val finished = mutableListOf<TaskItem>()
    private var finishedFolded = false
    private var lastLoaded: TaskItem? = null
    private var pageNum = 1
    private var totalCount = 0

    fun setType(type: Int) {
        this.type = type
    }

    fun selectDate(date: String?) {
        selectedDate = date
    }

    fun loadWeekInfo() {
        doLaunchOnNetSilent({
            weekBottomList.value = repository.getDateArray() ?: emptyList()
        })
    }

    /**
     * flag 0: from the first page (a fresh load); 1 and 2: the next page; 3: from the first page
     * again, keeping the scroll position.
     */
    fun loadTasks(flag: Int, showLoading: Boolean = false) {
        val first = flag == 0 || flag == 3
        if (showLoading) showLoading()
        doLaunchOnNetSilent({
            val page = if (first) 1 else pageNum + 1
            val result = when (type) {
                0, 1, 2, 3 -> repository.getTaskList(
                    dateRange = if (type == 0) 1 else type,
                    queryType = 1,
                    startDate = if (type == 0) selectedDate else null,
                    taskStatus = null,
                    taskId = if (first) null else lastLoaded?.id
                )
                4 -> repository.getDelayTaskList(page, PAGE_SIZE)
                5 -> repository.getFinishedTaskList(page, PAGE_SIZE, Filter(1))
                else -> repository.getFinishedTaskList(page, PAGE_SIZE, Filter(0))
            }
            if (first) {
                unfinished.clear()
                finished.clear()
                lastLoaded = null
            }
            result?.data?.lastOrNull()?.let { lastLoaded = it }
            pageNum = page
            totalCount = result?.totalCount ?: 0
            result?.data?.forEach { if (it.status == 1) finished.add(it.checked()) else unfinished.add(it) }
            post(flag)
        }, complete = {
            if (showLoading) hideLoading()
            refreshConfig.refreshFinished.value = true
            refreshConfig.hasMore.value = unfinished.size + finished.size < totalCount
        }, showErrorMessage = true)
    }

    /** deleteType for a repeating task: 0 this one, 1 this and later ones, 2 all of them. */
    fun deleteRepeatTask(item: TaskItem, deleteType: Int?) {
        doLaunchOnNetSilent({
            if (repository.deleteTask(item.id, deleteType) == true) {
                if (deleteType == null || deleteType == 0) {
                    unfinished.removeAll { it.id == item.id }
                    finished.removeAll { it.id == item.id }
                    totalCount--
                    post(3)
                } else {
                    loadTasks(3)
                }
            }
        }, showErrorMessage = true)
    }

    fun startTask(activity: Activity, item: TaskItem) {
        doLaunchOnNetSilent({ gotoStart(activity, item) }, showErrorMessage = true)
    }

    fun finishTask(item: TaskItem) {
        doLaunchOnNetSilent({
            repository.finishTask(item.id)
            item.status = 1
            item.realEndTime = System.currentTimeMillis()
            unfinished.remove(item)
            // the finished lists and "all tasks" keep it; the open-task lists of a period too
            finished.add(0, item.checked())
            post(3)
            CApplication.postTaskChangeEvent(TaskChangeEvent(2, item.id, item))
        }, showErrorMessage = true)
    }

    fun unfinishTask(item: TaskItem) {
        doLaunchOnNetSilent({
            repository.reOpen(item.id)
            item.status = 0
            item.realEndTime = null
            item.uiChecked = false
            finished.remove(item)
            if (type == 5 || type == 6) {
                totalCount--
            } else {
                unfinished.add(item)
                unfinished.sortWith(TaskItem.UnFinishedTaskComparator())
            }
            post(3)
            CApplication.postTaskChangeEvent(TaskChangeEvent(2, item.id, item))
        }, showErrorMessage = true)
    }

    fun setFinishedFolded(folded: Boolean) {
        finishedFolded = folded
        post(3)
    }

    /** Tasks changed elsewhere (created, edited, finished, deleted): the list is loaded again. */
    fun handleTaskChangeEvents(events: MutableList<TaskChangeEvent>) {
        if (events.isEmpty()) return
        events.clear()
        loadTasks(3)
    }

    private fun post(flag: Int) {
        val rows = ArrayList<ListItem>()
        rows.addAll(unfinished)
        if (type == 5 || type == 6) {
            rows.addAll(finished)
        } else if (finished.isNotEmpty()) {
            rows.add(FinishedTitleItem(finished.size, finishedFolded))
            if (!finishedFolded) rows.addAll(finished)
        }
        taskList.value = TaskListBean(flag, rows)
    }

    private fun TaskItem.checked(): TaskItem = apply { uiChecked = true }

    private class Filter(private val id: Int) : IFilterItem {
        override fun getId(): Int = id
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
