/*
 * A WebViewClient that passes page start, finish, errors and URL-override decisions to the
 * WebViewBridgeManager singleton and logs along the way. It can also answer resource requests with
 * .ttf fonts read from the app's assets. Font interception happens only after setIntercept("1")
 * and only when the manager agrees for the URL. On newer systems it blocks links whose scheme is
 * not http, https, file or yy.
 */
package com.wellevia.activity.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellevia.activity.jsbridge.WebViewBridgeManager;
import com.wellevia.activity.utils.LogUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class ActWebViewClient extends WebViewClient {

    public final static String INTERCEPT_KEY = "intercept";

    public final static String INTERCEPT_ENABLE = "1";

    /**
     * Null until setIntercept is called; only the exact value "1" turns interception on.
     */
    public String mIntercept;

    public InputStream getFontInputStream(Context ctx, String url) {
        InputStream inputStream = null;

        if(TextUtils.isEmpty(url)) {
            return inputStream;
        }
        LogUtils.logInfoWithTag("wp_log_console_wellevia", "font load url:" + url);

        // The file name starts 18 characters after the marker, which is the marker's length, and
        // ends just after ".ttf"; for example ".../wmwebsources/font/a.ttf?v=2" gives "a.ttf",
        // opened from the root of the assets. The method returns null for an empty URL, a URL
        // without both parts, or an asset that cannot be opened.
        if (url.contains("wmwebsources/font/") && url.contains(".ttf")) {
            String fileName = url.substring(url.indexOf("wmwebsources/font/")+18, url.indexOf(".ttf")+4);
            try {
                if (!TextUtils.isEmpty(fileName)) {
                    LogUtils.logInfoWithTag("wp_log_console_wellevia", "font filePath:" + url);
                    InputStream inputStreamAsset = ctx.getAssets().open(fileName);
                    inputStream = new BufferedInputStream(inputStreamAsset);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return inputStream;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        super.onPageFinished(view, url);
        LogUtils.logDebug(url);
        WebViewBridgeManager.getInstance().onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        super.onPageStarted(view, url, favicon);
        WebViewBridgeManager.getInstance().onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        super.onReceivedError(view, errorCode, description, failingUrl);

        LogUtils.logError("onReceivedError Deprecated code = " + errorCode);
        LogUtils.logError("onReceivedError Deprecated description = " + description);
        LogUtils.logError("onReceivedError Deprecated failingUrl = " + failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

        super.onReceivedError(view, request, error);

        int code;
        String url;
        // The details are logged only from M on, but the manager is notified on every version.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            code = error.getErrorCode();
            url = request.getUrl().toString();

            LogUtils.logError("code = " + code);
            LogUtils.logError("description = " + error.getDescription());
            LogUtils.logError("url = " + url);
        }

        WebViewBridgeManager.getInstance().onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

        super.onReceivedHttpError(view, request, errorResponse);
    }

    public void setIntercept(String content) {
        this.mIntercept = content;
        LogUtils.logDebug("ActWebViewClient setIntercept mIntercept=" + mIntercept);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        LogUtils.logDebug("shouldInterceptRequest url = " + url);
        // && short-circuits, so the manager is asked only when interception is enabled.
        if (INTERCEPT_ENABLE.equals(mIntercept) && WebViewBridgeManager.getInstance().shouldInterceptRequest(view, url)) {
            try {
                InputStream inputStream = getFontInputStream(view.getContext(), url);
                // A response is returned even when getFontInputStream gives null, so a non-font
                // URL the manager accepts still gets this response rather than falling through to
                // the default loading.
                WebResourceResponse response = new WebResourceResponse("application/octet-stream", "UTF-8", inputStream);
                // setResponseHeaders exists only from LOLLIPOP on; the wildcard allow-origin
                // header lets pages from any origin use the font.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("access-control-allow-origin", "*");
                    response.setResponseHeaders(headers);
                }
                return response;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        boolean ret;
        // From N on the manager decides first and the default result is used only when it
        // declines; below N only the default result is used.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            ret = WebViewBridgeManager.getInstance().shouldOverrideUrlLoading(view, request) ||
                    super.shouldOverrideUrlLoading(view, request);
        } else {
            ret = super.shouldOverrideUrlLoading(view, request);
        }
        return ret;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.logDebug("url = " + url);

        // Returning false for an empty URL leaves the load to the WebView.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        boolean ret;
        // 较新系统上不加载 http、https、file、yy 以外协议的链接
        if(android.os.Build.VERSION.SDK_INT  > android.os.Build.VERSION_CODES.M) {
            if(!url.startsWith("http://") && !url.startsWith("https://")
                    && !url.startsWith("file:///") && !url.startsWith("yy://")) {
                LogUtils.logDebug("shouldOverrideUrlLoading, url = " + url);
                return true;
            }
        }
        ret = WebViewBridgeManager.getInstance().shouldOverrideUrlLoading(view, url)
                || super.shouldOverrideUrlLoading(view, url);

        return ret;
    }
}
