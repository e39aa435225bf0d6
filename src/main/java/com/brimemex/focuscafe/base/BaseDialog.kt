/*
 * Base for full-width dialog fragments: onCreate sets a no-title style from getCustomStyle, then
 * onCreateView sets up the dialog window before it delegates to BaseFragment.onCreateView. The
 * window sits at the bottom and takes the height of the activity's visible display frame. It has
 * 60 pixels of top padding and a transparent background.
 */
package com.brimemex.focuscafe.base

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.ViewDataBinding
import com.brimemex.focuscafe.R

abstract class BaseDialog<T : ViewDataBinding, VM : BaseViewModel> :
    BaseFragment<T, VM>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, getCustomStyle())
    }

    /**
     * 自定义样式
     */
    protected open fun getCustomStyle(): Int {
        return R.style.FullScreenDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Window features must be requested before content is set, so this comes before the
        // superclass builds the view.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window = dialog!!.window!!
        window.decorView.setPadding(0, 60, 0, 0)
        val layoutParams = window.attributes
        val height = getContextRect(activity!!)
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // A frame height of 0 falls back to MATCH_PARENT; for example, a 1920-pixel-tall visible
        // frame gives the dialog a height of 1920.
        if (height != null && height != 0) {
            layoutParams.height = height
        } else {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.windowAnimations = R.style.BottomDialogAnimation
        window.setBackgroundDrawable(ColorDrawable())
        window.attributes = layoutParams

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun getContextRect(activity: Activity): Int? {
        //获取当前屏幕高度
        val frame = Rect()
        //获取屏幕的rect
        activity.window.decorView.getWindowVisibleDisplayFrame(frame)
        //高度
        return frame.height()
    }
}
