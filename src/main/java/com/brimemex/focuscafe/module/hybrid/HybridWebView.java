/*
 * A WebView subclass that, during construction, configures its settings, removes some default
 * JavaScript interfaces, registers itself with ActivitySDK through its own WebViewClient and then
 * installs a HybridWebChromeClient. Page events (title, page finished, errors, JS actions, web
 * close) reach callers through listener fields that the client lambdas read when each event fires,
 * so the setters may be called any time after construction. In post mode, navigations matching the
 * support prefix are reloaded as POST requests carrying postData. The host activity must forward
 * onActivityResult for file inputs and call release2 to tear down the view and the SDK.
 */
package com.brimemex.focuscafe.module.hybrid;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.wellevia.activity.ActivityConfig;
import com.wellevia.activity.ActivitySDK;
import com.wellevia.activity.manager.UniWebViewClientManager;

import app.common.WebViewHolder;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;

public class HybridWebView extends WebView {
    public static final String TAG = "SupportWebView";
    public FragmentActivity activity;
    public HybridWebChromeClient.TitleListener receiveTitleListener;
    public ErrorListener receivedErrorListener;

    public ActivitySDK.OnWebCloseListener webCloseListener;
    public ActivitySDK.OnJsActionListener jsActionListener;
    public PageFinishListener pageFinishListener;
    /**
     * postUrlEnabled and postData are set together by configurePost; while enabled, matching
     * navigations are posted with the bytes of postData.
     */
    public boolean postUrlEnabled;
    public String postData;

    /**
     * Set only once, from the first posted support URL, to its part before "?"; later posts leave
     * it unchanged.
     */
    public String baseUrl;

    public HybridWebChromeClient chromeClient;

    public HybridWebView(Context context) {
        this(context, null);
    }

