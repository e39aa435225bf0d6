/*
 * Runnable posted by ShowGuideUtil.showAddTaskTip; it wraps the tip image in a 314x144 dp popup
 * that closes on an outside touch.
 */
package com.brimemex.focuscafe.utils

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import app.util.dpToPx

internal class ShowAddTaskTipTask(
        private val view: ImageView,
        private val anchor: View
) : Runnable {

    override fun run() {

        val popupWindow = PopupWindow(view, dpToPx(314f), dpToPx(144f))
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true

        // Negative offsets pull the popup 10 dp left and 7 dp up relative to the anchor.
        popupWindow.showAsDropDown(anchor, dpToPx(-10f), dpToPx(-7f), Gravity.BOTTOM or Gravity.END)
    }
}
