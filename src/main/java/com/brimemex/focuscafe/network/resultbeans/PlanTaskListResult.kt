package com.brimemex.focuscafe.network.resultbeans

/** A plan with its tasks and its clock-in figures. */
class PlanTaskListResult(
    var id: Long = 0,
    var icon: String = "",
    var title: String = "",
    var startDate: String? = null,
    var schedule: Int = 0,
    var alreadyClockIn: Boolean = false,
    var clockInDays: Int = 0,
    var focusTime: Int = 0,
    var taskVoList: List<TaskItem>? = null,
)
