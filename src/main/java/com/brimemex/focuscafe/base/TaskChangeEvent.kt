package com.brimemex.focuscafe.base

import com.brimemex.focuscafe.network.resultbeans.TaskItem

/**
 * A change to one task that task lists apply without reloading: type 0 added, 1 deleted,
 * 2 changed; 3 to 5 make the lists reload.
 */
class TaskChangeEvent(val type: Int, val id: Long, val taskItem: TaskItem?)
