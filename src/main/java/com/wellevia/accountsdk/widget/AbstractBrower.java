/*
 * Base layout for an embedded browser: a white container holding a bridge-enabled WebView, a
 * NetErrorView overlay over the same area, and a thin horizontal progress bar. Subclasses supply
 * initBrowser to configure the WebView. The other methods switch between the web view and the
 * overlay, drive the progress bar and move through history. Most methods check webView for null,
 * which destroyWebView sets, so after teardown they do nothing.
 */
package com.wellevia.accountsdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.wellevia.accountsdk.jsbridge.BridgeWebView;
import com.wellevia.accountsdk.utils.DeviceUtils2;
import com.wellevia.accountsdk.utils.Logger2;

public abstract class AbstractBrower extends RelativeLayout implements NetErrorView.NetErrorListener {

    public ProgressBar progressBar;
    public RelativeLayout container;
    public NetErrorView overlay;
    public WebView webView;

    public RelativeLayout.LayoutParams fullLayoutParams;
    public RelativeLayout.LayoutParams webLayoutParams;

    public static final int DEFAULT_HEIGHT = 45;

    /**
     * Called at the end of initViews, which runs inside this constructor, before any subclass
     * field initialisers or constructor body have run; implementations must not depend on them.
     */
    public abstract void initBrowser();

    public AbstractBrower(Context context) {
        this(context, null);
    }

    public AbstractBrower(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AbstractBrower(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * INVISIBLE keeps the web view's layout space while the overlay shows the given error type.
     */
    public void showOverlay(int errorType) {
        if (webView == null) {
            return;
        }
        webView.setVisibility(INVISIBLE);
        overlay.show(errorType, true);
    }

    public void initViews(Context context) {
        // container
        container = new RelativeLayout(context);
        fullLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        fullLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);
        fullLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, TRUE);
        fullLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, TRUE);
        container.setLayoutParams(fullLayoutParams);
        container.setBackgroundColor(Color.WHITE);
        addView(container);
        // web view
        webView = new BridgeWebView(context);
        webLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        webLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);
        container.addView(webView, webLayoutParams);
        // error view
        overlay = new NetErrorView(context);
        // Registers this view to receive the overlay's NetErrorListener calls.
        overlay.setListener(this);
        // Shares webLayoutParams with the web view, so the overlay covers the same area; because
        // it is added later, it draws above the web view.
        container.addView(overlay, webLayoutParams);
        // progress bar
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        try {
            // A failure to build the drawable is only logged, and the bar keeps its default look.
            progressBar.setProgressDrawable(ProgressDrawables.createFromHex("#f1383a"));
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error(e.toString());
        }
        // Added last, so it draws above both the web view and the overlay; it is 2 dp tall and
        // spans the full width.
        container.addView(progressBar, LayoutParams.MATCH_PARENT, DeviceUtils2.dpToPx(context, 2));

        initBrowser();
    }

    public void loadUrl(String url) {
        if (webView == null) {
            return;
        }
        // Hides any overlay left from an earlier error before the new load starts.
        showWebView();
        webView.loadUrl(url);
    }

    public void showWebView() {
        if (webView == null) {
            return;
        }
        webView.setVisibility(VISIBLE);
        overlay.setVisibility(GONE);
    }

    /**
     * Empty hook that a subclass may override.
     */
    public void onPageFinished3() {
        // nothing
    }

    public void reloadPage() {
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * @return true 表示已后退，false 表示无法后退
     */
    public boolean goBack() {
        if (webView == null) {
            return false;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * After this, webView is null and the null-checked methods do nothing; isOverlayShown and
     * retryLoad still use the overlay.
     */
    public void destroyWebView() {
        if (webView != null) {
            this.removeView(webView);
            webView = null;
        }
    }

    public boolean isOverlayShown() {
        return overlay.getVisibility() == VISIBLE;
    }

    /**
     * get current url
     */
    public String getCurrentUrl() {
        if (webView == null) {
            return null;
        }
        // copyBackForwardList returns a snapshot, so the current entry can be read without
        // tracking navigation here.
        final WebBackForwardList wfl = webView.copyBackForwardList() ;
        if (wfl == null) {
            return null;
        }
        Logger2.debug("size = " + wfl.getSize() + ", index = " + wfl.getCurrentIndex());
        final WebHistoryItem item = wfl.getCurrentItem();
        String url = null;
        if (item != null) {
            String title = item.getTitle() ;
            String originUrl = item.getOriginalUrl() ;
            String url2 = item.getUrl() ;
            Logger2.debug("title = " + title + ", originUrl = " + originUrl + ", url = " + url2);
            // Returns the entry's current URL rather than its original URL; the original URL and
            // the title are only logged.
            url = url2;
        }
        Logger2.debug("result = " + url);
        return url;
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * Only dismisses the error overlay; it does not start a new load.
     */
    public void retryLoad() {
        overlay.dismissError();
    }

    public void setProgress(int progress) {
        Logger2.debug("setProgress", "progress:" + progress);
        if (progressBar == null) {
            return;
        }
        // Hides the bar at 100 or more; for example, 40 shows the bar at 40 on the default 0–100
        // range.
        if (progress >= 100) {
            progressBar.setVisibility(GONE);
        } else {
            progressBar.setVisibility(VISIBLE);
            progressBar.setProgress(progress);
        }
    }
}
