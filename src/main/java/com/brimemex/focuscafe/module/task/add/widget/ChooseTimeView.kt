package com.brimemex.focuscafe.module.task.add.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.brimemex.focuscafe.widget.wheelpicker.WheelPicker

/**
 * A titled wheel of minute values with its unit beside it; the value that comes to rest in the
 * middle is reported to the callback. The two masks fade the wheel's left and right edges.
 */
class ChooseTimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val wheel = WheelPicker(context)
    private val unitView = TextView(context)
    val maskLeftView = View(context)
    val maskRightView = View(context)

    init {
        orientation = VERTICAL
        titleView.gravity = Gravity.CENTER
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val row = FrameLayout(context)
        row.addView(wheel, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        row.addView(unitView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL or Gravity.END))
        row.addView(maskLeftView, FrameLayout.LayoutParams(0, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.START))
        row.addView(maskRightView, FrameLayout.LayoutParams(0, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.END))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTitleVisibility(visibility: Int) {
        titleView.visibility = visibility
    }

    fun setData(@StringRes titleRes: Int, @StringRes unitRes: Int, list: List<String>, selected: String, callback: (String) -> Unit) {
        setup(titleRes, unitRes, list, selected, callback)
    }

    /** Shows list with selected in the middle (the first item when it isn't in the list). */
    fun setup(@StringRes titleRes: Int, @StringRes unitRes: Int?, list: List<String>, selected: String, callback: (String) -> Unit) {
        titleView.setText(titleRes)
        if (unitRes == null) unitView.text = null else unitView.setText(unitRes)
        wheel.setOnItemSelectedListener(null)
        wheel.setData(list)
        wheel.setCurrentItem(list.indexOf(selected).coerceAtLeast(0), false)
        wheel.setOnItemSelectedListener { _, data, _ -> callback(data as String) }
    }
}
