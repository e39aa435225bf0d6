/*
 * Base for MVVM fragments: it passes the simple class name to DfgaTracker.trackPageView when its
 * view is created, and again each time it is shown after being hidden.
 */
package com.brimemex.focuscafe.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.push.analytics.DfgaTracker
import com.teldavel.androidbase.applibcore.fragments.mvvm.RBaseMvvmFragment

abstract class BaseFragment<T : ViewDataBinding, VM : BaseViewModel> :
    RBaseMvvmFragment<T, VM>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        DfgaTracker.trackPageView(javaClass.simpleName)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged fires on both hide and show, and only the switch to visible is recorded.
        if (!hidden) {
            DfgaTracker.trackPageView(javaClass.simpleName)
        }
    }
}
