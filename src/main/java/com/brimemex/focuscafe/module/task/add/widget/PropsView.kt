package com.brimemex.focuscafe.module.task.add.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.click.clickDelay
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.common.SinglePickerDialogFragment
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest

/**
 * The minutes of one cup (5 to 180) and of the rest after it (5 to 15), and whether they become
 * the defaults of new tasks.
 */
class PropsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val tvFocusTime: TextView
    private val tvRestTime: TextView
    private val cbDefault: CheckBox
    private var mParams: CreateTaskRequest? = null

    private val focusTimes = (5..180 step 5).toList()
    private val restTimes = (5..15 step 5).toList()

    init {
        inflate(context, R.layout.widget_task_add_props, this)
        tvFocusTime = findViewById(R.id.tv_focus_time)
        tvRestTime = findViewById(R.id.tv_rest_time)
        cbDefault = findViewById(R.id.cb_default)
        findViewById<TextView>(R.id.tv_focus_time).clickDelay({ pick("专注时长", focusTimes, mParams?.coffeeTime) { mParams?.coffeeTime = it } })
        findViewById<TextView>(R.id.tv_rest_time).clickDelay({ pick("休息时长", restTimes, mParams?.restTime) { mParams?.restTime = it } })
        cbDefault.setOnCheckedChangeListener { _, checked -> mParams?.defaultConfig = checked }
    }

    private fun pick(title: String, values: List<Int>, current: Int?, set: (Int) -> Unit) {
        if (mParams == null) return
        val index = values.indexOf(current).takeIf { it >= 0 } ?: 0
        SinglePickerDialogFragment.show((context as FragmentActivity).supportFragmentManager, title, index, values.map { "${it}分钟" }) {
            set(values[it])
            refresh()
        }
    }

    fun setParams(params: CreateTaskRequest) {
        mParams = params
        cbDefault.isChecked = params.defaultConfig
        refresh()
    }

    private fun refresh() {
        tvFocusTime.text = "${mParams?.coffeeTime ?: 0}分钟"
        tvRestTime.text = "${mParams?.restTime ?: 0}分钟"
    }
}
