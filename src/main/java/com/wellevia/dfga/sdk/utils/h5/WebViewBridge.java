/*
 * Turns on JavaScript for a WebView and exposes a new WebViewInterface to page scripts under
 * "tsdCallNative"; a null WebView is ignored.
 */
package com.wellevia.dfga.sdk.utils.h5;

import android.webkit.WebView;

public class WebViewBridge {

  /**
   * 开启 JavaScript，并以 "tsdCallNative" 为名注册 JS 接口.
   *
   * @param webView
   */
  public static void install(WebView webView) {
    if (webView != null) {
      webView.getSettings().setJavaScriptEnabled(true);
      webView.addJavascriptInterface(new WebViewInterface(), "tsdCallNative");
    }
  }
}
