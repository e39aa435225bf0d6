package com.brimemex.focuscafe.module.task.add.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged
import app.decoration.LengthLimitFilter
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest

/** The task's description (at most 500 characters), written straight into the request. */
class DescriptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val aetDescription: AppCompatEditText
    private var mParams: CreateTaskRequest? = null

    init {
        inflate(context, R.layout.widget_task_add_description, this)
        aetDescription = findViewById(R.id.aet_description)
        aetDescription.filters = arrayOf(LengthLimitFilter(500, context.getString(R.string.task_descrption_input_more_than_500)))
        aetDescription.doAfterTextChanged { text ->
            mParams?.let { if ((it.detail ?: "") != text.toString()) it.detail = text.toString() }
        }
    }

    fun setParams(params: CreateTaskRequest) {
        mParams = params
        aetDescription.setText(params.detail)
    }
}
