package com.brimemex.focuscafe.network.resultbeans

/** A plan card: type 0 a custom plan, 1 a plan made from a template; schedule is percent done. */
open class PlanItemV2(
    var id: Long = 0,
    var type: Int = 0,
    var title: String? = null,
    var icon: String? = null,
    var startDate: String? = null,
    var schedule: Int = 0,
) {
    fun timeText(): String = startDate ?: ""
}
