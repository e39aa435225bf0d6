package com.brimemex.focuscafe.module.plan

import com.teldavel.androidbase.network.ResponseThrowable

suspend fun PlanViewModel.getData(it: ResponseThrowable, more: Boolean, isShowLoading: Boolean) {
    // A failed load is applied as a null result before the list is checked.
    handlePlanList(null, more)
    val data = planList().f()!!
    // The error page only replaces an empty list; existing items stay visible.
    if (data.size == 0) {
        // Nothing to show: offer a retry that reloads with the same arguments
        showErrorPage {
            loadData(more, isShowLoading)
        }
    }
}
