/*
 * Fills a NormalDialog for deleting users with a title, a message and both buttons, which read
 * this config's activity and selectIds.
 */
package com.brimemex.focuscafe.module.main.message.groupinfo

import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.widget.dialog.NormalDialog

class DeleteDialogConfig(
    val activity: AddOrDeleteUserActivity,
    val selectIds: List<String>
) : (NormalDialog) -> Unit {

    override fun invoke(dialog: NormalDialog) {
        dialog.title(activity.getString(R.string.delete_user_title))
        dialog.message(activity.getString(R.string.delete_user_desc))
        dialog.negativeButton(CancelButtonConfig(deleteConfig = this))
        // The dialog is passed on so the confirm click can dismiss it.
        dialog.positiveButton(ConfirmButtonConfig(deleteConfig = this, dialog = dialog))
    }
}
