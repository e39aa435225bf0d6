/*
 * Provides the app-facing singleton for the activity SDK, a facade that forwards each call to an
 * ActivitySdkImpl through a dynamic proxy. The proxy blocks every call except init and sdkVersion
 * until init has set mInit, and release clears it again. Most UI-related calls are posted to the
 * main looper, so they run later and the gate is checked only when they actually run. The
 * video-player and user-info calls skip the proxy and go straight to VideoPlayerManager and
 * GameUserInfoHolder, so they work before init.
 */
package com.wellevia.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellevia.activity.callback.ResultCallBack;
import com.wellevia.activity.manager.DebugController;
import com.wellevia.activity.models.GameUserInfo;
import com.wellevia.activity.models.GameUserInfoHolder;
import com.wellevia.activity.utils.LogUtils;
import com.wellevia.activity.video.VideoPlayerManager;
import com.wellevia.activity.video.live.LiveShowConfig;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;

public class ActivitySDK implements IActivity {
    /**
     * Proxy-wrapped delegate; every call through it passes the init gate in getProxy.
     */
    public IActivity mProxy;
    /**
     * Handler on the main looper, used to move UI-touching delegate calls onto the main thread.
     */
    public Handler mainHandler;
    /**
     * Read by the proxy gate on each call; set after mProxy.init returns and cleared by release,
     * so a delegate init that throws leaves the SDK uninitialised.
     */
    public boolean mInit = false;

    /**
     * Private, so InstanceHolder is the only source of an instance; both fields start null, so
     * both branches always run here.
     */
    private ActivitySDK() {
        if (mProxy == null) {
            mProxy = getProxy(new ActivitySdkImpl());
        }
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * The static field is built when this holder class is first initialised, which JVM class
     * initialisation does once, on the first getInstance call.
     */
    public static class InstanceHolder {
        public static IActivity instance = new ActivitySDK();

        public static IActivity get() {
            return instance;
        }
    }

    public static IActivity getInstance() {
        return ActivitySDK.InstanceHolder.get();
    }

    /**
     * Wraps per in a java.lang.reflect.Proxy implementing only IActivity, so every interface call
     * runs through the handler below before reaching the implementation.
     */
    private IActivity getProxy(final IActivity per) {
        return (IActivity) Proxy.newProxyInstance(ActivitySDK.class.getClassLoader(),
                new Class[]{IActivity.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // Returning null is acceptable here because every gated IActivity method returns
                // void; a gated method with a primitive return type would fail when the proxy
                // unboxes the null.
                if (!mInit && !method.getName().equals("init") && !method.getName().equals("sdkVersion")) {
                    LogUtils.logError("please invoke ActivitySDK#init first!!!");
                    return null;
                }

                try {
                    // Method.invoke wraps anything the implementation throws in
                    // InvocationTargetException, so the next catch rethrows the cause to give
                    // callers the original exception.
                    return method.invoke(per, args);
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    throw e.getCause();
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e.getCause();
                }
            }
        });
    }

