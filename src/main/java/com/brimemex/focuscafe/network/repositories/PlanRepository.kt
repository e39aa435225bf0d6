/*
 * Wraps the plan network API in suspend functions for creating, editing, listing and deleting
 * plans and user templates. Every request runs inside netCall, and each method returns a nullable
 * result. Calls that change plans post EventMessage(3) through CApplication only when the response
 * reports success, while read-only queries post nothing. Every method goes through one service
 * instance.
 */
package com.brimemex.focuscafe.network.repositories

import com.brimemex.focuscafe.base.CApplication
import com.brimemex.focuscafe.event.EventMessage
import com.brimemex.focuscafe.module.plan.add.bean.CreatePlanRequest
import app.network.api.PlanApi as PlanApiService
import app.common.net.obtainServiceNor
import com.brimemex.focuscafe.network.resultbeans.PlanItemV2
import com.brimemex.focuscafe.network.resultbeans.PlanItemV2FixedWidth
import com.brimemex.focuscafe.network.resultbeans.PlanListResultV2
import com.brimemex.focuscafe.network.resultbeans.PlanTaskListResult
import com.brimemex.focuscafe.network.resultbeans.TemplatePlanDetail
import app.common.net.toMap
import com.teldavel.androidbase.network.BaseRepository
import com.teldavel.androidbase.network.retrofit.RepositoryManager
import kotlin.LazyThreadSafetyMode

class PlanRepository : BaseRepository() {
    /**
     * Built on first use under a lock, so coroutines calling from different threads share a single
     * service instance.
     */
    private val mService: PlanApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RepositoryManager.instance.obtainServiceNor(PlanApiService::class.java)
    }

    suspend fun createPlan(request: CreatePlanRequest): Long? {
        // apply hands the response back unchanged to netCall, so posting the event does not alter
        // what the caller receives.
        return netCall {
            // The request is flattened to a map before sending; editPlan sends the same map form.
            val map = request.toMap()
            mService.createPlan(map).apply {
                if (this.isSuccess()) {
                    // Posted only after a successful response, so screens are not told of changes
                    // that failed.
                    CApplication.postEvent(EventMessage(3))
                }
            }
        }
    }

    /**
     * Get plan detail with task list
     * @param planId Plan ID
     */
    suspend fun getPlanDetail(planId: Long): PlanTaskListResult? {
        return netCall {
            mService.getPlanTasks(planId)
        }
    }

    /**
     * A null type is passed through as-is rather than replaced with a default.
     */
    suspend fun getAllPlanListV2(pageNum: Int, pageSize: Int, type: Int? = null): PlanListResultV2? {
        return netCall {
            mService.getPlanList(
                pageNum, pageSize, type
            )
        }
    }

    /**
     * Takes no paging arguments, unlike getAllPlanListV2.
     */
    suspend fun getToDoPlanList(): List<PlanItemV2FixedWidth>? {
        return netCall {
            mService.getUnfinishedPlans()
        }
    }

    suspend fun deletePlan(planId: Long): Boolean? {
        return netCall {
            mService.deletePlan(planId).apply {
                if (this.isSuccess()) {
                    CApplication.postEvent(EventMessage(3))
                }
            }
        }
    }

    /**
     * Edit (update) an existing plan
     */
    suspend fun editPlan(request: CreatePlanRequest): Boolean? {
        return netCall {
            val map = request.toMap()
            mService.editPlan(map).apply {
                if (this.isSuccess()) {
                    CApplication.postEvent(EventMessage(3))
                }
            }
        }
    }

    suspend fun queryPlanByTemplateId(planTemplateId: Long): TemplatePlanDetail? {
        return netCall {
            // Always asks for page 1 with size 1000, so any plans beyond the first 1000 are not
            // fetched.
            mService.getPlansByTemplate(planTemplateId, 1, 1000)
        }
    }

    suspend fun deleteTemplatePlan(userTemplateId: Long): Boolean? {
        return netCall {
            mService.deleteUserTemplate(userTemplateId).apply {
                if (this.isSuccess()) {
                    CApplication.postEvent(EventMessage(3))
                }
            }
        }
    }

    suspend fun changeTemplatePlanTime(id: Long, startDate: String): PlanItemV2? {
        return netCall {
            // startDate is sent as the given string with no format check here.
            mService.changePlanStartTime(id, startDate).apply {
                if (this.isSuccess()) {
                    CApplication.postEvent(EventMessage(3))
                }
            }
        }
    }
}
