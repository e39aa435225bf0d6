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
     * Resumes with true once the file is complete, so the block shares a whole file; onError
     * resumes with false.
     */
    override fun onStart() {
    }

    override fun onProgress(progress: Int) {
    }

    override fun onComplete() {
        continuation.resume(true)
    }

    override fun onError(e: Throwable?) {
        continuation.resume(false)
    }
}
