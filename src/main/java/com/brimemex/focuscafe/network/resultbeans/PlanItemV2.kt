package com.brimemex.focuscafe.network.resultbeans

import app.ui.binding2.ListItem
import com.brimemex.focuscafe.R

/** A plan card: type 0 a custom plan, 1 a plan made from a template; schedule is percent done. */
open class PlanItemV2(
    var id: Long = 0,
    var type: Int = 0,
    var title: String? = null,
    var icon: String? = null,
    var startDate: String? = null,
    var schedule: Int = 0,
) : ListItem {
    /** A custom plan's row, or a template plan's. */
    override val viewType: Int get() = if (type == 0) R.layout.li_custom_plan else R.layout.li_template_plan

    fun timeText(): String = startDate ?: ""
}
