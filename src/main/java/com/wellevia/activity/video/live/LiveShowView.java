package com.wellevia.activity.video.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.wellevia.activity.utils.ResourceUtils;

/**
 * The live-show overlay: a container whose web view ("gamewebviewdiy") shows the live page.
 */
public class LiveShowView extends FrameLayout {
    private boolean canDrag;
    private int screenPercent;

    public LiveShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private WebView getWebView() {
        return (WebView) findViewById(ResourceUtils.getIdId(getContext(), "gamewebviewdiy"));
    }

    public void OnUpdateInfo(String url, int percent) {
        OnUpdateInfo(url, percent, true);
    }

    public void OnUpdateInfo(String url, int percent, boolean keepPage) {
        screenPercent = percent;
        WebView webView = getWebView();
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        requestLayout();
    }

    public void closeWeb() {
        WebView webView = getWebView();
        if (webView != null) {
            webView.loadUrl("about:blank");
        }
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }
}
