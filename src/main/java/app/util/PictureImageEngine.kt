/*
 * Implements the picture-selection library's ImageEngine with Glide. Each load first checks
 * ActivityCompatHelper.assertValidRequest on the context and returns silently when that check
 * fails; otherwise it starts a Glide request for the url. Bitmap loads that have no view go
 * through ImageLoadCallback to a listener, and getInstance hands out one shared engine.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.brimemex.focuscafe.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class PictureImageEngine : ImageEngine {

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // Decodes at 200x200 px and center-crops, so grid thumbnails stay small whatever the
        // source size.
        Glide.with(context).load(url).override(200, 200).centerCrop().placeholder(R.drawable.ps_image_placeholder)
            .into(imageView)

    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    fun loadImageBitmap(
        context: Context,
        url: String,
        width: Int,
        height: Int,
        listener: OnCallbackListener<Bitmap>?
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // The listener gets the bitmap on success and null on failure. With a null listener the
        // result is dropped.
        Glide.with(context).asBitmap().override(width, height).load(url).into(
            ImageLoadCallback(listener)
        )
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // sizeMultiplier(0.5f) halves the 180x180 override, so about 90x90 px is decoded. The
        // image is then center-cropped before its corners are rounded by 8 px.
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .placeholder(R.drawable.ps_image_placeholder)
            .into(imageView)
    }

    /**
     * Pauses or resumes all Glide requests tied to this context. A null context throws
     * NullPointerException at the !!.
     */
    override fun pauseRequests(context: Context?) {
        Glide.with(context!!).pauseRequests()
    }

    override fun resumeRequests(context: Context?) {
        Glide.with(context!!).resumeRequests()
    }

    class ImageLoadCallback(private val listener: OnCallbackListener<Bitmap>?) :
        CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            listener?.onCall(resource)
        }

        /**
         * Nothing is reported when Glide clears the target, so the listener only hears about
         * success or failure.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onLoadFailed(placeholder: Drawable?) {
            listener?.onCall(null)
        }
    }

    companion object {

        private var instance: PictureImageEngine? = null

        fun getInstance(): PictureImageEngine? {
            // Creates the engine on first use under a class lock, checking again inside the lock
            // before creating it.
            if (null == instance) {
                synchronized(PictureImageEngine::class.java) {
                    if (null == instance) {
                        instance = PictureImageEngine()
                    }
                }
            }
            return instance
        }
    }
}
