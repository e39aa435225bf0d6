/*
 * Runs on the main thread after an image load fails. It reports the exception as a share failure
 * against the activity of the WeChatShare that started the share.
 */
package app.share.wechat;

import com.wellevia.share.core.ShareManager;

public class ImageErrorTask implements Runnable {

    public final ImageCallback callback;
    public final Exception exception;

    public ImageErrorTask(ImageCallback callback, Exception exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        ShareManager.INSTANCE.failShareWithException(WeChatShare.getActivity(callback.wechatShare), "", exception);
    }
}
