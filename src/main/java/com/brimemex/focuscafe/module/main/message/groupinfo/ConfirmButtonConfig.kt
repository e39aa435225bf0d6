/*
 * Labels the dialog's positive button with the confirm string and attaches a ConfirmClickListener,
 * which reads dialog and deleteConfig back through this object.
 */
package com.brimemex.focuscafe.module.main.message.groupinfo

import com.brimemex.focuscafe.R
import app.widget.click.ClickInfo
import com.brimemex.focuscafe.widget.dialog.NormalDialog

class ConfirmButtonConfig(
    val deleteConfig: DeleteDialogConfig,
    val dialog: NormalDialog
) : (ClickInfo) -> Unit {

    override fun invoke(info: ClickInfo) {
        info.label = deleteConfig.activity.getString(R.string.confirm)
        info.setClickListener(ConfirmClickListener(buttonConfig = this))
    }
}
