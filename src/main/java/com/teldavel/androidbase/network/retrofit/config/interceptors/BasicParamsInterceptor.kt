/*
 * Adds shared parameters from the params provider to each outgoing OkHttp request before it
 * proceeds down the chain. The interceptor appends commonParams as headers on every request,
 * bodyParams as query parameters on GET requests, and headerParams as body fields on POST
 * requests. The optional IExtraParams is asked for more values: for GET it sees the request URI,
 * and for POST it sees a map of the body fields found so far. Each step rebuilds `request`, so
 * later steps start from the earlier result.
 */
package com.teldavel.androidbase.network.retrofit.config.interceptors

import android.text.TextUtils
import com.teldavel.androidbase.ext.ifNotEmpty
import app.network.config.ParamsProvider as IClientParams
import app.logging.Logger2
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class BasicParamsInterceptor(
    val params: IClientParams,
    val iExtraParams: IExtraParams?
) : Interceptor {

    /**
     * Serializes the whole body into an in-memory buffer and decodes it as UTF-8, so a file part
     * is read in full.
     */
    private fun getParamContent(body: RequestBody): String {
        val buffer = Buffer()
        body.writeTo(buffer)
        return buffer.readUtf8()
    }

    private fun getParamFromPart(part: MultipartBody.Part, hashMap: HashMap<String, String>) {
        if (part.body().contentType() == null) {
            return
        }
        try {
            val body = part.body()
            val content = getParamContent(body)
            val headers = part.headers()
            if (TextUtils.isEmpty(content) || headers == null) {
                return
            }
            for (name in headers.names()) {
                val header = headers[name]
                if (!TextUtils.isEmpty(header)) {
                    // For `form-data; name="user"` the split gives `user"` as the second piece,
                    // and the key becomes `user`. A header that also has `filename="..."` splits
                    // into three pieces and is skipped.
                    val split = header!!.split("name=\"")
                    if (split.size == 2) {
                        val keys = split[1].split("\"")
                        // Only the first matching header is used; the part's content is stored
                        // under that name.
                        hashMap[keys[0]] = content
                        return
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 融合query参数到url中
    private fun injectParamsIntoUrl(
        httpUrlBuilder: HttpUrl.Builder,
        requestBuilder: Request.Builder,
        paramsMap: Map<String, String>
    ): Request {
        // addQueryParameter appends, so a key already in the URL ends up there twice.
        for ((key, value) in paramsMap) {
            httpUrlBuilder.addQueryParameter(key, value)
        }
        requestBuilder.url(httpUrlBuilder.build())
        return requestBuilder.build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        Logger2.debug("request is intercept")
        val bodyParams = params.bodyParams // 融合querys
        val headerParams = params.headerParams // 融合body
        val commonParams = params.commonParams // 融合headers
        var request = chain.request()
        // This builder keeps the header changes below and is reused by the GET and POST branches.
        val requestBuilder = request.newBuilder()

        // --> Headers
        ifNotEmpty(commonParams) { params: Map<String, String> ->
            val builder = request.headers().newBuilder()
            for ((key, value) in params) {
                // add appends rather than replaces, so a header the request already has keeps its
                // old value next to the new one.
                builder.add(key, value)
            }
            requestBuilder.headers(builder.build())
            request = requestBuilder.build()
        }

        if ("GET" == request.method()) {
            ifNotEmpty(bodyParams) { params: Map<String, String> ->
                request = injectParamsIntoUrl(
                    request.url().newBuilder(),
                    requestBuilder, params
                )
            }
            // 额外的参数，动态参数
            ifNotEmpty(iExtraParams?.getUrlParams(request.url().uri())) { params: Map<String, String> ->
                val httpUrlBuilder = request.url().newBuilder()
                for ((key, value) in params) {
                    httpUrlBuilder.addQueryParameter(key, value)
                }
                request = request.newBuilder().url(httpUrlBuilder.build()).build()
            }
        } else if ("POST" == request.method()) {
            ifNotEmpty(headerParams) { bodyParams: Map<String, String> ->
                val bodyParamsMap = HashMap(bodyParams)
                val requestBody = request.body()
                if (requestBody is MultipartBody) {
                    // The original multipart body is rebuilt with FORM type: the common fields
                    // come first, then the original parts, then the extras.
                    val builder = MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                    for ((key, value) in bodyParams) {
                        builder.addFormDataPart(key, value)
                    }
                    for (part in requestBody.parts()) {
                        builder.addPart(part)
                        getParamFromPart(part, bodyParamsMap)
                    }
                    ifNotEmpty(iExtraParams?.getBodyParams(bodyParamsMap)) { params: Map<String, String> ->
                        for ((key, value) in params) {
                            builder.addFormDataPart(key, value)
                        }
                    }
                    requestBuilder.post(builder.build())
                    request = requestBuilder.build()
                } else if (requestBody == null || requestBody is FormBody || requestBody.contentLength() == 0L) {
                    val bodyBuilder = FormBody.Builder()
                    if (requestBody is FormBody) {
                        for (i in 0 until requestBody.size()) {
                            // An original form field overwrites a common entry with the same name,
                            // because the map holds only one value per key.
                            bodyParamsMap[requestBody.name(i)] = requestBody.value(i)
                        }
                    }
                    for ((key, value) in bodyParamsMap) {
                        bodyBuilder.add(key, value)
                    }
                    ifNotEmpty(iExtraParams?.getBodyParams(bodyParamsMap)) { params: Map<String, String> ->
                        for ((key, value) in params) {
                            bodyBuilder.add(key, value)
                        }
                    }
                    requestBuilder.post(bodyBuilder.build())
                    request = requestBuilder.build()
                }
            }
        }

        // Requests that are neither GET nor POST are only given the extra headers.
        return chain.proceed(request)
    }
}
