/*
 * Declares plan endpoints as Retrofit suspend calls. They cover paged list and per-template
 * queries, and create and edit calls that forward a caller-built field map. The rest are single-id
 * calls: deletion, start-date change, unfinished-plan lookup and two detail lookups.
 */
package app.network.api

import com.brimemex.focuscafe.network.resultbeans.PlanDetail
import com.brimemex.focuscafe.network.resultbeans.PlanItemV2
import com.brimemex.focuscafe.network.resultbeans.PlanItemV2FixedWidth
import com.brimemex.focuscafe.network.resultbeans.PlanListResultV2
import com.brimemex.focuscafe.network.resultbeans.PlanTaskListResult
import com.brimemex.focuscafe.network.resultbeans.TemplatePlanDetail
import com.brimemex.focuscafe.network.resultbeans.parentbean.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 清单相关 API
 */
interface PlanApi {

    /**
     * deletePlan removes by planId, while deleteUserTemplate below posts a userTemplateId to a
     * /planTemplate path.
     */
    @FormUrlEncoded
    @POST("/plan/delete")
    suspend fun deletePlan(@Field("planId") planId: Long): ApiResponse<Boolean>

    /**
     * This posts to a /planTemplate path with id and a startDate string whose format the caller
     * sets. It returns a PlanItemV2.
     */
    @FormUrlEncoded
    @POST("/planTemplate/changeStartTimeV2")
    suspend fun changePlanStartTime(
        @Field("id") id: Long,
        @Field("startDate") startDate: String,
    ): ApiResponse<PlanItemV2>

    @GET("/plan/queryV2")
    suspend fun getPlanList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: Int? = null,
    ): ApiResponse<PlanListResultV2>

    @FormUrlEncoded
    @POST("/planTemplate/delete")
    suspend fun deleteUserTemplate(
        @Field("userTemplateId") userTemplateId: Long,
    ): ApiResponse<Boolean>

    /**
     * Every map entry becomes a form field, so the caller owns the field names and value formats.
     * createPlan returns a Long, and editPlan a Boolean.
     */
    @FormUrlEncoded
    @POST("/plan/createV2")
    suspend fun createPlan(@FieldMap fields: Map<String, String>): ApiResponse<Long>

    @FormUrlEncoded
    @POST("/plan/editV3")
    suspend fun editPlan(@FieldMap fields: Map<String, String>): ApiResponse<Boolean>

    /**
     * Uses the same /plan/queryByTemplateId path as PlanTemplateApi.getStudyPackageDetail, but
     * adds paging and parses a TemplatePlanDetail.
     */
    @GET("/plan/queryByTemplateId")
    suspend fun getPlansByTemplate(
        @Query("planTemplateId") planTemplateId: Long,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResponse<TemplatePlanDetail>

    @GET("/plan/unfinishedPlan")
    suspend fun getUnfinishedPlans(): ApiResponse<List<PlanItemV2FixedWidth>>

    /**
     * Marked deprecated, so Kotlin callers get a compile warning; the request itself is still
     * declared as before.
     */
    @Deprecated("已弃用")
    @GET("/plan/planAllInfo")
    suspend fun getPlanDetail(
        @Query("planId") planId: Long,
    ): ApiResponse<PlanDetail>

    /**
     * TaskApi.getPlanTasks declares this same /plan/detail request, with the same planId and
     * result type.
     */
    @GET("/plan/detail")
    suspend fun getPlanTasks(
        @Query("planId") planId: Long,
    ): ApiResponse<PlanTaskListResult>
}
