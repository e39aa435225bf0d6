/*
 * Runs on the main thread after the webpage thumbnail fails to load. It reports the exception as a
 * share failure, using the activity of the WeChatShare that started the share.
 */
package app.share.wechat;

import com.wellevia.share.core.ShareManager;

public class WebpageErrorTask implements Runnable {

    public final WebpageCallback callback;
    public final Exception exception;

    public WebpageErrorTask(WebpageCallback callback, Exception exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        ShareManager.INSTANCE.failShareWithException(WeChatShare.getActivity(callback.wechatShare), "", exception);
    }
}
