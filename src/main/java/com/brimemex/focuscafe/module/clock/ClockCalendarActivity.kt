package com.brimemex.focuscafe.module.clock

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.clock.share.ClockCalendarShare
import app.databinding2.ActClockCalendarBinding
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity

/**
 * Clock-in calendar of a plan or of a plan made from a template: the streak, the month with the
 * clocked-in days and clocking in today. Returns RESULT_OK after a clock-in.
 */
class ClockCalendarActivity : BaseActivity<ActClockCalendarBinding, ClockCalendarViewModel>() {

    private val share by lazy { ClockCalendarShare(this, supportFragmentManager) }

    override fun getViewLayoutId(): Int = R.layout.act_clock_calendar

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        mViewModel.planId = intent.getLongExtra(EXTRA_PLAN_ID, 0).takeIf { it > 0 }
        mViewModel.templateId = intent.getLongExtra(EXTRA_TEMPLATE_ID, 0).takeIf { it > 0 }
        mBinding.title = getString(R.string.clock_calendar_title)
        mBinding.viewModel = mViewModel
        mBinding.clickListener = View.OnClickListener { onClick(it) }
        mViewModel.getClockStatus().observe(this) {
            mBinding.calendar.setClockedDates(it.clockInDateList)
            mBinding.weekText.text = getString(if (it.alreadyClockIn) R.string.clock_in_done else R.string.clock_in_today)
            mBinding.weekText.isEnabled = !it.alreadyClockIn
            // the clock-in poster is shared once today is clocked in
            mBinding.imageView.visibility = if (it.alreadyClockIn) View.VISIBLE else View.GONE
        }
        mViewModel.clockInResult.observe(this) {
            setResult(Activity.RESULT_OK)
            ToastUtils.showShort(R.string.clock_in_success)
        }
        mViewModel.loadStatus()
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.iv_left -> finish()
            R.id.tv_clock_in -> mViewModel.clockIn()
            R.id.iv_share -> share.requestStoragePermission(this, mViewModel.planId, mViewModel.templateId)
        }
    }

    companion object {
        const val EXTRA_PLAN_ID = "params_plan_id"
        const val EXTRA_TEMPLATE_ID = "params_template_id"

        fun startForResult(activity: Activity, requestCode: Int, planId: Long?, templateId: Long?, startDate: String? = null) {
            val intent = Intent(activity, ClockCalendarActivity::class.java)
            intent.putExtra(EXTRA_PLAN_ID, planId ?: 0L)
            intent.putExtra(EXTRA_TEMPLATE_ID, templateId ?: 0L)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
