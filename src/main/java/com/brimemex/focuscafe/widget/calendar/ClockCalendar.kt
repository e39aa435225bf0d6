package com.brimemex.focuscafe.widget.calendar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.brimemex.focuscafe.R
import java.util.Calendar
import java.util.Locale

/**
 * One month of days in rows of seven (Sunday first); the days that are clocked in are marked.
 */
class ClockCalendar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val month: Calendar = Calendar.getInstance()
    private var clockedDates: Set<String> = emptySet()

    init {
        orientation = VERTICAL
        render()
    }

    /** Marks the days, given as yyyy-MM-dd. */
    fun setClockedDates(dates: Collection<String>?) {
        clockedDates = dates?.toSet() ?: emptySet()
        render()
    }

    private fun render() {
        removeAllViews()
        val first = (month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        val days = first.getActualMaximum(Calendar.DAY_OF_MONTH)
        val lead = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
        var row: LinearLayout? = null
        for (cell in 0 until ((lead + days + 6) / 7) * 7) {
            if (cell % 7 == 0) {
                row = LinearLayout(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
            }
            val day = cell - lead + 1
            val text = TextView(context).apply {
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                if (day in 1..days) {
                    text = day.toString()
                    val date = String.format(Locale.US, "%04d-%02d-%02d",
                        first.get(Calendar.YEAR), first.get(Calendar.MONTH) + 1, day)
                    tag = date
                    if (clockedDates.contains(date)) {
                        setBackgroundResource(R.drawable.bg_clock_calendar_day)
                        setTextColor(Color.WHITE)
                    } else {
                        setTextColor(context.resources.getColor(R.color.color_24304C))
                    }
                }
            }
            row!!.addView(text, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
