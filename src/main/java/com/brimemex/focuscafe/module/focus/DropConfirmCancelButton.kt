/*
 * Labels the negative button of the abandon-confirmation dialog with the cancel string and sets no
 * click listener here.
 */
package com.brimemex.focuscafe.module.focus

import app.widget.click.ClickInfo
import com.brimemex.focuscafe.R

class DropConfirmCancelButton(val configurer: DropConfirmConfigurer) : (ClickInfo) -> Unit {
    override fun invoke(button: ClickInfo) {
        button.label = configurer.activity.getString(R.string.cancel)
    }
}
