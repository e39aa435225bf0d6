/*
 * Invokes the block at once in the receiver scope, adding no extra handling.
 */
package com.teldavel.androidbase.applibcore

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.launchOnUIBlock(block: suspend CoroutineScope.() -> Unit) {
    block.invoke(this)
}
