package com.brimemex.focuscafe.network.resultbeans

import app.ui.binding2.ListItem
import com.brimemex.focuscafe.R

/** A plan card shown at a fixed width (the unfinished plans strip). */
class PlanItemV2FixedWidth : PlanItemV2(), ListItem {
    override val viewType: Int
        get() = if (type == 0) R.layout.li_custom_plan_fixed_width else R.layout.li_template_plan_fixed_width
}
