package com.wellevia.accountsdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * SDK 内的浏览器视图：页面跳转交给 WebViewClientImpl（含 JS 桥），进度显示在进度条上。
 */
public class Brower extends AbstractBrower {

    public Brower(Context context) {
        super(context);
    }

    public Brower(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initBrowser() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClientImpl());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                setProgress(newProgress);
            }
        });
    }

    @Override
    public void onRetry() {
        showWebView();
        reloadPage();
    }

    @Override
    public void onBack() {
        goBack();
    }
}
