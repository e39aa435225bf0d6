/*
 * Loads every task of one plan, sorts them into unfinished and finished lists, and publishes them
 * as one flat list of adapter items through mDates. init reads the plan id, name and source from
 * the Intent and calls getData, which fetches from TaskRepository, posts the title and template
 * details, and passes the tasks to paresData. paresData rebuilds both lists and their total
 * counters, then refreshAll rebuilds the displayed list. dealTaskChanged edits that same shared
 * state in place. Finishing or reopening a task posts a type 2 TaskChangeEvent carrying an updated
 * copy of the task.
 */
package com.brimemex.focuscafe.module.plan.taskofplan

import app.common.net.getGson
import app.common.net.toJson
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.base.CApplication
import com.brimemex.focuscafe.base.TaskChangeEvent
import com.brimemex.focuscafe.module.focus.FocusUtil
import com.brimemex.focuscafe.module.plan.add.bean.CreatePlanRequest
import app.task.list.item.FinishedTitleItem
import app.task.list.item.LoadMoreItem
import com.brimemex.focuscafe.network.repositories.PlanRepository
import com.brimemex.focuscafe.network.repositories.TaskRepository
import com.brimemex.focuscafe.network.resultbeans.PlanTaskListResult
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import com.brimemex.focuscafe.network.resultbeans.TemplatePlanDetail
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.BindingAdapterItem

import androidx.lifecycle.MutableLiveData

