package com.brimemex.focuscafe.common

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.databinding2.EndDatePickerBinding
import app.flow.tag.TagAdapter
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.BaseDialogViewModel
import com.brimemex.focuscafe.widget.flowlayout.FlowLayout
import java.util.Calendar

/**
 * Bottom sheet for the end of a repeat period: a date on the wheels, or a length from the start
 * (a week, a month, three months, half a year); the period may not pass one year. The callback
 * receives year, month and day as strings, month and day zero-padded.
 */
class EndDatePickerDialogFragment : BaseDialog<EndDatePickerBinding, BaseDialogViewModel>() {

    private var mStart: Long = System.currentTimeMillis()
    private var mEnd: Long = System.currentTimeMillis()
    private var mCallBack: ((String, String, String) -> Unit)? = null

    private val years = mutableListOf<Int>()

    /** Lengths offered, as (Calendar field, amount). */
    private val durations = listOf(
        Triple(Calendar.DATE, 7, "一周"), Triple(Calendar.MONTH, 1, "一个月"),
        Triple(Calendar.MONTH, 3, "三个月"), Triple(Calendar.MONTH, 6, "半年")
    )

    override fun getViewLayoutId(): Int = R.layout.dialog_end_date_picker

    override fun init(savedInstanceState: Bundle?) {
        mBinding.setClickHandler { onClick(it) }
        mBinding.titleText.text = getString(R.string.end_date_title)
        val start = Calendar.getInstance().apply { timeInMillis = mStart }
        years.addAll(start[Calendar.YEAR]..start[Calendar.YEAR] + 1)
        mBinding.wheelYear.setData(years.map { "${it}年" })
        mBinding.wheelMonth.setData((1..12).map { "${TIME_FORMAT.format(it)}月" })
        select(Calendar.getInstance().apply { timeInMillis = maxOf(mEnd, mStart) })
        mBinding.wheelYear.setOnItemSelectedListener { _, _, _ -> fillDays(mBinding.wheelDay.value) }
        mBinding.wheelMonth.setOnItemSelectedListener { _, _, _ -> fillDays(mBinding.wheelDay.value) }

        mBinding.tagLayout.setMaxSelectCount(1)
        mBinding.tagLayout.setAdapter(object : TagAdapter<Triple<Int, Int, String>>(durations) {
            override fun getView(parent: FlowLayout, position: Int, t: Triple<Int, Int, String>): View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_select_repeat, parent, false).apply {
                    findViewById<TextView>(R.id.tv_repeat_duration).text = t.third
                }
        })
        mBinding.tagLayout.setOnTagClickListener { _, position, _ ->
            val end = Calendar.getInstance().apply { timeInMillis = mStart }
            end.add(durations[position].first, durations[position].second)
            end.add(Calendar.DATE, -1)
            select(end)
            true
        }
    }

    private fun select(calendar: Calendar) {
        mBinding.wheelYear.setCurrentItem(maxOf(0, years.indexOf(calendar[Calendar.YEAR])), false)
        mBinding.wheelMonth.setCurrentItem(calendar[Calendar.MONTH], false)
        fillDays(calendar[Calendar.DAY_OF_MONTH] - 1)
    }

    private fun fillDays(selected: Int) {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(years[mBinding.wheelYear.value], mBinding.wheelMonth.value, 1)
        val count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        mBinding.wheelDay.setData((1..count).map { "${TIME_FORMAT.format(it)}日" })
        mBinding.wheelDay.setCurrentItem(minOf(selected, count - 1), false)
    }

    private fun clampedEnd(): Calendar {
        val start = Calendar.getInstance().apply { timeInMillis = mStart }
        val min = Calendar.getInstance().apply {
            clear()
            set(start[Calendar.YEAR], start[Calendar.MONTH], start[Calendar.DAY_OF_MONTH])
        }
        val max = (min.clone() as Calendar).apply { add(Calendar.YEAR, 1); add(Calendar.DATE, -1) }
        val picked = Calendar.getInstance().apply {
            clear()
            set(years[mBinding.wheelYear.value], mBinding.wheelMonth.value, mBinding.wheelDay.value + 1)
        }
        return if (picked.before(min)) min else if (picked.after(max)) max else picked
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
                val end = clampedEnd()
                mCallBack?.invoke(
                    end[Calendar.YEAR].toString(),
                    TIME_FORMAT.format(end[Calendar.MONTH] + 1),
                    TIME_FORMAT.format(end[Calendar.DAY_OF_MONTH])
                )
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        const val TIME_FORMAT = "%02d"

        fun show(
            fragmentManager: FragmentManager,
            start: Long,
            end: Long,
            callBack: ((String, String, String) -> Unit)? = null,
        ) {
            val dialog = EndDatePickerDialogFragment()
            dialog.mStart = start
            dialog.mEnd = end
            dialog.mCallBack = callBack
            dialog.show(fragmentManager, EndDatePickerDialogFragment::class.java.simpleName)
        }
    }
}
