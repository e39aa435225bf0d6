package com.brimemex.focuscafe.common

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.databinding2.YmdPickerDialogBinding
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.BaseDialogViewModel
import java.util.Calendar

/**
 * Bottom sheet for a date; the callback receives year, month and day as strings, month and day
 * zero-padded ("2024", "03", "09").
 */
class YMDPickerDialogFragment : BaseDialog<YmdPickerDialogBinding, BaseDialogViewModel>() {

    private var mTitle: String? = null
    private var mTimeMillis: Long = System.currentTimeMillis()
    private var mCallBack: ((String, String, String) -> Unit)? = null

    private val years = mutableListOf<Int>()

    override fun getViewLayoutId(): Int = R.layout.dialog_ymd_picker

    override fun init(savedInstanceState: Bundle?) {
        mBinding.setClickHandler { onClick(it) }
        mBinding.root.findViewById<TextView>(R.id.tv_title).text = mTitle
        val calendar = Calendar.getInstance().apply { timeInMillis = mTimeMillis }
        val year = calendar[Calendar.YEAR]
        years.addAll((year - 5)..(year + 5))
        mBinding.yearPicker.setData(years.map { "${it}年" })
        mBinding.monthPicker.setData((1..12).map { "${TIME_FORMAT.format(it)}月" })
        mBinding.yearPicker.setCurrentItem(years.indexOf(year), false)
        mBinding.monthPicker.setCurrentItem(calendar[Calendar.MONTH], false)
        fillDays(calendar[Calendar.DAY_OF_MONTH] - 1)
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
                    TIME_FORMAT.format(mBinding.dayPicker.value + 1)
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
            callBack: ((String, String, String) -> Unit)? = null,
        ) {
            val dialog = YMDPickerDialogFragment()
            dialog.mTitle = title
            dialog.mTimeMillis = timeMillis
            dialog.mCallBack = callBack
            dialog.show(fragmentManager, YMDPickerDialogFragment::class.java.simpleName)
        }
    }
}
