/*
 * Configures a NormalDialog when invoked with it: the title and message come from string
 * resources, and the confirm button closes the dialog and then has the activity's view model
 * delete the captured task.
 */
package com.brimemex.focuscafe.module.task.daily

import android.view.View
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import com.brimemex.focuscafe.widget.dialog.NormalDialog

/**
 * Sets up the confirmation dialog shown before a task is deleted.
 */
class DeleteTaskDialogConfigurator(
    private val activity: DailyTemplatePlanActivity,
    private val item: TaskItem
) : (NormalDialog) -> Unit {
    override fun invoke(dialog: NormalDialog) {
        dialog.title(activity.getString(R.string.task_delete_alert))
        dialog.message(activity.getString(R.string.task_delete_alert_desc))
        dialog.positiveButton {
            label = "确定"
            setClickListener {
                dialog.dismiss()
                activity.viewModel.deleteTask(item)
            }
        }
        // No click listener is attached to the cancel button here.
        dialog.negativeButton {
            label = "取消"
        }
    }
}
