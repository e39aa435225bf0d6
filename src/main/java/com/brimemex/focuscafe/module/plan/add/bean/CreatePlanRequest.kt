package com.brimemex.focuscafe.module.plan.add.bean

/** A plan to create, or to edit when id is set. */
class CreatePlanRequest(
    var icon: String = "",
    var startDate: String? = null,
    var title: String = "",
    var id: Long? = null,
)
