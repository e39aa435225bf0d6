package com.brimemex.focuscafe.network.apiService

import com.brimemex.focuscafe.network.resultbeans.parentbean.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 金币相关 API
 */
interface CoinApiService {

    @GET("/coin/balance")
    suspend fun coinBalance(): ApiResponse<Long>

    /**
     * The data is the order to pay, as a PayParams JSON string.
     */
    @FormUrlEncoded
    @POST("/coin/buy")
    suspend fun coinBuy(
        @Field("payGateway") payGateway: Int,
        @Field("productId") productId: Long,
    ): ApiResponse<String>
}
