/*
 * OkHttp interceptor that adds every given header pair to each outgoing request before passing it
 * down the chain.
 */
package app.intercept

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private val params: Map<String, String>?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuild = chain.request().newBuilder()
        // With a null or empty map, the request is forwarded unchanged.
        if (!params.isNullOrEmpty()) {
            for ((key, value) in params!!) {
                // addHeader appends, so a key already on the request ends up with two values.
                requestBuild.addHeader(key, value).build()
            }
        }
        return chain.proceed(requestBuild.build())
    }
}
