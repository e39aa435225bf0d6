/*
 * Keeps one user template's tasks in two lists, unfinished and finished, and flattens them into
 * the rows held in mDatas. getData clears or keeps a paging cursor for each kind, and doGetData
 * fetches one or both kinds through the repository. postResult merges the pages into
 * mUnFinishedData and mFinishedData, and refreshAll rebuilds the rows from those lists and the
 * server totals. dealTaskChanged patches the same lists from a single change event, or asks for a
 * full reload through reloadLiveData when it cannot. markTaskFinished and reOpen leave the lists
 * alone and post a type 2 change event carrying an edited copy, the same type dealTaskChanged
 * treats as an update.
 */
package com.brimemex.focuscafe.module.task.daily

import app.common.net.getGson
import app.common.net.toJson
import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.base.CApplication
import com.brimemex.focuscafe.base.TaskChangeEvent
import com.brimemex.focuscafe.module.focus.FocusUtil
import app.task.list.item.FinishedTitleItem
import app.task.list.item.LoadMoreItem
import app.task.list.item.TaskListBean
import com.brimemex.focuscafe.network.repositories.TaskRepository
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import com.brimemex.focuscafe.network.resultbeans.TaskListResult
import com.brimemex.focuscafe.widget.refresh.FastRefreshLayout

/**
 * 时间表明细页面ViewModel
 */
class DailyTemplatePlanViewModel(app: Application) : BaseViewModel(app) {


    /**
     * Guards getData against overlapping requests: it is set before launching and cleared in the
     * request's last block, so a call made while one is running is dropped, not queued.
     */
    var isRequesting: Boolean = false

    /**
     * Id of the last unfinished task received, passed to the repository as the paging cursor; null
     * starts from the first page. Only a flag 0 load resets it.
     */
    private var lastUnFinishedTaskId:Long? = null
    private var lastFinishedTaskId:Long? = null

    /**
     * Server totals, compared with the held list sizes to decide on the load-more row and hasMore;
     * local edits in dealTaskChanged change them by one.
     */
    private var mTotalUnFinishedSize = 0
    private var mTotalFinishedSize = 0


    val repository = TaskRepository()

    /**
     * 列表数据
     */
    val mDatas = MutableLiveData(TaskListBean())


    /**
     * Dates for the template from getDateArray; set to an empty list when that request fails.
     */
    var dateArray = MutableLiveData<List<String>>()


    /**
     * 刷新UI配置
     */
    var refreshConfig = FastRefreshLayout.RefreshConfig()

    /**
     * 需要重新刷新LiveData
     */
    val reloadLiveData = MutableLiveData<Boolean>()

    /**
     * Held unfinished tasks, unique by id and sorted with UnFinishedTaskComparator; the finished
     * list follows the same rules with FinishedTaskComparator.
     */
    private val mUnFinishedData = mutableListOf<TaskItem>()


    private val mFinishedData = mutableListOf<TaskItem>()