class TaskOfPlanViewModel(
    app: Application
) : BaseViewModel(app) {
    val repository = TaskRepository()
    private val mPlanRepository = PlanRepository()
    val editPlanResult = MutableLiveData<Boolean>()
    /**
     * The totals are compared with the list sizes in refreshAll to decide on a LoadMoreItem.
     * paresData sets them equal to the list sizes, so a full load never shows that row.
     */
    private var mTotalUnFinishedSize = 0
    private var mTotalFinishedSize = 0
    /**
     * Starts as an empty list so the !! reads in refreshAll and in the getData error callback find
     * a value. refreshAll changes this one instance in place.
     */
    val mDates = MutableLiveData<ArrayList<BindingAdapterItem>>(arrayListOf())
    val reloadLiveData = MutableLiveData<Boolean>()
    private val mUnFinishedData = mutableListOf<TaskItem>()
    private val mFinishedData = mutableListOf<TaskItem>()
    val titleName = MutableLiveData<String>()
    var isFromTemplate:Boolean = false
    var planTaskListResult: PlanTaskListResult? = null
    var planId = 0L
    /**
     * While set, getData returns at once. The last lambda given to doLaunchOnNet clears it.
     */
    var isRequesting = false
    val templateDetail = MutableLiveData<TemplatePlanDetail>()
    /**
     * A missing planId extra gives 0, and a missing planSource gives false.
     */
    fun init(intent: Intent, savedInstanceState: Bundle?) {
        titleName.postValue(intent.getStringExtra("planName"))
        planId = intent.getLongExtra("planId", 0)
        isFromTemplate = intent.getBooleanExtra("planSource", false)
        getData(true)
    }
    /**
     * The order is unfinished tasks, then an optional LoadMoreItem, then the finished header and
     * finished tasks. For example, 3 unfinished and 2 finished tasks with collapse false give 6
     * items; with collapse true they give 4, and the header still carries the total of 2.
     */
    fun refreshAll(collapse: Boolean = false) {
        mDates.value!!.clear()
        mDates.value!!.addAll(mUnFinishedData)
        if (mUnFinishedData.size < mTotalUnFinishedSize) {
            mDates.value!!.add(LoadMoreItem())
        }
        if (mFinishedData.size > 0) {
            mDates.value!!.add(FinishedTitleItem(mTotalFinishedSize, collapse))
            if (!collapse) {
                mDates.value!!.addAll(mFinishedData)
            }
        }
        // Posts the same list instance that was just mutated, so observers get the updated
        // contents.
        mDates.postValue(mDates.value!!)

        // The header is added only when finished tasks exist, so an empty list means there are no
        // tasks at all.
        if (mDates.value!!.size == 0) {
            showEmptyView(R.color.transparent, R.drawable.ic_empty_task, R.string.empty_content_task)
        } else {
            showContentView()
        }
    }

    fun getData(isShowDialog: Boolean = false) {
        if (isRequesting) return
        isRequesting = true
        doLaunchOnNet({
            showLoading()
            val result = repository.getAllTaskListOfPlan(planId)
            if(result!=null){
                planTaskListResult = result
                titleName.postValue(result.title)
                templateDetail.postValue(TemplatePlanDetail().also {
                    it.alreadyClockIn = result.alreadyClockIn
                    it.focusTime = result.focusTime
                    it.clockInDays = result.clockInDays
                    it.schedule = result.schedule
                    it.startDate = result.startDate
                })
            }
            // This runs even when result is null, which clears both lists and leads refreshAll to
            // show the empty view.
            paresData(result?.taskVoList)

        }, {
            // The error view replaces the screen only when nothing is displayed yet. Its retry
            // calls getData again with the same dialog flag.
            if (mDates.value!!.size == 0) {
                showErrorView {
                    getData(isShowDialog)
                }
            }
        }, {
            isRequesting = false
        }, isShowDialog)
    }

    /**
     * Tasks whose status is neither 0 nor 1 are dropped and are not counted in either total.
     */
    private fun paresData(list: List<TaskItem>?) {
        mUnFinishedData.clear()
        mFinishedData.clear()
        mTotalUnFinishedSize = 0
        mTotalFinishedSize = 0
        list?.forEach {
            if (it.status == 1) {
                mFinishedData.add(it)
            } else if (it.status == 0) {
                mUnFinishedData.add(it)
            }
        }
        mTotalUnFinishedSize = mUnFinishedData.size
        mTotalFinishedSize = mFinishedData.size
        // Called with empty lists, these only remove duplicate ids and sort the lists that were
        // just filled.
        addAndSortUnFinishedTask(arrayListOf())
        addAndSortFinishedTask(arrayListOf())
        refreshAll()
    }

    /**
     * Merges by id: an entry from list replaces an existing task with the same id. The HashMap
     * order is thrown away by the sort that follows.
     */
    private fun addAndSortFinishedTask(list : List<TaskItem>) {
        val map = HashMap<Long, TaskItem>()
        mFinishedData.forEach {
            map[it.id] = it
        }
        list.forEach {
            map[it.id] = it
        }
        mFinishedData.clear()
        mFinishedData.addAll(map.values)
        mFinishedData.sortWith(TaskItem.FinishedTaskComparator())
    }

    private fun addAndSortUnFinishedTask(list : List<TaskItem>) {
        val map = HashMap<Long, TaskItem>()
        mUnFinishedData.forEach {
            map[it.id] = it
        }
        list.forEach {
            map[it.id] = it
        }
        mUnFinishedData.clear()
        mUnFinishedData.addAll(map.values)
        mUnFinishedData.sortWith(TaskItem.UnFinishedTaskComparator())
    }
    fun editPlan(request: CreatePlanRequest) {
        doLaunchOnNet {
            val result = mPlanRepository.editPlan(request)
            editPlanResult.postValue(result)
        }
    }
    /**
     * An event list longer than one asks the screen to reload through reloadLiveData. An empty
     * list does nothing. A single event of type 3, 4 or 5, with id -1 or with no taskItem, also
     * triggers a reload.
     */
    @Deprecated(message = "计划下任务不需要本地处理，直接刷新即可")
    fun dealTaskChanged(list: MutableList<TaskChangeEvent>) {
        if (list.size > 1) {
            reloadLiveData.postValue(true)
            list.clear()
        } else if (list.size == 1) {
            val bean = list[0]
            if (bean.type != 3 && bean.type != 4 && bean.type != 5 && bean.id != -1L && bean.taskItem != null) {
                when (bean.type) {
                    // Type 0 adds the event's task to the unfinished list and raises the
                    // unfinished total.
                    0 -> {
                        addAndSortUnFinishedTask(listOf(bean.taskItem!!))
                        mTotalUnFinishedSize++
                        refreshAll()
                        list.clear()
                    }
                    // Type 1 removes the task from whichever list holds it and lowers the matching
                    // total.
                    1 -> {
                        val unFinishedIndex = mUnFinishedData.indexOfFirst { it.id == bean.id }
                        val finishedIndex = mFinishedData.indexOfFirst { it.id == bean.id }
                        // Task is in neither local list: reload everything
                        if (unFinishedIndex < 0 && finishedIndex < 0) {
                            reloadLiveData.postValue(true)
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
                        refreshAll()
                        list.clear()
                    }
                    // Type 2 moves a task: it is first removed wherever it is found, then re-added
                    // by status.
                    2 -> {
                        val unFinishedIndex = mUnFinishedData.indexOfFirst { it.id == bean.id }
                        val finishedIndex = mFinishedData.indexOfFirst { it.id == bean.id }
                        // Task is in neither local list: reload everything
                        if (unFinishedIndex < 0 && finishedIndex < 0) {
                            reloadLiveData.postValue(true)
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
                        // Re-insert a copy into the list matching its new status
                        val newTaskItem = getGson().fromJson(getGson().toJson(bean.taskItem), TaskItem::class.java)
                        // Status 0 goes to the unfinished list. Any other status goes to the
                        // finished list.
                        if (bean.taskItem!!.status == 0) {
                            addAndSortUnFinishedTask(mutableListOf(newTaskItem))
                            mTotalUnFinishedSize++
                        } else {
                            addAndSortFinishedTask(mutableListOf(newTaskItem))
                            mTotalFinishedSize++
                        }
                        refreshAll()
                        list.clear()
                    }
                }
            }else{
                reloadLiveData.postValue(true)
                list.clear()
            }
        }
    }
    /**
     * deleteType is passed to the repository unchanged and may be null.
     */
    fun deleteTask(taskItem: TaskItem, deleteType:Int? = null) {
        doLaunchOnNet {
            repository.deleteTask(taskItem.id,deleteType)
        }
    }
    /**
     * A null taskItem passes a null id to FocusUtil.start.
     */
    fun gotoStart(context: Context, taskItem: TaskItem?) {
        doLaunchOnNet { FocusUtil.start(context, taskItem?.id) }
    }
    fun markTaskFinished(taskItem: TaskItem) {
        doLaunchOnNet {
            repository.finishTask(taskItem.id)
            // The Gson round trip builds a separate copy, so the caller's taskItem keeps its old
            // status and end time.
            val newTaskItem = getGson().fromJson(taskItem.toJson(), TaskItem::class.java)
            newTaskItem.status = 1
            newTaskItem.realEndTime = System.currentTimeMillis()
            // The event is posted without checking finishTask's result. Type 2 is the move case
            // that dealTaskChanged handles.
            CApplication.postTaskChangeEvent(TaskChangeEvent(2, newTaskItem.id, newTaskItem))

        }
    }

    fun reOpen(taskItem: TaskItem) {
        doLaunchOnNet {
            val result = repository.reOpen(taskItem.id)
            // Only a result of exactly true posts the event. A false or null result leaves
            // everything unchanged.
            if (result == true) {
                val newTaskItem = getGson().fromJson(taskItem.toJson(), TaskItem::class.java)
                newTaskItem.status = 0
                // Clearing realEndTime undoes the end time that markTaskFinished sets.
                newTaskItem.realEndTime = null
                CApplication.postTaskChangeEvent(TaskChangeEvent(2, newTaskItem.id, newTaskItem))
            }
        }
    }
}
