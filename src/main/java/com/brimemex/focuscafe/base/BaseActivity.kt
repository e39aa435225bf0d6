/*
 * Base for MVVM activities: each resume passes the simple class name to DfgaTracker.trackPageView,
 * and subclasses whose likeDialog returns true open with dialog_bottom_up and close with
 * dialog_bottom_down.
 */
package com.brimemex.focuscafe.base

import androidx.databinding.ViewDataBinding
import app.push.analytics.DfgaTracker
import com.brimemex.focuscafe.R
import com.teldavel.androidbase.applibcore.activity.mvvm.RBaseMvvmActivity

abstract class BaseActivity<T : ViewDataBinding, VM : BaseViewModel> :
    RBaseMvvmActivity<T, VM>() {

    override fun beforeCreated() {
        super.beforeCreated()
        if (likeDialog()) {
            overridePendingTransition(R.anim.dialog_bottom_up, R.anim.dialog_do_nothing)
        }
    }

    override fun finish() {
        super.finish()
        if (likeDialog()) {
            // This runs right after super.finish so the exit animation applies; 0 means the screen
            // underneath gets no enter animation.
            overridePendingTransition(0, R.anim.dialog_bottom_down)
        }
    }

    protected open fun likeDialog(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        DfgaTracker.trackPageView(javaClass.simpleName)
    }
}
