package com.brimemex.focuscafe.network.resultbeans

/** One page of tasks and the size of the whole list. */
class TaskListResult(
    var data: List<TaskItem>? = null,
    var totalCount: Int = 0,
)
