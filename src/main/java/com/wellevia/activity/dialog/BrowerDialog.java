/*
 * Shows a web page in a Brower inside this dialog, configured from an ActivityConfig, with an
 * optional headless (offScreenLoad) mode. The URL arrives through the newInstance arguments, and
 * config through setConfig or the saved state. onCreateView sets up the WebView (user agent, zoom,
 * storage, size, touch flags, listeners, JS bridge), and onActivityCreated loads the page only if
 * it passes the config's domain list. In headless mode the window is 0x0, and a main-thread
 * handler closes the dialog timeout seconds after a page starts, unless the bridge reports a URL
 * change (cancel and resize) or a page event (close at once). close notifies the game-side
 * listeners, releases the browser and dismisses after 200 ms.
 */
package com.wellevia.activity.dialog;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.wellevia.activity.ActivityConfig;
import com.wellevia.activity.dfga.DfgaManager;
import com.wellevia.activity.jsbridge.BaseWebViewBridge;
import com.wellevia.activity.jsbridge.WebViewBridgeManager;
import com.wellevia.activity.manager.ActivityResources;
import com.wellevia.activity.manager.DebugController;
import com.wellevia.activity.manager.DisplayHelper;
import com.wellevia.activity.utils.DeviceInfoUtils;
import com.wellevia.activity.utils.LogUtils;
import com.wellevia.activity.utils.NotchUtils;
import com.wellevia.activity.utils.UrlUtils;
import com.wellevia.activity.video.VideoPlayerManager;
import com.wellevia.activity.widget.Brower;

import debug.console.DebugConsole;

public class BrowerDialog extends BaseDialogFragment {

    /**
     * Page to load, read from the fragment arguments in onCreate.
     */
    public String url;

    /**
     * onActivityCreated reads this without a null check, so it has to be supplied through
     * setConfig or the saved state before then.
     */
    public ActivityConfig config;
    /**
     * Headless auto-close delay. It is multiplied by 1000 for postDelayed, so it counts seconds.
     * It stays 5 unless setOffScreenLoad supplies another value.
     */
    public long timeout = 5;
    /**
     * close cancels this handler's callbacks and nulls it, so the bridge listeners check it for
     * null before each use.
     */
    public Handler handler;


    public int retryCount = 0;

