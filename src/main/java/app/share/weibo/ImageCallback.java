/*
 * Carries an image share's message, image object and sharer through an asynchronous bitmap load
 * and hands the outcome to the main thread. There, OnImageLoaded finishes and sends the message,
 * or OnImageError reports the failure.
 */
package app.share.weibo;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

import app.image.ImageUtils2;

public class ImageCallback implements ImageUtils2.LoadCallback {
    public final WeiboMultiMessage message;
    public final ImageObject imageObject;
    public final WeiboShare share;

    public ImageCallback(WeiboShare share, ImageObject imageObject, WeiboMultiMessage message) {
        this.share = share;
        this.imageObject = imageObject;
        this.message = message;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Posting to the main looper runs the follow-up on the main thread, whatever thread the
        // loader calls back on.
        new Handler(Looper.getMainLooper()).post(new OnImageLoaded(this, bitmap));
    }

    @Override
    public void onError(Exception exception) {
        new Handler(Looper.getMainLooper()).post(new OnImageError(this, exception));
    }

}
