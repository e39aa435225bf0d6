package com.brimemex.focuscafe.module.task.add.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.click.clickDelay
import app.common.net.getGson
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest
import com.brimemex.focuscafe.widget.flowlayout.TagFlowLayout
import com.google.gson.reflect.TypeToken

/**
 * How a new task repeats: not at all, every day, on chosen weekdays (1 Monday .. 7 Sunday) or on
 * chosen days of the month (32: its last day), from a start to an end date. The choice is written
 * into the request: repeatTaskType 0..3, repeatTaskParam as a JSON list of the days.
 */
class RepeatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val tagType: TagFlowLayout
    private val tagDays: TagFlowLayout
    private val llPeriod: View
    private val tvStart: TextView
    private val tvEnd: TextView

    private var mFragmentManager: FragmentManager? = null
    private var mParams: CreateTaskRequest? = null

    private val types = mutableListOf(0 to "不重复", 1 to "每天", 2 to "每周", 3 to "每月")
    private val weekDays = listOf("一", "二", "三", "四", "五", "六", "日")
    private val monthDays = (1..31).map { it.toString() } + "最后一天"

    init {
        orientation = VERTICAL
        inflate(context, R.layout.widget_task_add_repeat, this)
        tagType = findViewById(R.id.tag_repeat_type)
        tagDays = findViewById(R.id.tag_days)
        llPeriod = findViewById(R.id.ll_repeat_period)
        tvStart = findViewById(R.id.tv_repeat_start)
        tvEnd = findViewById(R.id.tv_repeat_end)
        tagType.setMaxSelectCount(1)
        tagType.setOnTagClickListener { _, position, _ ->
            mParams?.let {
                it.repeatTaskType = if (tagType.selectedList.isEmpty()) 0 else types[position].first
                it.repeatTaskParam = null
            }
            refresh()
            true
        }
        tagDays.setOnTagClickListener { _, _, _ ->
            val values = tagDays.selectedList.sorted().map { it + 1 }
            mParams?.repeatTaskParam = if (values.isEmpty()) null else getGson().toJson(values)
            true
        }
        tvStart.clickDelay(StartDatePickerListener(this))
        tvEnd.clickDelay(EndDatePickerListener(this))
    }

    fun bindData(fragmentManager: FragmentManager, params: CreateTaskRequest) {
        mFragmentManager = fragmentManager
        mParams = params
        refresh()
    }

    /** The day labels offered for the current repeat type. */
    fun dayList(): List<String> = if (mParams?.repeatTaskType == 3) monthDays else weekDays

    private fun refresh() {
        val type = mParams?.repeatTaskType ?: 0
        tagType.setAdapter(RepeatDurationAdapter(types, this, context).apply {
            selectedPositions.add(types.indexOfFirst { it.first == type }.coerceAtLeast(0))
        })
        if (type == 2 || type == 3) {
            val chosen = try {
                getGson().fromJson<List<Int>>(mParams?.repeatTaskParam, object : TypeToken<List<Int>>() {}.type)
            } catch (e: Exception) {
                null
            } ?: emptyList()
            val adapter = if (type == 2) DayTagAdapter(weekDays.toMutableList(), this, context)
            else LastDayTagAdapter(monthDays.toMutableList(), this, context)
            adapter.selectedPositions.addAll(chosen.map { it - 1 })
            tagDays.setAdapter(adapter)
            tagDays.visibility = View.VISIBLE
        } else {
            tagDays.visibility = View.GONE
        }
        llPeriod.visibility = if (type == 0) View.GONE else View.VISIBLE
        tvStart.text = mParams?.repeatTaskStartDate ?: ""
        tvEnd.text = mParams?.repeatTaskEndDate ?: ""
    }

    companion object {
        fun fragmentManager(view: RepeatView): FragmentManager? = view.mFragmentManager

        fun createTaskRequest(view: RepeatView): CreateTaskRequest? = view.mParams

        fun refreshRepeatDisplay(view: RepeatView) = view.refresh()
    }
}
