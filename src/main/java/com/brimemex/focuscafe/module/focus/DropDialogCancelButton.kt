/*
 * Labels the drop dialog's negative button with the cancel string and leaves its click behaviour
 * untouched.
 */
package com.brimemex.focuscafe.module.focus

import app.widget.click.ClickInfo
import com.brimemex.focuscafe.R

class DropDialogCancelButton(val configurer: DropDialogConfigurer) : (ClickInfo) -> Unit {
    override fun invoke(button: ClickInfo) {
        button.label = configurer.activity.getString(R.string.cancel)
    }
}
