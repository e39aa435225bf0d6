// Stand-in for the relocated WebViewJavascriptBridge library's BridgeWebView
// (com.wellevia.jsbridge): the Activity SDK drives its bridge itself, so a plain WebView serves.
package com.wellevia.jsbridge;

import android.content.Context;
import android.webkit.WebView;

public class BridgeWebView extends WebView {
    public BridgeWebView(Context context) {
        super(context);
    }
}
