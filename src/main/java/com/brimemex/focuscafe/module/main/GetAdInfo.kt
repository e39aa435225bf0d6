/*
 * Suspends while a new AppRepository fetches ad info, then passes the nullable result to block.
 */
package com.brimemex.focuscafe.module.main

import com.brimemex.focuscafe.network.repositories.AppRepository
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.getAdInfo(block:(adInfo:Any?)->Unit) {
	val adInfo = AppRepository().getSuspendAdInfo()
	block(adInfo)
}
