/*
 * Opens a year-month-day picker seeded with the task request's parsed start date, or the current
 * time when that date is missing or does not parse. StartDateSelection handles the picked date and
 * is given this listener.
 */
package com.brimemex.focuscafe.module.task.add.widget

import android.widget.TextView

import com.brimemex.focuscafe.common.YMDPickerDialogFragment

import app.util.DateUtil

class StartDatePickerListener(val view: RepeatView) : (TextView) -> Unit {

    override fun invoke(v: TextView) {
        RepeatView.fragmentManager(view)?.let { fm ->
            val time = DateUtil.parseDate(RepeatView.createTaskRequest(view)?.repeatTaskStartDate)
            YMDPickerDialogFragment.show(
                fm, "选择开始日期", time?.run { time } ?: run { System.currentTimeMillis() },
                StartDateSelection(this))
        }
    }
}
