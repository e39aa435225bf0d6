/*
 * Labels a button with a fixed acknowledgement text and holds no state.
 */
package com.brimemex.focuscafe.module.focus

import app.widget.click.ClickInfo

object KnowButtonStyle : (app.widget.click.ClickInfo) -> Unit {
    override fun invoke(button: ClickInfo) {
        button.label = "知道了"
    }
}
