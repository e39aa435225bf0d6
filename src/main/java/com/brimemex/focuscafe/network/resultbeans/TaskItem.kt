package com.brimemex.focuscafe.network.resultbeans

import app.ui.binding2.ListItem
import com.brimemex.focuscafe.R

/**
 * A task row: status 0 open, 1 finished; times are minutes of the day (-1 or null: unset).
 * uiChecked and isChooseTask are screen state, not sent by the server.
 */
data class TaskItem(
    var id: Long = 0,
    var content: String? = null,
    var priority: Int = 0,
    var status: Int = 0,
    var repeatTask: Boolean? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var startTime: Int? = null,
    var endTime: Int? = null,
    var realEndTime: Long? = null,
) : ListItem {
    override val viewType: Int get() = R.layout.li_task_list

    @Transient
    var uiChecked: Boolean = false

    @Transient
    var isChooseTask: Boolean = false

    /** "09:00-10:30", "09:00", "-10:30", or "" when no time is set. */
    fun timeText(): String {
        val start = BeanDates.minuteText(startTime)
        val end = BeanDates.minuteText(endTime)
        return when {
            start != null && end != null -> "$start-$end"
            start != null -> start
            end != null -> "-$end"
            else -> ""
        }
    }

    /** How long an open task is past its end date (its start date when it has none), or "". */
    fun delayTimeText(): String = BeanDates.delayText(status, endDate ?: startDate)

    /** Open tasks: earliest start date first (undated last), then start time, then id. */
    class UnFinishedTaskComparator : Comparator<TaskItem> {
        override fun compare(a: TaskItem, b: TaskItem): Int {
            val byDate = (a.startDate ?: "9999-99-99").compareTo(b.startDate ?: "9999-99-99")
            if (byDate != 0) return byDate
            val byTime = (a.startTime ?: -1).compareTo(b.startTime ?: -1)
            if (byTime != 0) return byTime
            return a.id.compareTo(b.id)
        }
    }

    /** Finished tasks: most recently finished first, then newest id first. */
    class FinishedTaskComparator : Comparator<TaskItem> {
        override fun compare(a: TaskItem, b: TaskItem): Int {
            val byEnd = (b.realEndTime ?: 0L).compareTo(a.realEndTime ?: 0L)
            if (byEnd != 0) return byEnd
            return b.id.compareTo(a.id)
        }
    }
}
