/*
 * Builds one row of seven day cells for the week chosen by position and tracks which cell is
 * selected. The constructor inflates the layout, collects the seven cells in order, loads that
 * week's date strings from WeekUtils, then fills the top labels, bottom day numbers, click
 * handlers and dots. A click clears the old highlight, toggles mCurrentPostion, highlights the new
 * cell and notifies the listeners. Cell index i always pairs with mList[i], and dot colour depends
 * on whether its cell is selected.
 */
package com.brimemex.focuscafe.widget.week

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.click.clickDelay
import app.util.gone
import app.util.visible
import app.widget.week.OnChangeListener
import app.widget.week.WeekPagerAdapter
import app.widget.week.WeekUtils
import com.brimemex.focuscafe.R

/**
 * position picks the week from WeekUtils and is kept as mPositionInContainer; dateResult lists the
 * dates whose cells get a dot.
 */
class WeekInfoItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        position: Int = 0,
        dateResult: List<String>
) : LinearLayout(context, attrs, defStyleAttr) {


    companion object {
        //没有点击（选中）项
        val NO_POSITION = -1
    }

    /**
     * The seven cell views in display order; mList and mWeekTexts are indexed by the same
     * position, so each needs seven entries.
     */
    private val mArrays = mutableListOf<View>()

    private val mWeekTexts = arrayListOf("一", "二", "三", "四", "五", "六", "日")

    //当前星期分类在容器中的位置
    val mPositionInContainer = position

    var mList = emptyList<String>()

    var mSelectDate = mutableListOf<String>()

    //当前选中项
    var mCurrentPostion = NO_POSITION

    var mSetListener: WeekPagerAdapter.OnDateSetListener? = null

    var mChangeListener: OnChangeListener? = null

    var mSelectListener: WeekPagerAdapter.OnSelectListener? = null

    private fun initListener() {
        // Order matters: lastCellUnSelect must run while mCurrentPostion still holds the old
        // index, before getRightPosition overwrites it. Clicking the selected cell again, say
        // index 3 while 3 is selected, leaves NO_POSITION, so cellSelect does nothing and
        // listeners get a cancel with position -1.
        mArrays.forEachIndexed { index, view ->
            view.clickDelay({
                lastCellUnSelect()
                val e = getRightPosition(index)
                cellSelect()
                listenerAction(e)
            })
        }
    }

    /**
     * view初始化
     */
    init {
        LinearLayout.inflate(context, R.layout.widget_week_item, this)
        mArrays.add(findViewById(R.id.include_cell_1))
        mArrays.add(findViewById(R.id.include_cell_2))
        mArrays.add(findViewById(R.id.include_cell_3))
        mArrays.add(findViewById(R.id.include_cell_4))
        mArrays.add(findViewById(R.id.include_cell_5))
        mArrays.add(findViewById(R.id.include_cell_6))
        mArrays.add(findViewById(R.id.include_cell_7))
        // Set before initTop and initBottom, which index mList for every cell.
        mList = WeekUtils.getWeekDates(mPositionInContainer)
        initTop()
        initBottom()
        initListener()
        // Runs last; the dot colour reads mCurrentPostion, which is still NO_POSITION here, so
        // every dot starts green.
        setCirlceDate(dateResult)
    }


    /**
     * Returns true and clears the selection when the same index is clicked again, otherwise stores
     * the new index and returns false.
     */
    private fun getRightPosition(position: Int): Boolean {
        //判断点击的是否是当前已经选中的
        return if (mCurrentPostion == position) {
            //取消选中，将点的直接弄成不选中的
            mCurrentPostion = NO_POSITION
            true
        } else {
            mCurrentPostion = position
            false
        }
    }

    //底部显示日期
    private fun initBottom() {
        mArrays.forEachIndexed { index, view ->
            view.findViewById<TextView>(R.id.tv_week_bottom).text = mList[index].substring(mList[index].length - 2, mList[index].length)
        }
    }

//设置选中时的背景=====================================================================================================================================================s

    //将那天选中
    private fun cellSelect() {
        //传入选中位置
        if (mCurrentPostion != NO_POSITION) {

            // If the dot is shown, it switches to the white drawable so it stays visible on the
            // filled background.
            mArrays.get(mCurrentPostion).findViewById<View>(R.id.ll_cell_container).setBackgroundResource(R.drawable.bg_6bbfa1_r12)
            mArrays.get(mCurrentPostion).findViewById<TextView>(R.id.tv_week_top).setTextColor(resources.getColor(R.color.white))
            mArrays.get(mCurrentPostion).findViewById<TextView>(R.id.tv_week_bottom).setTextColor(resources.getColor(R.color.white))

            if (mArrays.get(mCurrentPostion).findViewById<View>(R.id.v_week_circle).visibility == View.VISIBLE) {
                mArrays.get(mCurrentPostion).findViewById<View>(R.id.v_week_circle).setBackgroundResource(R.drawable.bg_white_r2_5)
            }

            // Only mSetListener is told here; the other listeners are told in listenerAction.
            mSetListener?.onDateSet(mList[mCurrentPostion])
        }
    }

    //取消上一次选中的日期
    private fun lastCellUnSelect() {

        if (mCurrentPostion != NO_POSITION) {
            // Restores the unselected colours and the green dot, then sends null to mSetListener.
            mArrays.get(mCurrentPostion).findViewById<View>(R.id.ll_cell_container).setBackgroundResource(0)
            mArrays.get(mCurrentPostion).findViewById<TextView>(R.id.tv_week_top).setTextColor(resources.getColor(R.color.color_BBBFC4))
            mArrays.get(mCurrentPostion).findViewById<TextView>(R.id.tv_week_bottom).setTextColor(resources.getColor(R.color.color_24304C))

            if (mArrays.get(mCurrentPostion).findViewById<View>(R.id.v_week_circle).visibility == View.VISIBLE) {
                mArrays.get(mCurrentPostion).findViewById<View>(R.id.v_week_circle).setBackgroundResource(R.drawable.bg_6bbfa1_r2_5)
            }

            mSetListener?.onDateSet(null)
        }
    }

    private fun listenerAction(isCancelAction: Boolean) {
        // mChangeListener gets the date string, or null after a cancel; mSelectListener gets this
        // row, its week position, the cell index and the cancel flag.
        mChangeListener?.onChange(if (mCurrentPostion == NO_POSITION) null else mList[mCurrentPostion])
        mSelectListener?.onSelect(this, mPositionInContainer, mCurrentPostion, isCancelAction)
    }

    /**
     * 重置选中状态
     */
    fun resetSelectCell() {
        // Must run before the index is reset, because lastCellUnSelect reads the old index.
        lastCellUnSelect()
        //cell的选中位置还原
        mCurrentPostion = NO_POSITION
    }

    /**
     * 设定当前WeekItem的选中项
     */
    fun setCurrentPosition(position: Int) {
        // Stores the index and highlights that cell; only mSetListener is notified.
        mCurrentPostion = position
        cellSelect()
    }

    /**
     * 顶部 设置显示的日期
     */
    private fun initTop() {
        mArrays.forEachIndexed { index, view ->
            if (WeekUtils.today == mList[index]) {
                val textView: TextView = view.findViewById(R.id.tv_week_top)
                textView.text = "今"
            } else {
                val textView: TextView = view.findViewById(R.id.tv_week_top)
                textView.text = mWeekTexts.get(index)
            }
        }
    }

    fun setCirlceDate(result: List<String>?) {
        mSelectDate.clear()
        // A null list clears every dot.
        mSelectDate.addAll(result ?: emptyList())
        setCircleVisible()
    }

    //显示圆点状态
    private fun setCircleVisible() {
        mArrays.forEachIndexed { index, view ->
            if (mSelectDate.contains(mList[index])) {
                view.findViewById<View>(R.id.v_week_circle).visible()
                if (index == mCurrentPostion) {
                    view.findViewById<View>(R.id.v_week_circle).setBackgroundResource(R.drawable.bg_white_r2_5)
                } else {
                    view.findViewById<View>(R.id.v_week_circle).setBackgroundResource(R.drawable.bg_6bbfa1_r2_5)
                }
            } else {
                view.findViewById<View>(R.id.v_week_circle).gone()
            }
        }
    }
}
