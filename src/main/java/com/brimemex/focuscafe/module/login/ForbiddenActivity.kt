/*
 * Shows a plain screen whose only action, the back view, closes it. start launches it from any
 * context, and init makes the status bar transparent with dark icons, then routes the layout's
 * clicks to onClick.
 */
package com.brimemex.focuscafe.module.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.databinding.ActForbiddenBinding

class ForbiddenActivity : BaseActivity<ActForbiddenBinding, LoginViewModel>() {
    companion object {
        fun start(context: Context) {
            val ctx = if (context is Fragment) context.requireActivity() else context
            val starter = Intent(ctx, ForbiddenActivity::class.java)
            // A non-activity context, such as the application, has no task to join, so Android
            // requires FLAG_ACTIVITY_NEW_TASK here.
            if (ctx !is Activity) {
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(starter)
        }
    }

    override fun getViewLayoutId() = R.layout.act_forbidden


    private fun onClick(view: View) {
        when (view.id) {
            // Clicks on any other view id are ignored.
            R.id.tv_back -> finish()
        }
    }

    override fun init(savedInstanceState: Bundle?) {        //初始化函数

        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        binding.setOnClick(::onClick)
    }

}
