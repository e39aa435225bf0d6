package com.wellevia.accountsdk.jsbridge;

import android.content.Context;
import android.webkit.WebView;

/**
 * 承载 H5 账号页的 WebView，消息收发由 BaseWebViewBridge 处理。
 */
public class BridgeWebView extends WebView {

    public BridgeWebView(Context context) {
        super(context);
    }
}
