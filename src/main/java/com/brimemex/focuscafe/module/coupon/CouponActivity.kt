/*
 * Shows two coupon pages in a ViewPager with matching tabs and a back button. The companion start
 * method picks a launch context and adds the new-task flag when that context is not an Activity.
 * init then styles the status bar, binds the view model and click handler, and attaches the pager
 * adapter to the tabs.
 */
package com.brimemex.focuscafe.module.coupon

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.databinding.ActCouponBinding
import com.brimemex.focuscafe.module.coupon.adapter.CouponPagerAdapter

class CouponActivity : BaseActivity<ActCouponBinding, CouponViewModel>() {


    companion object {
        fun start(context: Context) {
            // fragment 的 context 适配
            val ctx = if (context is Fragment) {
                context.requireActivity()
            } else {
                context
            }
            // start
            val intent = Intent(ctx, CouponActivity::class.java)
            // 当前非 activity context 的情况
            if (ctx !is Activity) {
                // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
                // context, such as an Application.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
        }
    }

    /**
     * Built while the activity is constructed; CouponPagerAdapter supplies the pages themselves.
     */
    private val mPagerAdapter = CouponPagerAdapter(supportFragmentManager)

    override fun getViewLayoutId(): Int = R.layout.act_coupon

    override fun init(savedInstanceState: Bundle?) {
        // 状态栏
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        // 数据
        binding.viewModel = viewModel
        binding.clickListener = View.OnClickListener(::onClick)
        // 布局
        initViewPager()
    }

    private fun initViewPager() {
        binding.viewPager.adapter = mPagerAdapter
        // Tabs are created from the adapter's page titles and stay in sync with swipes.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }


    // 点击

    private fun onClick(v: View) {
        when (v.id) {
            R.id.iv_left -> {
                // Only the left icon closes the screen; every other id falls through.
                finish()
            }
            else -> {
                // ignore
            }
        }
    }
}
