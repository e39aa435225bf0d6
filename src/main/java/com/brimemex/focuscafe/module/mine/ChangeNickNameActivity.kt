package com.brimemex.focuscafe.module.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding2.ActChangeNickNameBinding
import com.blankj.utilcode.util.BarUtils
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.base.BaseViewModel

/**
 * Edits the nickname; save returns it to the caller under "params_nickname" (the caller checks and
 * stores it).
 */
class ChangeNickNameActivity : BaseActivity<ActChangeNickNameBinding, BaseViewModel>() {

    override fun getViewLayoutId(): Int = R.layout.act_change_nick_name

    override fun likeDialog(): Boolean = true

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        mBinding.nickName = intent.getStringExtra(PARAMS_NICKNAME)
        mBinding.clickListener = View.OnClickListener {
            when (it.id) {
                R.id.tv_back -> finish()
                R.id.tv_save -> {
                    setResult(Activity.RESULT_OK, Intent().putExtra(PARAMS_NICKNAME, mBinding.nickName ?: ""))
                    finish()
                }
            }
        }
    }

    companion object {
        const val PARAMS_NICKNAME = "params_nickname"

        fun start(activity: Activity, nickName: String?, requestCode: Int) {
            val intent = Intent(activity, ChangeNickNameActivity::class.java)
            intent.putExtra(PARAMS_NICKNAME, nickName)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
