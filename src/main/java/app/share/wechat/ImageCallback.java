/*
 * Receives the result of an asynchronous image load for an image share and hands it to the main
 * thread. Success posts an ImageSuccessTask with the bitmap; failure posts an ImageErrorTask with
 * the exception. The carried WXImageObject is filled in later by the success task.
 */
package app.share.wechat;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import app.image.ImageUtils2;

public class ImageCallback implements ImageUtils2.LoadCallback {

    public final WeChatShare wechatShare;
    public final WXImageObject imageObject;

    public ImageCallback(WeChatShare wechatShare, WXImageObject imageObject) {
        this.wechatShare = wechatShare;
        this.imageObject = imageObject;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A Handler on the main looper makes the task run on the UI thread, whatever thread the
        // loader calls back on.
        new Handler(Looper.getMainLooper()).post(new ImageSuccessTask(this, bitmap));
    }

    @Override
    public void onError(Exception e) {
        new Handler(Looper.getMainLooper()).post(new ImageErrorTask(this, e));
    }
}
