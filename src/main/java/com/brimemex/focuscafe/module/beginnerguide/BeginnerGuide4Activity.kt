package com.brimemex.focuscafe.module.beginnerguide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.util.PreferenceHelper
import com.blankj.utilcode.util.BarUtils
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.databinding.ActBeginnerGuide4Binding
import com.brimemex.focuscafe.module.main.MainActivity

/** Beginner guide step 4, its end: marks the guide shown (as skipping does) and opens the main screen. */
class BeginnerGuide4Activity : BaseActivity<ActBeginnerGuide4Binding, BeginnerGuideViewModel>() {

    override fun getViewLayoutId(): Int = R.layout.act_beginner_guide4

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        binding.setOnClick { onClick(it) }
    }

    private fun onClick(v: View) {
        if (v.id == R.id.tv_start) {
            PreferenceHelper.getSharedPrefs(true).put("guide_beginning_showed", true)
            MainActivity.start(this, "")
            finish()
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, BeginnerGuide4Activity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
