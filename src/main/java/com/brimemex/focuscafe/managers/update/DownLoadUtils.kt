package com.brimemex.focuscafe.managers.update

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.update.callback.UpdateListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads one file over HTTP to a path on the device. The listener hears, on the main thread,
 * onStart, then onProgress (percent, when the size is known) and either onComplete or onError.
 */
class DownLoadUtils(context: Context) {
    private val mainHandler = Handler(context.mainLooper ?: Looper.getMainLooper())
    private var listener: UpdateListener? = null

    fun setListener(listener: UpdateListener?) {
        this.listener = listener
    }

    /**
     * Saves the body of url to the file apkDir names. It is written to a ".part" file beside it
     * first, so a file at apkDir is always whole.
     */
    fun download(url: String, apkDir: String) {
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            post { onError(e) }
            return
        }
        post { onStart() }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                post { onError(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    save(response, File(apkDir))
                    post { onComplete() }
                } catch (e: IOException) {
                    post { onError(e) }
                }
            }
        })
    }

    private fun save(response: Response, target: File) {
        response.use {
            val body = it.body()
            if (!it.isSuccessful || body == null) throw IOException("HTTP " + it.code())
            val total = body.contentLength()
            target.parentFile?.mkdirs()
            val part = File(target.path + ".part")
            var done = 0L
            var lastPercent = -1
            body.byteStream().use { input ->
                part.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        val percent = if (total > 0) (done * 100 / total).toInt() else -1
                        if (percent >= 0 && percent != lastPercent) {
                            lastPercent = percent
                            post { onProgress(percent) }
                        }
                    }
                }
            }
            if (target.exists()) target.delete()
            if (!part.renameTo(target)) throw IOException("cannot write $target")
        }
    }

    private fun post(event: UpdateListener.() -> Unit) {
        mainHandler.post { listener?.event() }
    }

    companion object {
        private val client by lazy { OkHttpClient() }
    }
}
