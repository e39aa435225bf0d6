package com.brimemex.focuscafe.module.main

import androidx.databinding.ViewDataBinding
import com.brimemex.focuscafe.base.BaseFragment
import com.brimemex.focuscafe.base.BaseViewModel

/**
 * Base for fragments shown under main tabs, so callers can forward a repeated tab click without
 * knowing the concrete type.
 */
abstract class BaseMainFragment<T : ViewDataBinding, VM : BaseViewModel> :
    BaseFragment<T, VM>() {
    // Hook for a repeated click on this fragment's tab; does nothing by default
    open fun doWhenReClickTab(){}
}
