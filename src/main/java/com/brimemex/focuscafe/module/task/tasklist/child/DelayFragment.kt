/*
 * Hands BaseTaskFragment, typed to TaskListViewModel, the fixed type code 4.
 */
package com.brimemex.focuscafe.module.task.tasklist.child

import com.brimemex.focuscafe.module.task.tasklist.base.BaseTaskFragment

class DelayFragment : BaseTaskFragment<TaskListViewModel>() {


    override fun getType(): Int {
        // Constant on every call, so it never depends on fragment state.
        return 4
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
