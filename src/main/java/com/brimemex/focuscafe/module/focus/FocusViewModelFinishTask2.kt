/*
 * Reports a failed finish by invoking the callback with false.
 */
package com.brimemex.focuscafe.module.focus

import com.teldavel.androidbase.network.ResponseThrowable

suspend fun finishTask2(callback: ((Boolean) -> Unit), it: ResponseThrowable) {
    callback.invoke(false)
}
