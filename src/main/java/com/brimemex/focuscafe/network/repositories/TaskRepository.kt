/*
 * Exposes task and coffee-count operations as suspend functions, each wrapping exactly one call on
 * a lazily obtained task service inside the inherited execute helper. The calls that create, edit
 * or delete a task also post an EventMessage through CApplication from within that same block,
 * right after the service replies, so listeners elsewhere learn of the change. Apart from the
 * service handle the repository holds no state, so its methods need no particular call order.
 */
package com.brimemex.focuscafe.network.repositories

import com.brimemex.focuscafe.base.CApplication
import com.brimemex.focuscafe.event.EventMessage
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest
import com.brimemex.focuscafe.module.task.uibeans.IFilterItem
import app.network.api.TaskApi as TaskApiService
import app.common.net.obtainServiceNor
import com.brimemex.focuscafe.network.resultbeans.CoffeeFinishResult
import com.brimemex.focuscafe.network.resultbeans.DefaultCoffeeConfig
import com.brimemex.focuscafe.network.resultbeans.PlanTaskListResult
import com.brimemex.focuscafe.network.resultbeans.TaskDetail
import com.brimemex.focuscafe.network.resultbeans.TaskFinishResult
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import com.brimemex.focuscafe.network.resultbeans.TaskListResult
import app.common.net.toJson
import app.common.net.toMap
import com.teldavel.androidbase.network.BaseRepository
import com.teldavel.androidbase.network.retrofit.RepositoryManager
import kotlin.LazyThreadSafetyMode

class TaskRepository : BaseRepository() {

    suspend fun getTaskDetail(taskId: Long): TaskDetail? =
        execute { mService.getTaskDetail(taskId) }

    suspend fun reOpen(taskId: Long): Boolean? =
        execute { mService.reopenTask(taskId) }

    /**
     * Only the task id is sent; whatever state the task is in is left for the service to judge.
     */
    suspend fun startTask(taskId: Long): Boolean? =
        execute { mService.startTask(taskId) }

    suspend fun getFastTaskDetail(): TaskDetail? =
        execute { mService.getAvailableTask() }

    /**
     * The usage map is sent as a JSON string produced by toJson rather than as a structured
     * field; coffeeFinishOfTask sends it the same way.
     */
    suspend fun clockAbandonOfTask(coffeeUseDetail: Map<String, Int>,finishCount: Int, leftCount: Int,  taskId: Long): CoffeeFinishResult? =
        execute { mService.abandonClock(coffeeUseDetail.toJson(), finishCount, leftCount, taskId) }

    /**
     * The coffee count is forwarded unchanged together with the task id, and the Int result is
     * whatever the service reply carries.
     */
    suspend fun extentCoffeeCount(coffeeCount: Int, taskId: Long): Int? =
        execute { mService.extendCoffeeCount(coffeeCount, taskId) }

    suspend fun coffeeFinishOfTask(
        coffeeUseDetail: Map<String, Int>,
        finishCount: Int,
        leftCount: Int,
        taskId: Long
    ): CoffeeFinishResult? =
        execute { mService.finishCoffee(coffeeUseDetail.toJson(), finishCount, leftCount, taskId) }

    suspend fun finishTask(taskId: Long): TaskFinishResult? =
        execute { mService.finishTask(taskId) }

    /**
     * Arguments reach the service in the order declared here; startDate, userTemplateId and taskId
     * default to null, but taskStatus has no default and must be passed, even as null.
     */
    suspend fun getTaskList(
        dateRange: Int,
        queryType: Int,
        startDate: String? = null,
        taskStatus: Int?,
        userTemplateId: Long? = null,
        taskId: Long? = null
    ): TaskListResult? =
        execute { mService.getTaskList(dateRange, queryType, startDate, taskStatus, userTemplateId, taskId) }

