package com.brimemex.focuscafe.module.splash

import android.os.Bundle
import app.databinding2.ActSplashBinding
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity

/**
 * The launcher. JumpHelper starts it when the app is not running.
 */
class SplashActivity : BaseActivity<ActSplashBinding, SplashViewModel>() {

    override fun getViewLayoutId(): Int = R.layout.act_splash

    override fun init(savedInstanceState: Bundle?) {
        mBinding.viewModel = mViewModel
    }
}
