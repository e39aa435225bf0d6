/*
 * Gives the abandon dialog's confirm button the sure label and a click listener. That listener
 * reaches the dialog and the activity only through this object's dialog and configurer fields.
 */
package com.brimemex.focuscafe.module.focus

import app.widget.click.ClickInfo
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.widget.dialog.NormalDialog

class DropConfirmSureButton(val configurer: DropConfirmConfigurer, val dialog: NormalDialog) :
    (ClickInfo) -> Unit {
    override fun invoke(button: ClickInfo) {
        button.label = configurer.activity.getString(R.string.btn_sure)
        button.setClickListener(DropConfirmSureClickListener(this))
    }
}
