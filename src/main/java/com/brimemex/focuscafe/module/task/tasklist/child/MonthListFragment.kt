/*
 * Fixes the type code at 3 for a BaseTaskFragment over TaskListViewModel.
 */
package com.brimemex.focuscafe.module.task.tasklist.child

import com.brimemex.focuscafe.module.task.tasklist.base.BaseTaskFragment

class MonthListFragment : BaseTaskFragment<TaskListViewModel>() {

    override fun getType(): Int {
        // It sits between WeekListFragment's 2 and DelayFragment's 4.
        return 3
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