    /**
     * The context is cast to FragmentActivity, so a view built with any other context throws
     * ClassCastException before initWebView runs.
     */
    public HybridWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (FragmentActivity) context;
        initWebView();
    }

    public HybridWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (FragmentActivity) context;
        initWebView();
    }

    private void initWebView() {

        configureSettings();

        removeJavascriptInterfaces();

        initActivitySdk();

        setupChromeClient();

    }

    private void configureSettings() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Multiple windows together with automatic window opening route window.open to
        // HybridWebChromeClient.onCreateWindow.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSaveFormData(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // Appends app tokens and the status bar height in dp; a 63 px bar at density 2.625 gives
        // statusbar_height=24.
        webSettings.setUserAgentString(webSettings.getUserAgentString()
                + ";zhuanzhuapp;app_version=1.3.0"
                + ";statusbar_height=" + SizeUtils.px2dp(BarUtils.getStatusBarHeight()));

        // Downloads are not fetched here; the URL goes to an external app as a browsable VIEW
        // intent, and a URL no app handles is only logged.
        setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w(TAG, "No activity to handle download", e);
            }
        });
    }

    /**
     * In post mode, a URL with the support prefix is reloaded through postUrl with postData and
     * true is returned; for "<prefix>/p/1?a=b" baseUrl becomes "<prefix>/p/1". Any exception, such
     * as from a null postData, is swallowed, and false lets normal handling continue.
     */
    private boolean handleSupportRequest(WebView view, WebResourceRequest request) {
        if (postUrlEnabled) {
            try {
                String url = request.getUrl().toString();
                if (url.startsWith("https://support.qq.com")) {
                    String[] split = url.split("\\?");
                    if (baseUrl == null && split.length > 0) {
                        baseUrl = split[0];
                    }
                    view.postUrl(url, postData.getBytes());
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    /**
     * Same handling as handleSupportRequest, for the String overload of shouldOverrideUrlLoading.
     */
    private boolean handleSupportUrl(WebView view, String url) {
        if (postUrlEnabled) {
            try {
                if (url.startsWith("https://support.qq.com")) {
                    String[] split = url.split("\\?");
                    if (baseUrl == null && split.length > 0) {
                        baseUrl = split[0];
                    }
                    view.postUrl(url, postData.getBytes());
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    /**
     * The view must have a parent; a null getParent throws here before destroy is reached.
     */
    private void removeFromParentAndDestroy() {
        ViewGroup parent = (ViewGroup) getParent();
        parent.removeView(this);
        destroy();
    }

    private void setupChromeClient() {
        // The lambda reads receiveTitleListener on each title, so a listener set later is used.
        chromeClient = new HybridWebChromeClient(activity, (webView, title) -> {
            if (receiveTitleListener != null){
                receiveTitleListener.onReceiveTitle(webView,title);
            }
        });
        setWebChromeClient(chromeClient);
    }

    private void removeJavascriptInterfaces() {
        try {
            // Removes the default WebView search box bridge interface.
            removeJavascriptInterface("searchBoxJavaBridge_");

            // Removes interfaces related to accessibility.
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");

            // Mixed-content mode is set inside the same try, so an exception from one of the
            // removals above skips it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initActivitySdk() {

        // 初始化sdk
        ActivityConfig config = new ActivityConfig.Builder()
                .setWebSecurityDomains(new String[]{"test.portal.example"})
                .setOnJsActionListener((action, data) -> {
                    // Both SDK listeners read their fields when the SDK fires, so
                    // setOnJsActionListener and setOnWebCloseListener still work after init.
                    if (jsActionListener != null) {
                        jsActionListener.onJsAction(action, data);
                    }
                })
                .setOnWebCloseListener(() -> {
                    if (webCloseListener != null) {
                        webCloseListener.onWebClose();
                    }
                })
                .build();
        Log.d(TAG, "ActivitySDK Version: " + ActivitySDK.getInstance().sdkVersion());
        // The SDK is a shared singleton; this method never calls setWebViewClient itself, and the
        // client built below reaches the view only through setUniWebView.
        ActivitySDK.getInstance().init(config);
        // 设置WebView对象
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The SDK manager sees the finished page before the caller's listener does.
                UniWebViewClientManager.getInstance().onPageFinished(view, url);
                if (pageFinishListener != null) {
                    pageFinishListener.onPageFinished2(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                String uri = request.getUrl().toString();
                // Only failures of URLs ending in "html" or "htm" count as page errors: a failed
                // image or script leaves the page alone, while a failed page notifies the listener
                // and is replaced by about:blank.
                if (uri.endsWith("html") || uri.endsWith("htm")) {
                    if (receivedErrorListener != null) {
                        receivedErrorListener.onReceivedError2();
                    }
                    view.loadUrl("about:blank");
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                            WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // HTTP errors of subresources are ignored; only a main-frame error notifies the
                // listener and blanks the view.
                if (!request.isForMainFrame()) {
                    return;
                }
                if (receivedErrorListener != null) {
                    receivedErrorListener.onReceivedError2();
                }
                view.loadUrl("about:blank");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // On API 24 and above the support check runs first and the SDK manager decides the
                // rest; below that the base behaviour applies.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (handleSupportRequest(view, request)) {
                        return true;
                    }
                    return UniWebViewClientManager.getInstance().shouldOverrideUrlLoading(view, request);
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Same chain for the String overload: the support check first, then the SDK
                // manager.
                if (handleSupportUrl(view, url)) {
                    return true;
                }
                return UniWebViewClientManager.getInstance().shouldOverrideUrlLoading(view, url);
            }
        };
        ActivitySDK.getInstance().setUniWebView(this, webViewClient);
    }

    public ErrorListener getOnReceivedErrorListener() {
        return receivedErrorListener;
    }

    /**
     * Hosts forward activity results here so the chrome client can answer pending file-input
     * callbacks.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (chromeClient != null) {
            chromeClient.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Clients are detached, JavaScript is turned off and the cache is cleared before the view
     * leaves its parent and is destroyed; then the shared SDK and WebViewHolder are cleared. It
     * needs a parent, as removeFromParentAndDestroy does.
     */
    public void release2() {
        setWebChromeClient(null);
        setWebViewClient(null);
        getSettings().setJavaScriptEnabled(false);
        clearCache(true);
        removeFromParentAndDestroy();
        ActivitySDK.getInstance().release();
        WebViewHolder.INSTANCE.setWebView(null);
    }


    /**
     * Turns post mode on or off and sets LOAD_NO_CACHE either way; a false isPost does not restore
     * the earlier cache mode.
     */
    public void configurePost(boolean isPost, String postData) {
        this.postUrlEnabled = isPost;
        this.postData = postData;
        WebSettings webSettings = getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    public void setOnJsActionListener(ActivitySDK.OnJsActionListener jsActionListener) {
        this.jsActionListener = jsActionListener;
    }

    public void setOnPageFinishListener(PageFinishListener pageFinishListener) {
        this.pageFinishListener = pageFinishListener;
    }

    public void setOnReceiveTitleListener(HybridWebChromeClient.TitleListener receiveTitleListener) {
        this.receiveTitleListener = receiveTitleListener;
    }

    public void setOnReceivedErrorListener(ErrorListener receivedErrorListener) {
        this.receivedErrorListener = receivedErrorListener;
    }

    public void setOnWebCloseListener(ActivitySDK.OnWebCloseListener webCloseListener) {
        this.webCloseListener = webCloseListener;
    }

    public interface PageFinishListener {
        void onPageFinished2(WebView webView, String url);
    }

    public interface ErrorListener {
        void onReceivedError2();
    }

}
