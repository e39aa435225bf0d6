package com.brimemex.focuscafe.network.resultbeans

/** A plan row: status 1 is finished; days is how many days the plan runs. */
class PlanItem(
    var title: String? = null,
    var icon: String? = null,
    var days: Int = 0,
    var status: Int = 0,
    var startDate: String? = null,
) {
    fun timeText(): String = startDate ?: ""
}
