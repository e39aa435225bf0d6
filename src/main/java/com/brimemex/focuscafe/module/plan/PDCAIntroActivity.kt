package com.brimemex.focuscafe.module.plan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.databinding2.PdcaIntroBinding
import com.blankj.utilcode.util.BarUtils
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.base.BaseViewModel

/** Explains the PDCA (plan, do, check, act) way of working with plans. */
class PDCAIntroActivity : BaseActivity<PdcaIntroBinding, BaseViewModel>() {

    override fun getViewLayoutId(): Int = R.layout.act_pdca_intro

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, PDCAIntroActivity::class.java))
        }
    }
}
