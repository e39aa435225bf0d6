package com.brimemex.focuscafe.network.resultbeans

/** A parsed template share code: the page it opens. */
class PlanTemplateCode(
    var h5Url: String? = null,
)