    public static BrowerDialog newInstance(String url) {
        BrowerDialog dialog = new BrowerDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * 去除不安全接口
     */
    private void removeJsInterfaces(WebView webView) {
        if (webView != null) {
            try {
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
    }

    /**
     * 拼接UserAgent
     */
    private String appendUserAgent(String userAgent) {
        // Appends tab-separated name/value pairs to the WebView's default agent, for example
        // "<default>\tsdkname/activitysdk\tsdkversion/1.9.1\tos/2\tappversion/...". Pages can read
        // these from the user agent.
        StringBuilder sb = new StringBuilder(userAgent);
        sb.append("\t");
        sb.append("sdkname").append("/").append("activitysdk");
        sb.append("\t");
        sb.append("sdkversion").append("/").append("1.9.1");
        sb.append("\t");
        sb.append("os").append("/").append("2");
        sb.append("\t");
        sb.append("appversion").append("/").append(DeviceInfoUtils.getAppVersionName(getActivity()));
        sb.append("\t");
        sb.append("packagename").append("/").append(DeviceInfoUtils.getPackageName(getActivity()));
        sb.append("\t");
        sb.append("osversion").append("/").append(DeviceInfoUtils.getOsVersion());

        return sb.toString();
    }

    private void configWebView() {

        String userAgentString = browser.getWebView().getSettings().getUserAgentString();

        //拼接UserAgent
        browser.getWebView().getSettings().setUserAgentString(appendUserAgent(userAgentString));
        // 是否显示webview的缩放button
        browser.getWebView().getSettings().setBuiltInZoomControls(config.mIsSupportZoom);
        // 隐藏原生的缩放控件
        browser.getWebView().getSettings().setDisplayZoomControls(false);
        // 设置是否顺应webview大小,为true让分辨率宽度铺满屏幕
        browser.getWebView().getSettings().setUseWideViewPort(true);
        // 按配置开启dom存储
        browser.getWebView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        browser.getWebView().getSettings().setDomStorageEnabled(config.mIsSupportDomStorage);
        browser.getWebView().getSettings().setCacheMode(WebSettings.LOAD_NORMAL);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP content, as the platform
            // decides.
            browser.getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            // Applied only on API 16 and below.
            removeJsInterfaces(browser.getWebView());
        }
        LogUtils.logDebugFormatted("(%d, %d), %d x %d", config.mX, config.mY, config.mWidth, config.mHeight);

        int screenWidth = DisplayHelper.getInstance().getScreenWidth();
        int screenHeight = DisplayHelper.getInstance().getScreenHeight();
        // These are the right and bottom edges of the configured box in pixels. For example, mX 20
        // with mWidth 300 gives dpToPx(320), which must be below the screen width.
        int maxWidth = DisplayHelper.getInstance().dpToPx(getActivity(), config.mX + config.mWidth);
        int maxHeight = DisplayHelper.getInstance().dpToPx(getActivity(), config.mY + config.mHeight);

        // If the box does not fit strictly inside the screen, web size, position and dialog size
        // are all left at their defaults.
        if (maxWidth < screenWidth && maxHeight < screenHeight) {
            browser.setWebSize(config.mWidth, config.mHeight);

            setDialogPosition(config.mX, config.mY);
            //无头模式
            if (offScreenLoad) {
                // Headless: setDialogSize accepts zero only in this mode, so the window becomes
                // 0x0 while the page loads.
                setDialogSize(0, 0);
            } else {
                setDialogSize(config.mWidth, config.mHeight);
            }
        }

        setWindowTouchFlags();
        browser.setOnBrowerListener(new Brower.OnBrowerListener() {

            @Override
            public void onClose2() {
                close();
            }

            @Override
            public void onOutBrower2(String currentUrl) {
                if (TextUtils.isEmpty(currentUrl)) {
                    // An empty URL from the page falls back to the URL this dialog was opened
                    // with.
                    currentUrl = getUrl(BrowerDialog.this);
                }
                LogUtils.logDebug("currentUrl = " + currentUrl);
                openInBrowser(currentUrl);
            }

            @Override
            public void onWebBackgroundChanged(String color) {
                applyBackground(BrowerDialog.this, color);
            }
        });
        // Binds the bridge to this WebView, config and dialog. onDestroy releases it.
        WebViewBridgeManager.getInstance().init(browser.getWebView(), config, this);

        if (offScreenLoad) {
            WebViewBridgeManager.getInstance().setOnLoadListener(new BaseWebViewBridge.PageLoadListener() {
                @Override
                public void onPageStarted(String currentUrl) {
                    // Each page start posts a close after timeout * 1000 ms; for example, timeout
                    // 5 closes after 5000 ms unless something cancels it first.
                    if (getHandler(BrowerDialog.this) != null) {
                        getHandler(BrowerDialog.this).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                close();
                            }
                        }, getTimeout(BrowerDialog.this) * 1000);
                    }
                }

                @Override
                public void onUrlChanged(String currentUrl) {
                    if (getHandler(BrowerDialog.this) == null) {
                        return;
                    }
                    // A URL change cancels every pending close and resizes the window from 0x0 to
                    // the configured size.
                    getHandler(BrowerDialog.this).removeCallbacksAndMessages(null);
                    setDialogSize(getConfigOf(BrowerDialog.this).mWidth, getConfigOf(BrowerDialog.this).mHeight);
                }

                @Override
                public void onPageEvent(String currentUrl) {
                    if (getHandler(BrowerDialog.this) == null) {
                        return;
                    }
                    // A page event cancels pending timers and closes the dialog immediately.
                    getHandler(BrowerDialog.this).removeCallbacksAndMessages(null);
                    close();
                }
            });
        }

