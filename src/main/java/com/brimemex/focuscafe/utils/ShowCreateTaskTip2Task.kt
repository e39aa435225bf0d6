/*
 * Runnable posted by ShowGuideUtil.showCreateTaskTip2; it shows the coffee-count tip image in a
 * 324x155 dp popup that closes on an outside touch.
 */
package com.brimemex.focuscafe.utils

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import app.util.dpToPx

internal class ShowCreateTaskTip2Task(private val view: ImageView, private val anchor: View) : Runnable {

    override fun run() {

        val popupWindow = PopupWindow(view, dpToPx(324f), dpToPx(155f))
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true

        // Negative offsets shift the popup 13 dp left and 6 dp up so it overlaps the anchor.
        popupWindow.showAsDropDown(anchor, dpToPx(-13f), dpToPx(-6f), Gravity.TOP or Gravity.START)
    }

}
