package com.brimemex.focuscafe.module.task.uibeans

/** A task-list filter; its id is the date range the server filters by. */
interface IFilterItem {
    fun getId(): Int
}
