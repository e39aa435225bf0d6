package com.brimemex.focuscafe.module.main.myplan

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.task.list.item.FinishedTitleItem
import app.task.list.item.LoadMoreItem
import app.task.list.item.TaskListBean
import app.ui.binding2.ListItem
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.base.CApplication
import com.brimemex.focuscafe.base.TaskChangeEvent
import com.brimemex.focuscafe.module.focus.FocusUtil
import com.brimemex.focuscafe.module.plan.TemplatePlanDetailActivity
import com.brimemex.focuscafe.network.repositories.PlanRepository
import com.brimemex.focuscafe.network.repositories.TaskRepository
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import com.brimemex.focuscafe.network.resultbeans.TaskListResult
import com.brimemex.focuscafe.widget.refresh.FastRefreshLayout

/**
 * The home tab's view model: the unfinished plans, the days of the week that have tasks, and the
 * picked day's tasks (unfinished first, a load-more row while more are on the server, then the
 * finished ones under a foldable title), each section paged by the id of its last task.
 */
class MyPlanViewModel(app: Application) : BaseViewModel(app) {

    private val planRepository = PlanRepository()
    private val taskRepository = TaskRepository()

    /** The unfinished plans, for the horizontal cards. */
    val planData = MutableLiveData<List<ListItem>>(listOf())

    /** The dates that have tasks, marked under the week header. */
    val weekBottomList = MutableLiveData<List<String>>()

    /** The task rows; flag 0 a new list (scrolls to the top), 1/2 a page more, 3 a fold. */
    val taskData = MutableLiveData(TaskListBean())

    /** Asks the page to scroll up and refresh. */
    val scrollTopEvent = MutableLiveData<Boolean>()

    /** Whether the "no task, create one" block shows: the picked day has no task. */
    val layoutVisible = MutableLiveData(false)

    val refreshConfig = FastRefreshLayout.RefreshConfig()

    private var currentDate: String? = null
    private var taskType = 0
    private var isRequesting = false
    private var folded = false

    private var lastUnFinishedTaskId: Long? = null
    private var lastFinishedTaskId: Long? = null
    private var mTotalUnFinishedSize = 0
    private var mTotalFinishedSize = 0
    private val mUnFinishedData = mutableListOf<TaskItem>()
    private val mFinishedData = mutableListOf<TaskItem>()

    fun setCurrentDate(date: String?) {
        currentDate = date
    }

    fun setTaskType(type: Int) {
        taskType = type
    }

    /** Reloads the plans, the week's marks and the day's tasks from the first page. */
    fun refreshData(isShowLoading: Boolean = false) {
        loadPlanData()
        loadWeekBottomList()
        loadTasks(0, isShowLoading)
    }

    fun loadPlanData() {
        doLaunchOnNetSilent({
            planData.value = planRepository.getToDoPlanList() ?: listOf()
        })
    }

    fun loadWeekBottomList() {
        doLaunchOnNetSilent({
            weekBottomList.value = taskRepository.getDateArray() ?: listOf()
        })
    }

    /**
     * Loads the picked day's tasks: flag 0 both sections from their first page, 1 the next page
     * of the unfinished ones, 2 the next page of the finished ones. A call made while another
     * runs is dropped.
     */
    fun loadTasks(flag: Int, isShowLoading: Boolean = false) {
        if (isRequesting) {
            return
        }
        isRequesting = true
        if (isShowLoading) {
            showLoading()
        }
        doLaunchOnNetSilent({
            if (flag == 0) {
                lastUnFinishedTaskId = null
                lastFinishedTaskId = null
            }
            val result = mutableListOf<TaskListResult>()
            if (flag == 0 || flag == 1) {
                result.add(taskRepository.getTaskList(0, 1, currentDate, 0, null, lastUnFinishedTaskId) ?: TaskListResult())
            }
            if (flag == 0 || flag == 2) {
                result.add(taskRepository.getTaskList(0, 1, currentDate, 1, null, lastFinishedTaskId) ?: TaskListResult())
            }
            postResult(result, flag)
        }, {}, {
            refreshConfig.refreshFinished.value = true
            isRequesting = false
            if (isShowLoading) {
                hideLoading()
            }
        })
    }

    private fun postResult(result: List<TaskListResult>, flag: Int) {
        val unFinished = if (flag == 2) null else result[0]
        val finished = if (flag == 1) null else result.last()
        if (flag == 0) {
            mUnFinishedData.clear()
            mFinishedData.clear()
        }
        unFinished?.let {
            it.data?.lastOrNull()?.let { last -> lastUnFinishedTaskId = last.id }
            mTotalUnFinishedSize = it.totalCount
            merge(mUnFinishedData, it.data ?: listOf())
            mUnFinishedData.sortWith(TaskItem.UnFinishedTaskComparator())
        }
        finished?.let {
            it.data?.lastOrNull()?.let { last -> lastFinishedTaskId = last.id }
            mTotalFinishedSize = it.totalCount
            merge(mFinishedData, it.data ?: listOf())
            mFinishedData.sortWith(TaskItem.FinishedTaskComparator())
        }
        taskData.value!!.flag = flag
        refreshAll()
    }

