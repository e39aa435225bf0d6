/*
 * Shares an image through OneShareAPI. buildShareImage saves the bitmap to the album as a JPEG and
 * builds a share action from its path without sending it. shareImage builds an action from the
 * bitmap itself, wires it to ShareCallback, and sends it at once.
 */
package app.util

import android.app.Activity
import android.graphics.Bitmap
import app.logging.Logger2
import com.teldavel.androidbase.libunit.util.ImageUtils
import com.wellevia.share.open.OneShareAPI
import com.wellevia.share.open.ShareAction
import com.wellevia.share.open.builder.ImageBuilder
import image.loader.ImageLoadListener

object ShareHelper {

    fun buildShareImage(builder: ImageBuilder, bitmap: Bitmap, title: String = "分享图片"): ShareAction {
        // If the save returns null, the !! below throws NullPointerException and no action is
        // built.
        val imgFile = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG)
        return builder
            .imagePath(imgFile!!.absolutePath)
            .title(title)
            .build()
    }


    /**
     * type is passed straight to ShareAction.newAction, and the title is always the fixed default.
     */
    fun shareImage(activity: Activity, type: Int, image: Bitmap,  listener: (isSucceed: Boolean) -> Unit) {
    val shareContent = ShareAction.newAction(
        ImageBuilder::class.java, type, ShareCallback(listener)
    )
        .image(image)
        .title("分享图片")
        .build()
    OneShareAPI.INSTANCE.share(shareContent, activity)
    }

    /**
     * listener fires only from onProgress (the share finished) with true and onStatus (it failed)
     * with false. Cancellation and the exception path
     * only log, so the caller gets no callback in those cases.
     */
    class ShareCallback(private val listener: (isSucceed: Boolean) -> Unit) : ImageLoadListener {

        override fun onProgress(code: Int) {
            Logger2.debug("onShareSucceed $code")
            listener.invoke(true)
        }

        override fun onStatus(code: Int, message: String?) {
            Logger2.debug("onShareFailed $code $message")
            listener.invoke(false)
        }

        override fun onCode(code: Int) {
            Logger2.debug("onShareCancelled $code")
        }

        override fun onError(exception: Exception?) {
            Logger2.debug("handleShareException $exception")
        }
    }
}
