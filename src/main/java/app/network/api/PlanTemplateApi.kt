/*
 * Covers template listing, detail and use calls, and a purchase call. Two generic calls send a
 * field map or a query map to whatever URL the caller passes, and get untyped ApiResponse<Any>
 * results back.
 */
package app.network.api

import com.brimemex.focuscafe.network.resultbeans.PlanTemplateDetail
import com.brimemex.focuscafe.network.resultbeans.PlanTemplateItem
import com.brimemex.focuscafe.network.resultbeans.StudyPackageDetail
import com.brimemex.focuscafe.network.resultbeans.parentbean.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * 清单模版相关 API
 */
interface PlanTemplateApi {

    /**
     * useV2 returns a Long. useTemplate posts the same two fields to /planTemplate/use but returns
     * only a Boolean.
     */
    @FormUrlEncoded
    @POST("/planTemplate/useV2")
    suspend fun usePlanTemplate(
        @Field("planTemplateId") planTemplateId: Long,
        @Field("startDate") startDate: String,
    ): ApiResponse<Long>

    @GET("/planTemplate/query")
    suspend fun getPlanTemplates(): ApiResponse<List<PlanTemplateItem>>

    @FormUrlEncoded
    @POST
    suspend fun postToUrl(
        @Url url: String,
        @FieldMap fields: Map<String, String>,
    ): ApiResponse<Any>

    @GET("/planTemplate/detail")
    suspend fun getPlanTemplateDetail(
        @Query("planTemplateId") planTemplateId: Long,
    ): ApiResponse<PlanTemplateDetail>

    /**
     * This is the GET counterpart of postToUrl: each queryMap entry becomes a query parameter on
     * the caller-supplied url.
     */
    @GET
    suspend fun getToUrl(
        @Url url: String,
        @QueryMap queryMap: Map<String, String>,
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("/planTemplate/use")
    suspend fun useTemplate(
        @Field("planTemplateId") planTemplateId: Long,
        @Field("startDate") startDate: String,
    ): ApiResponse<Boolean>

    /**
     * The result is typed Any, so the caller must inspect the payload's shape.
     */
    @GET("/activity/listDelay")
    suspend fun getDelayedActivities(@Query("type") type: Int): ApiResponse<Any>

    /**
     * payGateway and templateId go as form fields, and the response payload is a String.
     */
    @FormUrlEncoded
    @POST("/order/buy")
    suspend fun buyTemplate(
        @Field("payGateway") payGateway: Int,
        @Field("templateId") templateId: Long,
    ): ApiResponse<String>

    /**
     * Same path as PlanApi.getPlansByTemplate, without paging, and it parses into
     * StudyPackageDetail instead.
     */
    @GET("/plan/queryByTemplateId")
    suspend fun getStudyPackageDetail(@Query("planTemplateId") planTemplateId: Long): ApiResponse<StudyPackageDetail>

    /**
     * Looks up by templateId and returns a Long.
     */
    @GET("/planTemplate/noDateUserTemplateId")
    suspend fun getNoDateUserTemplateId(@Query("templateId") templateId: Long): ApiResponse<Long>
}
