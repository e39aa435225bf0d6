package app.network.api

import com.brimemex.focuscafe.network.resultbeans.ClockStatusResult
import com.brimemex.focuscafe.network.resultbeans.ClockinShareResult
import com.brimemex.focuscafe.network.resultbeans.parentbean.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 打卡相关 API
 */
interface AttendanceApi {

    /**
     * 查询指定日期的打卡状态
     */
    @GET("/dailyAttendance/status")
    suspend fun getClockStatus(
        @Query("planId") planId: Long? = null,
        @Query("userTemplateId") userTemplateId: Long? = null,
        @Query("clockInDate") clockInDate: String,
    ): ApiResponse<ClockStatusResult>

    /**
     * 获取打卡分享海报信息
     */
    @GET("/dailyAttendance/poster")
    suspend fun getPosterInfo(
        @Query("planId") planId: Long? = null,
        @Query("userTemplateId") userTemplateId: Long? = null,
    ): ApiResponse<ClockinShareResult>

    /**
     * 打卡
     */
    @FormUrlEncoded
    @POST("/dailyAttendance/clockIn")
    suspend fun clockIn(
        @Field("clockInDate") clockInDate: String,
        @Field("planId") planId: Long? = null,
        @Field("userTemplateId") userTemplateId: Long? = null,
    ): ApiResponse<Boolean>
}
