/*
 * Calendar helpers for a Monday-first week view that pages around the current week. Each method
 * finds the number of days since this week's Monday from DAY_OF_WEEK. It then shifts the calendar
 * by whole weeks according to how far the page index is from PAGE_OFFSET. Dates are built and
 * parsed as zero-padded year-month-day strings, the same pattern DATE_FORMAT uses, so
 * daysFromWeekStart can parse what weekStartDate builds.
 */
package app.widget.week

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object WeekUtils {
    /**
     * DAY_OF_WEEK runs from Sunday 1 to Saturday 7; with Monday (2) as the week start, Sunday
     * falls 6 days after it.
     */
    const val LAST_WEEK_INDEX = 6
    const val WEEK_START_INDEX = 2
    const val DAYS_PER_WEEK = 7
    const val DAY_STEP = 1
    const val WEEK_STEP = 1
    /**
     * Page index treated as the current week; in WeekPagerAdapter it is the midpoint of 100000
     * pages, leaving about 50000 weeks in each direction.
     */
    const val PAGE_OFFSET = 50000
    @SuppressLint("SimpleDateFormat")
    val DATE_FORMAT: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    private fun daysBetweenStrings(start: String?, end: String?): Int {
        // A null on either side yields 0, and a string that does not match DATE_FORMAT makes parse
        // throw ParseException.
        if (start == null || end == null) return 0
        val startDate: Date = DATE_FORMAT.parse(start)
        val endDate: Date = DATE_FORMAT.parse(end)
        return daysBetween(startDate, endDate)
    }

    /**
     * Returns a signed day count from start to end: the day-of-year difference plus the lengths of
     * the years between them, negative when end is earlier.
     */
    private fun daysBetween(start: Date, end: Date): Int {
        val startCalendar: Calendar = Calendar.getInstance()
        startCalendar.setTime(start)
        val endCalendar: Calendar = Calendar.getInstance()
        endCalendar.setTime(end)
        val startDay: Int = startCalendar.get(Calendar.DAY_OF_YEAR)
        val endDay: Int = endCalendar.get(Calendar.DAY_OF_YEAR)
        val startYear: Int = startCalendar.get(Calendar.YEAR)
        val endYear: Int = endCalendar.get(Calendar.YEAR)
        val minYear: Int = if (startYear > endYear) endYear else startYear
        val maxYear: Int = if (startYear > endYear) startYear else endYear
        val days: Int
        if (startYear != endYear) {
            var totalDays: Int = 0
            // Sums whole years from the earlier year up to but not including the later one, using
            // the Gregorian leap rule. For example, day 365 of a common year to day 1 of the next
            // adds 365, giving 365 + (1 - 365) = 1.
            for (y in minYear..<maxYear) {
                if ((y % 4 == 0) && (y % 100 != 0) || (y % 400 == 0)) {
                    totalDays += if (endYear > startYear) 366 else -366
                } else {
                    totalDays += if (endYear > startYear) 365 else -365
                }
            }
            days = totalDays + (endDay - startDay)
        } else days = endDay - startDay
        return days
    }

    /**
     * Date of this week's Monday: on a Wednesday (DAY_OF_WEEK 4) it steps back 2 days, and on a
     * Sunday it steps back 6.
     */
    private val weekStartDate: String
        get() {
            val calendar: Calendar = Calendar.getInstance()
            val calendarDay: Int = calendar.get(Calendar.DAY_OF_WEEK)
            val startOffset: Int = if (calendarDay >= WEEK_START_INDEX) calendarDay - WEEK_START_INDEX else LAST_WEEK_INDEX
            calendar.add(Calendar.DAY_OF_MONTH, -startOffset)
            val year: Int = calendar.get(Calendar.YEAR)
            val month: Int = calendar.get(Calendar.MONTH) + 1
            val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
            // MONTH is zero-based, hence the +1, and the padding matches DATE_FORMAT.
            return year.toString() + "-" + (if (month >= 10) month.toString() else "0" + month) + "-" + (if (day >= 10) day.toString() else "0" + day)
        }

    /**
     * Days from this week's Monday to date: 0 to 6 inside the current week, negative before it,
     * and 0 when date is null.
     */
    fun daysFromWeekStart(date: String?): Int {
        return daysBetweenStrings(weekStartDate, date)
    }

    val today: String
        get() = DATE_FORMAT.format(Date())

    /**
     * Number of days since this week's Monday, using the same rule as weekStartDate.
     */
    val weekOffset: Int
        get() {
            val calendar: Calendar = Calendar.getInstance()
            val calendarDay: Int = calendar.get(Calendar.DAY_OF_WEEK)
            return if (calendarDay >= WEEK_START_INDEX) calendarDay - WEEK_START_INDEX else LAST_WEEK_INDEX
        }

    /**
     * Returns seven dates, Monday to Sunday, of the week that lies pageIndex - PAGE_OFFSET weeks
     * from the current one.
     */
    fun getWeekDates(pageIndex: Int = PAGE_OFFSET): List<String> {
        val calendar: Calendar = Calendar.getInstance()
        val calendarDay: Int = calendar.get(Calendar.DAY_OF_WEEK)
        val startOffset: Int = if (calendarDay >= WEEK_START_INDEX) calendarDay - WEEK_START_INDEX else LAST_WEEK_INDEX
        val list: MutableList<String> = ArrayList()
        // Moves to the day before the target Monday so the loop's first step lands on Monday. For
        // example, on a Wednesday with page 50001 the shift is 7 - 2 - 1 = 4, reaching Sunday, and
        // the loop then yields the next Monday to Sunday.
        calendar.add(Calendar.DAY_OF_MONTH, (pageIndex - PAGE_OFFSET) * DAYS_PER_WEEK - startOffset - 1)
        for (i in 0..6) {
            calendar.add(Calendar.DAY_OF_MONTH, DAY_STEP)
            val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
            val year: Int = calendar.get(Calendar.YEAR)
            val month: Int = calendar.get(Calendar.MONTH) + 1
            list.add(
                year.toString() + "-" + (if (month >= 10) month.toString() else "0" + month) + "-" + (if (day >= 10) day.toString() else "0" + day))
        }
        return list
    }

    /**
     * Year and month of the target week's Monday, with the 年 and 月 suffixes; a week spanning two
     * months takes the Monday's month.
     */
    fun getWeekTitle(pageIndex: Int = PAGE_OFFSET): String {
        val calendar: Calendar = Calendar.getInstance()
        val calendarDay: Int = calendar.get(Calendar.DAY_OF_WEEK)
        val startOffset: Int = if (calendarDay >= WEEK_START_INDEX) calendarDay - WEEK_START_INDEX else LAST_WEEK_INDEX
        calendar.add(Calendar.DAY_OF_MONTH, (pageIndex - PAGE_OFFSET) * DAYS_PER_WEEK - startOffset)
        return (calendar.get(Calendar.YEAR).toString() + "年") + (calendar.get(Calendar.MONTH) + 1) + "月"
    }
}
