/*
 * Wraps the template endpoints of a service interface in suspend functions. Each function passes
 * one service call through the inherited netCall helper and returns its nullable result. All of
 * them share one service proxy, which is obtained when the first request runs, so callers must
 * invoke them from a coroutine.
 */
package com.brimemex.focuscafe.network.repositories

import app.network.api.PlanTemplateApi as TemplateApiService
import app.common.net.obtainServiceNor
import com.brimemex.focuscafe.network.resultbeans.PlanTemplateDetail
import com.brimemex.focuscafe.network.resultbeans.PlanTemplateItem
import com.brimemex.focuscafe.network.resultbeans.StudyPackageDetail
import com.teldavel.androidbase.network.BaseRepository
import com.teldavel.androidbase.network.retrofit.RepositoryManager
import kotlin.LazyThreadSafetyMode

class TemplateRepository : BaseRepository() {

    /**
     * The synchronized lazy delegate builds the service once, even if coroutines on several
     * threads reach it at the same time; later reads reuse that instance.
     */
    private val mService: TemplateApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RepositoryManager.instance.obtainServiceNor( TemplateApiService::class.java)
    }

    suspend fun getPlanTemplateList(): List<PlanTemplateItem>? {
        return netCall {
            mService.getPlanTemplates()
        }
    }

    suspend fun getStudyPackageDetail(planTemplateId: Long): StudyPackageDetail? {
        return netCall {
            mService.getStudyPackageDetail(planTemplateId)
        }
    }

    suspend fun getPlanTemplateDetail(templateId: Long): PlanTemplateDetail? {
        return netCall {
            mService.getPlanTemplateDetail(templateId)
        }
    }

    /**
     * Unlike usePlanTemplate, this calls the service's usePlanTemplate and yields a Long instead
     * of a Boolean.
     */
    suspend fun usePlanTemplateV2(planTemplateId: Long, startDate: String): Long? {
        return netCall {
            mService.usePlanTemplate(planTemplateId, startDate)
        }
    }

    suspend fun usePlanTemplate(planTemplateId: Long, startDate: String): Boolean? {
        return netCall {
            mService.useTemplate(planTemplateId, startDate)
        }
    }

    /**
     * The url and params are forwarded untouched, so the caller chooses the target endpoint and
     * its parameters.
     */
    suspend fun requestGet4H5(url: String, params: Map<String, String>): Any? {
        return netCall {
            mService.getToUrl(url, params)
        }
    }

    suspend fun requestPost4H5(url: String, params: Map<String, String>): Any? {
        return netCall {
            mService.postToUrl(url, params)
        }
    }


    /**
     * Because payGateway has a default but comes first, a caller keeping 2 must name the other
     * argument, as in pay(templateId = 5).
     */
    suspend fun pay(payGateway: Int = 2,templateId: Long): String? {
        return netCall {
            mService.buyTemplate(payGateway, templateId)
        }
    }

    suspend fun noDateUserTemplateId(templateId: Long): Long?{
        return  netCall {
            mService.getNoDateUserTemplateId(templateId)
        }
    }

    suspend fun listDelay(type: Int): Any?{
        return netCall {
            mService.getDelayedActivities(type)
        }
    }
}
