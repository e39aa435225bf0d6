/*
 * Shows the app's about page with a version label and two buttons that open the privacy and terms
 * pages in an in-app web page. start launches it from any Context, and init sets a light,
 * transparent status bar, then binds the label, the view model and a click listener that routes
 * taps to handleClick.
 */
package com.brimemex.focuscafe.module.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.databinding2.AboutBinding
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.module.hybrid.NativeWebActivity
import com.blankj.utilcode.util.BarUtils

class AboutActivity : BaseActivity<AboutBinding, SettingViewModel>() {

    companion object {
        fun start(context: Context) {
            val fromObj: Any = context
            // A fragment starts the page from its host activity
            val from = if (fromObj is Fragment) {
                fromObj.requireActivity()
            } else {
                context
            }
            val intent = Intent(from, AboutActivity::class.java)
            // A context that is not an Activity has no task of its own, so starting from it needs
            // NEW_TASK; an Activity context launches into its own task.
            if (from !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            from.startActivity(intent)
        }
    }

    override fun getViewLayoutId(): Int = R.layout.act_about

    private fun handleClick(view: View) {
        when (view.id) {
            // The back icon simply closes the page.
            R.id.iv_left -> finish()
            R.id.tv_button1 -> {
                // Both buttons open the same web page activity with the same trailing arguments;
                // only the title and the address differ.
                NativeWebActivity.start(
                    this, true, getString(R.string.policy_information_protect),
                    "https://www.site.example/help/privacy?nohd", 0, false
                )
            }

            R.id.tv_button2 -> {
                NativeWebActivity.start(
                    this, true, getString(R.string.policy_protocol),
                    "https://www.site.example/help/terms?nohd", 0, false
                )
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        // The version label comes from a fixed string, so it changes only when this line is
        // edited.
        binding.tvVersion.text = "Version 1.3.0"
        binding.label = getString(R.string.setting_about)
        binding.viewModel = viewModel
        binding.clickListener = View.OnClickListener { handleClick(it) }
    }
}