    /** Adds the tasks to the section; one already there (same id) is replaced. */
    private fun merge(section: MutableList<TaskItem>, list: List<TaskItem>) {
        list.forEach { task ->
            task.uiChecked = task.status == 1
            section.removeAll { it.id == task.id }
            section.add(task)
        }
    }

    /** Rebuilds the rows from the two sections and publishes them. */
    private fun refreshAll() {
        val data = taskData.value!!.data
        data.clear()
        data.addAll(mUnFinishedData)
        if (mUnFinishedData.size < mTotalUnFinishedSize) {
            data.add(LoadMoreItem())
        }
        if (mFinishedData.isNotEmpty()) {
            data.add(FinishedTitleItem(mTotalFinishedSize, folded))
            if (!folded) {
                data.addAll(mFinishedData)
            }
        }
        refreshConfig.hasMore.value = mFinishedData.size < mTotalFinishedSize
        layoutVisible.value = data.isEmpty()
        taskData.value = taskData.value!!
    }

    fun foldFinishedTasks(fold: Boolean) {
        folded = fold
        refreshAll()
    }

    /**
     * Applies the task changes seen since the last call (and empties the list): one added,
     * deleted or changed task is put in or taken out of its section; several changes, or a
     * kind that changes many tasks (3 to 5), reload the list.
     */
    fun applyTaskChangeEvents(events: MutableList<TaskChangeEvent>) {
        if (events.isEmpty()) {
            return
        }
        val event = events[0]
        val reload = events.size > 1 || event.type >= 3 || event.taskItem == null
        events.clear()
        if (reload) {
            taskData.value!!.flag = 3
            loadTasks(0)
            return
        }
        val unFinishedIndex = mUnFinishedData.indexOfFirst { it.id == event.id }
        val finishedIndex = mFinishedData.indexOfFirst { it.id == event.id }
        if (event.type != 0 && unFinishedIndex < 0 && finishedIndex < 0) {
            taskData.value!!.flag = 3
            loadTasks(0)
            return
        }
        if (unFinishedIndex >= 0) {
            mUnFinishedData.removeAt(unFinishedIndex)
            mTotalUnFinishedSize--
        }
        if (finishedIndex >= 0) {
            mFinishedData.removeAt(finishedIndex)
            mTotalFinishedSize--
        }
        val task = event.taskItem!!
        if (event.type != 1 && (currentDate == null || currentDate == task.startDate)) {
            val copy = task.copy()
            copy.uiChecked = copy.status == 1
            if (copy.status == 0) {
                mUnFinishedData.add(copy)
                mUnFinishedData.sortWith(TaskItem.UnFinishedTaskComparator())
                mTotalUnFinishedSize++
            } else {
                mFinishedData.add(copy)
                mFinishedData.sortWith(TaskItem.FinishedTaskComparator())
                mTotalFinishedSize++
            }
        }
        taskData.value!!.flag = 3
        refreshAll()
    }

    /** Finishes the task on the server, then tells the task lists (a type 2 change). */
    fun checkTask(item: TaskItem) {
        item.uiChecked = true
        doLaunchOnNetSilent({
            if (taskRepository.finishTask(item.id) != null) {
                val copy = item.copy(status = 1, realEndTime = System.currentTimeMillis())
                CApplication.postTaskChangeEvent(TaskChangeEvent(2, copy.id, copy))
            } else {
                item.uiChecked = false
            }
        }, { item.uiChecked = false })
    }

    /** Opens the finished task again on the server, then tells the task lists. */
    fun uncheckTask(item: TaskItem) {
        item.uiChecked = false
        doLaunchOnNetSilent({
            if (taskRepository.reOpen(item.id) == true) {
                val copy = item.copy(status = 0, realEndTime = null)
                CApplication.postTaskChangeEvent(TaskChangeEvent(2, copy.id, copy))
            } else {
                item.uiChecked = true
            }
        }, { item.uiChecked = true })
    }

    fun deleteTask(item: TaskItem, deleteType: Int? = null) {
        doLaunchOnNetSilent({
            taskRepository.deleteTask(item.id, deleteType)
        })
    }

    fun startFocus(activity: Activity, item: TaskItem) {
        doLaunchOnNetSilent({
            FocusUtil.start(activity, item.id)
        })
    }

    /** Gives a template plan its start date, then opens it. */
    fun startPlan(context: Context, id: Long, date: String) {
        doLaunchOnNetSilent({
            if (planRepository.changeTemplatePlanTime(id, date) != null) {
                loadPlanData()
                TemplatePlanDetailActivity.start(context, id)
            }
        })
    }
}
