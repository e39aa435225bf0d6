package com.brimemex.focuscafe.module.task.add.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.click.clickDelay
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.task.add.ChoosePriorityDialogFragment
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest

/** The task's priority (1 highest .. 4), chosen in the priority sheet. */
class PriorityView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val tvPriority: TextView
    private var mParams: CreateTaskRequest? = null

    init {
        inflate(context, R.layout.widget_task_add_priority, this)
        tvPriority = findViewById(R.id.tv_priority)
        clickDelay({
            val params = mParams ?: return@clickDelay
            ChoosePriorityDialogFragment.show((context as FragmentActivity).supportFragmentManager, params.priority) {
                params.priority = it
                refresh()
            }
        })
    }

    fun setParams(params: CreateTaskRequest) {
        mParams = params
        refresh()
    }

    private fun refresh() {
        val texts = listOf(R.string.priority_1, R.string.priority_2, R.string.priority_3, R.string.priority_4)
        val priority = mParams?.priority ?: 0
        tvPriority.text = if (priority in 1..4) context.getString(texts[priority - 1]) else context.getString(R.string.task_priority_hint)
    }
}
