package com.brimemex.focuscafe.module.hybrid

import app.update.callback.UpdateListener
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DownloadListener(
    private val continuation: Continuation<Boolean>,
    private val block: DownloadAndPrintBlock,
    private val scope: CoroutineScope
) : UpdateListener {
    /**
     * Resumes with true as soon as the download starts, not when it completes; onError resumes
     * with false.
     */
    override fun onStart() {
        continuation.resume(true)
    }

    override fun onProgress(progress: Int) {
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable?) {
        continuation.resume(false)
    }
}
