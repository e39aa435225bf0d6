/*
 * Main-thread task that completes a web page share once its thumbnail has loaded: it compresses
 * the bitmap into the page object's thumbnail, attaches the page and sends the message.
 */
package app.share.weibo;

import android.graphics.Bitmap;

import app.image.ImageCompressor;

public class OnThumbLoaded implements Runnable {
    public final Bitmap bitmap;
    public final ThumbCallback callback;

    public OnThumbLoaded(ThumbCallback imageCallback, Bitmap bitmap) {
        this.callback = imageCallback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // The byte limit is 32 * 1024 = 32768 with 500 by 500 bounds, the same values WeiboShare
        // uses for the inline bitmap thumbnail.
        callback.webpageObject.thumbData = ImageCompressor.compressScaled(bitmap, 32 * 1024, 500, 500);
        callback.message.mediaObject = callback.webpageObject;
        WeiboShare.postMessage(callback.share, callback.message);
    }
}
