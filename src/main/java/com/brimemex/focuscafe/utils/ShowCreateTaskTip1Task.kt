/*
 * Shows the focus-time guide view, which may be any View, in a 324x128 dp popup. The popup closes
 * when the user touches outside it.
 */
package com.brimemex.focuscafe.utils

import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import app.util.dpToPx

internal class ShowCreateTaskTip1Task(private val view: View, private val anchor: View) : Runnable {

    override fun run() {

        val popupWindow = PopupWindow(view, dpToPx(324f), dpToPx(128f))
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true

        // The 120 dp vertical offset pushes the popup well below the anchor.
        popupWindow.showAsDropDown(anchor, dpToPx(13f), dpToPx(120f), Gravity.TOP or Gravity.START)
    }
}
