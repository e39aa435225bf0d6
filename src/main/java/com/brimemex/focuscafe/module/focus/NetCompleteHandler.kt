/*
 * Completion step of a request: clears the service's loading flag, then runs the caller's
 * completion block.
 */
package com.brimemex.focuscafe.module.focus

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.completeNetRequest(
    service: FocusService,
    complete: suspend CoroutineScope.() -> Unit,
) {
    service.loading.postValue(false)
    complete()
}
