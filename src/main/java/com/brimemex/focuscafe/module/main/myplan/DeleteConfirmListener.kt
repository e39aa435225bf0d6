/*
 * Closes the delete-confirmation dialog and then asks the fragment's view model to delete the task
 * bound to this listener.
 */
package com.brimemex.focuscafe.module.main.myplan

import android.view.View
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import com.brimemex.focuscafe.widget.dialog.NormalDialog

class DeleteConfirmListener(
    private val dialog: NormalDialog,
    private val fragment: MyPlanFragment,
    private val taskItem: TaskItem
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        fragment.viewModel.deleteTask(taskItem)
    }
}
