package com.brimemex.focuscafe.module.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.databinding2.ActMainBinding
import app.util.PreferenceHelper
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.module.main.message.MessageFragment
import com.brimemex.focuscafe.module.main.myplan.MyPlanFragment
import com.brimemex.focuscafe.module.main.template.TemplateFragment
import com.brimemex.focuscafe.module.mine.MineFragment
import kotlinx.coroutines.launch

/**
 * The main screen: a bottom tab bar (my plan, template plans, messages, mine), each tab showing
 * its fragment in the container. start(ctx, tag) opens it on the tab the tag names; "" or an
 * unknown tag opens my plan. The centre button starts focusing; on start the user's settings are
 * loaded and the backend's home ad pops up once.
 */
class MainActivity : BaseActivity<ActMainBinding, MainViewModel>() {

    companion object {
        const val TAG_MY_PLAN = "tag_my_plan"
        const val TAG_TEMPLATE_PLAN = "tag_template_plan"
        const val TAG_MESSAGE = "tag_message"
        private const val TAG_MINE = "tag_mine"
        private const val PARAMS_TAG = "params_tag"

        fun start(context: Context, tag: String) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(PARAMS_TAG, tag)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * The fragment each tab hosts, made the first time the tab opens; a tab without one shows an
     * empty container.
     */
    private val fragments: Map<String, () -> Fragment> = mapOf(
        TAG_MY_PLAN to { MyPlanFragment() },
        TAG_TEMPLATE_PLAN to { TemplateFragment() },
        TAG_MESSAGE to { MessageFragment() },
        TAG_MINE to { MineFragment() },
    )

    private var currentTag = ""

    override fun getViewLayoutId(): Int = R.layout.act_main

    override fun init(savedInstanceState: Bundle?) {
        mBinding.setViewModel(mViewModel)
        mBinding.setClickListener(View.OnClickListener { onClick(it) })
        showTab(intent.getStringExtra(PARAMS_TAG))
        mViewModel.adInfo.observe(this) { ad ->
            val imageUrl = ad.imageUrl ?: return@observe
            val jumpUrl = ad.jumpUrl ?: ""
            // AdvDialogFragment stores the last ad it showed; the same ad does not pop up again
            if (PreferenceHelper.getSharedPrefs(true).getString("last_first_page_ad_url") != imageUrl + jumpUrl) {
                AdvDialogFragment.newInstance(supportFragmentManager, imageUrl, jumpUrl)
            }
        }
        mViewModel.loadUserConfig()
        mViewModel.loadAdInfo()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        showTab(intent.getStringExtra(PARAMS_TAG))
    }

    override fun onResume() {
        super.onResume()
        mViewModel.loadBadgeCount()
    }

    private fun onClick(v: View) {
        when (v) {
            mBinding.homeTab -> showTab(TAG_MY_PLAN)
            mBinding.taskTab -> showTab(TAG_TEMPLATE_PLAN)
            mBinding.settingsTab -> showTab(TAG_MESSAGE)
            mBinding.mineTab -> showTab(TAG_MINE)
            mBinding.imageView -> lifecycleScope.launch { gotoStart(this@MainActivity) }
        }
    }

    private fun tabButton(tag: String): RadioButton = when (tag) {
        TAG_TEMPLATE_PLAN -> mBinding.taskTab
        TAG_MESSAGE -> mBinding.settingsTab
        TAG_MINE -> mBinding.mineTab
        else -> mBinding.homeTab
    }

    private fun showTab(tag: String?) {
        val target = if (tag == TAG_TEMPLATE_PLAN || tag == TAG_MESSAGE || tag == TAG_MINE) tag else TAG_MY_PLAN
        tabButton(target).isChecked = true
        if (target == currentTag) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        fragments.keys.filter { it != target }.forEach { key ->
            supportFragmentManager.findFragmentByTag(key)?.let { transaction.hide(it) }
        }
        val shown = supportFragmentManager.findFragmentByTag(target)
        if (shown != null) {
            transaction.show(shown)
        } else {
            fragments[target]?.let { transaction.add(R.id.main_container, it(), target) }
        }
        transaction.commit()
        currentTag = target
    }
}
