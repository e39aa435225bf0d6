package com.brimemex.focuscafe.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding2.ClockInViewBinding
import com.brimemex.focuscafe.network.resultbeans.TemplatePlanDetail

/**
 * The clock-in entry on a plan's pages: the plan's clock-in days, today's status and progress;
 * a tap hands the plan and template ids to the click block (which opens the clock-in calendar).
 */
class ClockinEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: ClockInViewBinding
    private var planId: Long? = null
    private var templateId: Long? = null

    @JvmField
    var mClickBlock: ((Long?, Long?) -> Unit)? = null

    init {
        orientation = VERTICAL
        binding = ClockInViewBinding.inflate(LayoutInflater.from(context), this, true)
        setOnClickListener { mClickBlock?.invoke(planId, templateId) }
    }

    fun setMClickBlock(block: (Long?, Long?) -> Unit) {
        mClickBlock = block
    }

    fun setIds(planId: Long?, templateId: Long?) {
        this.planId = planId
        this.templateId = templateId
    }

    fun setInfo(detail: TemplatePlanDetail) {
        binding.setPlanDetail(detail)
        binding.executePendingBindings()
    }
}
