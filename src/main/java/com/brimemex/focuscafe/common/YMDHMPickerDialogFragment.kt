package com.brimemex.focuscafe.common

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import app.databinding2.YmdhmPickerDialogBinding
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.BaseDialogViewModel
import java.util.Calendar

/**
 * Bottom sheet for a date and a time of day; the callback receives year, month, day, hour and
 * minute as strings, all but the year zero-padded to two digits ("2024", "03", "09", "07", "05").
 */
class YMDHMPickerDialogFragment : BaseDialog<YmdhmPickerDialogBinding, BaseDialogViewModel>() {

    private var mTitle: String? = null
    private var mTimeMillis: Long = System.currentTimeMillis()

    /** The time of day shown first, in minutes; null or negative keeps 00:00. */
    private var mInitMinutes: Int? = null
    private var mCallBack: ((String, String, String, String, String) -> Unit)? = null

    private val years = mutableListOf<Int>()

    override fun getViewLayoutId(): Int = R.layout.dialog_ymdhm_picker

    override fun init(savedInstanceState: Bundle?) {
        mBinding.setClickListener { onClick(it) }
        mBinding.titleView.text = mTitle

        val calendar = Calendar.getInstance().apply { timeInMillis = mTimeMillis }
        val year = calendar[Calendar.YEAR]
        // the year shown and the ten around it
        years.addAll((year - 5)..(year + 5))
        mBinding.yearPicker.setData(years.map { "${it}年" })
        mBinding.monthPicker.setData((1..12).map { "${TIME_FORMAT.format(it)}月" })
        mBinding.hourPicker.setData((0..23).map { "${TIME_FORMAT.format(it)}时" })
        mBinding.minutePicker.setData((0..59).map { "${TIME_FORMAT.format(it)}分" })

        mBinding.yearPicker.setCurrentItem(years.indexOf(year), false)
        mBinding.monthPicker.setCurrentItem(calendar[Calendar.MONTH], false)
        fillDays(calendar[Calendar.DAY_OF_MONTH] - 1)
        val minutes = mInitMinutes?.takeIf { it in 0 until 24 * 60 } ?: 0
        mBinding.hourPicker.setCurrentItem(minutes / 60, false)
        mBinding.minutePicker.setCurrentItem(minutes % 60, false)

        // the days follow the month and year chosen
        mBinding.yearPicker.setOnItemSelectedListener { _, _, _ -> fillDays(mBinding.dayPicker.value) }
        mBinding.monthPicker.setOnItemSelectedListener { _, _, _ -> fillDays(mBinding.dayPicker.value) }
    }

    private fun fillDays(selected: Int) {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(years[mBinding.yearPicker.value], mBinding.monthPicker.value, 1)
        val count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        mBinding.dayPicker.setData((1..count).map { "${TIME_FORMAT.format(it)}日" })
        mBinding.dayPicker.setCurrentItem(minOf(selected, count - 1), false)
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.apply {
            setGravity(Gravity.BOTTOM or Gravity.LEFT)
            val windowParams = attributes
            windowParams.x = 0
            windowParams.y = 0
            windowParams.width = -1
            windowParams.height = -2
            attributes = windowParams
        }
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> dismissAllowingStateLoss()
            R.id.tv_confirm -> {
                mCallBack?.invoke(
                    years[mBinding.yearPicker.value].toString(),
                    TIME_FORMAT.format(mBinding.monthPicker.value + 1),
                    TIME_FORMAT.format(mBinding.dayPicker.value + 1),
                    TIME_FORMAT.format(mBinding.hourPicker.value),
                    TIME_FORMAT.format(mBinding.minutePicker.value)
                )
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        const val TIME_FORMAT = "%02d"

        fun show(
            fragmentManager: FragmentManager,
            title: String? = null,
            timeMillis: Long = System.currentTimeMillis(),
            initMinutes: Int? = null,
            callBack: ((String, String, String, String, String) -> Unit)? = null,
        ) {
            val dialog = YMDHMPickerDialogFragment()
            dialog.mTitle = title
            dialog.mTimeMillis = timeMillis
            dialog.mInitMinutes = initMinutes
            dialog.mCallBack = callBack
            dialog.show(fragmentManager, YMDHMPickerDialogFragment::class.java.simpleName)
        }
    }
}
