/*
 * Runnable posted by ShowGuideUtil.showInputPlanNameTip; it shows the plan-name input tip in a
 * 331x103 dp popup that closes on an outside touch.
 */
package com.brimemex.focuscafe.utils

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import app.util.dpToPx

internal class ShowInputPlanNameTipTask(private val view: ImageView, private val anchor: View) : Runnable {

    override fun run() {

        val popupWindow = PopupWindow(view, dpToPx(331f), dpToPx(103f))
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true

        // There is no horizontal shift; the popup sits 9 dp below the anchor's drop-down position.
        popupWindow.showAsDropDown(anchor, 0, dpToPx(9f), Gravity.BOTTOM or Gravity.START)
    }
}
