/*
 * Creates a Retrofit.Builder configured from a RetrofitConfig; the caller still has to call
 * build().
 */
package app.retrofit

import app.network.config.RetrofitConfig
import retrofit2.Retrofit

object RetrofitBuilders {
    fun newRetrofitBuilder(config: RetrofitConfig): Retrofit.Builder {
        return Retrofit.Builder().apply {
            // A null factory list adds no converters; otherwise the list order is kept.
            config.convertFactories()?.forEach(::addConverterFactory)
            baseUrl(config.baseUrl())
            client(config.client())
        }
    }
}
