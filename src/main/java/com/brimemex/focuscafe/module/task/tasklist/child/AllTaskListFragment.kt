/*
 * Gives BaseTaskFragment, typed to TaskListViewModel, the constant type code 0.
 */
package com.brimemex.focuscafe.module.task.tasklist.child

import com.brimemex.focuscafe.module.task.tasklist.base.BaseTaskFragment

class AllTaskListFragment : BaseTaskFragment<TaskListViewModel>() {


    override fun getType(): Int {
        // No other fragment in this package returns 0.
        return 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
