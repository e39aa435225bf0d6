/*
 * Builds Retrofit service objects on demand and keeps one per service class and base URL in a
 * lazily created map owned by the single shared instance.
 */
package com.teldavel.androidbase.network.retrofit

import app.retrofit.RetrofitBuilders
import app.network.config.RetrofitConfig as IRetrofitConfig

class RepositoryManager private constructor() {

    private var mCacheServiceCache: HashMap<String, Any>? = null

    companion object {
        val instance: RepositoryManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RepositoryManager()
        }
    }

    /**
     * Creates the map on first use, so later indexing is non-null; returns null when the tag has
     * no entry.
     */
    private fun <T> obtianCacheService(tag: String): T? {
        if (mCacheServiceCache == null) {
            mCacheServiceCache = HashMap(4)
        }
        return mCacheServiceCache!![tag] as T
    }

    // Services are cached per service class and base URL.
     fun <T> obtainService(service: Class<T>, config: IRetrofitConfig): T {

        // Class name and base URL are joined with no separator to form the cache key.
        val serviceKey = service.canonicalName + config.baseUrl()
        var retrofitService = obtianCacheService<Any?>(serviceKey)
        if (null == retrofitService) {
            retrofitService = RetrofitBuilders.newRetrofitBuilder(config).build().create(service)
            // The map exists here because obtianCacheService created it just above.
            mCacheServiceCache!![serviceKey] = retrofitService!!
        }
        return retrofitService as T
    }
}
