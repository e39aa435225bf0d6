package com.brimemex.focuscafe.network.resultbeans

/** The user's plan made from a template: its plans by day, clock-in figures and share data. */
class TemplatePlanDetail(
    var id: Long = 0,
    var templateId: Long = 0,
    var title: String? = null,
    var headImage: String? = null,
    var startDate: String? = null,
    var schedule: Int = 0,
    var alreadyClockIn: Boolean = false,
    var clockInDays: Int = 0,
    var focusTime: Int = 0,
    var showMaterial: Boolean = false,
    var shareUrl: String? = null,
    var shareTitle: String? = null,
    var shareImage: String? = null,
    var planPage: ListResult<DayPlan>? = null,
) {
    /** The plans that start on one day of the template. */
    class DayPlan(
        var day: Int = 0,
        var dayPlanList: List<PlanItemV2>? = null,
    )

    /** Null while the plan has no start date. */
    fun showStartDate(): String? = startDate

    fun showTitle(): String = title ?: ""

    fun showClockInDays(): String = "已连续打卡${clockInDays}天"

    fun showClockInStatus(): String = if (alreadyClockIn) "今日已打卡" else "今日未打卡"

    fun showProgress(): String = "$schedule%"
}
