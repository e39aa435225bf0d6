package com.brimemex.focuscafe.network.resultbeans

import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest
import java.io.Serializable

/**
 * A task in full: status 0 open, 1 finished; times are minutes of the day (-1: unset); leftCount
 * cups are still to drink, finishCount are done, and coffeeUseDetail maps each finished cup's
 * number to its seconds.
 */
class TaskDetail(
    var id: Long = 0,
    var planId: Long? = null,
    var content: String = "",
    var detail: String? = null,
    var priority: Int = 0,
    var startDate: String? = null,
    var endDate: String? = null,
    var startTime: Int = -1,
    var endTime: Int = -1,
    var coffeeTime: Int = 0,
    var restTime: Int = 0,
    var leftCount: Int = 0,
    var finishCount: Int = 0,
    var coffeeUseDetail: HashMap<String, Int>? = null,
    var status: Int = 0,
    /** Set on the app's copy when the user changed it (e.g. the focus time) and it is to be saved. */
    var edited: Boolean = false,
) : Serializable {

    fun showStartTime(): String = dateTimeText(startDate, startTime)

    fun showEndTime(): String = dateTimeText(endDate, endTime)

    /** How long an open task is past its end date (its start date when it has none), or "". */
    fun showDelayTime(): String = BeanDates.delayText(status, endDate ?: startDate)

    /** The task as an edit request: the cups left become the cup count. */
    fun toCreateTaskRequest(): CreateTaskRequest = CreateTaskRequest().also {
        it.taskId = id
        it.planId = planId
        it.content = content
        it.detail = detail
        it.priority = priority
        it.startDate = startDate
        it.endDate = endDate
        it.startTime = startTime
        it.endTime = endTime
        it.coffeeCount = leftCount
        it.coffeeTime = coffeeTime
        it.restTime = restTime
    }

    private fun dateTimeText(date: String?, time: Int): String =
        listOfNotNull(date, BeanDates.minuteText(time)).joinToString(" ")
}