    /**
     * Exceptions from the debug-flag check are printed and swallowed so logging setup cannot break
     * the caller's request.
     */
    private void initLogDebug(Context context) {
        try {
            DebugController.getInstance().checkDebugFlag(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posted rather than run directly, so the call returns at once; if init runs on the main
     * thread right after this, the posted call still passes the gate.
     */
    @Override
    public void bindUniWebViewToBridge() {
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mProxy.bindUniWebViewToBridge();
                }
            });
        }
    }

    @Override
    public void close() {
        mProxy.close();
    }

    /**
     * Skips mProxy, so it is not gated by init; the dialog is closed on the main thread and any
     * exception is printed, not thrown.
     */
    @Override
    public void closeFullScreenVideoPlayer() {
        LogUtils.logInfoWithTag("wp_log_console_wellevia", "ActivitySDK closeFullScreenVideoPlayer");
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        VideoPlayerManager.getInstance().closeDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void closeLiveShowView() {
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mProxy.closeLiveShowView();
                }
            });
        }
    }

    /**
     * Arguments are captured as finals and replayed on the main thread, so results reach the
     * caller only through onActivityDataListener, never as a return value.
     */
    @Override
    public void getActivityData(final Context context, final String accountId, final String token, final HashMap<String, String> extraParams, final boolean bNeedToken, final boolean bPure, final OnActivityDataListener onActivityDataListener) {
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mProxy.getActivityData(context, accountId, token, extraParams, bNeedToken, bPure, onActivityDataListener);
                }
            });
        }
    }

    @Override
    public void getActivityDetail(final Context context, final String actId, final String token, final OnActivityDetailListener onActivityDetailListener) {
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mProxy.getActivityDetail(context, actId, token, onActivityDetailListener);
                }
            });
        }
    }

    @Override
    public void getActivityList(final Context context, final String accountId, final OnActivityListListener onActivityListListener) {
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mProxy.getActivityList(context, accountId, onActivityListListener);
                }
            });
        }
    }

    @Override
    public void hideLiveShowView() {
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mProxy.hideLiveShowView();
                }
            });
        }
    }

    /**
     * Not posted: the delegate runs init on the caller's thread, and the flag is set only after it
     * returns, so calls made from inside that init are still blocked.
     */
    @Override
    public void init(ActivityConfig config) {
        Log.d("wp_log_console_wellevia", "init");
        mProxy.init(config);
        mInit = true;
    }

    /**
     * Runs synchronously on the caller's thread, unlike the posted methods; whatever threading the
     * JS bridge needs is left to the implementation.
     */
    @Override
    public void nativeToJs(String data) {
        mProxy.nativeToJs(data);
    }

    /**
     * 已经弃用
     */
    @Override
    public void nativeToJs(String eventName, String data) {
        mProxy.nativeToJs(eventName, data);
    }

    @Override
    public void nativeToJsUseJSON(String eventName, HashMap<String, Object> parameterMap) {
        mProxy.nativeToJsUseJSON(eventName, parameterMap);
    }

    /**
     * Also bypasses the proxy and the init gate; debug logging is set up from the activity before
     * the dialog is shown on the main thread.
     */
    @Override
    public void openFullScreenVideoPlayer(final Activity activity, final String url) {
        initLogDebug(activity);
        LogUtils.logInfoWithTag("wp_log_console_wellevia", "ActivitySDK openFullScreenVideoPlayer url=" + url);
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        VideoPlayerManager.getInstance().showDialog(activity, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void openLiveShowView(final Activity activity, final LiveShowConfig config) {
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mProxy.openLiveShowView(activity, config);
                }
            });
        }
    }

    /**
     * After this, every gated call logs an error and does nothing until init is called again.
     */
    @Override
    public void release() {
        mProxy.release();
        mInit = false;
    }

    /**
     * Exempt from the init gate, so it can be queried before init.
     */
    @Override
    public String sdkVersion() {
        return mProxy.sdkVersion();
    }

    /**
     * Saves directly through GameUserInfoHolder on the caller's thread, without the proxy, so the
     * info can be stored before init.
     */
    @Override
    public void setGameUserInfo(Context context, GameUserInfo gameUserInfo) {
        initLogDebug(context);
        LogUtils.logInfoWithTag("wp_log_console_wellevia", "ActivitySDK setGameUserInfo");
        GameUserInfoHolder.getInstance().saveGameUserInfo(context, gameUserInfo);
    }

    /**
     * Posted to the main thread, since the WebView is handed to the delegate there.
     */
    @Override
    public void setUniWebView(WebView webView, WebViewClient webViewClient) {
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mProxy.setUniWebView(webView, webViewClient);
                }
            });
        }
    }

    @Override
    public void showLiveShowView() {
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mProxy.showLiveShowView();
                }
            });
        }
    }

    @Override
    public void showSurveyUrl(final Activity activity, final String url, final OnWebCloseListener onWebCloseListener, final OnSurveyFinishListener onSurveyFinishListener) {
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mProxy.showSurveyUrl(activity, url, onWebCloseListener, onSurveyFinishListener);
                }
            });
        }
    }

    /**
     * Unlike showSurveyUrl, not posted: the delegate runs on whatever thread the caller uses.
     */
    @Override
    public void showWebViewWithUrl(Activity activity, String url) {
        mProxy.showWebViewWithUrl(activity, url);
    }

    /**
     * 活动 WebView 监听 JS 事件的回调接口
     */
    public interface OnJsActionListener {
        /**
         * The JS event arrives as a JSON string; the listener answers through callBack rather than
         * a return value.
         */
        void onJsAction(String jsonString, ResultCallBack callBack);
    }

    public interface OnWebCloseListener {
        void onWebClose();
    }

    public interface OnSurveyFinishListener {
        void onSurveyFinish(String json, String errMsg);
    }

    /**
     * The result listeners below share one form: a success flag plus the response as a JSON
     * string.
     */
    public interface OnActivityListListener {
        void onActivityList(boolean isOk, String json);
    }

    public interface OnActivityDetailListener {
        void onActivityDetail(boolean isOk, String json);
    }

    public interface OnActivityDataListener {
        void onActivityData(boolean isOk, String json);
    }
}
