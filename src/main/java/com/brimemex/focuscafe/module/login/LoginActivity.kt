package com.brimemex.focuscafe.module.login

import android.os.Bundle
import android.view.View
import app.databinding2.ActLoginBinding
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.module.main.MainActivity

/**
 * The login screen: it opens the account SDK's login at once; when that fails or is closed, the
 * login button appears to try again. A successful login opens the main screen in its place.
 */
class LoginActivity : BaseActivity<ActLoginBinding, LoginViewModel>() {

    override fun getViewLayoutId(): Int = R.layout.act_login

    override fun init(savedInstanceState: Bundle?) {
        mBinding.setViewModel(mViewModel)
        mBinding.setClickListener(View.OnClickListener { login() })
        login()
    }

    private fun login() {
        mViewModel.showLoginBtn.value = false
        mViewModel.loginAll(this) { suc ->
            if (suc) {
                MainActivity.start(this, "")
                finish()
            }
        }
    }
}
