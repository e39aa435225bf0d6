/*
 * Runs on the main thread: compresses the loaded bitmap into a thumbnail with the same arguments
 * as the direct bitmap path. It then sends the webpage object through the originating WeChatShare.
 */
package app.share.wechat;

import android.graphics.Bitmap;

import app.image.ImageCompressor;

public class WebpageSuccessTask implements Runnable {

    public final WebpageCallback callback;
    public final Bitmap bitmap;

    public WebpageSuccessTask(WebpageCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        byte[] thumbData = ImageCompressor.compressScaled(bitmap, 32768, 500, 500);
        WeChatShare.dispatchMessage(callback.wechatShare, callback.webpageObject, "webpage", thumbData);
    }
}
