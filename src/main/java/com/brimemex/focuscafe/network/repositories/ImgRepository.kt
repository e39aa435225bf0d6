/*
 * Uploads one image file as a multipart form part through the file-upload service and returns the
 * service's String result through BaseRepository's netCall.
 */
package com.brimemex.focuscafe.network.repositories

import app.network.api.FileUploadApi as ImgApiService
import app.common.net.obtainServiceNor
import com.teldavel.androidbase.network.BaseRepository
import com.teldavel.androidbase.network.retrofit.RepositoryManager
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import kotlin.LazyThreadSafetyMode

class ImgRepository : BaseRepository() {
    private val mService: ImgApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RepositoryManager.instance.obtainServiceNor(ImgApiService::class.java)
    }

    suspend fun uploadImg(file: File): String? {
        return netCall {
            // The body wraps the file itself; OkHttp reads its bytes only when the request is
            // written.
            val requestBody: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            // The form field is named "file", and the file's own name is sent as its filename.
            val partFile: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestBody)
            mService.uploadFile(partFile)
        }
    }
}
