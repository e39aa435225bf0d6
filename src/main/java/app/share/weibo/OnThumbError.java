/*
 * Main-thread task that ends a web page share as failed, passing the thumbnail load exception and
 * an empty message to the share manager.
 */
package app.share.weibo;

import com.wellevia.share.core.ShareManager;

public class OnThumbError implements Runnable {
    public final Exception exception;
    public final ThumbCallback callback;

    public OnThumbError(ThumbCallback imageCallback, Exception exception) {
        this.callback = imageCallback;
        this.exception = exception;
    }

    @Override
    public void run() {
        ShareManager.INSTANCE.failShareWithException(WeiboShare.getActivity(callback.share), "", exception);
    }
}
