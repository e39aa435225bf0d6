/*
 * Opens the end-date picker for a RepeatView and, on selection, stores the chosen date on its task
 * request and refreshes the repeat display. Nothing opens when the view yields no fragment
 * manager.
 */
package com.brimemex.focuscafe.module.task.add.widget

import android.widget.TextView

import com.brimemex.focuscafe.common.EndDatePickerDialogFragment

import app.util.DateUtil

class EndDatePickerListener(private val view: RepeatView) : (TextView) -> Unit {

    override fun invoke(v: TextView) {
        RepeatView.fragmentManager(view)?.let { fm ->

            val start = DateUtil.parseDate(
                RepeatView.createTaskRequest(view)?.repeatTaskStartDate)
                ?: run { System.currentTimeMillis() }

            // Both bounds fall back to the current time when there is no request or its date
            // string does not parse.
            val end = DateUtil.parseDate(RepeatView.createTaskRequest(view)?.repeatTaskEndDate)
                ?: run { System.currentTimeMillis() }

            EndDatePickerDialogFragment.show(fm, start, end) { year, month, day ->
                RepeatView.createTaskRequest(view)?.repeatTaskEndDate = "$year-$month-$day"
                RepeatView.refreshRepeatDisplay(view)
            }
        }
    }
}
