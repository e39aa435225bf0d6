/*
 * Runnable posted by ShowGuideUtil.showTemplatePlanTip; it shows the template-plan tip in a
 * 317x202.48 dp popup that closes on an outside touch.
 */
package com.brimemex.focuscafe.utils

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import app.util.dpToPx

internal class ShowTemplatePlanTipTask(private val view: ImageView, private val anchor: View) : Runnable {

    override fun run() {

        val popupWindow = PopupWindow(view, dpToPx(317f), dpToPx(202.48f))
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true

        // The popup is shifted 40 dp left and 6 dp down from the anchor.
        popupWindow.showAsDropDown(anchor, dpToPx(-40f), dpToPx(6f), Gravity.TOP or Gravity.START)
    }
}
