/*
 * Declares user account, settings, statistics, feedback and upload-credential endpoints as
 * Retrofit suspend calls, plus one call under an /im/group path. login posts a ticket string and
 * gets a LoginResult back. The other calls return ApiResponse wrappers with typed, Long or Boolean
 * payloads.
 */
package app.network.api

import com.brimemex.focuscafe.network.resultbeans.BasicStatistics
import com.brimemex.focuscafe.network.resultbeans.ExamResult
import com.brimemex.focuscafe.network.resultbeans.FocusUsersResult
import com.brimemex.focuscafe.network.resultbeans.LoginResult
import com.brimemex.focuscafe.network.resultbeans.UploadSts
import com.brimemex.focuscafe.network.resultbeans.User
import com.brimemex.focuscafe.network.resultbeans.UserConfig
import com.brimemex.focuscafe.network.resultbeans.parentbean.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * User 相关 API
 */
interface UserApi {

    @GET("/user/webTicket")
    suspend fun getWebTicket(): ApiResponse<String>

    @FormUrlEncoded
    @POST("/user/updateInfo")
    suspend fun updateUserInfo(@FieldMap fields: Map<String, String>): ApiResponse<Boolean>

    /**
     * Both settings default to null, and Retrofit skips null fields. So one request can carry
     * pushOpen alone, screenOpen alone, or both.
     */
    @FormUrlEncoded
    @POST("/user/userSetting")
    suspend fun updateUserConfig(
        @Field("pushOpen") pushOpen: Int? = null,
        @Field("screenOpen") screenOpen: Int? = null,
    ): ApiResponse<Boolean>

    @FormUrlEncoded
    @POST("/user/userLoginV2")
    suspend fun login(@Field("ticket") ticket: String): ApiResponse<LoginResult>

    @GET("/user/userInfo")
    suspend fun getUserInfo(): ApiResponse<User>

    @GET("/focus/curFocusUser")
    suspend fun getCurFocusUsers(): ApiResponse<FocusUsersResult>

    /**
     * Every map entry becomes a form field, and the payload is a Long.
     */
    @FormUrlEncoded
    @POST("/focus/feedback")
    suspend fun submitFeedback(@FieldMap fields: Map<String, String>): ApiResponse<Long>

    @GET("/focus/getUploadSts")
    suspend fun getUploadSts(): ApiResponse<UploadSts>

    @GET("/user/userConfig")
    suspend fun getUserConfig(): ApiResponse<UserConfig>

    /**
     * Both dates are required strings whose format the caller sets.
     */
    @GET("/statistics/basic")
    suspend fun getBasicStatistics(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
    ): ApiResponse<BasicStatistics>

    @FormUrlEncoded
    @POST("/user/userLoginOut")
    suspend fun logout(@Field("placeholder") placeholder: String): ApiResponse<Boolean>

    @GET("/user/examTarget")
    suspend fun getUserExamTarget(): ApiResponse<ExamResult>

    /**
     * Every map entry becomes a form field, so the caller owns the keys and value formats.
     */
    @FormUrlEncoded
    @POST("/user/updateExamTarget")
    suspend fun updateUserExamTarget(@FieldMap fields: Map<String, String>): ApiResponse<Boolean>

    /**
     * Though declared in UserApi, this posts to the group path, sending gid and a Long duration.
     */
    @FormUrlEncoded
    @POST("/im/group/saveActiveDuration")
    suspend fun saveGroupActiveDuration(
        @Field("gid") gid: String,
        @Field("duration") duration: Long,
    ): ApiResponse<Boolean>
}
