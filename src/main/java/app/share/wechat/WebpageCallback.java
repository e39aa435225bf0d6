/*
 * Receives the thumbnail for a webpage share from the asynchronous loader and hands the result to
 * the main thread. Success posts a WebpageSuccessTask with the bitmap; failure posts a
 * WebpageErrorTask with the exception. The webpage object it carries already holds the URL.
 */
package app.share.wechat;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.image.ImageUtils2;

public class WebpageCallback implements ImageUtils2.LoadCallback {

    public final WeChatShare wechatShare;
    public final WXWebpageObject webpageObject;

    public WebpageCallback(WeChatShare wechatShare, WXWebpageObject webpageObject) {
        this.wechatShare = wechatShare;
        this.webpageObject = webpageObject;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Posting through a main-looper Handler runs the task on the UI thread, whatever thread
        // the loader uses.
        new Handler(Looper.getMainLooper()).post(new WebpageSuccessTask(this, bitmap));
    }

    @Override
    public void onError(Exception e) {
        new Handler(Looper.getMainLooper()).post(new WebpageErrorTask(this, e));
    }
}
