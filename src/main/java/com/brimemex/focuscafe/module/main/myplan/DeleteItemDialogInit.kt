/*
 * Fills in a NormalDialog that asks before deleting one task. The title and message come from
 * string resources, and the positive button gets a DeleteConfirmListener that carries out the
 * deletion.
 */
package com.brimemex.focuscafe.module.main.myplan

import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import com.brimemex.focuscafe.widget.dialog.NormalDialog

class DeleteItemDialogInit(
    private val fragment: MyPlanFragment,
    private val taskItem: TaskItem
) : Function1<NormalDialog, Unit> {

    override fun invoke(dialog: NormalDialog) {
        dialog.title(fragment.getString(R.string.task_delete_alert))
        dialog.message(fragment.getString(R.string.task_delete_alert_desc))
        dialog.positiveButton {
            label = "确定"
            setClickListener(DeleteConfirmListener(dialog, fragment, taskItem))
        }
        // The negative button sets only a label and attaches no listener.
        dialog.negativeButton { label = "取消" }
    }
}
