/*
 * Draws one week as a fixed-height strip: seven day labels on top, the dates that
 * WeekUtils.getWeekDates returns for mPositionInContainer below them, a small dot under each date
 * that also appears in dateResult, and a rounded green block behind the selected column.
 * Construction sets up the paints and date lists, then setWeekInfo turns them into WeekItemInfo
 * positions, which onDraw paints in background, label, date, dot order. A tap picks a column from
 * the raw x, toggles the selection, stores it as the view tag under R.id.id_for_click and calls
 * mListener.
 */
package com.brimemex.focuscafe.widget.week

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.widget.week.WeekPagerAdapter
import app.widget.week.WeekUtils
import com.blankj.utilcode.util.ToastUtils
import com.brimemex.focuscafe.R
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.abs

/**
 * position is passed to WeekUtils.getWeekDates for the date texts; each shown date equal to an
 * entry of dateResult gets a dot. Field initializers run before the init block, so
 * mPositionInContainer already holds position when the dates are loaded.
 */
class WeekInfoItemOld @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    position: Int = 0, dateResult: List<String>
) :
    View(context, attrs, defStyleAttr) {

    private val mWeekTopPaint = Paint()
    private val mWeekBottonPaint = Paint()
    private val mWeekBottonCurrentPaint = Paint()
    private val mWeekBgPaint = Paint()
    private val weekTexts = arrayListOf("一", "二", "三", "四", "五", "六", "七")
    private val weekBottomTexts = ArrayList<String>()
    private val weekTopItems = ArrayList<WeekItemInfo>()
    private val weekBottomItems = ArrayList<WeekItemInfo>()
    /**
     * Dot centres, kept in the same order as weekBottomCircleDates, so index i in one matches
     * index i in the other.
     */
    private val weekBottomCircleItems = ArrayList<WeekItemInfo>()
    /**
     * Column indices (0 to 6) whose date text is found in dateResult; filled once at construction
     * and never cleared.
     */
    private val weekBottomCircleDates = ArrayList<Int>()
    /**
     * Time in ms of the last accepted tap, keyed by column, so the repeat-tap throttle works per
     * column and a tap on another column is not held back.
     */
    private val sparseArray = SparseArray<Long>()
    private val weekDateResult = dateResult
    /**
     * Selected column, or NO_SELECTION (-1); it indexes weekTopItems when the background is drawn,
     * so any other value must be 0 to 6.
     */
    var mCurrentPostion: Int = NO_SELECTION
    var mListener: OnClickListener? = null
    private var startX = 0.0f
    var mPositionInContainer = position
    var mSelectListener: WeekPagerAdapter.OnSelectListener? = null

    /**
     * Paints get their text sizes before setWeekInfo runs, because the item positions read each
     * paint's font metrics.
     */
    init {
        mCurrentPostion = NO_SELECTION
        initWeekTopPaint()
        initWeekBottomPaint()
        initWeekBottomCirclePaint()
        initWeekBgPaint()
        setWeekInfo()

    }

    /**
     * Built only while the list is empty, so later setWeekInfo calls keep the first label
     * positions. The step is the screen width less 56dp and 84dp in six integer gaps, plus the
     * 12dp text size: at 1080 px and density 3, (1080 - 168 - 252) / 6 = 110, so x runs 78, 224,
     * ... 954.
     */
    private fun infoAboutWeekTop() {
        if (weekTopItems.size == 0) {
            val horizontal_margin = (resources.displayMetrics.widthPixels
                    - SizeUtils.dp2px(horizontalMargin) - SizeUtils.dp2px(horizontalPadding)) / 6
            // FontMetricsInt.top is negative, so subtracting it moves the baseline down until the
            // glyph tops sit about 9dp below the view top.
            val startY =
                SizeUtils.dp2px(textBaselineOffset) - mWeekTopPaint.getFontMetricsInt().top.toFloat()
            val topTextOffset = SizeUtils.dp2px(topTextOffset).toFloat()
            for (i in weekTexts.indices) {
                // Despite its name this value is the horizontal coordinate: it is passed as
                // WeekItemInfo.positionX, while startY becomes positionY.
                val positionY = topTextOffset + (i * horizontal_margin) + SizeUtils.dp2px(
                    smallTextSize
                ) * i
                val weekItemInfo = WeekItemInfo(startY, positionY, weekTexts[i])
                weekTopItems.add(weekItemInfo)
            }
        }
    }

    private fun initWeekBgPaint() {
        mWeekBgPaint.color = resources.getColor(R.color.color_6BBFA1)
        mWeekBgPaint.style = Paint.Style.FILL
        mWeekBgPaint.isAntiAlias = true
    }

    private fun initWeekBottomCirclePaint() {
        mWeekBottonCurrentPaint.color = resources.getColor(R.color.color_6BBFA1)
        mWeekBottonCurrentPaint.style = Paint.Style.FILL
        mWeekBottonCurrentPaint.isAntiAlias = true
    }

    private fun initWeekBottomPaint() {
        mWeekBottonPaint.textSize = SizeUtils.dp2px(topTextSize).toFloat()
        mWeekBottonPaint.color = resources.getColor(R.color.color_24304C)
        mWeekBottonPaint.style = Paint.Style.FILL
        mWeekBottonPaint.isAntiAlias = true
        weekBottomTexts.clear()
        // Reads mPositionInContainer only here, and setWeekInfo does not call this method, so
        // later changes to that field do not reload the dates. infoAboutWeekBottom indexes this
        // list 0 to 6, so it needs at least seven entries.
        weekBottomTexts.addAll(WeekUtils.getWeekDates(mPositionInContainer))
        if(weekDateResult.isNotEmpty()){
            for(i in weekBottomTexts.indices){
                // Matching is by string equality, so dateResult entries must use the same format
                // as the texts WeekUtils returns.
                if(weekDateResult.contains(weekBottomTexts[i])){
                    weekBottomCircleDates.add(i)
                }
            }
        }
    }

    private fun initWeekTopPaint() {
        mWeekTopPaint.textSize = SizeUtils.dp2px(smallTextSize).toFloat()
        mWeekTopPaint.color = resources.getColor(R.color.color_BBBFC4)
        mWeekTopPaint.style = Paint.Style.FILL
        mWeekTopPaint.isAntiAlias = true
    }

    /**
     * Tapping the selected column again clears the selection. The tag gets the new value, -1 when
     * cleared, before mListener runs, so the listener can read it from the view it receives.
     */
    private fun clickEvent(position: Int) {
        if (mCurrentPostion == position) {
            mCurrentPostion = NO_SELECTION
        } else {
            mCurrentPostion = position
        }
        invalidate()
        setTag(R.id.id_for_click, mCurrentPostion)
        if (mListener != null) {
            mListener?.onClick(this)
        }

    }

    private fun drawAboutWeekBg(canvas: Canvas) {
        // Nothing is drawn while no column is selected.
        if (mCurrentPostion >= 0) {
            val rectF = RectF()
            // The block starts 15dp left of the column's label x and is 42dp wide and 61dp tall,
            // the full view height, with 12dp corners.
            rectF.left =
                weekTopItems[mCurrentPostion].positionX - SizeUtils.dp2px(15f).toFloat()
            rectF.top = 0f
            rectF.right = rectF.left + SizeUtils.dp2px(42f).toFloat()
            rectF.bottom = rectF.top + SizeUtils.dp2px(61f)
            canvas.drawRoundRect(
                rectF,
                SizeUtils.dp2px(12f).toFloat(),
                SizeUtils.dp2px(12f).toFloat(), mWeekBgPaint
            )
        }
    }

    private fun drawAboutWeekBottom(canvas: Canvas) {
        for (i in weekBottomItems.indices) {
            // The paint is shared, so its colour is reset for every item: white on the selected
            // column to show on the green block, dark elsewhere.
            if (i != mCurrentPostion) {
                mWeekBottonPaint.color = resources.getColor(R.color.color_24304C)
            } else {
                mWeekBottonPaint.color = resources.getColor(R.color.white)
            }
            if (weekBottomItems[i].text == null) {
                continue
            }
            // Dates are centred on positionX, unlike the day labels, which start at theirs.
            val weekTextWidth: Float = mWeekBottonPaint.measureText(weekBottomItems[i].text!!)
            canvas.drawText(
                weekBottomItems[i].text!!,
                weekBottomItems[i].positionX - weekTextWidth / 2,
                weekBottomItems[i].positionY,
                mWeekBottonPaint
            )
        }
    }

    private fun drawAboutWeekBottomCircle(canvas: Canvas) {

        for(i in weekBottomCircleItems.indices){
            // weekBottomCircleDates[i] is the column of dot i, so the dot under the selected
            // column turns white like its date.
            if(weekBottomCircleDates[i]!=mCurrentPostion){
                mWeekBottonCurrentPaint.color = resources.getColor(R.color.color_6BBFA1)
            } else {
                mWeekBottonCurrentPaint.color = resources.getColor(R.color.white)
            }
            canvas.drawCircle(
                weekBottomCircleItems[i].positionX, weekBottomCircleItems[i].positionY,
                SizeUtils.dp2px(dotRadius).toFloat(), mWeekBottonCurrentPaint
            )
        }
    }

    private fun drawAboutWeekTop(canvas: Canvas) {
        for (i in weekTopItems.indices) {
            if (i != mCurrentPostion) {
                mWeekTopPaint.color = resources.getColor(R.color.color_BBBFC4)
            } else {
                mWeekTopPaint.color = resources.getColor(R.color.white)
            }
            if (weekTopItems[i].text == null) {
                continue
            }
            // Drawn with the paint's default left alignment, so positionX is the label's left
            // edge.
            canvas.drawText(
                weekTopItems[i].text!!,
                weekTopItems[i].positionX,
                weekTopItems[i].positionY,
                mWeekTopPaint
            )
        }
    }

    /**
     * Rebuilt on every setWeekInfo call. Each date sits 6dp right of its day label's x, with its
     * glyph tops about 26dp from the top.
     */
    private fun infoAboutWeekBottom() {
        weekBottomItems.clear()
        val topTextOffset = SizeUtils.dp2px(topTextOffset).toFloat()
        val startY: Float = topTextOffset - mWeekBottonPaint.getFontMetricsInt().top.toFloat()
        for (i in weekTexts.indices) {
            val weekItemInfo =
                WeekItemInfo(startY, weekTopItems[i].positionX + SizeUtils.dp2px(
                        textOffsetX
                    ), weekBottomTexts[i])
            weekBottomItems.add(weekItemInfo)
        }
    }

    /**
     * One dot per matched column, centred 6dp right of that column's label x; y is 52dp plus the
     * 2.5dp radius, each converted to whole pixels.
     */
    private fun infoAboutWeekBottomCircle() {
        weekBottomCircleItems.clear()
        val circleCenterY = SizeUtils.dp2px(circleCenterY).toFloat()
        for (i in weekBottomCircleDates.indices) {
            val weekItemInfo =
                WeekItemInfo(
                    circleCenterY + SizeUtils.dp2px(dotRadius),
                    weekTopItems[weekBottomCircleDates[i]].positionX + SizeUtils.dp2px(
                        textOffsetX
                    )
                )
            weekBottomCircleItems.add(weekItemInfo)
        }
    }

    /**
     * The top labels must be built first, because the date and dot positions are offsets from
     * weekTopItems.
     */
    fun setWeekInfo() {
        infoAboutWeekTop()
        infoAboutWeekBottom()
        infoAboutWeekBottomCircle()
        invalidate()
    }

    /**
     * positionY comes first in the constructor, so positional calls give y before x; dots keep the
     * empty default text.
     */
    inner class WeekItemInfo(
        var positionY: Float = 0.0f,
        var positionX: Float = 0.0f,
        var text: String? = ""
    )

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            startX = event.x
            // Returning true for DOWN claims the gesture, so the UP that follows is delivered
            // here.
            return true
        } else if (event?.action == MotionEvent.ACTION_UP) {
            val endX = event.x
            // The column comes from equal sevenths of the width, not from the drawn label
            // positions: at width 1080 an UP at x 500 gives 500 / 154.3 = 3.2, column 3.
            val tmpPos = (endX / (width / 7f)).toInt()
                // Only an UP within the touch slop of the DOWN x counts as a tap. Larger horizontal
                // movement is left to the parent, for example for paging.
                if (abs(endX - startX) <= ViewConfiguration.get(context).scaledTouchSlop) {
                    // Repeated taps on the same day within clickIntervalMs only show a hint
                    val lastTime: Long? = sparseArray.get(tmpPos)
                    val currentTime: Long = System.currentTimeMillis()
                    // A column with no stored time has not been tapped yet, so its first tap goes
                    // through; later ones need more than clickIntervalMs since the last accepted
                    // tap.
                    if (lastTime == null || abs(
                            (currentTime - lastTime)
                        ) > clickIntervalMs
                    ) {
                        // Only accepted taps update the time, so taps that just show the toast do
                        // not extend the wait.
                        sparseArray.put(tmpPos, currentTime)
                        clickEvent(tmpPos)
                    } else {
                        ToastUtils.showShort(R.string.please_wait_moment)
                    }
                }

        }
        /**
         * Events other than DOWN, including the UP handled above, still go through the default
         * dispatch.
         */
        return super.dispatchTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The background goes first so the labels, dates and dots are painted over it.
        drawAboutWeekBg(canvas)
        drawAboutWeekTop(canvas)
        drawAboutWeekBottom(canvas)
        drawAboutWeekBottomCircle(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored: the view takes the full screen width and the fixed 61dp
        // item height.
        setMeasuredDimension(resources.displayMetrics.widthPixels, itemHeightPx)
    }

    companion object {
        val TAG = "WeekInfoView"
        val dotRadius = 2.5f
        val spacingX = 7.5f
        val dotStrokeWidth = 4f
        val topTextOffset = 26f
        val textOffsetX = 6f
        val circleCenterY = 52f
        val smallTextSize = 12f
        val topTextSize = 16f
        val horizontalMargin = 56f
        val textBaselineOffset = 9f
        val labelTextSize = 14f
        val horizontalPadding = 84f
        val itemHeight = 61f
        /**
         * Converted once, when the companion object is initialised, with SizeUtils' screen
         * density.
         */
        val itemHeightPx = SizeUtils.dp2px(itemHeight)
        val NO_SELECTION = -1
        val clickIntervalMs = 400L
    }
}
