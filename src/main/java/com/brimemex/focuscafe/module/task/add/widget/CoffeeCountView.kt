package com.brimemex.focuscafe.module.task.add.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.click.clickDelay
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.common.SinglePickerDialogFragment
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest

/** The number of cups (1 to 12) and the focus time they add up to. */
class CoffeeCountView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val tvCount: TextView
    private val tvTotal: TextView
    private var mActivity: FragmentActivity? = null
    private var mParams: CreateTaskRequest? = null

    private val counts = (1..12).toList()

    init {
        inflate(context, R.layout.widget_task_add_coffee, this)
        tvCount = findViewById(R.id.tv_coffee_count)
        tvTotal = findViewById(R.id.tv_coffee_total)
        clickDelay({
            val activity = mActivity ?: return@clickDelay
            val params = mParams ?: return@clickDelay
            val index = counts.indexOf(params.coffeeCount).takeIf { it >= 0 } ?: 0
            SinglePickerDialogFragment.show(activity.supportFragmentManager, "选择咖啡杯数", index, counts.map { "${it}杯" }) {
                params.coffeeCount = counts[it]
                refresh()
            }
        })
    }

    fun setParams(activity: FragmentActivity, params: CreateTaskRequest) {
        mActivity = activity
        mParams = params
        // the total follows the cup minutes chosen elsewhere on the form
        params.addObserver { _, _ -> refresh() }
        refresh()
    }

    fun refresh() {
        val count = mParams?.coffeeCount ?: 0
        tvCount.text = "${count}杯"
        tvTotal.text = "（共计${count * (mParams?.coffeeTime ?: 0)}分钟）"
    }
}
