package com.brimemex.focuscafe.module.plan.add.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.brimemex.focuscafe.module.plan.add.bean.CreatePlanRequest

/** The plan name field: shows the request's title and writes what the user types into it. */
class PlanInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private var params: CreatePlanRequest? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                params?.title = s?.toString()?.trim() ?: ""
            }
        })
    }

    fun bindParams(params: CreatePlanRequest) {
        this.params = params
        if (text?.toString() != params.title) {
            setText(params.title)
            setSelection(params.title.length)
        }
    }
}
