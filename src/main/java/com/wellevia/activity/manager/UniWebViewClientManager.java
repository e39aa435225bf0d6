/*
 * Deprecated pass-through that forwards WebViewClient callbacks and native-to-JS responses to the
 * WebViewBridgeManager singleton. It keeps no state: each method passes its arguments on unchanged
 * and returns the bridge manager's result.
 */
package com.wellevia.activity.manager;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.wellevia.activity.jsbridge.WebViewBridgeManager;

/**
 * UniWebView用的WebViewClient的处理类，转交给WebViewBridgeManager处理。
 */
@Deprecated
public class UniWebViewClientManager {

  private UniWebViewClientManager() {
  }

  public static UniWebViewClientManager getInstance() {

    return InstanceHolder.getInstance();
  }

  /**
   * NewApi is suppressed because WebResourceRequest and WebResourceError need newer API levels, so
   * this overload must only be reached on devices that provide them.
   */
  @SuppressLint("NewApi")
  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    WebViewBridgeManager.getInstance().onReceivedError(view, request, error);
  }

  /**
   * The two overloads match WebViewClient's request-based and string-based callbacks, and each
   * returns the bridge manager's decision on whether to override loading.
   */
  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    return WebViewBridgeManager.getInstance().shouldOverrideUrlLoading(view, request);
  }

  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    return WebViewBridgeManager.getInstance().shouldOverrideUrlLoading(view, url);
  }

  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    WebViewBridgeManager.getInstance().onPageStarted(view, url, favicon);
  }

  public void onPageFinished(WebView view, String url) {
    WebViewBridgeManager.getInstance().onPageFinished(view, url);
  }

  /**
   * The response string is delivered to page JavaScript by WebViewBridgeManager.
   */
  public void nativeToJs(String response) {
    WebViewBridgeManager.getInstance().nativeToJs(response);
  }

  public static final class InstanceHolder {
    /**
     * The lint warning is suppressed for this static instance, which holds no fields of its own.
     */
    @SuppressLint("StaticFieldLeak") public static final UniWebViewClientManager INSTANCE =
            new UniWebViewClientManager();

    public static UniWebViewClientManager getInstance() {

      return INSTANCE;
    }
  }
}
