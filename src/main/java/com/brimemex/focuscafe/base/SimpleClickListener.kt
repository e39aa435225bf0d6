/*
 * Click listener that runs action and ignores the clicked view; bean and value are only held as
 * properties.
 */
package com.brimemex.focuscafe.base

import android.view.View
import app.common.net.EmptyOrErrorBean

class SimpleClickListener(
    val bean: EmptyOrErrorBean,
    val value: Int,
    val action: () -> Unit
) : View.OnClickListener {
    override fun onClick(view: View?) {
        action()
    }

}
