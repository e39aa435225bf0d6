package app.network.api

import com.brimemex.focuscafe.network.resultbeans.GuideExpert
import com.brimemex.focuscafe.network.resultbeans.parentbean.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/** The beginner guide: the study types a new user picks and the experts recommended for them. */
interface GuideApi {

    /** typeIds: comma-separated; typeName names a type of the user's own (id 0). */
    @FormUrlEncoded
    @POST("/user/saveStudyTypes")
    suspend fun saveStudyTypes(@Field("typeIds") typeIds: String, @Field("typeName") typeName: String?): ApiResponse<Boolean>

    @GET("/guide/expertList")
    suspend fun getExpertList(): ApiResponse<List<GuideExpert>>

    @FormUrlEncoded
    @POST("/guide/followExperts")
    suspend fun followExperts(@Field("authorIds") authorIds: String, @Field("typeIds") typeIds: String): ApiResponse<Boolean>
}
