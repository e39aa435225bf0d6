/*
 * Carries a web page share's message, page object and sharer through an asynchronous thumbnail
 * load and hands the outcome to the main thread. There, OnThumbLoaded sets the thumbnail and sends
 * the message, or OnThumbError reports the failure.
 */
package app.share.weibo;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

import app.image.ImageUtils2;

public class ThumbCallback implements ImageUtils2.LoadCallback {
    public final WeiboMultiMessage message;
    public final WebpageObject webpageObject;
    public final WeiboShare share;

    public ThumbCallback(WeiboShare share, WebpageObject webpageObject, WeiboMultiMessage message) {
        this.share = share;
        this.webpageObject = webpageObject;
        this.message = message;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Posting to the main looper runs the follow-up on the main thread, whatever thread the
        // loader calls back on.
        new Handler(Looper.getMainLooper()).post(new OnThumbLoaded(this, bitmap));
    }

    @Override
    public void onError(Exception exception) {
        new Handler(Looper.getMainLooper()).post(new OnThumbError(this, exception));
    }
}
