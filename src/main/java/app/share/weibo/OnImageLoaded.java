/*
 * Main-thread task that completes an image share once its bitmap has loaded: it compresses the
 * bitmap into the image object, attaches that object to the message and sends it.
 */
package app.share.weibo;

import android.graphics.Bitmap;

import app.image.ImageCompressor;

public class OnImageLoaded implements Runnable {
    public final Bitmap bitmap;
    public final ImageCallback callback;

    public OnImageLoaded(ImageCallback imageCallback, Bitmap bitmap) {
        this.callback = imageCallback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // The limit is 10 * 1024 * 1024 = 10485760 bytes, the same as the inline bitmap path in
        // WeiboShare.
        callback.imageObject.imageData = ImageCompressor.compressToLimit(bitmap, 10 * 1024 * 1024);
        callback.message.imageObject = callback.imageObject;
        WeiboShare.postMessage(callback.share, callback.message);
    }
}
