/*
 * Returns at once without suspending, whatever ResponseThrowable is passed in.
 */
package com.brimemex.focuscafe.module.main

import com.teldavel.androidbase.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.getUserConfig(e: ResponseThrowable) {
	// The error is ignored.
}
