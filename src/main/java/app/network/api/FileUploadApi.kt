/*
 * Uploads one multipart file part and returns a server string wrapped in ApiResponse.
 */
package app.network.api

import com.brimemex.focuscafe.network.resultbeans.parentbean.ApiResponse
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * 文件上传 API
 */
interface FileUploadApi {

    /**
     * Without a leading slash, Retrofit resolves upload relative to the base URL's path.
     */
    @Multipart
    @POST("upload")
    suspend fun uploadFile(@Part file: MultipartBody.Part): ApiResponse<String>
}
