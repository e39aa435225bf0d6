/*
 * Binds BaseTaskFragment to TaskListViewModel and fixes the type code at 6.
 */
package com.brimemex.focuscafe.module.task.tasklist.child

import com.brimemex.focuscafe.module.task.tasklist.base.BaseTaskFragment

class HistoryFinishedFragment : BaseTaskFragment<TaskListViewModel>() {


    override fun getType(): Int {
        // This is the highest code used among the package's fragments.
        return 6
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
