package com.brimemex.focuscafe.module.task.add.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged
import app.decoration.LengthLimitFilter
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest

/** The task's content (at most 50 characters), written straight into the request. */
class ContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val aetContent: AppCompatEditText

    private var mParams: CreateTaskRequest? = null

    init {
        inflate(context, R.layout.widget_task_add_content, this)
        aetContent = findViewById(R.id.aet_content)
        aetContent.filters = arrayOf(LengthLimitFilter(50, context.getString(R.string.task_input_more_than_50)))
        aetContent.doAfterTextChanged { text ->
            mParams?.let { if (it.content != text.toString()) it.content = text.toString() }
        }
    }

    fun setParams(params: CreateTaskRequest) {
        mParams = params
        aetContent.setText(params.content)
    }

}
