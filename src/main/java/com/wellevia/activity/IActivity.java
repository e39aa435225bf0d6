/*
 * Declares the operations of the activity SDK, implemented both by the ActivitySDK facade and by
 * the ActivitySdkImpl it wraps in a proxy. Its method set defines what the proxy forwards. Apart
 * from init and sdkVersion, none of these calls takes effect through the facade's proxy until init
 * has completed.
 */
package com.wellevia.activity;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellevia.activity.models.GameUserInfo;
import com.wellevia.activity.video.live.LiveShowConfig;

import java.util.HashMap;

public interface IActivity {
    void bindUniWebViewToBridge();

    void close();

    void closeFullScreenVideoPlayer();

    void closeLiveShowView();

    /**
     * Results are delivered only through the listener.
     */
    void getActivityData(Context context, final String accountId, final String token, HashMap<String, String> extraParams, boolean bNeedToken, boolean bPure, ActivitySDK.OnActivityDataListener onActivityDataListener);

    /**
     * ActivitySDK passes its actId argument into the second parameter.
     */
    void getActivityDetail(final Context context, final String accountId, final String token, ActivitySDK.OnActivityDetailListener onActivityDetailListener);

    void getActivityList(final Context context, final String accountId, final ActivitySDK.OnActivityListListener onActivityListListener);

    void hideLiveShowView();

    /**
     * Must be called first; the facade's proxy drops other calls until it returns.
     */
    void init(ActivityConfig config);

    void nativeToJs(String data);

    /**
     * Kept for compatibility; the single-argument form is the current one.
     */
    @Deprecated
    void nativeToJs(String eventName, String data);

    void nativeToJsUseJSON(String eventName, HashMap<String, Object> parameterMap);

    void openFullScreenVideoPlayer(Activity activity, String url);

    void openLiveShowView(Activity activity, LiveShowConfig config);

    /**
     * Ends the session; init must be called again before further gated calls.
     */
    void release();

    /**
     * 获取 SDK 版本
     */
    String sdkVersion();

    //保存游戏用户信息
    void setGameUserInfo(Context context, GameUserInfo gameUserInfo);

    /**
     * Supplies the app's own WebView and client for the SDK to use; the facade applies it on the
     * main thread.
     */
    void setUniWebView(WebView webView, WebViewClient webViewClient);

    void showLiveShowView();

    void showSurveyUrl(final Activity activity, final String url, final ActivitySDK.OnWebCloseListener onWebCloseListener, final ActivitySDK.OnSurveyFinishListener onSurveyFinishListener);

    void showWebViewWithUrl(Activity activity, String url);
}
