/*
 * Unwraps a response wrapper into its payload and throws ResponseThrowable when the wrapper
 * reports failure. cacheNetCall builds on this to read the cache first. Usable cached data is
 * returned at once and refreshed in the background. Otherwise the data is fetched remotely and
 * saved.
 */
package com.teldavel.androidbase.network

import app.error.ResponseData as IBaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Repository base
 */
abstract class BaseRepository {

    /**
     *  缓存网络数据通用方法
     *  @param remoto 远程请求
     *  @param local 本地缓存请求
     *  @param save 保存远程数据
     *  @param isUseCache 使用缓存的条件
     *  @param scope 请求允许异步更新缓存的协程scope
     */
    suspend fun <T> cacheNetCall(
        remoto: suspend () -> IBaseResponse<T>,
        local: suspend () -> T?,
        save: suspend (T?) -> Unit,
        isUseCache: (T?) -> Boolean = { true },
        scope: CoroutineScope? = null,
    ): T? {
        //如果缓存可用本地数据异常也当不可用
        val localData = local()
        // Cached data is used only when the predicate accepts it and it is non-null, so null local
        // data always goes to the network.
        if (isUseCache(localData) && localData != null) {
            // With no scope, cached data is returned and nothing is refreshed.
            scope?.launch {
                withContext(Dispatchers.IO) {
                    try {
                        netCall(remoto)?.let { save(it) }
                    } catch (e: ResponseThrowable) {
                        // Background refresh failed; the cached data already returned stays in use.
                    }
                }
            }
            return localData
        } else {
            // Here a ResponseThrowable reaches the caller, and null remote data returns null
            // without calling save.
            val remote = netCall(remoto) ?: return null
            save(remote)
            return remote
        }
    }

    suspend fun <T> netCall(
        remoto: suspend () -> IBaseResponse<T>,
    ): T? {
        val remoteRequest = remoto()
        if (remoteRequest.isSuccess()) {
            return remoteRequest.data()
        } else {
            // Failure surfaces as an exception, so a null return means success with no data.
            throw ResponseThrowable(remoteRequest)
        }
    }

    suspend fun <T> request(block: suspend () -> IBaseResponse<T>): T? = netCall(block)

    suspend fun <T> apiCall(block: suspend () -> IBaseResponse<T>): T? = netCall(block)

    suspend fun <T> execute(block: suspend () -> IBaseResponse<T>): T? = netCall(block)
}
