package com.brimemex.focuscafe.network.resultbeans

/** A study package's plans, grouped by the day they start. */
class StudyPackageDetail(
    var planPage: ListResult<TemplatePlanDetail.DayPlan>? = null,
)
