package com.brimemex.focuscafe.module.task.add.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.common.YMDHMPickerDialogFragment
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest
import app.click.clickDelay
import app.util.DateUtil
import com.blankj.utilcode.util.SizeUtils
import java.util.Calendar

/**
 * Card showing the task's start date and time; tapping it opens a date-time picker whose result is
 * written back into the bound request and redrawn.
 */
class TimeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var tvStart: TextView

    /**
     * Both stay null until bindData runs, so taps before binding do nothing.
     */
    private var mFragmentManager: FragmentManager? = null
    private var mParams: CreateTaskRequest? = null

    init {
        inflate(context, R.layout.widget_task_add_time, this)
        setBackgroundResource(R.drawable.bg_r12)
        setPadding(
            SizeUtils.dp2px(16f), SizeUtils.dp2px(12f), SizeUtils.dp2px(16f), SizeUtils.dp2px(16f)
        )
        tvStart = findViewById(R.id.tv_start)
        tvStart.clickDelay({
            val fm = mFragmentManager
            if (fm != null) {
                val start_date = mParams?.startDate
                val start_time = mParams?.startTime
                val timestamp: Long
                val minutes: Int?
                // A start time of -1 (or none) counts as unset
                if (start_date != null || (start_time ?: -1) != -1) {
                    // If the stored date is missing or fails to parse, today is used while the
                    // stored minutes are kept.
                    timestamp = DateUtil.parseDate(start_date) ?: System.currentTimeMillis()
                    minutes = start_time
                } else {
                    // Nothing chosen yet: preselect the current date and time
                    timestamp = System.currentTimeMillis()
                    val calendar = Calendar.getInstance()
                    // Minutes since midnight, e.g. 14:35 gives 14*60+35 = 875.
                    minutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
                }

                YMDHMPickerDialogFragment.show(
                    fm, context.getString(R.string.start_time), timestamp, minutes,
                ) { year, month, day, hour, minute ->
                    mParams?.startDate = "$year-$month-$day"
                    try {
                        // Hour and minute arrive as strings, e.g. "09" and "30" give 570; anything
                        // non-numeric stores -1, the unset marker.
                        mParams?.startTime = hour.toInt() * 60 + minute.toInt()
                    } catch (e: NumberFormatException) {
                        mParams?.startTime = -1
                    }
                    refreshStartTime()
                }
            }
        })
    }

    /**
     * Keeps a reference to the caller's request, so picker choices change that same object; call
     * this before the view is tapped.
     */
    fun bindData(
        fragmentManager: FragmentManager,
        params: CreateTaskRequest
    ) {

        this.mFragmentManager = fragmentManager
        this.mParams = params
        refreshStartTime()
    }

    /**
     * Leading space separates the time from the date, e.g. 570 gives " 09:30".
     */
    private fun minuteToTime(total: Int): String {
        val hour = total / 60
        return String.format(" %02d:%02d", hour, total % 60)
    }

    private fun refreshStartTime() {
        if (mParams?.startDate != null) {
            // A date that fails to parse is formatted from 0L; the time is appended only when it
            // is zero or more.
            tvStart.text = DateUtil.formatYmd(DateUtil.parseDate(mParams?.startDate) ?: 0L) + (mParams?.startTime.takeIf { it != null && it >= 0 }?.let { minuteToTime(it) } ?: "")
            tvStart.setTextColor(ContextCompat.getColor(context, R.color.color_24304C))
        } else {
            // Without a date the placeholder is shown, even when a start time is stored.
            tvStart.text = context.getString(R.string.start_time)
            tvStart.setTextColor(ContextCompat.getColor(context, R.color.color_BBBFC4))

        }
    }
}
