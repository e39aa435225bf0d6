/*
 * Fills the drop dialog with a title and message from string resources, a cancel button and a
 * confirm button. The dialog is handed to the confirm button so its listener can dismiss it before
 * dropTask runs, unlike the abandon flow, which calls abandonTask.
 */
package com.brimemex.focuscafe.module.focus

import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.widget.dialog.NormalDialog

class DropDialogConfigurer constructor(val activity: FocusActivity) : (NormalDialog) -> Unit {

    override fun invoke(dialog: NormalDialog) {
        val title = activity.getString(R.string.dialog_dropclick_title)
        dialog.title(title)

        val content = activity.getString(R.string.dialog_dropclick_content)
        dialog.message(content)

        dialog.negativeButton(DropDialogCancelButton(this))
        dialog.positiveButton(DropDialogSureButton(this, dialog))
    }
}
