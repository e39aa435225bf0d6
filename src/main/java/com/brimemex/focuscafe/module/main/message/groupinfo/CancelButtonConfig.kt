/*
 * Labels the delete dialog's negative button with the cancel string; no click listener is set
 * here.
 */
package com.brimemex.focuscafe.module.main.message.groupinfo

import com.brimemex.focuscafe.R
import app.widget.click.ClickInfo

class CancelButtonConfig(
    private val deleteConfig: DeleteDialogConfig
) : (ClickInfo) -> Unit {

    override fun invoke(info: ClickInfo) {
        info.label = deleteConfig.activity.getString(R.string.cancel)
    }
}
