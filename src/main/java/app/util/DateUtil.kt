package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The app's day dates (yyyy-MM-dd) against millisecond times, in the device's time zone. */
object DateUtil {

    private fun ymd() = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }

    /** The start of the day, or null when date is null or not yyyy-MM-dd. */
    fun parseDate(date: String?): Long? {
        if (date == null) return null
        return try {
            ymd().parse(date)?.time
        } catch (e: ParseException) {
            null
        }
    }

    fun formatYmd(time: Long): String = ymd().format(Date(time))

    /** Days from start to end (negative when end comes first); 0 when either does not parse. */
    fun daysBetween(start: String, end: String): Int {
        val from = parseDate(start) ?: return 0
        val to = parseDate(end) ?: return 0
        return Math.round((to - from) / TimeUnit.DAYS.toMillis(1).toDouble()).toInt()
    }

    private fun dayStart(time: Long, daysAgo: Int = 0): Calendar = Calendar.getInstance().apply {
        timeInMillis = time
        add(Calendar.DAY_OF_MONTH, -daysAgo)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    fun isToday(time: Long): Boolean =
        dayStart(time).timeInMillis == dayStart(System.currentTimeMillis()).timeInMillis

    fun isYesterday(time: Long): Boolean =
        dayStart(time).timeInMillis == dayStart(System.currentTimeMillis(), 1).timeInMillis

    fun isInCurrentYear(time: Long): Boolean =
        dayStart(time).get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)
}
