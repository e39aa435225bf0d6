package com.brimemex.focuscafe.network.apiService

import com.brimemex.focuscafe.network.resultbeans.CouponItem
import com.brimemex.focuscafe.network.resultbeans.ListResult
import com.brimemex.focuscafe.network.resultbeans.parentbean.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 优惠券相关 API
 */
interface CouponApiService {

    /**
     * couponStatus 1 lists the usable coupons, 2 the expired or used ones.
     */
    @GET("/coupon/list")
    suspend fun getCouponList(@Query("couponStatus") couponStatus: Int): ApiResponse<ListResult<CouponItem>>

    @GET("/coupon/expireSoon")
    suspend fun getExpireSoonCouponList(): ApiResponse<ListResult<CouponItem>>

    /**
     * The coupon the membership centre gives away; null when there is none to give.
     */
    @GET("/coupon/memberCenter")
    suspend fun getCouponByMemberCenter(): ApiResponse<CouponItem>

    /**
     * The usable coupons for an order of this price (in fen).
     */
    @GET("/coupon/orderPage")
    suspend fun getOrderPageCouponList(@Query("price") price: Long): ApiResponse<ListResult<CouponItem>>
}
