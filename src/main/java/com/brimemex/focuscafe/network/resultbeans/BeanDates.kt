package com.brimemex.focuscafe.network.resultbeans

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Dates as the server sends them ("2024-03-05", also without zero padding). */
internal object BeanDates {

    private fun dayStart(date: String?): Long? {
        if (date.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat("yyyy-M-d", Locale.US).parse(date)?.time
        } catch (e: ParseException) {
            null
        }
    }

    /** Whole days from [date] to today; 0 or less when the date is today or later. */
    fun daysBeforeToday(date: String?): Int {
        val day = dayStart(date) ?: return 0
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        return ((today - day) / (24L * 3600 * 1000)).toInt()
    }

    /** Minutes of the day as "HH:mm"; null for an unset (negative or missing) time. */
    fun minuteText(minutes: Int?): String? {
        if (minutes == null || minutes < 0) return null
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60)
    }

    /** "N" days overdue as text, or "" when not overdue. */
    fun delayText(status: Int, deadline: String?): String {
        val days = daysBeforeToday(deadline)
        return if (status == 0 && days > 0) "已延期${days}天" else ""
    }
}
