/*
 * Sets up BaseTaskFragment over TaskListViewModel with the constant type code 2.
 */
package com.brimemex.focuscafe.module.task.tasklist.child

import com.brimemex.focuscafe.module.task.tasklist.base.BaseTaskFragment

class WeekListFragment : BaseTaskFragment<TaskListViewModel>() {
    override fun getType(): Int {
        // The value is fixed and does not depend on arguments or view state.
        return 2
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
