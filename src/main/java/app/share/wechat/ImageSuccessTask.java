/*
 * Runs on the main thread: turns the loaded bitmap into full image bytes and a separate thumbnail,
 * and stores the full bytes on the pending image object. It then sends the object through the
 * originating WeChatShare.
 */
package app.share.wechat;

import android.graphics.Bitmap;

import app.image.ImageCompressor;

public class ImageSuccessTask implements Runnable {

    public final ImageCallback callback;
    public final Bitmap bitmap;

    public ImageSuccessTask(ImageCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        byte[] imageData = ImageCompressor.compressToLimit(bitmap, 10485760);
        // The thumbnail uses the same 32768 and 500 by 500 arguments as every other thumbnail
        // path; the full image above uses 10485760.
        byte[] thumbData = ImageCompressor.compressScaled(bitmap, 32768, 500, 500);
        callback.imageObject.imageData = imageData;
        WeChatShare.dispatchMessage(callback.wechatShare, callback.imageObject, "img", thumbData);
    }
}
