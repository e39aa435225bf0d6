package com.brimemex.focuscafe.module.splash

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.databinding2.GuideBinding
import app.judge.JudgeNavigator
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import ui.guide.GuidePagerAdapter

/**
 * The first-run guide: five pages with a dot each; its button marks the guide as seen and goes on
 * to the login or the main screen.
 */
class GuideActivity : BaseActivity<GuideBinding, GuideViewModel>() {

    override fun getViewLayoutId(): Int = R.layout.act_guide

    override fun init(savedInstanceState: Bundle?) {
        mBinding.setViewModel(mViewModel)
        mBinding.setClickHandler(View.OnClickListener { mViewModel.finishGuide() })
        val dots = listOf(
            mBinding.radioButton1, mBinding.radioButton2, mBinding.radioButton3,
            mBinding.radioButton4, mBinding.radioButton5
        )
        mBinding.viewPager.adapter = GuidePagerAdapter()
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                dots[position].isChecked = true
            }
        })
        JudgeNavigator().bind(this, mViewModel)
    }
}
