/*
 * Builds the OkHttp client and the Retrofit converter list from overridable hooks, so an
 * implementation only has to supply baseUrl, a timeout and the log flag. client() applies one
 * timeout, in seconds, to connect, write and read. It then adds custom interceptors, the basic
 * params interceptor when a ParamsProvider exists, and body logging, in that order. The extra
 * builder hook runs last and can override any of these settings. Each call builds a new client.
 */
package app.network.config

import com.teldavel.androidbase.network.retrofit.config.interceptors.IExtraParams as ExtraParams
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.teldavel.androidbase.network.retrofit.config.interceptors.BasicParamsInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

interface ClientConfig : RetrofitConfig {
    fun clientTimeout(): Long
    fun clientOpenLog(): Boolean

    fun clientExtraBuilder(): ((builder: OkHttpClient.Builder) -> Unit)? = null
    fun clientCustomInterceptors(): List<Interceptor>? = null
    fun clientExtraParams(): ExtraParams? = null
    fun clientParams(): ParamsProvider? = null

    override fun client(): OkHttpClient = OkHttpClient.Builder()
        .apply {
            val timeout = clientTimeout()
            connectTimeout(timeout, TimeUnit.SECONDS)
            writeTimeout(timeout, TimeUnit.SECONDS)
            readTimeout(timeout, TimeUnit.SECONDS)

            // OkHttp runs application interceptors in the order they are added, so the logger
            // added last sees the headers and params added before it.
            clientCustomInterceptors()?.forEach(::addInterceptor)

            clientParams()?.also { params ->
                addInterceptor(BasicParamsInterceptor(params, clientExtraParams()))
            }

            // BODY level logs full request and response bodies.
            if (clientOpenLog()) {
                addInterceptor(HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY
                })
            }
        }.apply {
            clientExtraBuilder()?.invoke(this)
        }
        .build()

    fun customConvertFactories(): List<Converter.Factory>? = null
    /**
     * The getter creates a new default Gson on each access; override it to customize
     * serialization.
     */
    val gson: Gson
        get() = GsonBuilder().create()

    /**
     * Retrofit asks converter factories in list order, so scalars handles String and primitive
     * bodies before Gson, and custom factories are appended after both.
     */
    override fun convertFactories(): List<Converter.Factory>? = mutableListOf<Converter.Factory>()
        .apply {
            add(retrofit2.converter.scalars.ScalarsConverterFactory.create())
            add(GsonConverterFactory.create(gson))

            customConvertFactories()?.forEach(::add)
        }
}
