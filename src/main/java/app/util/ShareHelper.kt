package app.util

import android.app.Activity
import android.graphics.Bitmap
import app.logging.Logger2
import com.teldavel.androidbase.libunit.util.ImageUtils
import com.wellevia.share.open.OneShareAPI

object ShareHelper {

    fun buildShareImage(builder: g.v.f.f.d.c, bitmap: Bitmap, title: String = "分享图片"): g.v.f.f.c {
        // `!!` makes a null result from ImageUtils.C0 throw NullPointerException before the
        // builder is touched.
        val imgFile = ImageUtils.C0(bitmap, Bitmap.CompressFormat.JPEG)
        return builder
            .h(true)
            .f(imgFile!!.absolutePath)
            .e(title)
            .a()
    }


    fun shareImage(activity: Activity, type: Int, image: Bitmap,  listener: (isSucceed: Boolean) -> Unit) {
    val shareContent = g.v.f.f.c.o(
        g.v.f.f.d.c::class.java, type, ShareCallback(listener)
    )
        .f(image)
        .e("分享图片")
        .a()
    OneShareAPI.share(shareContent, activity)
    }

    /**
     * listener fires only from b with true and c with false. Cancellation and the exception path
     * only log, so the caller gets no callback in those cases.
     */
    class ShareCallback(private val listener: (isSucceed: Boolean) -> Unit) : g.v.f.f.a {

        override fun b(code: Int) {
            Logger2.debug("onShareSucceed $code")
            listener.invoke(true)
        }

        override fun c(code: Int, message: String?) {
            Logger2.debug("onShareFailed $code $message")
            listener.invoke(false)
        }

        override fun d(code: Int) {
            Logger2.debug("onShareCancelled $code")
        }

        override fun a(exception: Exception?) {
            Logger2.debug("handleShareException $exception")
        }
    }
}
