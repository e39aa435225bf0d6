package com.teldavel.androidbase.network

import app.error.ErrorMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object NetWorkUtil {

    /**
     * Runs [block]; any failure reaches [error] as a [ResponseThrowable], and [complete] runs last
     * either way.
     */
    suspend fun request(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit,
        complete: suspend CoroutineScope.() -> Unit
    ) {
        coroutineScope {
            try {
                block()
            } catch (e: Throwable) {
                error(ErrorMapper.toResponseThrowable(e))
            } finally {
                complete()
            }
        }
    }
}
