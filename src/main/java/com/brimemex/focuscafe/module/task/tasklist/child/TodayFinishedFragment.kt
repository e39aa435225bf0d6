/*
 * Supplies BaseTaskFragment, over TaskListViewModel, with the unchanging type code 5.
 */
package com.brimemex.focuscafe.module.task.tasklist.child

import com.brimemex.focuscafe.module.task.tasklist.base.BaseTaskFragment

class TodayFinishedFragment : BaseTaskFragment<TaskListViewModel>() {


    override fun getType(): Int {
        // Each code from 0 to 6 is used by exactly one fragment here.
        return 5
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
