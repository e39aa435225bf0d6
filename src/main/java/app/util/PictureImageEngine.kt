package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.brimemex.focuscafe.R
import g.e.a.m.m.d.b0
import g.e.a.m.m.d.l_2
import g.e.a.q.j.e_2
import g.e.a.q.k.f_2

class PictureImageEngine : ImageEngine {

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        // Nothing is loaded when assertValidRequest rejects the context. Each load method below
        // applies the same check.
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        g.e.a.b.D(context).t(url).C0(200, 200).d().D0(R.drawable.ps_image_placeholder)
            .p1(imageView)

    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        g.e.a.b.D(context).t(url).p1(imageView)
    }

    override fun loadImageBitmap(
        context: Context,
        url: String,
        width: Int,
        height: Int,
        listener: OnCallbackListener<Bitmap>?
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        g.e.a.b.D(context).x().C0(width, height).t(url).m1(
            ImageLoadCallback(listener)
        )
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        g.e.a.b.D(context).x().t(url).C0(180, 180).M0(0.5f)
            .V0(l_2(), b0(8))
            .D0(R.drawable.ps_image_placeholder)
            .p1(imageView)
    }

    override fun pauseRequests(context: Context?) {
        // Callers must pass a non-null context even though the interface allows null, because `!!`
        // throws NullPointerException on null. The same holds for resumeRequests.
        g.e.a.b.D(context!!).U()
    }

    override fun resumeRequests(context: Context?) {
        g.e.a.b.D(context!!).W()
    }

    /**
     * Passes the loaded bitmap to listener through d. k passes null instead, so the caller still
     * gets a call, and r does nothing. When listener is null, results are dropped.
     */
    class ImageLoadCallback(private val listener: OnCallbackListener<Bitmap>?) :
        e_2<Bitmap>() {
        override fun d(resource: Bitmap, transition: f_2<in Bitmap>?) {
            listener?.onCall(resource)
        }

        override fun r(placeholder: Drawable?) {
        }

        override fun k(placeholder: Drawable?) {
            listener?.onCall(null)
        }
    }

    companion object {

        private var instance: PictureImageEngine? = null

        /**
         * The instance is created once, on the first call. The lock is taken only while instance
         * is still null.
         */
        fun getInstance(): PictureImageEngine? {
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
