package com.brimemex.focuscafe.network.apiService

import com.brimemex.focuscafe.network.resultbeans.UserMemberShipStore
import com.brimemex.focuscafe.network.resultbeans.parentbean.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 会员相关 API
 */
interface MemberShipApiService {

    @GET("/membership/mainPage")
    suspend fun getMemberShipMainPage(): ApiResponse<List<UserMemberShipStore>>

    /**
     * 1 once the order is paid.
     */
    @GET("/order/status")
    suspend fun checkOrderStatus(@Query("planOrderId") planOrderId: Long): ApiResponse<Int>

    /**
     * payGateway 2 is Alipay, 3 WeChat. The data is the order to pay, as a PayParams JSON string.
     */
    @FormUrlEncoded
    @POST("/membership/buy")
    suspend fun buyMembership(
        @Field("payGateway") payGateway: Int,
        @Field("membershipId") membershipId: Long,
        @Field("membershipSource") membershipSource: String,
        @Field("couponId") couponId: Long?,
    ): ApiResponse<String>

    @FormUrlEncoded
    @POST("/membership/renew")
    suspend fun renewMembership(
        @Field("payGateway") payGateway: Int,
        @Field("membershipId") membershipId: Long,
        @Field("membershipSource") membershipSource: String,
        @Field("couponId") couponId: Long?,
    ): ApiResponse<String>

    @FormUrlEncoded
    @POST("/membership/unlockTemplate")
    suspend fun unlockTemplate(@Field("templateId") templateId: Long): ApiResponse<Boolean>
}
