/*
 * Gives callers suspend functions for membership operations, each passing its arguments unchanged
 * to one shared API service and wrapping that call in the base repository's apiCall, whose
 * nullable result it returns.
 */
package com.brimemex.focuscafe.network.repositories

import app.common.net.obtainServiceNor
import com.brimemex.focuscafe.network.apiService.MemberShipApiService
import com.brimemex.focuscafe.network.resultbeans.UserMemberShipStore
import com.teldavel.androidbase.network.BaseRepository
import com.teldavel.androidbase.network.retrofit.RepositoryManager

class MemberShipRepository() : BaseRepository() {

    // Service created once from the shared repository manager
    private val mService by lazy {
        // Runs on first use by any method rather than at construction; Kotlin's default lazy is
        // synchronized, so concurrent first calls still share one service instance.
        RepositoryManager.instance.obtainServiceNor(
            MemberShipApiService::class.java)
    }

    suspend fun getMemberShipMainPage(): List<UserMemberShipStore>? = apiCall {
        mService.getMemberShipMainPage()
    }

    suspend fun checkOrderStatus(planOrderId: Long): Int? = apiCall {
        mService.checkOrderStatus(planOrderId)
    }

    /**
     * couponId may be null and is forwarded as is; buying and renewing send the same four
     * arguments in the same order.
     */
    suspend fun buyMembership(
        payGateway: Int,
        membershipId: Long,
        membershipSource: String,
        couponId: Long?
    ): String? = apiCall {
        mService.buyMembership(
            payGateway, membershipId, membershipSource, couponId
        )
    }

    suspend fun renewMembership(
        payGateway: Int,
        membershipId: Long,
        membershipSource: String,
        couponId: Long?
    ): String? = apiCall {
        mService.renewMembership(
            payGateway, membershipId, membershipSource, couponId
        )
    }

    suspend fun unlockTemplate(
        templateId: Long
    ): Boolean? = apiCall {
        mService.unlockTemplate(templateId)
    }

}
