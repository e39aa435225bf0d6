/*
 * A vertical navigation menu with seven fixed entries, inflated from a layout. On construction the
 * entry views are collected by id into a list, then labels and icons are applied from two resource
 * lists matched by position, click handlers are attached, and entry 0 is selected. Selection is
 * held as one index: setting selectOption removes the highlight from the previous entry and
 * applies a background, marker and bold text to the new one. A click first updates the selection,
 * then reports the clicked view's id to the registered listener.
 */
package com.brimemex.focuscafe.widget.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.click.clickDelay
import app.util.invisible
import app.util.visible
import com.brimemex.focuscafe.R
import java.util.ArrayList

class HomeMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * -1 means nothing is selected yet, so the first assignment has no previous entry to clear.
     */
    private var selectIndex: Int = -1
    private var listener: OnNavigationItemSelectedListener? = null
    private var views: MutableList<View?> = mutableListOf()

    /**
     * Position i labels views[i], and viewImgs supplies its icon the same way, so all three lists
     * must keep the same order and length.
     */
    private val viewTexts: ArrayList<Int> = ArrayList<Int>().apply {
        add(R.string.filter_task_all)
        add(R.string.filter_task_today)
        add(R.string.filter_task_week)
        add(R.string.filter_task_month)
        add(R.string.menu_home_delay)
        add(R.string.menu_home_today_finish)
        add(R.string.menu_home_history_finish)
    }

    private val viewImgs: ArrayList<Int> = ArrayList<Int>().apply {
        add(R.drawable.ic_main_task)
        add(R.drawable.ic_menu_today_plan)
        add(R.drawable.ic_menu_week_plan)
        add(R.drawable.ic_menu_month_plan)
        add(R.drawable.ic_menu_delay)
        add(R.drawable.ic_menu_today_finish)
        add(R.drawable.ic_menu_history_finish)
    }

    var selectOption: Int
        get() = selectIndex
        set(index) {
            // Selecting the current entry again leaves the styling untouched.
            if (index == selectIndex) return
            if (selectIndex != -1) {
                views[selectIndex]?.background = null
                views[selectIndex]?.findViewById<View>(R.id.v_menu_select_holder)?.run { invisible() }
                views[selectIndex]?.findViewById<TextView>(R.id.tv_menu_content)?.paint?.isFakeBoldText = false
            }
            selectIndex = index
            // The index must lie in 0 until views.size, or the list lookup throws.
            views[selectIndex]?.setBackgroundColor(resources.getColor(R.color.color_000000_33))
            views[selectIndex]?.findViewById<View>(R.id.v_menu_select_holder)?.run { visible() }
            views[selectIndex]?.findViewById<TextView>(R.id.tv_menu_content)?.paint?.isFakeBoldText = true
        }


    init {
        orientation = VERTICAL

        // Inflation must come first so that initViews can find the child entries, and the other
        // init steps iterate the list it fills.
        inflate(context, R.layout.layout_drawlayout_menu, this)
        initViews()
        initTexts()
        initIcons()
        initListener()
        // selectIndex is still -1 here, so this only highlights the first entry.
        selectOption = 0
    }


    /**
     * menu的点击事件回调接口。
     */
    interface OnNavigationItemSelectedListener {
        fun onItemSelected(viewId: Int)
    }

    /**
     * 监听menu的点击事件。
     */
    fun setNavigationItemSelectedListener(listener: OnNavigationItemSelectedListener) {
        this.listener = listener
    }

    private fun initViews() {
        // Clearing first keeps the list at exactly seven entries.
        views.clear()
        views.add(findViewById<View>(R.id.menu_home_tasklist))
        views.add(findViewById<View>(R.id.menu_today_plan))
        views.add(findViewById<View>(R.id.menu_week_plan))
        views.add(findViewById<View>(R.id.menu_month_plan))
        views.add(findViewById<View>(R.id.menu_home_delay))
        views.add(findViewById<View>(R.id.menu_home_today_finish))
        views.add(findViewById<View>(R.id.menu_home_history_finish))
    }

    private fun initIcons() {
        views.forEachIndexed { index, view ->
            view?.run {
                findViewById<View>(R.id.v_menu_icon)
                    ?.run {
                        setBackgroundResource(viewImgs[index])
                    }
            }
        }
    }

    private fun initListener() {
        views.forEachIndexed { index, view ->
            view?.run {
                view.clickDelay({
                    // The selection changes before the listener runs, so selectOption already
                    // returns the clicked position.
                    selectOption = index
                    listener?.onItemSelected(views[index]?.id ?: 0)
                })
            }
        }
    }

    private fun initTexts() {
        views.forEachIndexed { index, view ->
            view?.run {
                findViewById<TextView>(R.id.tv_menu_content)
                    ?.run {
                        setText(viewTexts[index])
                    }
            }
        }
    }

    companion object {

        /**
         * These are positions in the views order, for example 4 is menu_home_delay.
         */
        val historyFinishIndex: Int = 6
        val delayIndex: Int = 4
        val todayFinishIndex: Int = 5
    }

}
