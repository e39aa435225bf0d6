/*
 * Declares task endpoints as Retrofit suspend calls. getTaskList is one integrated query whose
 * queryType selects the list. Older per-list queries stay, marked deprecated. Creation and editing
 * take caller-built field maps. Single-task actions cover starting, finishing, reopening, deleting
 * and extending coffee count. Finishing and abandoning coffee send the same four fields and return
 * the same result type.
 */
package app.network.api

import com.brimemex.focuscafe.network.resultbeans.CoffeeFinishResult
import com.brimemex.focuscafe.network.resultbeans.DefaultCoffeeConfig
import com.brimemex.focuscafe.network.resultbeans.PlanTaskListResult
import com.brimemex.focuscafe.network.resultbeans.TaskDetail
import com.brimemex.focuscafe.network.resultbeans.TaskFinishResult
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import com.brimemex.focuscafe.network.resultbeans.TaskListResult
import com.brimemex.focuscafe.network.resultbeans.parentbean.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Task related APIs
 */
interface TaskApi {

    /**
     * Takes no parameters and returns one TaskDetail.
     */
    @GET("/task/availableTask")
    suspend fun getAvailableTask(): ApiResponse<TaskDetail>

    @FormUrlEncoded
    @POST("/task/finish")
    suspend fun finishTask(
        @Field("taskId") taskId: Long,
    ): ApiResponse<TaskFinishResult>

    /**
     * startDate, userTemplateId and taskId default to null, and Retrofit omits them when null.
     * taskStatus has no default, so every caller must pass it, even as null. The deprecation notes
     * map queryType 1, 2 and 3 to getAllTaskList, getDelayedTasks and getFinishedTasks. Unlike
     * those, this call takes no pageNum or pageSize.
     */
    @GET("/task/queryIntegration")
    suspend fun getTaskList(
        @Query("dateRange") dateRange: Int,
        @Query("queryType") queryType: Int,
        @Query("startDate") startDate: String? = null,
        @Query("taskStatus") taskStatus: Int?,
        @Query("userTemplateId") userTemplateId: Long? = null,
        @Query("taskId") taskId: Long? = null,
    ): ApiResponse<TaskListResult>

    @GET("/task/defaultCoffeeConfig")
    suspend fun getDefaultCoffeeConfig(): ApiResponse<DefaultCoffeeConfig>

    /**
     * Unlike getTaskList, this call pages with pageNum and pageSize and has no taskStatus filter.
     */
    @Deprecated("用getTaskList方法代替，其中queryType=3")
    @GET("/task/listFinish")
    suspend fun getFinishedTasks(
        @Query("dateRange") dateRange: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResponse<TaskListResult>

    /**
     * Sends the same fields as finishCoffee and returns CoffeeFinishResult; only the path differs.
     * coffeeUseDetail is a string the caller builds.
     */
    @FormUrlEncoded
    @POST("/task/clockAbandon")
    suspend fun abandonClock(
        @Field("coffeeUseDetail") coffeeUseDetail: String,
        @Field("finishCount") finishCount: Int,
        @Field("leftCount") leftCount: Int,
        @Field("taskId") taskId: Long,
    ): ApiResponse<CoffeeFinishResult>

    @FormUrlEncoded
    @POST("/task/reopen")
    suspend fun reopenTask(@Field("taskId") taskId: Long): ApiResponse<Boolean>

    /**
     * Returns a list of TaskItem, whereas quickCreateTask posts its map to a different path and
     * gets one TaskItem.
     */
    @FormUrlEncoded
    @POST("/task/createV2")
    suspend fun createTasks(@FieldMap fields: Map<String, String>): ApiResponse<List<TaskItem>>

    @FormUrlEncoded
    @POST("/task/coffeeFinishV2")
    suspend fun finishCoffee(
        @Field("coffeeUseDetail") coffeeUseDetail: String,
        @Field("finishCount") finishCount: Int,
        @Field("leftCount") leftCount: Int,
        @Field("taskId") taskId: Long,
    ): ApiResponse<CoffeeFinishResult>

    /**
     * 已推迟任务查询
     */
    @Deprecated("用getTaskList方法代替，其中queryType=2")
    @GET("/task/listDelay")
    suspend fun getDelayedTasks(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResponse<TaskListResult>

    /**
     * deleteType is nullable with no default, so callers pass it explicitly; when it is null,
     * Retrofit leaves it out of the form body.
     */
    @FormUrlEncoded
    @POST("/task/deleteV2")
    suspend fun deleteTask(
        @Field("taskId") taskId: Long,
        @Field("deleteType") deleteType: Int?,
    ): ApiResponse<Boolean>

    /**
     * Unlike getTaskList, this call carries paging parameters and has no queryType.
     */
    @Deprecated("用getTaskList方法代替，其中queryType=1")
    @GET("/task/query")
    suspend fun getAllTaskList(
        @Query("dateRange") dateRange: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("taskStatus") taskStatus: Int?,
        @Query("startDate") startDate: String? = null,
        @Query("userTemplateId") userTemplateId: Long? = null,
    ): ApiResponse<TaskListResult>

    /**
     * When userTemplateId is null it is omitted, and the call returns a list of date strings.
     */
    @GET("/task/scheduledDateArray")
    suspend fun getDateArray(@Query("userTemplateId") userTemplateId: Long? = null): ApiResponse<List<String>>

    /**
     * PlanApi.getPlanTasks declares this same /plan/detail request.
     */
    @GET("/plan/detail")
    suspend fun getPlanTasks(@Query("planId") planId: Long): ApiResponse<PlanTaskListResult>

    @FormUrlEncoded
    @POST("/task/quickCreateV2")
    suspend fun quickCreateTask(@FieldMap fields: Map<String, String>): ApiResponse<TaskItem>

    @GET("/task/detail")
    suspend fun getTaskDetail(@Query("taskId") taskId: Long): ApiResponse<TaskDetail>

    /**
     * Like quickCreateTask, this takes a caller-built field map and returns a single TaskItem.
     */
    @FormUrlEncoded
    @POST("/task/editV2")
    suspend fun editTask(@FieldMap fields: Map<String, String>): ApiResponse<TaskItem>

    @FormUrlEncoded
    @POST("/task/start")
    suspend fun startTask(@Field("taskId") taskId: Long): ApiResponse<Boolean>

    /**
     * coffeeCount and taskId go as form fields, and the payload is one Int.
     */
    @FormUrlEncoded
    @POST("/task/extentCoffeeCount")
    suspend fun extendCoffeeCount(
        @Field("coffeeCount") coffeeCount: Int,
        @Field("taskId") taskId: Long,
    ): ApiResponse<Int>
}
