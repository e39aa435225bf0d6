/*
 * A WebViewClient that logs page events, forwards page start and finish to the JsBridgeManager
 * singleton and decides which URLs the WebView loads itself. The request overload asks the bridge
 * first. The String overload applies tel and scheme rules before it asks the bridge. Only when the
 * bridge declines does default WebViewClient behaviour apply. Every SSL error cancels the load.
 */
package com.wellevia.accountsdk.widget;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellevia.accountsdk.jsbridge.JsBridgeManager;
import com.wellevia.accountsdk.utils.Logger2;

public class WebViewClientImpl extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Logger2.debug(url);
        JsBridgeManager.getInstance().onPageFinished(view, url);

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Logger2.debug(url);
        JsBridgeManager.getInstance().onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        String errorMsg = "onReceivedSslError sslError=" + error.toString();
        Logger2.error("证书问题", errorMsg);
        // cancel() stops the load instead of proceeding, so a page with a certificate error is not
        // shown.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果js消息是标准scheme, 这里应该处理
            return JsBridgeManager.getInstance().shouldOverrideUrlLoading(view, request) ? true : super.shouldOverrideUrlLoading(view, request);
        } else {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger2.debug("url = " + url);

        boolean ret = false;
        // Returning false for an empty URL leaves the WebView to handle it.
        if (TextUtils.isEmpty(url)) {
            return ret;
        }

        if (url.startsWith(WebView.SCHEME_TEL)) {
            // tel: links are handed to the dialer through ACTION_DIAL, and the WebView does not
            // load them.
            view.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            return true;
        }

        // Applies from API 24 up. For example, mailto:x is swallowed there, while on API 23 and
        // below it falls through to the bridge.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("yy://")) {
                // 非 http/https/yy 协议的链接直接拦截
                Logger2.debug("shouldOverrideUrlLoading, url = " + url);
                return true;
            }
        }

        //如果js消息是标准scheme, 这里应该处理
        return JsBridgeManager.getInstance().shouldOverrideUrlLoading(view, url) ? true : super.shouldOverrideUrlLoading(view, url);
    }
}