        DebugController.getInstance().toggleDebug(browser.getWebView(), config);
    }

    private void applyWebBackground() {
        if (config == null) return;
        LogUtils.logDebug("setWebBgConfig mBgImage=" + config.mBgImage + " mBgColor=" + config.mBgColor + " mBgColorHex=" + config.mBgColorHex);

        // -1 marks an unset image or colour. With none of the three set, the window background is
        // left as it is.
        if (config.mBgImage == -1 && config.mBgColor == -1 && TextUtils.isEmpty(config.mBgColorHex)) {
            return;
        }

        try {

            if (browser != null) {
                // The browser is made transparent first so the window background shows through it.
                browser.setTransparent();
            }

            // A null dialog here also ends up in the catch below.
            Window dialogWindow = getDialog().getWindow();
            if (dialogWindow != null) {
                Drawable drawable = null;
                // Precedence is hex string, then colour int, then drawable resource. An invalid
                // hex makes Color.parseColor throw, and the catch only logs it.
                if (!TextUtils.isEmpty(config.mBgColorHex)) {
                    drawable = new ColorDrawable(Color.parseColor(config.mBgColorHex));
                } else if (config.mBgColor != -1) {
                    drawable = new ColorDrawable(config.mBgColor);
                } else if (config.mBgImage != -1) {
                    dialogWindow.setBackgroundDrawableResource(config.mBgImage);
                }

                if (drawable != null) {
                    dialogWindow.setBackgroundDrawable(drawable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logDebug(e.toString());
        }
    }

    public static void applyBackground(BrowerDialog browerDialog, String color) {
        browerDialog.setDialogBackground(color);
    }

    /**
     * Takes any string Color.parseColor accepts, such as "#AARRGGBB". Empty input is ignored, and
     * an invalid value is logged, leaving the background unchanged.
     */
    private void setDialogBackground(String color) {
        LogUtils.logDebug("setDialogBackground color=" + color);

        if (TextUtils.isEmpty(color)) {
            return;
        }

        try {
            Window dialogWindow = getDialog().getWindow();
            if (dialogWindow != null) {
                Drawable drawable = null;
                drawable = new ColorDrawable(Color.parseColor(color));

                if (drawable != null) {
                    dialogWindow.setBackgroundDrawable(drawable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logDebug(e.toString());
        }
    }

    private void setWindowTouchFlags() {
        Window window = getDialog().getWindow();
        if (window == null) return;

        // In headless mode or with canTouchOutside, touches outside the window reach what lies
        // beneath, and the dim behind the dialog is removed. Otherwise the existing flags stay.
        if (offScreenLoad || (config != null && config.canTouchOutside)) {
            //让小窗下面的区域可以点击
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * Listeners are told before teardown. The dismiss is scheduled through the browser view before
     * browser.close() and browser = null, so it still runs 200 ms later. A second call notifies
     * the listeners again but schedules no further dismiss.
     */
    public void close() {

        DebugConsole.getInstance().dismiss();
        //通知游戏方页面已经关闭
        if (config != null && config.mOnWebCloseListener != null) {
            LogUtils.logWarn("mOnWebCloseListener onWebClose");
            config.mOnWebCloseListener.onWebClose();
        }
        if (config != null && config.mOnSurveyCloseListener != null) {
            LogUtils.logDebug("mOnSurveyCloseListener onWebClose");
            config.mOnSurveyCloseListener.onWebClose();
        }

        if (browser != null) {
            // 延迟200毫秒关闭对话框
            browser.postDelayed(new Runnable() {

                @Override
                public void run() {
                    dismiss();
                }

            }, 200);
            browser.close();
            browser = null;
        }
        if (handler != null) {
            // Removing all callbacks here also cancels any pending headless auto-close.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Uses the main looper so headless timers run on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        DfgaManager.getInstance().initAppInfo(getActivity(), "1.9.1");

        // Relies on the arguments set by newInstance.
        url = getArguments().getString("url");
        LogUtils.logDebug(url);
        // On recreation, config is restored from onSaveInstanceState and screen metrics are
        // refreshed. On first creation, config comes only from setConfig.
        if (bundle != null) {
            config = ((ActivityConfig) bundle.getParcelable("config"));
            DisplayHelper.getInstance().updateScreenMetrics(getActivity());
        }
    }

    public void setConfig(ActivityConfig config) {
        this.config = config;
    }

    /**
     * Call before the view is created: offScreenLoad and timeout are read when configWebView runs.
     */
    public void setOffScreenLoad(boolean offScreenLoad, long timeout) {
        LogUtils.logInfoWithTag("wp_log_console_wellevia", "setOffScreenLoad:" + offScreenLoad + " timeout:" + timeout);
        this.offScreenLoad = offScreenLoad;
        this.timeout = timeout;
    }

    public ActivityConfig getConfig() {
        return config;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LogUtils.logDebug("onCreateView isCutoutModeEdges = " + NotchUtils.hasNotch(getActivity()));
        // From Android 9, on notched devices with cutOutAdapt, the status bar is made translucent
        // and content may extend into the short-edge cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (getDialog() != null && getDialog().getWindow() != null) {
                if (NotchUtils.hasNotch(getActivity()) && config != null && config.cutOutAdapt) {
                    /**
                     * 沉浸式状态栏
                     */
                    getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    getDialog().getWindow().setAttributes(lp);
                }
            }
        }
        // The base class creates the Brower here, so configWebView can only run after this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (config != null) {
            configWebView();
        }
        return view;
    }

    public static String getUrl(BrowerDialog broderDialog) {
        return broderDialog.url;
    }

    /**
     * 打开浏览器
     */
    public void openInBrowser(String url) {
        // Hands the URL to whichever app handles ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so activities started through the bridge receive their data.
        WebViewBridgeManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        LogUtils.logDebug(message);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only a URL accepted by the config's domain list is loaded. Otherwise a localized tip is
        // shown and the dialog closes at once.
        if (UrlUtils.isUrlAllowed(url, config.mWebSecurityDomains)) {
            LogUtils.logDebug("loadUrl: " + url);
            browser.setBarStyle(config.barStyle);
            browser.setSurvey(config.isSurvey);

            browser.loadUrl(url);
            // The background is set after loadUrl, when the dialog window already exists.
            applyWebBackground();
        } else {
            showToast(ActivityResources.getLocalizedString(getActivity(), "wp_act_security_domain_tip"));
            close();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.logInfo("mDebug = " + (config == null ? "= null" : config.mDebug));
        // Lets onCreate restore config after the fragment is recreated.
        outState.putParcelable("config", config);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bridge and all video players held by the shared managers.
        WebViewBridgeManager.getInstance().release();
        VideoPlayerManager.getInstance().releaseAll();
    }

    @Override
    public void show(FragmentManager manager, String tag) {

        // Reconfigures an existing browser when the dialog is shown again. An
        // IllegalStateException from showing, such as after the host saved its state, is logged
        // rather than thrown.
        try {
            if (browser != null) {
                configWebView();
            }
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            LogUtils.logError(e.getMessage());
        }
    }

    /**
     * Static accessors used by the anonymous listeners to read the current field values at call
     * time.
     */
    public static Handler getHandler(BrowerDialog broderDialog) {
        return broderDialog.handler;
    }

    public static long getTimeout(BrowerDialog broderDialog) {
        return broderDialog.timeout;
    }

    public static ActivityConfig getConfigOf(BrowerDialog broderDialog) {
        return broderDialog.config;
    }

}
