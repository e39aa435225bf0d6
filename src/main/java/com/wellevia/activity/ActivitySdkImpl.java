/*
 * Implements the SDK entry points that show a web page either in a WebView the host supplies or in
 * a dialog, pass native messages to the page's script bridge, fetch activity data, and drive a
 * live-stream view. init must run first, because it stores the config, snapshots its bar style and
 * creates the main-thread Handler that later calls rely on. The two display paths replace each
 * other: setUniWebView keeps the host WebView and drops any dialog reference, while showUrlDialog
 * opens a BrowerDialog and drops the WebView reference. The nativeToJs variants send only while
 * one of the two is set. Plain and survey pages share one config object, so each show call
 * rewrites its survey fields and bar style before opening the dialog.
 */
package com.wellevia.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellevia.activity.cache.CacheSettings;
import com.wellevia.activity.cache.WebCacheManager;
import com.wellevia.activity.dialog.BrowerDialog;
import com.wellevia.activity.dfga.DfgaManager;
import com.wellevia.activity.jsbridge.WebViewBridgeManager;
import com.wellevia.activity.manager.ActivityErrors;
import com.wellevia.activity.manager.ActivityRequestSender;
import com.wellevia.activity.manager.ActivityRequester;
import com.wellevia.activity.manager.DebugController;
import com.wellevia.activity.manager.DisplayHelper;
import com.wellevia.activity.manager.PermissionManager;
import com.wellevia.activity.models.GameUserInfo;
import com.wellevia.activity.uniwebview.UniWebViewManager;
import com.wellevia.activity.utils.JsonUtils;
import com.wellevia.activity.utils.LogUtils;
import com.wellevia.activity.video.live.LiveInnerConfig;
import com.wellevia.activity.video.live.LiveShowConfig;
import com.wellevia.activity.video.live.LiveShowManager;

import debug.console.DebugConsole;

import java.util.HashMap;

/**
 * Activity SDK 实现类，实现Activity SDK中的接口
 * Activity SDK 功能主要包括 SDK初始化、显示url等
 *
 */
public class ActivitySdkImpl implements IActivity {

    /**
     * Dialog currently or last opened by showUrlDialog; it is cleared by setUniWebView and
     * release, and a non-null value lets nativeToJs send messages.
     */
    public BrowerDialog dialogFragment;
    /**
     * Host WebView registered by setUniWebView; it is cleared when a dialog is shown, so at most
     * one of this field and dialogFragment is set by the display calls.
     */
    public WebView webView;
    /**
     * Created in init on the main looper and used by nativeToJs to move bridge calls onto the UI
     * thread; it stays null until init runs.
     */
    public Handler handler;

    public ActivityConfig config;
    /**
     * Bar style copied from the config at init, so showWebViewWithUrl can restore it after
     * showSurveyUrl has forced config.barStyle to 2.
     */
    public int barStyle;

    @Override
    public String sdkVersion() {
        return "1.9.1";
    }

    @Override
    public void init(ActivityConfig config) {
        // Logs before the null check so that a missing config still leaves a trace.
        Log.d("wp_log_console_wellevia", "debug = " + (config == null ? "null" : config.mDebug));
        if (config == null) {
            throw new NullPointerException("config can't be null!!!");
        }
        this.config = config;
        barStyle = config.barStyle;

        // Bound to the main looper so that posts from any calling thread run where WebView calls
        // are allowed.
        handler = new Handler(Looper.getMainLooper());

        // 设置debug模式
        LogUtils.setDebugEnabled(this.config.mDebug);
    }

