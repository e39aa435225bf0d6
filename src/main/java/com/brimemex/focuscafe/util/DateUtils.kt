package com.brimemex.focuscafe.util

import app.util.DateUtil
import java.text.SimpleDateFormat
import java.util.Locale

/** Day dates as the exam target keeps them: "yyyy-MM-dd" (month and day may be unpadded). */
object DateUtils {

    /** Negative when date2 is before date1, 0 on the same day, positive after; an unreadable date counts as before. */
    fun compareDate(date1: String, date2: String): Int {
        val first = DateUtil.parseDate(date1) ?: return 1
        val second = DateUtil.parseDate(date2) ?: return -1
        return second.compareTo(first)
    }

    /** As the date picker shows a day: "yyyy/MM/dd". */
    fun formatDate(millis: Long): String = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(millis)
}
