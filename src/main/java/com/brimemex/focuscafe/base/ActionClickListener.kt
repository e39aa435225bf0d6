/*
 * Click listener that runs action and ignores the clicked view; bean and the int values are only
 * kept as properties for callers.
 */
package com.brimemex.focuscafe.base

import android.view.View
import app.common.net.EmptyOrErrorBean

class ActionClickListener(
    val bean: EmptyOrErrorBean,
    val value1: Int,
    val value2: Int,
    val value3: Int,
    val optionalValue: Int?,
    val action: () -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        action()
    }

}