    @Override
    public void setUniWebView(WebView uniWebView, final WebViewClient webViewClient) {
        if (uniWebView == null) {
            throw new NullPointerException("uniWebView can't be null!!!");
        }
        if (config == null) {
            throw new NullPointerException("config can't be null!!! please invoke ActivitySDK#init first!!!");
        }
        // Prepares the shared managers from the WebView's context, and also checks that the
        // context is non-null, before anything is bound to the view.
        initSdk(uniWebView.getContext());

        DfgaManager.getInstance().initAppInfo(uniWebView.getContext(), sdkVersion());

        webView = uniWebView;
        // Switching to the host WebView makes any earlier dialog reference stale.
        dialogFragment = null;

        if (webViewClient != null) {
            // 外部设置webviewclient，将WebViewClient回调通知到外面
            WebViewClient cl = new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    LogUtils.logInfoWithTag("wp_log_console_wellevia", "uniWebViewClient onPageStarted url= " + url);
                    WebViewBridgeManager.getInstance().onPageStarted(view, url, favicon);
                    webViewClient.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    LogUtils.logInfoWithTag("wp_log_console_wellevia", "uniWebViewClient onPageFinished url= " + url);
                    WebViewBridgeManager.getInstance().onPageFinished(view, url);
                    webViewClient.onPageFinished(view, url);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    WebViewBridgeManager.getInstance().onReceivedError(view, request, error);
                    // The WebResourceRequest form of onReceivedError exists only from API 23, so
                    // the host's client is called only there, while the bridge is notified on
                    // every level.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        webViewClient.onReceivedError(view, request, error);
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    LogUtils.logInfoWithTag("wp_log_console_wellevia", "uniWebViewClient shouldOverrideUrlLoading url= " + url);
                    // Short-circuit order sets priority: if the bridge claims the URL and returns
                    // true, the host's client is never asked; if both return false, the default
                    // decides.
                    return WebViewBridgeManager.getInstance().shouldOverrideUrlLoading(view, url) ||
                            webViewClient.shouldOverrideUrlLoading(view, url) ||
                            super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // WebResourceRequest.getUrl is only available from API 21, so the URL is
                    // logged only on those levels.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        LogUtils.logInfoWithTag("wp_log_console_wellevia", "uniWebViewClient shouldOverrideUrlLoading request url= " + request.getUrl());
                    }
                    // This overload of shouldOverrideUrlLoading is called by the platform from API
                    // 24; below that, only the default result is returned and neither the bridge
                    // nor the host is consulted here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        return WebViewBridgeManager.getInstance().shouldOverrideUrlLoading(view, request)
                                || webViewClient.shouldOverrideUrlLoading(view, request)
                                || super.shouldOverrideUrlLoading(view, request);
                    } else {
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                }
            };
            // The bridge is initialised with the view and config before the client is installed,
            // so the first page callbacks find it ready.
            WebViewBridgeManager.getInstance().init(webView, config, null);
            webView.setWebViewClient(cl);

            // 根据调试标志切换Debug模式
            DebugController.getInstance().toggleDebug(webView, config);
        } else {
            // Same routing as above without a host client: the bridge handles page events and URL
            // overrides, and the default behaviour covers the rest.
            WebViewClient cl = new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    LogUtils.logInfoWithTag("wp_log_console_wellevia", "uniWebViewClient onPageStarted url= " + url);
                    WebViewBridgeManager.getInstance().onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    LogUtils.logInfoWithTag("wp_log_console_wellevia", "uniWebViewClient onPageFinished url= " + url);
                    WebViewBridgeManager.getInstance().onPageFinished(view, url);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    WebViewBridgeManager.getInstance().onReceivedError(view, request, error);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    LogUtils.logInfoWithTag("wp_log_console_wellevia", "uniWebViewClient shouldOverrideUrlLoading url= " + url);
                    return WebViewBridgeManager.getInstance().shouldOverrideUrlLoading(view, url)
                            || super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        LogUtils.logInfoWithTag("wp_log_console_wellevia", "uniWebViewClient shouldOverrideUrlLoading request url= " + request.getUrl());
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        return WebViewBridgeManager.getInstance().shouldOverrideUrlLoading(view, request)
                                || super.shouldOverrideUrlLoading(view, request);
                    } else {
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                }
            };
            WebViewBridgeManager.getInstance().init(webView, config, null);
            webView.setWebViewClient(cl);
        }
    }

    @Override
    public void bindUniWebViewToBridge() {
        LogUtils.logInfoWithTag("wp_log_console_wellevia", "ActivitySDKImpl bindUniWebViewToBridge");
        UniWebViewManager.getInstance().bindUniWebViewToBridge();
    }

    @Override
    public void getActivityList(Context context, String language, ActivitySDK.OnActivityListListener listener) {
        // Refreshes the debug flag before the request; a failure there is swallowed inside
        // initManager and does not stop the call.
        initManager(context);

        // 获取活动列表
        ActivityRequester.getInstance().getActivityList(config, context, language, listener);
    }

    @Override
    public void getActivityDetail(Context context, String activityId, String language, ActivitySDK.OnActivityDetailListener listener) {
        initManager(context);

        // 获取活动详情
        ActivityRequester.getInstance().getActivityDetail(config, context, activityId, language, listener);
    }

    @Override
    public void getActivityData(Context context, String dataType, String dataVersion, HashMap<String, String> extraParams,
                                boolean useCache, boolean needSign, ActivitySDK.OnActivityDataListener listener) {
        // Same debug-flag refresh as the other data calls.
        initManager(context);

        try {
            String signature = null;
            String channelId = null;
            String uniacid = null;
            if (config != null) {
                if (config.mSignatureInfo != null){
                    // The signature is chosen by dataVersion: a version with no entry in
                    // mSignatureInfo, or a null map, sends a null signature.
                    signature = config.mSignatureInfo.get(dataVersion);
                }
                channelId = config.mChannelId;
                // The config's media id is passed under the name uniacid.
                uniacid = config.mMediaId;
            }

            LogUtils.logInfoWithTag("wp_log_console_wellevia", "ActivitySDKImpl getActivityData channelId=" + channelId + " mediaId=" + uniacid);

            // 接口数据获取
            ActivityRequestSender.getInstance().sendRequest(context, dataType, dataVersion, signature,
                    extraParams, useCache, needSign, channelId, uniacid, listener);
        }catch (Exception e) {
            // Exceptions from the lookup or the send are printed and not rethrown, so the caller
            // gets no exception.
            e.printStackTrace();
        }
    }

    @Override
    public void nativeToJs(final String message) {
        // Sends only after a page has been shown in either the host WebView or a dialog; otherwise
        // the message is dropped with an error log.
        if (webView != null || dialogFragment != null) {
            // The handler exists only after init, so before init nothing is posted and nothing is
            // logged.
            if (handler != null) {
                // 在主线程执行
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        WebViewBridgeManager.getInstance().nativeToJs(message);
                    }
                });
            }
        } else {
            LogUtils.logError("please show activity url first!!!");
        }
    }

    /**
     * Older two-argument form: it wraps type and data into one JSON string and delegates to
     * nativeToJs(String).
     */
    @Deprecated
    @Override
    public void nativeToJs(String type, String data) {
        // Unlike nativeToJsUseJSON, an empty or null type here throws IllegalArgumentException
        // instead of only logging.
        if (TextUtils.isEmpty(type)) {
            LogUtils.logDebugWithTag("wp_log_console_wellevia", "nativeToJs type can't be null!!!");
            throw new IllegalArgumentException("type can't be null!!!");
        }
        if (webView != null || dialogFragment != null) {
            nativeToJs(JsonUtils.toJsonFromString(type, data));
        } else {
            LogUtils.logError("please show activity url first!!!");
        }

    }

    @Override
    public void nativeToJsUseJSON(String type, HashMap<String, Object> params) {
        // An empty type is logged at debug level and the message is skipped without throwing.
        if (TextUtils.isEmpty(type)) {
            LogUtils.logDebugWithTag("wp_log_console_wellevia", "nativeToJsUseJSON type can't be null!!!");
        } else {
            if (webView != null || dialogFragment != null) {
                nativeToJs(JsonUtils.toJsonFromMap(type, params));
            } else {
                LogUtils.logDebugWithTag("wp_log_console_wellevia", "please show activity url first!!!");
            }
        }
    }

    @Override
    public void showWebViewWithUrl(Activity activity, String url) {
        // 检查是否允许加载该url
        boolean continueLoadUrl = WebCacheManager.getInstance().isRequestAllowed(activity, url);
        // When the cache manager rejects the URL, nothing is shown and the config is left as it
        // was.
        if (continueLoadUrl) {
            // Clears survey state that an earlier showSurveyUrl may have left on the shared
            // config, and restores the bar style saved at init.
            config.mOnSurveyCloseListener = null;
            config.mOnSurveyFinishListener = null;
            config.isSurvey = false;
            config.barStyle = barStyle;
            showUrlDialog(activity, url);
        }
    }

    @Override
    public void showSurveyUrl(Activity activity, String surveyUrl,
                              ActivitySDK.OnWebCloseListener onWebCloseListener,
                              ActivitySDK.OnSurveyFinishListener onSurveyFinishListener) {
        // Only the debug flag is refreshed here; the full setup runs later in showUrlDialog.
        initManager(activity.getApplicationContext());

        config.mOnSurveyCloseListener = onWebCloseListener;
        config.mOnSurveyFinishListener = onSurveyFinishListener;
        config.isSurvey = true;
        // Surveys always use bar style 2; showWebViewWithUrl puts back the init value.
        config.barStyle = 2;
        showUrlDialog(activity, surveyUrl);
    }

    /**
     * Shared by plain and survey display; config must already hold the right survey fields and bar
     * style, because the dialog reads them through setConfig.
     */
    public void showUrlDialog(Activity activity, String url) {
        // A second request while a dialog is visible is ignored, so the page already on screen and
        // its listeners stay in place.
        if (dialogFragment != null && dialogFragment.isDialogShowing()) {
            LogUtils.logDebug("dialog is showing");
            return;
        }

        // Runs the full manager setup from the activity, which dereferences config, so init must
        // have been called.
        initSdk(activity);

        LogUtils.logInfoWithTag("wp_log_console_wellevia", "web load url:" + url);
        dialogFragment = BrowerDialog.newInstance(url);
        dialogFragment.setConfig(config);
        // Offline-cache use and timeout are looked up per URL in CacheSettings and passed to the
        // dialog.
        dialogFragment.setOffScreenLoad(CacheSettings.isOfflineCache(url), CacheSettings.getTimeout(url));
        dialogFragment.show(activity.getFragmentManager(), "activity");

        // From here on, the dialog reference alone lets nativeToJs send messages.
        webView = null;
    }

    @Override
    public void release() {
        // Tears down the debug console, the live stream and the dialog in that order, and leaves
        // config and handler in place.
        LogUtils.logDebug("release");

        // 控制台隐藏
        DebugConsole.getInstance().dismiss();

        // 释放直播
        LiveShowManager.close();

        if (dialogFragment != null) {
            if (dialogFragment.isDialogShowing()) {
                dialogFragment.dismiss();
            }
            // The reference is dropped even when the dialog was not showing, so nativeToJs stops
            // sending until another page is shown.
            dialogFragment = null;
        }
    }

    @Override
    public void close() {
        // Asks a visible dialog to close itself and keeps the reference, unlike release.
        if (dialogFragment != null && dialogFragment.isDialogShowing()) {
            LogUtils.logDebug("close() dialog is showing");
            dialogFragment.close();
        }
    }

    @Override
    public void openLiveShowView(Activity activity, LiveShowConfig liveShowConfig) {
        // A null live config is ignored silently.
        if (liveShowConfig == null) {
            return;
        }

        // Copies only the stream URL and normal-screen percentage from the caller's config, and
        // attaches the SDK config for the live view.
        LiveInnerConfig innerConfig = new LiveInnerConfig.Builder()
                .setLiveUrl(liveShowConfig.getLiveUrl())
                .setPlayerScreenPercent(liveShowConfig.getNormalScreenPercent())
                .setActivityConfig(config)
                .build();
        // 直播显示
        LiveShowManager.openLiveShowView(activity, innerConfig);
    }

    @Override
    public void hideLiveShowView() {
        // 直播隐藏
        LiveShowManager.hideLiveShow();
    }

    @Override
    public void showLiveShowView() {
        // 直播显示
        LiveShowManager.showLiveShow();
    }

    @Override
    public void closeLiveShowView() {
        LiveShowManager.close();
    }

    @Override
    public void setGameUserInfo(Context context, GameUserInfo gameUserInfo) {
        LogUtils.logInfoWithTag("wp_log_console_wellevia", "ActivitySDKImpl setGameUserInfo");
    }

    @Override
    public void openFullScreenVideoPlayer(Activity activity, String videoInfo) {
        LogUtils.logInfoWithTag("wp_log_console_wellevia", "ActivitySDKImpl openFullScreenVideoPlayer");
    }

    @Override
    public void closeFullScreenVideoPlayer() {
        LogUtils.logInfoWithTag("wp_log_console_wellevia", "ActivitySDKImpl closeFullScreenVideoPlayer");
    }

    /**
     * Full setup shared by setUniWebView and showUrlDialog; it needs a non-null context and an
     * initialised config.
     */
    private void initSdk(Context context) {
        if (context == null) {
            throw new NullPointerException("context can't be null!!!");
        }
        // 初始化Manager
        initManager(context);

        // The application context is passed to the long-lived managers, so they do not depend on
        // the activity or view context they came from.
        Context globalContext = context.getApplicationContext();
        // 初始化错误文案
        ActivityErrors.getInstance().initMessages(globalContext);

        //初始化权限文案
        PermissionManager.getInstance().initTips(globalContext);

        //初始化原生打点SDK
        DfgaManager.getInstance().setDelegate(config.mDfgaInterface);

        // Screen metrics are refreshed on every setup, so a later display call picks up the
        // current values.
        DisplayHelper.getInstance().updateScreenMetrics(globalContext);
    }

    /**
     * Refreshes the debug flag from the context; any exception is printed and swallowed, so this
     * never stops the calling request or display.
     */
    private void initManager(Context context) {
        try {
            // Debug Controller
            DebugController.getInstance().checkDebugFlag(context);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
