/*
 * Declares two Retrofit suspend GET calls: one lists activity entries filtered by an integer type
 * query, and one fetches an update-check result.
 */
package app.network.api

import com.brimemex.focuscafe.network.resultbeans.AdInfoItem
import com.brimemex.focuscafe.network.resultbeans.UpdateResult
import com.brimemex.focuscafe.network.resultbeans.parentbean.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 广告相关 API
 */
interface AdApi {

    @GET("/activity/list")
    suspend fun getActivityList(@Query("type") type: Int): ApiResponse<List<AdInfoItem>>

    @GET("/focus/check")
    suspend fun checkFocusUpdate(): ApiResponse<UpdateResult>
}
