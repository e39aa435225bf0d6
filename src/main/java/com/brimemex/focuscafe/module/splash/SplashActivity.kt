package com.brimemex.focuscafe.module.splash

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.databinding2.ActSplashBinding
import app.judge.JudgeNavigator
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.utils.init.InitUtil
import com.brimemex.focuscafe.widget.dialog.ProtocolDialog
import kotlinx.coroutines.launch

/**
 * The launcher. JumpHelper starts it when the app is not running. On first run it asks for
 * consent to the user agreement and privacy policy (declining closes the app); then it runs the
 * SDK set-up that needs the consent and goes on through JudgeNavigator: the first-run guide, then
 * the login screen, or the main screen when a user is logged in.
 */
class SplashActivity : BaseActivity<ActSplashBinding, SplashViewModel>() {

    override fun getViewLayoutId(): Int = R.layout.act_splash

    override fun init(savedInstanceState: Bundle?) {
        mBinding.viewModel = mViewModel
        lifecycleScope.launch {
            if (!mViewModel.isProtocolAgreed()) {
                if (!ProtocolDialog.show(supportFragmentManager)) {
                    finish()
                    return@launch
                }
                mViewModel.agreeProtocol()
            }
            InitUtil.init(applicationContext)
            JudgeNavigator().bind(this@SplashActivity, mViewModel)
            mViewModel.judge()
        }
    }
}
