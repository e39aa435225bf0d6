/*
 * Gives the drop dialog's confirm button the sure label and a click listener. The listener uses
 * this object's dialog and configurer fields to dismiss the dialog and reach the activity.
 */
package com.brimemex.focuscafe.module.focus

import app.widget.click.ClickInfo
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.widget.dialog.NormalDialog

class DropDialogSureButton constructor(
    val configurer: DropDialogConfigurer,
    val dialog: NormalDialog
) : (ClickInfo) -> Unit {

    override fun invoke(button: ClickInfo) {
        button.label = configurer.activity.getString(R.string.btn_sure)
        button.setClickListener(DropDialogSureClickListener(this))
    }
}
