/*
 * Maps group actions to Retrofit suspend calls keyed by the group id gid. A paged member search is
 * a GET, and every other call is a form-encoded POST returning ApiResponse<Boolean>. The POSTs
 * rename the group, change membership or roles, set announcement or auto-reply text, or destroy or
 * leave the group.
 */
package app.network.api

import com.brimemex.focuscafe.network.resultbeans.IMUserResult
import com.brimemex.focuscafe.network.resultbeans.parentbean.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * IM 群组相关 API
 */
interface ImGroupApi {

    /**
     * The caller drives paging through pageNum and pageSize; nickname is a non-null query, so
     * Retrofit sends it on every request.
     */
    @GET("/im/group/canJoinUser")
    suspend fun getJoinableUsers(
        @Query("gid") gid: String,
        @Query("nickname") nickname: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResponse<IMUserResult>

    @FormUrlEncoded
    @POST("/im/group/updateName")
    suspend fun updateGroupName(
        @Field("gid") gid: String,
        @Field("groupName") groupName: String,
    ): ApiResponse<Boolean>

    /**
     * memberIds is sent as one String in the field tortatixIds, exactly as given. Any joining of
     * several ids happens in the caller.
     */
    @FormUrlEncoded
    @POST("/im/group/kike")
    suspend fun kickGroupMembers(
        @Field("gid") gid: String,
        @Field("tortatixIds") memberIds: String,
    ): ApiResponse<Boolean>

    /**
     * destroy and exit take only gid, which goes in the form body rather than the URL.
     */
    @FormUrlEncoded
    @POST("/im/group/destroy")
    suspend fun destroyGroup(@Field("gid") gid: String): ApiResponse<Boolean>

    @FormUrlEncoded
    @POST("/im/group/exit")
    suspend fun exitGroup(@Field("gid") gid: String): ApiResponse<Boolean>

    /**
     * Like kick, the members go in one string field named tortatixIds.
     */
    @FormUrlEncoded
    @POST("/im/group/join")
    suspend fun joinGroup(
        @Field("gid") gid: String,
        @Field("tortatixIds") memberIds: String,
    ): ApiResponse<Boolean>

    /**
     * role is sent as a plain integer beside gid and the same tortatixIds string used by kick and
     * join.
     */
    @FormUrlEncoded
    @POST("/im/group/updateRole")
    suspend fun updateMemberRole(
        @Field("gid") gid: String,
        @Field("role") role: Int,
        @Field("tortatixIds") memberIds: String,
    ): ApiResponse<Boolean>

    @FormUrlEncoded
    @POST("/im/group/updateAnnouncement")
    suspend fun updateAnnouncement(
        @Field("gid") gid: String,
        @Field("announcement") announcement: String,
    ): ApiResponse<Boolean>

    @FormUrlEncoded
    @POST("/im/group/saveAutoReply")
    suspend fun saveAutoReply(
        @Field("gid") gid: String,
        @Field("autoReply") autoReply: String,
    ): ApiResponse<Boolean>
}
