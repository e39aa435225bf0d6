/*
 * Pairs BaseTaskFragment with TaskListViewModel and reports the fixed type code 1.
 */
package com.brimemex.focuscafe.module.task.tasklist.child

import com.brimemex.focuscafe.module.task.tasklist.base.BaseTaskFragment

class TodayListFragment : BaseTaskFragment<TaskListViewModel>() {
    override fun getType(): Int {
        // AllTaskListFragment holds 0, so this one takes the next code.
        return 1
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
