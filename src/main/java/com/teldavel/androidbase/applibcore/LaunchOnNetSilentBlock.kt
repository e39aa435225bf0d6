/*
 * Takes the same request path as launchOnNetBlock but with no view model, so no loading state is
 * touched.
 */
package com.teldavel.androidbase.applibcore

import com.teldavel.androidbase.network.NetWorkUtil
import com.teldavel.androidbase.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.launchOnNetSilentBlock(
    block: suspend CoroutineScope.() -> Unit,
    error: suspend CoroutineScope.(ResponseThrowable) -> Unit,
    complete: suspend CoroutineScope.() -> Unit
) {
    NetWorkUtil.request(
        block = block,
        error = {  error(it) },
        complete = complete
    )
}
