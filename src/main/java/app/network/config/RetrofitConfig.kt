/*
 * Contract giving Retrofit its base URL, converter factories and client.
 */
package app.network.config

import okhttp3.OkHttpClient
import retrofit2.Converter

interface RetrofitConfig {
    fun baseUrl(): String
    fun convertFactories(): List<Converter.Factory>?
    fun client(): OkHttpClient
}
