package com.brimemex.focuscafe.network.resultbeans

/** One page of the user's plans. */
class PlanListResultV2(
    var data: List<PlanItemV2>? = null,
    var totalCount: Int = 0,
)
