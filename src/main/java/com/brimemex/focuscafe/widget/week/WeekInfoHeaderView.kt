package com.brimemex.focuscafe.widget.week

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.util.dpToPx
import app.widget.week.OnChangeListener
import app.widget.week.WeekPagerAdapter
import app.widget.week.WeekUtils
import com.brimemex.focuscafe.R

/**
 * The week strip over the task lists: a month title and a pager of weeks (WeekInfoItem pages,
 * the current week at WeekUtils.PAGE_OFFSET). Picking a day reports its date to the listener;
 * setWeekBottomList marks the dates that hold tasks.
 */
class WeekInfoHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val monthText = TextView(context)
    private val pager = WeekPager(context)
    private val adapter = WeekPagerAdapter()
    private var changeListener: OnChangeListener? = null

    /** The picked day (yyyy-MM-dd), or null when none is picked. */
    var selectDate: String? = null
        private set

    init {
        orientation = VERTICAL
        monthText.setTextColor(resources.getColor(R.color.color_24304C))
        monthText.textSize = 16f
        monthText.setPadding(dpToPx(16f), dpToPx(8f), dpToPx(16f), dpToPx(4f))
        addView(monthText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        pager.id = R.id.week_pager
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(64f)))
        adapter.changeListener = OnChangeListener { date ->
            selectDate = date
            changeListener?.onChange(date)
        }
        adapter.setOnDateSetListener { date -> selectDate = date }
        pager.adapter = adapter
        pager.currentItem = WeekUtils.PAGE_OFFSET
        monthText.text = WeekUtils.getWeekTitle(WeekUtils.PAGE_OFFSET)
        monthText.gravity = Gravity.START
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                monthText.text = WeekUtils.getWeekTitle(position)
            }
        })
    }

    fun setWeekViewOnClickListener(listener: OnChangeListener) {
        changeListener = listener
    }

    /** Picks date (yyyy-MM-dd) and turns to its week; the listener is not told. */
    fun setSelectDate(date: String) {
        val days = WeekUtils.daysFromWeekStart(date)
        val week = Math.floorDiv(days, WeekUtils.DAYS_PER_WEEK)
        adapter.selectPage(week, Math.floorMod(days, WeekUtils.DAYS_PER_WEEK))
        pager.currentItem = WeekUtils.PAGE_OFFSET + week
        selectDate = date
    }

    /** The dates (yyyy-MM-dd) that hold tasks get a dot. */
    fun setWeekBottomList(dates: List<String>?) {
        adapter.setDates(dates)
    }

    fun setScrollable(scrollable: Boolean) {
        pager.scrollable = scrollable
    }

    fun setShowMonth(show: Boolean) {
        monthText.visibility = if (show) VISIBLE else GONE
    }

    private class WeekPager(context: Context) : ViewPager(context) {
        var scrollable = true

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
            scrollable && super.onInterceptTouchEvent(ev)

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onTouchEvent(ev)
    }
}
