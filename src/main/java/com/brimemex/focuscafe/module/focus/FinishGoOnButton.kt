/*
 * Sets a dialog button's label to the task_goon string resource and attaches no click listener
 * here.
 */
package com.brimemex.focuscafe.module.focus

import app.widget.click.ClickInfo
import com.brimemex.focuscafe.R

class FinishGoOnButton(val activity: FocusActivity) : (ClickInfo) -> Unit {
    override fun invoke(button: ClickInfo) {
        val text = activity.getString(R.string.task_goon)
        button.label = text
    }
}
