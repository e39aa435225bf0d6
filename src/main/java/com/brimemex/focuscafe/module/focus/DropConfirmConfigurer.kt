/*
 * Fills the dialog that asks whether to abandon a task with unfinished coffee. The confirm button
 * is given this dialog, so its listener can dismiss it before abandonTask runs.
 */
package com.brimemex.focuscafe.module.focus

import com.brimemex.focuscafe.widget.dialog.NormalDialog

class DropConfirmConfigurer(val activity: FocusActivity) : (com.brimemex.focuscafe.widget.dialog.NormalDialog) -> Unit {

    override fun invoke(dialog: NormalDialog) {
        dialog.title("是否放弃任务")
        dialog.message("还有咖啡未煮完，确定要放弃此任务吗？")
        dialog.negativeButton(DropConfirmCancelButton(this))
        dialog.positiveButton(DropConfirmSureButton(this, dialog))
    }
}