    /**
     * 加入并重新排序完成的任务
     */
    private fun addAndSortFinishedTask(list:List<TaskItem>) {
        // Merges by id with the held items first, so an incoming item with the same id replaces
        // the old one. For example, held ids 1,2 plus incoming 2,3 give 1, the new 2 and 3.
        // HashMap loses order, which is why the sort afterwards is required.
        val map = HashMap<Long,TaskItem>()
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

    /**
     * 加入并重新排序未完成的任务
     */
    private fun addAndSortUnFinishedTask(list:List<TaskItem>) {
        // Same id-keyed merge as for finished tasks; an empty input just removes duplicates from
        // the held list and sorts it again.
        val map = HashMap<Long,TaskItem>()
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

    /**
     * 处理任务改变的消息
     */
    fun dealTaskChanged(userTemplateId:Long, startDate:String?,list:MutableList<TaskChangeEvent>) {
        // 用户修改了任务，重新获取日期列表
        mDatas.value!!.flag = 3
        // Dates are fetched again on every call, even when the event list is empty or the page is
        // then reloaded.
        getDateArray(userTemplateId)
        // The caller's event list is consumed: every path with at least one event clears it.
        if (list.size > 1) {
            // 超过一项改动时直接重新加载
            reloadLiveData.value = true
            list.clear()
            return
        }
        if (list.size == 1) {
            val event = list[0]
            list.clear()
            // 类型 3、4、5 或数据不完整时直接重新加载
            if (event.type == 3 || event.type == 4 || event.type == 5 || event.id == -1L || event.taskItem == null) {
                reloadLiveData.value = true
                return
            }
            // A type other than 0, 1 or 2 leaves the lists unchanged and skips the refresh.
            when(event.type) {
                // 新增
                0 -> {
                    // A new task joins this page only when its startDate matches the page's date;
                    // a null page date matches every task. It always goes into the unfinished
                    // list, whatever its status.
                    if (isInCurrentType(startDate, event.taskItem!!)) {
                        addAndSortUnFinishedTask(listOf(event.taskItem!!))
                        mTotalUnFinishedSize++
                        refreshAll(false)
                    }
                }
                // 删除
                1 -> {
                    // The id is looked up in both lists; a task found in either is removed and the
                    // matching total drops by one.
                    val unFinishedIndex = mUnFinishedData.indexOfFirst { it.id == event.id }
                    val finishedIndex = mFinishedData.indexOfFirst { it.id == event.id }
                    if (unFinishedIndex < 0 && finishedIndex < 0) {
                        // 如果目标项在本页不存在，也做一次刷新
                        reloadLiveData.value = true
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
                    refreshAll(false)
                }
                // 更新
                2 -> {

                    // An update is a remove followed by a re-add, so a task whose status changed
                    // moves between lists: status 0 goes to unfinished, any other status goes to
                    // finished. If its startDate no longer matches, it is only removed.
                    val unFinishedIndex = mUnFinishedData.indexOfFirst { it.id == event.id }
                    val finishedIndex = mFinishedData.indexOfFirst { it.id == event.id }
                    if (unFinishedIndex < 0 && finishedIndex < 0) {
                        // 如果目标项在本页不存在，也做一次刷新
                        reloadLiveData.value = true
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

                    if (isInCurrentType(startDate,event.taskItem!!)) {
                        // A Gson round-trip builds a separate instance, so later edits to the
                        // event's item do not reach the held list.
                        val copy = getGson().fromJson(getGson().toJson(event.taskItem!!), TaskItem::class.java)
                        if (event.taskItem!!.status == 0) {
                            addAndSortUnFinishedTask(listOf(copy))
                            mTotalUnFinishedSize++
                        } else {
                            addAndSortFinishedTask(listOf(copy))
                            mTotalFinishedSize++
                        }
                    }

                    refreshAll(false)
                }
            }

        }
    }

    /**
     * 删除任务
     */
    fun deleteTask(
        taskItem: TaskItem,
        deleteType:Int? = null
    ) {
        // Only calls the repository; the held lists are not touched here.
        doLaunchOnNet({
            repository.deleteTask(taskItem.id, deleteType)
        })
    }

    /**
     * 获取数据
     */
    suspend fun doGetData(flag:Int, userTemplateId:Long, startDate: String? = null):List<TaskListResult> {
        // Results come one per requested kind, unfinished first. A null repository answer becomes
        // an empty TaskListResult, so the count stays the one postResult checks. An unknown flag
        // returns an empty list.
        val result = mutableListOf<TaskListResult>()
        val dateRange = 0
        val queryType = 1
        when(flag) {
            // 未完成与已完成
            0 -> {
                // The fourth argument selects the kind, 0 for unfinished and 1 for finished, and
                // each kind pages from its own cursor.
                result.add(repository.getTaskList(dateRange, queryType, startDate, 0, userTemplateId, lastUnFinishedTaskId) ?: TaskListResult())
                result.add(repository.getTaskList(dateRange, queryType, startDate, 1, userTemplateId, lastFinishedTaskId) ?: TaskListResult())
            }
            // 未完成
            1 -> {
                result.add(repository.getTaskList(dateRange, queryType, startDate, 0, userTemplateId, lastUnFinishedTaskId) ?: TaskListResult())
            }
            // 已完成
            2 -> {
                result.add(repository.getTaskList(dateRange, queryType, startDate, 1, userTemplateId, lastFinishedTaskId) ?: TaskListResult())
            }
        }
        return result
    }


    /**
     * 获取数据
     */
    fun getData(
        flag:Int,
        userTemplateId:Long,
        startDate: String? = null,
        isShowLoading:Boolean = false
    ) {
        // Drops the call while a request is in flight; the error view's retry passes flag 0, so it
        // reloads everything.
        if (isRequesting)
            return
        isRequesting = true
        showContentView()
        doLaunchOnNet({
            // Flag 0 is a full reload, so both cursors are cleared first; flags 1 and 2 continue
            // from the current cursor to fetch the next page of one kind.
            if (flag == 0) {
                lastUnFinishedTaskId = null
                lastFinishedTaskId = null
            }
            val result = doGetData(flag, userTemplateId, startDate)
            postResult(result, flag)
        },{
            // postResult ignores null, so a failure keeps the held lists. The error view appears
            // only when nothing is held; otherwise the current rows stay.
            postResult(null,flag)
            if (mUnFinishedData.size == 0 && mFinishedData.size == 0) {
                showErrorView {
                    getData(
                        flag = 0,
                        userTemplateId = userTemplateId,
                        startDate = startDate,
                        isShowLoading = isShowLoading
                    )
                }
            }
        },{
            // Stops the refresh indicator and releases the isRequesting guard.
            refreshConfig.refreshFinished.value = true
            isRequesting = false
        }, isShowLoading)
    }

    /**
     * 判断某项任务指定的开始时间是否在目前的类型中
     */
    private fun isInCurrentType(startDate:String?, taskItem: TaskItem) : Boolean {
        // The safe call yields null for a null page date, and null != false is true. So a null
        // page date accepts every task, an equal task date accepts, and a different one rejects.
        return startDate?.equals(taskItem.startDate) != false
    }

    /**
     * 提交结果
     */
    private fun postResult(result:List<TaskListResult>?,flag:Int) {
        // Null or empty results are ignored. Each flag also needs the exact count doGetData
        // produces for it, so a mismatched list changes nothing.
        if (result.isNullOrEmpty())
            return
        when(flag) {
            0 -> {
                if (result.size != 2)
                    return
                // A cursor moves only when its page has items; an empty page keeps the previous
                // cursor.
                result[0].data?.lastOrNull()?.let {
                    lastUnFinishedTaskId = it.id
                }
                result[1].data?.lastOrNull()?.let {
                    lastFinishedTaskId = it.id
                }
                mTotalUnFinishedSize = result[0].totalCount
                mTotalFinishedSize = result[1].totalCount
                // A full load replaces both lists, then merges an empty input so the new data is
                // de-duplicated and sorted.
                mUnFinishedData.clear()
                mUnFinishedData.addAll(result[0].data ?: mutableListOf())
                mFinishedData.clear()
                mFinishedData.addAll(result[1].data ?: mutableListOf())
                addAndSortUnFinishedTask(mutableListOf())
                addAndSortFinishedTask(mutableListOf())
            }
            1 -> {
                if (result.size != 1)
                    return
                result[0].data?.lastOrNull()?.let {
                    lastUnFinishedTaskId = it.id
                }
                mTotalUnFinishedSize = result[0].totalCount
                // Flags 1 and 2 add a page to the kind already held, replacing any item whose id
                // is present.
                addAndSortUnFinishedTask(result[0].data ?: mutableListOf())
            }
            2 -> {
                if (result.size != 1)
                    return
                result[0].data?.lastOrNull()?.let {
                    lastFinishedTaskId = it.id
                }
                mTotalFinishedSize = result[0].totalCount
                addAndSortFinishedTask(result[0].data ?: mutableListOf())
            }
        }
        mDatas.value!!.flag = flag
        refreshAll(false)
    }

    /**
     * 刷新列表
     */
    fun refreshAll(collapse:Boolean = false) {
        // Rows are rebuilt from scratch in this order: unfinished tasks, then a load-more row when
        // fewer are held than the unfinished total, then the finished header and, unless
        // collapsed, the finished tasks. For example, 10 of 25 unfinished held gives 10 tasks plus
        // one load-more row.
        mDatas.value!!.data.clear()
        mDatas.value!!.data.addAll(mUnFinishedData)
        if (mUnFinishedData.size < mTotalUnFinishedSize) {
            mDatas.value!!.data.add(LoadMoreItem())
        }
        // The finished header appears only when at least one finished task is held, even if the
        // finished total is larger.
        if (mFinishedData.isNotEmpty()) {
            mDatas.value!!.data.add(FinishedTitleItem(mTotalFinishedSize,collapse))
            if (!collapse) {
                mDatas.value!!.data.addAll(mFinishedData)
            }
        }
        // hasMore follows only the finished list: true while fewer finished tasks are held than
        // the server total.
        if (mFinishedData.size >= mTotalFinishedSize)
            refreshConfig.hasMore.value = false
        else
            refreshConfig.hasMore.value = true
        // 通知更新
        mDatas.value = mDatas.value!!
        // The empty view shows only when no task is held and no load-more row was added.
        if (mDatas.value!!.data.size == 0)
            showEmpty()
        else
            showContentView()
    }


    fun getDateArray(userTemplateId : Long) {
        doLaunchOnNetSilent({
            // Runs silently; a failure sets an empty list, so observers still get a value.
            dateArray.value = repository.getDateArray(userTemplateId)
        },{
            dateArray.value = listOf()
        })
    }


    fun gotoStart(context: Context,item: TaskItem?) {
        doLaunchOnNet({
            FocusUtil.start(context,item?.id )
        })
    }


    fun markTaskFinished(
        taskItem: TaskItem
    ) {
        doLaunchOnNet({
            repository.finishTask(taskItem.id)
            // The copy, not the caller's item, gets status 1 and the current time as realEndTime,
            // so the passed item keeps its fields. The event is posted once finishTask returns,
            // whatever it returns.
            val cp = getGson().fromJson(taskItem.toJson(), TaskItem::class.java)
            cp.status = 1
            cp.realEndTime = System.currentTimeMillis()
            CApplication.postTaskChangeEvent(TaskChangeEvent(2, cp.id,cp))
        })
    }

    fun reOpen(
        taskItem: TaskItem
    ) {
        doLaunchOnNet({
            val result = repository.reOpen(taskItem.id)
            // The event is posted only when the repository answers true; false or null changes
            // nothing.
            if (result == true) {
                val cp = getGson().fromJson(taskItem.toJson(), TaskItem::class.java)
                cp.status = 0
                cp.realEndTime = null
                CApplication.postTaskChangeEvent(TaskChangeEvent(2, cp.id,cp))
            }
        })
    }


    /**
     * 显示空页面
     */
    private fun showEmpty() {
        showEmptyView(R.color.transparent,R.drawable.ic_empty_task,R.string.empty_content_task,)
    }
}
