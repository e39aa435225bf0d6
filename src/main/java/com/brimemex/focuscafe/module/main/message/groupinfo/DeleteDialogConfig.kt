package com.brimemex.focuscafe.module.main.message.groupinfo

import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.widget.dialog.NormalDialog

/**
 * Builds the delete confirmation dialog; selectIds is what confirm hands back to the caller as the
 * result.
 */
class DeleteDialogConfig(
    val activity: AddOrDeleteUserActivity,
    val selectIds: List<String>
) : (NormalDialog) -> Unit {

    override fun invoke(dialog: NormalDialog) {
        dialog.setTitle(activity.getString(R.string.delete_user_title))
        dialog.setContent(activity.getString(R.string.delete_user_desc))
        dialog.setNegativeButton(CancelButtonConfig(deleteConfig = this))
        dialog.setPositiveButton(ConfirmButtonConfig(deleteConfig = this, dialog = dialog))
    }
}
