/*
 * Exposes coupon queries as suspend methods. Each forwards its arguments to the lazily obtained
 * CouponApiService and wraps the call in the inherited request helper.
 */
package com.brimemex.focuscafe.network.repositories

import com.brimemex.focuscafe.network.apiService.CouponApiService
import app.common.net.obtainServiceNor
import com.brimemex.focuscafe.network.resultbeans.CouponItem
import com.brimemex.focuscafe.network.resultbeans.ListResult
import com.teldavel.androidbase.network.BaseRepository
import com.teldavel.androidbase.network.retrofit.RepositoryManager

class CouponRepository : BaseRepository() {
    /**
     * Obtained once on first access and shared by every method below.
     */
    private val mService: CouponApiService by lazy {
        RepositoryManager.instance.obtainServiceNor( CouponApiService::class.java)
    }
    /**
     * couponStatus is forwarded unchanged; this repository does not check its value.
     */
    suspend fun getCouponList(couponStatus: Int) = request {
        mService.getCouponList(couponStatus)
    }

    suspend fun getExpireSoonCouponList() = request {
        mService.getExpireSoonCouponList()
    }

    suspend fun getCouponByMemberCenter() = request {
        mService.getCouponByMemberCenter()
    }

    // Only the price is passed; the other parameters keep the service's defaults
    suspend fun getOrderPageCouponList(price: Long) = request {
        // The named argument binds by name, so this call does not depend on where price sits in
        // the service's parameter list.
        mService.getOrderPageCouponList(price = price)
    }
}