    suspend fun createTask(request: CreateTaskRequest): List<TaskItem>? =
        execute {
            mService.createTasks(request.toMap()).apply {
                // Only the first returned item drives the event, so a request that yields several
                // tasks still posts one message; a null or empty list posts nothing.
                if (data?.isNotEmpty() == true) {
                    data?.get(0)?.let {
                        // A null repeatTask is treated like false and gets the plain-creation
                        // code, because only an explicit true selects the repeating code.
                        CApplication.postEvent(
                            if (it.repeatTask == true){
                                // 4: a repeating task was created
                                EventMessage(
                                    4,
                                    it.id,
                                    it
                                )
                            } else {
                                // 0: a task was created
                                EventMessage(
                                    0,
                                    it.id,
                                    it
                                )
                            }
                        )
                    }
                }
            }
        }

    /**
     * Paging values are passed straight through; the service interprets pageNum and pageSize.
     */
    suspend fun getDelayTaskList(pageNum: Int, pageSize: Int): TaskListResult? =
        execute { mService.getDelayedTasks(pageNum, pageSize) }

    suspend fun quickCreateTask(request: CreateTaskRequest): TaskItem? =
        execute {
            mService.quickCreateTask(request.toMap()).apply {
                // When the reply carries no task, no event is posted and callers receive null.
                data?.let {
                    // 0: a task was created
                    CApplication.postEvent(
                        EventMessage(
                            0,
                            it.id,
                            it
                        )
                    )
                }
            }
        }

    /**
     * The filter is reduced to its id and sent first, ahead of the paging values, to match the
     * service parameter order.
     */
    suspend fun getAllTaskList(
        pageNum: Int,
        pageSize: Int,
        filter: IFilterItem,
        taskStatus: Int?,
        startDate : String? = null,
        userTemplateId : Long? = null
    ): TaskListResult? =
        execute { mService.getAllTaskList(filter.getId(), pageNum, pageSize, taskStatus, startDate, userTemplateId) }

    /**
     * Same filter-id-first ordering as getAllTaskList, without status, date or template arguments.
     */
    suspend fun getFinishedTaskList(
        pageNum: Int,
        pageSize: Int,
        filter: IFilterItem
    ): TaskListResult? =
        execute { mService.getFinishedTasks(filter.getId(), pageNum, pageSize) }

    suspend fun getDateArray(userTemplateId: Long? = null): List<String>? =
        execute { mService.getDateArray(userTemplateId) }

    suspend fun getAllTaskListOfPlan(planId: Long): PlanTaskListResult? =
        execute { mService.getPlanTasks(planId) }

    suspend fun deleteTask(taskId: Long, deleteType : Int? = null): Boolean? =
        execute {
            mService.deleteTask(taskId, deleteType).apply {
                // The event is posted only on success, so a failed delete leaves listeners unaware
                // of any change.
                if (isSuccess()){
                    // 1: single task deleted, 5: repeating task deleted
                    CApplication.postEvent(
                        EventMessage(
                            if ((deleteType ?: 0) == 0) 1 else 5,
                            taskId,
                            TaskItem()
                        )
                    )
                }
            }
        }

    suspend fun editTask(request: CreateTaskRequest): TaskItem? =
        execute {
            mService.editTask(request.toMap()).apply {
                // Listeners see the task as returned by the service after the edit, not the
                // request that was sent.
                data?.let {
                    // 2: a task was edited
                    CApplication.postEvent(
                        EventMessage(
                            2,
                            it.id,
                            it
                        )
                    )
                }
            }
        }

    suspend fun defaultCoffeeConfig(): DefaultCoffeeConfig? =
        execute { mService.getDefaultCoffeeConfig() }

    /**
     * Built on first access under a lock, so concurrent coroutines share a single service
     * instance; declaring it after the methods is harmless because the delegate is set up at
     * construction, before any method can run.
     */
    private val mService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RepositoryManager.instance.obtainServiceNor(TaskApiService::class.java)
    }
}
