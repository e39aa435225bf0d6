/*
 * Downloads a file from url.element to path and suspends until the listener reports completion or
 * failure. It then offers the saved file to other apps through an ACTION_SEND intent typed as PDF.
 * Both the download and the share need a live activity from model.activityRef.
 */
package com.brimemex.focuscafe.module.hybrid

import android.content.Intent
import com.brimemex.focuscafe.managers.update.DownLoadUtils
import com.blankj.utilcode.util.ToastUtils
import app.util.FileProviderHelper
import com.blankj.utilcode.util.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class DownloadAndPrintBlock(
    private val model: NativeViewModel,
    private val url: Ref.ObjectRef<String>,
    private val path: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Resumes with false at once when no activity is available; otherwise the DownloadListener
        // resumes it from onComplete or onError.
        val success = suspendCancellableCoroutine<Boolean> {
            model.activityRef?.get()?.let { activity ->
                DownLoadUtils(activity).apply {
                    setListener(DownloadListener(it, this@DownloadAndPrintBlock, scope))
                    download(url = url.element, apkDir = path)
                }
            } ?: it.resume(false)
        }
        if (!success) {
            ToastUtils.showShort("下载失败")
        } else {
            // Any exception while building the file URI or starting the activity is caught and
            // shown as a toast instead of propagating; a cleared activity here skips sharing
            // silently.
            try {
                model.activityRef?.get()?.let { activity ->
                    Intent(Intent.ACTION_SEND).apply {
                        putExtra(
                            Intent.EXTRA_STREAM,
                            FileProviderHelper.getFileUri(activity, this, FileUtils.getFileByPath(path))
                        )

                        type = "application/pdf"

                        activity.startActivity(
                            this
                        )
                    }
                }
            } catch (e: Exception) {
                ToastUtils.showShort("暂不支持该格式")
            }
        }
    }
}
