/*
 * Shows a bottom-anchored dialog with two wheel pickers, one for hour (0–23) and one for minute
 * (0–59), and hands the chosen pair back through a callback. The companion show() sets the title,
 * initial time and callback on a new instance before the fragment is shown, so init() can read
 * them when the view is built. init() fills both lists and records each picker's selected position
 * in the index fields. initTime() then moves both pickers to the initial time, and confirm reads
 * the recorded indices back into the lists.
 */
package com.brimemex.focuscafe.common

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import app.databinding2.HmPickerDialogBinding as DialogHmPickerBinding
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.BaseDialogViewModel

class HMPickerDialogFragment : BaseDialog<DialogHmPickerBinding, BaseDialogViewModel>() {

    private val hourList = mutableListOf<String>()

    private val minuteList = mutableListOf<String>()

    /**
     * Positions into hourList and minuteList. Confirm indexes the lists with them, so they must
     * stay within each list's bounds.
     */
    private var currentHourSelectedIndex = 0
    private var currentMinuteSelectedIndex = 0

    private var mTitle: String? = null

    /**
     * 初始化的时间 单位 min
     */
    private var mInitTime: Int = 0

    /**
     * Receives hour and minute as zero-padded strings with the suffix stripped, e.g. "07" and
     * "05".
     */
    private var mCallBack: ((String, String) -> Unit)? = null

    override fun init(savedInstanceState: Bundle?) {
        mBinding.setClickListener({ onClick(it) })
        mBinding.tvTitle.text = mTitle

        // Each label is a two-digit number plus a 时 or 分 suffix. substringBefore strips the suffix
        // again when matching the initial time and on confirm.
        hourList.addAll((0..23).map { "${TIME_FORMAT.format(it)}时" })
        minuteList.addAll((0..59).map { "${TIME_FORMAT.format(it)}分" })

        mBinding.pickerHour.setData(hourList)
        mBinding.pickerMinute.setData(minuteList)

        // The listener only records the position. Nothing reaches the callback until confirm is
        // clicked.
        mBinding.pickerHour.setOnItemSelectedListener { picker, data, position ->
            if (position != currentHourSelectedIndex) {
                currentHourSelectedIndex = position
            }
        }

        mBinding.pickerMinute.setOnItemSelectedListener { picker, data, position ->
            if (position != currentMinuteSelectedIndex) {
                currentMinuteSelectedIndex = position
            }
        }

        // Runs after setData, so the lists are already filled for the indexOfFirst lookups and
        // setCurrentItem calls.
        initTime()
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.apply {
            setGravity(Gravity.BOTTOM or Gravity.LEFT)
            val windowParams = attributes
            windowParams.x = 0
            windowParams.y = 0
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width at
            // its content height, pinned to the bottom.
            windowParams.width = -1
            windowParams.height = -2
            attributes = windowParams
        }
    }

    private fun initTime() {
        // A negative value leaves both pickers and both indices at 0.
        if (mInitTime < 0) {
            return
        }
        // For example, 90 minutes gives hour 1 and minute 30, formatted as "01" and "30", which
        // match indices 1 and 30.
        val hour = mInitTime / 60
        val minute = mInitTime % 60
        val h = TIME_FORMAT.format(hour)
        val m = TIME_FORMAT.format(minute)
        currentHourSelectedIndex = hourList.indexOfFirst {
            h == it.substringBefore("时")
        }
        currentMinuteSelectedIndex = minuteList.indexOfFirst {
            m == it.substringBefore("分")
        }
        mBinding.pickerHour.setCurrentItem(currentHourSelectedIndex, false)
        mBinding.pickerMinute.setCurrentItem(currentMinuteSelectedIndex, false)
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> {
                dismissAllowingStateLoss()
            }
            R.id.tv_confirm -> {
                mCallBack?.invoke(hourList[currentHourSelectedIndex].substringBefore("时"),
                    minuteList[currentMinuteSelectedIndex].substringBefore("分"))
                dismissAllowingStateLoss()
            }
        }
    }

    override fun getViewLayoutId(): Int {
        return R.layout.dialog_hm_picker
    }

    companion object {

        const val TIME_FORMAT = "%02d"

        fun show(
            fragmentManager: FragmentManager,
            title: String? = null,
            initTime: Int = 0,
            callBack: ((String, String) -> Unit)? = null,
        ) {
            val dialog = HMPickerDialogFragment()
            dialog.mTitle = title
            dialog.mInitTime = initTime
            dialog.mCallBack = callBack
            dialog.show(fragmentManager, HMPickerDialogFragment::class.java.simpleName)
        }
    }
}
