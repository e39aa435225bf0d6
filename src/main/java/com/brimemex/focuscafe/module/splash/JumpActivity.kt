/*
 * Turns an incoming intent into a JumpBean, hands it to the JumpHelper singleton, then finishes
 * without showing a page. Query parameters of the intent's data URI become string entries in a
 * Bundle for JumpBean.fromBundle. When a non-empty JSON string extra is present, Gson parses it
 * instead.
 */
package com.brimemex.focuscafe.module.splash

import android.os.Bundle
import android.view.View
import app.databinding2.JumpActivityBinding
import com.google.gson.Gson
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity

/**
 * Description: 做一些跳转工作，不显示页面
 */

class JumpActivity : BaseActivity<JumpActivityBinding, JumpViewModel>() {
    override fun getViewLayoutId() = R.layout.act_jump

    override fun init(savedInstanceState: Bundle?) {
        val binding = this.binding
        binding.viewModel = viewModel
        binding.clickHandler = View.OnClickListener { onClick(it) }
        var data = intent.data
        val names = data?.queryParameterNames
        val bundle = if (data != null && names != null) {
            val b = Bundle()
            for (it in names) {
                val p = intent.data!!.getQueryParameter(it)
                b.putString(it, p)
            }
            b
        } else {
            null
        }
        var bean: JumpBean? = null
        if (bundle != null) {
            bean = JumpBean.fromBundle(bundle)
        }

        // This is checked after the URI parameters, so a JSON extra overwrites any bean built from
        // the data URI.
        var sourceData = intent.getStringExtra("wp_intent_key_data")
        if (!sourceData.isNullOrEmpty()) {
            bean = Gson().fromJson(sourceData, JumpBean::class.java)
        }

        // setJumpBean must run before judgeJump, because judgeJump acts on the stored bean.
        bean?.let {
            JumpHelper.instance.setJumpBean(it)
            JumpHelper.instance
                .judgeJump(this@JumpActivity)
        }
        // Runs whether or not a bean was found, so this screen never stays open.
        finish()
    }

    private fun onClick(v: View) {
        val viewId = v.id
        when (viewId) {
            else -> {}
        }

    }
}
