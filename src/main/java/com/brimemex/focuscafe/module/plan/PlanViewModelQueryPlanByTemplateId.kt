/*
 * Shows an error view whose retry reloads plans for the same template id, then hands null to
 * templatePlanResult.
 */
package com.brimemex.focuscafe.module.plan

import com.brimemex.focuscafe.R
import com.teldavel.androidbase.network.ResponseThrowable

suspend fun PlanViewModel.queryPlanByTemplateId(
    it: ResponseThrowable,
    planTemplateId: Long
) {
    showErrorView(R.color.color_F5F6F7) {
        loadTemplatePlans(planTemplateId)
    }
    templatePlanResult().n(null)
}
