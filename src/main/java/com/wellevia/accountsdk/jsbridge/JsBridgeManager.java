/*
 * Process-wide entry point that owns the current AccountWebViewBridge and forwards WebView client
 * events to it. Until init runs and after release, the forwarders do nothing and both
 * shouldOverrideUrlLoading overloads return false, leaving URLs to the WebView.
 */
package com.wellevia.accountsdk.jsbridge;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.wellevia.accountsdk.callback.ResultCallback;
import com.wellevia.accountsdk.widget.AccountLoginView;


public class JsBridgeManager {

    public volatile BaseWebViewBridge bridge;

    private JsBridgeManager() {
    }

    /**
     * Holder-class singleton: INSTANCE is created on first use, and class initialisation makes
     * that thread-safe.
     */
    public static final class SingletonHolder {
        /**
         * The static instance keeps the bridge, and through it the WebView, reachable until
         * release clears bridge.
         */
        @SuppressLint("StaticFieldLeak")
        public static final JsBridgeManager INSTANCE = new JsBridgeManager();

        public static JsBridgeManager getInstance() {
            return INSTANCE;
        }
    }

    public static JsBridgeManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Builds a fresh bridge on every call and attaches it before the js-package manager is
     * initialised with the view's context and login view.
     */
    public void init(WebView webView, AccountLoginView accountLoginView, ResultCallback callback) {
        bridge = new AccountWebViewBridge();
        bridge.attachWebView(webView, callback);
        com.wellevia.accountsdk.js.JsBridgeManager.getInstance().init(webView.getContext(), accountLoginView);
    }

    public void onPageStarted(WebView webView, String newUrl, Bitmap favicon) {
        if (bridge != null) {
            bridge.onPageStarted(webView, newUrl, favicon);
        }
    }

    public void release() {
        if (bridge != null) {
            bridge.release();
        }
        bridge = null;
    }

    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        if (bridge != null) {
            return bridge.shouldOverrideUrlLoading(webView, request);
        }
        return false;
    }

    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (bridge != null) {
            return bridge.shouldOverrideUrlLoading(webView, url);
        }
        return false;
    }

    public void onPageFinished(WebView webView, String newUrl) {
        if (bridge != null) {
            bridge.onPageFinished(webView, newUrl);
        }
    }
}
