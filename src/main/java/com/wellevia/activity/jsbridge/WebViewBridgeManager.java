/*
 * Process-wide holder of the current bridge that forwards WebView callbacks to it. init picks
 * UniWebViewBridge when no dialog is given and SdkWebBridge otherwise, and initializes it with the
 * WebView and config. It then initializes JsBridgeManager with the WebView's context and the
 * dialog. Every forwarding method except setOnLoadListener uses the bridge without a null check,
 * so init must run first.
 */
package com.wellevia.activity.jsbridge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.wellevia.activity.ActivityConfig;
import com.wellevia.activity.dialog.BrowerDialog;
import com.wellevia.activity.imagepick.JsBridgeManager;

public class WebViewBridgeManager {
    /**
     * Replaced on every init; volatile so a bridge set on one thread is seen by callers on other
     * threads.
     */
    public volatile BaseWebViewBridge mWebviewBridge;

    /**
     * The JVM creates INSTANCE when Holder is first used, which makes the lazy creation
     * thread-safe without locking.
     */
    public static final class Holder {
        @SuppressLint("StaticFieldLeak")
        public static final WebViewBridgeManager INSTANCE = new WebViewBridgeManager();

        public static WebViewBridgeManager getInstance() {
            return INSTANCE;
        }
    }
    private WebViewBridgeManager() {}

    public static WebViewBridgeManager getInstance() {
        return Holder.getInstance();
    }

    @Deprecated
    public void init (WebView webView, ActivityConfig config, BrowerDialog dialog) {
        if (dialog == null) {
            mWebviewBridge = new UniWebViewBridge();
        } else {
            mWebviewBridge = new SdkWebBridge();
        }
        mWebviewBridge.init(webView, config);
        JsBridgeManager.getInstance().init(webView.getContext(), dialog);
    }

    public void nativeToJs(String json) {
        mWebviewBridge.nativeToJs(json);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        mWebviewBridge.onActivityResult(requestCode, resultCode, intent);
    }

    public void onPageFinished(WebView webview, String url) {
        mWebviewBridge.onPageFinished(webview, url);
    }

    public void onPageStarted(WebView webview, String url, Bitmap bitmap) {
        mWebviewBridge.onPageStarted(webview, url, bitmap);
    }

    @SuppressLint("NewApi")
    public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
        mWebviewBridge.onReceivedError(view, req, rerr);
    }

    public void release() {
        mWebviewBridge.release();
    }

    /**
     * Ignored before init. Each init creates a new bridge without a listener, so the listener must
     * be set again afterwards.
     */
    public void setOnLoadListener(BaseWebViewBridge.PageLoadListener listener) {
        if (mWebviewBridge != null) {
            mWebviewBridge.setPageListener(listener);
        }
    }

    public boolean shouldInterceptRequest(WebView view, String url) {
        return mWebviewBridge.shouldInterceptRequest(view, url);
    }

    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return mWebviewBridge.shouldOverrideUrlLoading(view, request);
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return mWebviewBridge.shouldOverrideUrlLoading(view, url);
    }
}
