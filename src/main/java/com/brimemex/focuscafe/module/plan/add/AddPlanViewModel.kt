package com.brimemex.focuscafe.module.plan.add

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.module.plan.add.bean.CreatePlanRequest
import com.brimemex.focuscafe.network.repositories.PlanRepository
import com.brimemex.focuscafe.network.resultbeans.PlanTaskListResult

/**
 * Loads a plan to edit, creates a plan (the result is its id, 0 when it failed) or saves an
 * edited one (true when saved).
 */
class AddPlanViewModel(app: Application) : BaseViewModel(app) {
    private val repository = PlanRepository()

    val fetchPlanResult = MutableLiveData<PlanTaskListResult>()
    val createPlanResult = MutableLiveData<Long>()
    val updatePlanResult = MutableLiveData<Boolean>()

    fun fetchPlan(planId: Long) {
        doLaunchOnNetSilent({
            repository.getPlanDetail(planId)?.let { fetchPlanResult.value = it }
        }, showErrorMessage = true)
    }

    fun create(params: CreatePlanRequest) {
        doLaunchOnNetSilent({
            createPlanResult.value = repository.createPlan(params) ?: 0L
        }, { createPlanResult.value = 0L })
    }

    fun update(params: CreatePlanRequest) {
        doLaunchOnNetSilent({
            updatePlanResult.value = repository.editPlan(params) == true
        }, { updatePlanResult.value = false })
    }
}
