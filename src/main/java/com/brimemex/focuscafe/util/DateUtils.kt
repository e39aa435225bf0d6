package com.brimemex.focuscafe.util

import java.text.SimpleDateFormat
import java.util.Locale

/** Day dates as the exam target keeps them: "yyyy-MM-dd" (month and day may be unpadded). */
object DateUtils {

    /** Negative when date2 is before date1, 0 on the same day, positive after; an unreadable date counts as before. */
    fun compareDate(date1: String, date2: String): Int {
        val first = parseDate(date1) ?: return 1
        val second = parseDate(date2) ?: return -1
        return second.compareTo(first)
    }

    /** Millis of the day's start, or null for a null or unreadable date. */
    fun parseDate(date: String?): Long? {
        if (date.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)?.time
        } catch (e: Exception) {
            null
        }
    }

    /** As the date picker shows a day: "yyyy/MM/dd". */
    fun formatDate(millis: Long): String = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(millis)
}
