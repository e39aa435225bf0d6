/*
 * Runs a request block through NetWorkUtil.request. Failures go to handleNetError with the
 * caller's error handler, and completion goes to completeNetRequest, which clears the service's
 * loading flag first.
 */
package com.brimemex.focuscafe.module.focus

import com.teldavel.androidbase.network.NetWorkUtil
import com.teldavel.androidbase.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.runNetRequest(
    block: suspend CoroutineScope.() -> Unit,
    error: suspend CoroutineScope.(ResponseThrowable) -> Unit,
    service: FocusService,
    complete: suspend CoroutineScope.() -> Unit,
) {
    NetWorkUtil.request(
        block,
        { throwable -> handleNetError(throwable, error) })
    {
        completeNetRequest(service, complete)
    }
}
