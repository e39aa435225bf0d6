/*
 * Runs a network block through NetWorkUtil.request, forwarding the error handler unchanged and
 * wrapping the caller's complete so the view model's loading state is hidden first.
 */
package com.teldavel.androidbase.applibcore

import com.teldavel.androidbase.network.NetWorkUtil
import com.teldavel.androidbase.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.launchOnNetBlock(
    model: RBaseViewModel,
    block: suspend CoroutineScope.() -> Unit,
    error: suspend CoroutineScope.(ResponseThrowable) -> Unit,
    complete: suspend CoroutineScope.() -> Unit
) {
    NetWorkUtil.request(
        block = block,
        error = { error(it) },
        complete = {
            model.hideLoading()
            complete()
        }
    )
}
