/*
 * Hosts a page in a web view and drives a configurable navigation bar from query parameters on the
 * loaded URL. loadUrl reads barStyle and externalBarStyle, falling back to the int barStyle field.
 * configBarStyle turns the chosen value into a BarStyle through URL decoding and Base64 decoding,
 * then sets position, images, button visibility and colours. Each page start runs refreshNavBar,
 * which reapplies the stored style. HTTP errors, network errors, error-like titles and a missing
 * network route to loadUrlException. Its isLoadException flag decides, 200 ms after a page
 * finishes, whether loadCorret runs. Nav actions reach the host through OnBrowerListener.
 */
package com.wellevia.activity.widget;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.Toast;

import com.wellevia.activity.http.Callback;
import com.wellevia.activity.http.HttpEngine;
import com.wellevia.activity.manager.ActivityResources;
import com.wellevia.activity.models.BarStyle;
import com.wellevia.activity.models.GameUserInfoHolder;
import com.wellevia.activity.utils.Base64Utils2;
import com.wellevia.activity.utils.LogUtils;
import com.wellevia.activity.utils.UrlUtils;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Brower extends AbstractBrower {

    public static final int NO_STYLE = 0;
    public static final int DEFAULT_STYLE = 1;
    public static final int ONLY_CLOSE_STYLE = 2;
    /**
     * Query parameter names read from the loaded URL; each value is either a numeric style or a
     * URL-encoded Base64 style string.
     */
    public static final String BAR_STYLE = "barStyle";
    public static final String EXTERNAL_BAR_STYLE = "externalBarStyle";
    /**
     * Preset encoded styles that configBarStyle substitutes for the numeric styles 0, 1 and 2.
     */
    public static final String BAR_HIDE = "eyJiYXJTdGF0ZSI6IjAifQ==";
    public static final String BAR_NAV_CLOSE = "eyJiYXJTdGF0ZSI6IjEiLCJyZWZyZXNoU3RhdGUiOiIwIiwiYnJvd3NlclN0YXRlIjoiMCIsImJhY2tTdGF0ZSI6IjEiLCJmb3J3YXJkU3RhdGUiOiIxIn0=";
    public static final String BAR_CLOSE = "eyJiYXJTdGF0ZSI6IjEiLCJyZWZyZXNoU3RhdGUiOiIwIiwiYnJvd3NlclN0YXRlIjoiMCIsImJhY2tTdGF0ZSI6IjAiLCJmb3J3YXJkU3RhdGUiOiIwIn0=";
    /**
     * Fallback style used only when the URL has no barStyle parameter; getBarStyleFromConfig maps
     * it to a preset.
     */
    public int barStyle = DEFAULT_STYLE;

    /**
     * Raw parameter values captured by parseBarStyle on each loadUrl and reused by refreshNavBar
     * on later page starts.
     */
    public String mBarStyle;
    public String mExternalBarStyle;

    /**
     * Last URL passed to loadUrl, after any user info is appended; reload falls back to it when
     * the web view has no current URL.
     */
    public String mUrl;

    public OnBrowerListener mOnBrowerListener;
    public ActWebViewClient mActWebViewClient;
    /**
     * When true, page starts leave the nav bar alone, and loadUrl appends game user info to the
     * URL.
     */
    public boolean isSurvey;

    /**
     * Set by loadUrlException and cleared by back, forward and reload. While set, the delayed
     * check in onPageFinished skips loadCorret.
     */
    public boolean isLoadException = false;

    /**
     * Callbacks to the host. onWebBackgroundChanged receives the colour string given to
     * setWebBackground, not a URL. onClose2 fires for both the nav close button and the
     * error-screen close.
     */
    public interface OnBrowerListener {
        void onOutBrower2(String url);

        void onWebBackgroundChanged(String url);

        void onClose2();
    }

    public Brower(Context context) {
        this(context, null);
    }

    public Brower(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public Brower(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both clients are installed here, so mActWebViewClient stays null until this runs; loadUrl
     * checks for that.
     */
    @Override
    public void initFinish() {
        setWebViewClient();
        setWebChromeClient();
    }

    private void setWebViewClient() {
        mActWebViewClient = new ActWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Brower.this.onPageFinished();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.logDebug("refreshNavBar onPageStarted url = " + url);
                // Reapplies the bar style on every page start, including pages reached by in-page
                // navigation.
                Brower.this.refreshNavBar(url);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    super.onReceivedHttpError(view, request, errorResponse);
                    int errorCode = errorResponse.getStatusCode();
                    LogUtils.logError("onReceivedHttpError statusCode == " + errorCode);
                    // Integer division keeps only the hundreds digit, so 404 gives 4 and counts as
                    // an error, while 304 gives 3 and is ignored; every status of 400 or above
                    // triggers the error screen.
                    if (errorCode / 100 > 3) {
                        String failingUrl = request.getUrl().toString();
                        LogUtils.logError("onReceivedHttpError url = " + failingUrl);
                        // Errors for resources that UrlUtils does not judge to be HTML pages are
                        // ignored, so a failing sub-resource does not replace the page.
                        if (!UrlUtils.isHtmlUrl(failingUrl)) return;
                        loadUrlException();
                    }
                }
            }

            // On API 23 and above this overload receives the error; below that only the int-code
            // overload is used.
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int errorCode = error.getErrorCode();
                    String failingUrl = request.getUrl().toString();
                    if (!UrlUtils.isHtmlUrl(failingUrl)) return;
                    // A host lookup failure for this exact URL is excluded; other lookup failures,
                    // connect, timeout and proxy-auth errors show the error screen, and any other
                    // code is ignored.
                    if ((errorCode == WebViewClient.ERROR_HOST_LOOKUP &&
                                    !"https://__bridge_loaded__/".equals(failingUrl)) ||
                            errorCode == WebViewClient.ERROR_CONNECT ||
                            errorCode == WebViewClient.ERROR_TIMEOUT ||
                            errorCode == WebViewClient.ERROR_PROXY_AUTHENTICATION) {
                        loadUrlException();
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Same filter as the request-based overload, for callers that deliver only the
                // error code and URL.
                if (!UrlUtils.isHtmlUrl(failingUrl)) return;
                if ((errorCode == WebViewClient.ERROR_HOST_LOOKUP &&
                                !"https://__bridge_loaded__/".equals(failingUrl)) ||
                        errorCode == WebViewClient.ERROR_CONNECT ||
                        errorCode == WebViewClient.ERROR_TIMEOUT ||
                        errorCode == WebViewClient.ERROR_PROXY_AUTHENTICATION) {
                    loadUrlException();
                }
            }
        };
        mWebView.setWebViewClient(mActWebViewClient);
    }

    /**
     * Chooses which stored style to apply. The new URL's parameters are only checked for
     * emptiness, never applied. Example: after loading with externalBarStyle=X and barStyle=Y, a
     * page with neither parameter gets X, while a page carrying either parameter gets Y.
     */
    private void refreshNavBar(String url) {
        if (isSurvey) {
            LogUtils.logDebug("refreshNavBar isSurvey.");
            return;
        }
        LogUtils.logDebug("refreshNavBar url = " + url);
        String newBarStyle = UrlUtils.getQueryParamValue(url, BAR_STYLE);
        String newExternalBarStyle = UrlUtils.getQueryParamValue(url, EXTERNAL_BAR_STYLE);

        String barStyle = mBarStyle;
        if (!TextUtils.isEmpty(mExternalBarStyle) &&
                TextUtils.isEmpty(newBarStyle) &&
                TextUtils.isEmpty(newExternalBarStyle)) {
            barStyle = mExternalBarStyle;
        }
        configBarStyle(barStyle);
    }

    private void setWebChromeClient() {
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                LogUtils.logDebug("[" + consoleMessage.messageLevel().name() + ":" +
                    consoleMessage.sourceId() + "(" + consoleMessage.lineNumber() + ")]" +
                    consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Each dialog is non-cancelable, so the JsResult is resolved only through a
                // button; returning true tells WebView the app owns the dialog and the script
                // waits for that result.
                LogUtils.logDebug("onJsAlert url: " + url + ", message: " + message);
                new AlertDialog.Builder(getContext())
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                result.confirm();
                            }
                        })
                    .create()
                    .show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                LogUtils.logDebug("onJsConfirm url: " + url + ", message: " + message);
                new AlertDialog.Builder(getContext())
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                result.confirm();
                            }
                        })
                    .setNegativeButton(android.R.string.no,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                result.cancel();
                            }
                        })
                    .show();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
                LogUtils.logDebug("onJsPrompt url: " + url + ", message: " + message);
                LogUtils.logDebug("onJsPrompt defaultValue: " + defaultValue + ", result: " + result);
                final EditText editText = new EditText(getContext());
                editText.setSingleLine();
                new AlertDialog.Builder(getContext())
                    .setMessage(message)
                    .setCancelable(false)
                    .setView(editText)
                    .setPositiveButton(android.R.string.yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // An empty prompt reports an empty string rather than null.
                                String value = "";
                                Editable edt = editText.getText();
                                if (edt != null) {
                                    value = edt.toString();
                                }
                                dialog.dismiss();
                                result.confirm(value);
                            }
                        })
                    .setNegativeButton(android.R.string.no,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                result.cancel();
                            }
                        })
                    .show();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUtils.logInfoWithTag("wp_log_console_wellevia", "progress: " + newProgress);
                setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Below API 23 the title is the only error signal checked here; it matches titles
                // containing 404, 500 or Error, or equal to one fixed string.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    LogUtils.logError("title = " + title);
                    if (title.contains("404") ||
                            title.contains("500") ||
                            title.contains("Error") ||
                            title.equals("找不到网页")) {
                        loadUrlException();
                    }
                }
            }
        });
    }

    /**
     * Order matters: the bar style is parsed from the caller's URL before survey info is appended,
     * and mUrl is set before the intercept value is read from it.
     */
    @Override
    public void loadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            parseBarStyle(url);
        }
        if (isSurvey) {
            url = checkGameUserInfo(url);
        }
        mUrl = url;
        boolean isNetOk = UrlUtils.isNetworkAvailable(getContext());
        LogUtils.logDebug("url = " + url + ", isNetOk = " + isNetOk);
        if (mActWebViewClient != null) {
            // Passes the URL's intercept parameter to the web view client.
            mActWebViewClient.setIntercept(UrlUtils.getQueryParamValue(mUrl, "intercept"));
        }
        if (isNetOk) {
            super.loadUrl(url);
        } else {
            // With no network the bar is hidden and the error image shown without any request
            // being made, so onPageFinished does not run for this URL.
            setNavVisibility(false, -1);
            loadUrlException();
        }
    }

    /**
     * Only ever sets the flag; the flag is cleared by back, forward and reload, not by a later
     * successful page.
     */
    public void loadUrlException() {
        isLoadException = true;
        super.showErrorImage(-1);
    }

    @Override
    public boolean onBack() {
        // The flag is cleared before navigating so the next onPageFinished can call loadCorret.
        isLoadException = false;
        return goBack();
    }

    @Override
    public void onErrorClose() {
        onClose();
    }

    @Override
    public void onFront() {
        isLoadException = false;
        goForward();
    }

    @Override
    public void onNavClose() {
        onClose();
    }

    @Override
    public void onOutBrower() {
        if (mOnBrowerListener != null) {
            mOnBrowerListener.onOutBrower2(getCurrentUrl());
        }
    }

    @Override
    public void onRefresh() {
        LogUtils.logDebug("onRefresh: " + mUrl);
        reload();
    }

    @Override
    public void onReload() {
        LogUtils.logDebug("onReload: " + mUrl);
        reload();
    }

    @Override
    public void setWebBackground(String color) {
        super.setWebBackground(color);
        if (mOnBrowerListener != null) {
            mOnBrowerListener.onWebBackgroundChanged(color);
        }
    }

    public void onClose() {
        if (mOnBrowerListener != null) {
            mOnBrowerListener.onClose2();
        }
    }

    /**
     * Accepts a numeric style, an encoded style string, or empty/null, which falls back to
     * BAR_HIDE. Decoding failure shows a toast and restores the parent's default nav, then stops.
     * Otherwise the BarStyle getters configure the bar.
     */
    private void configBarStyle(String barStyle) {
        LogUtils.logDebug("configBarStyle barStyle = " + barStyle);
        // Numeric styles map to their preset base64 configurations
        if (String.valueOf(NO_STYLE).equals(barStyle)) {
            barStyle = BAR_HIDE;
        }
        else if (String.valueOf(DEFAULT_STYLE).equals(barStyle)) {
            barStyle = BAR_NAV_CLOSE;
        }
        else if (String.valueOf(ONLY_CLOSE_STYLE).equals(barStyle)) {
            barStyle = BAR_CLOSE;
        }
        if (TextUtils.isEmpty(barStyle)) {
            LogUtils.logDebug("configBarStyle null.");
            barStyle = BAR_HIDE;
        }
        String json;
        try {
            // The value is URL-decoded first because a Base64 value in a query string may carry
            // percent-escaped characters such as %3D for padding.
            String styleStr = URLDecoder.decode(barStyle, "UTF-8");
            json = Base64Utils2.decodeBase64(styleStr);
        } catch (Exception e) {
            LogUtils.logError(e.getMessage());
            showErrorParams();
            setNavDefault();
            return;
        }
        LogUtils.logDebug("styleJson = " + json);
        BarStyle style = new BarStyle(json);
        // A toast is shown when the decoded text does not yield a JSON object; configuration still
        // proceeds with whatever the getters return.
        if (style.getJsonObject() == null) {
            showErrorParams();
        }
        LogUtils.logDebug("style = " + style.toString());

        setNavPos(parseDirection(style.getPos()));
        LogUtils.logDebug("pos = " + parseDirection(style.getPos()));

        // Only the exact string "1" enables the bar; any other value, including null, hides it and
        // skips all other settings.
        if(!"1".equals(style.getBarState())) {
            LogUtils.logDebug("Navigation hide.");
            setNavVisibility(false, -1);
            return;
        }

        // Index -1 addresses the whole bar; 0 to 4 are back, forward, refresh, browser and close,
        // and the visibility calls below use the same indices.
        setNavBackground(style.getBgColor());
        setNavImage(-1, style.getBgImg());
        setNavImage(0, style.getBackImg());
        setNavImage(1, style.getForwardImg());
        setNavImage(2, style.getRefreshImg());
        setNavImage(3, style.getBrowserImg());
        setNavImage(4, style.getCloseImg());

        setNavVisibility("1".equals(style.getBarState()), -1);
        setNavVisibility("1".equals(style.getRefreshState()), 2);
        setNavVisibility("1".equals(style.getBrowserState()), 3);
        setNavVisibility("1".equals(style.getBackState()), 0);
        setNavVisibility("1".equals(style.getForwardState()), 1);
        setNavVisibility("1".equals(style.getCloseState()), 4);

        setNavProgressColor(style.getProgressColor());
        // Goes through the override, so the listener also hears about the new colour.
        setWebBackground(style.getWebBgColor());
    }

    /**
     * Only http(s) URLs are fetched, and only with a network; otherwise the current image stays.
     * The bitmap is applied through post() so the view update is queued on the view's thread, and
     * it uses the parent's Bitmap overload of setNavImage.
     */
    private void setNavImage(final int which, final String url) {
        final int position = which;
        LogUtils.logDebug("tag = " + position + ", url = " + url);
        if (!UrlUtils.isHttpUrl(url)) {
            return;
        }
        if (!UrlUtils.isNetworkAvailable(getContext())) {
            return;
        }
        HttpEngine.downloadBitmapAsync(url, new Callback<Bitmap>() {
            @Override
            public void onSuccess(final Bitmap data) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        Brower.super.setNavImage(position, data);
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtils.logError("onError: url = " + url + ", throwable = " + throwable.toString());
            }
        });
    }

    private void showErrorParams() {
        Toast.makeText(getContext(), ActivityResources.getLocalizedString(getContext(), "wp_act_error_param"), Toast.LENGTH_SHORT).show();
    }

    /**
     * Normalises case; any unrecognised or null direction yields "top".
     */
    private String parseDirection(String direction) {
        String ret = "top";
        if ("top".equalsIgnoreCase(direction)) {
            ret = "top";
        }
        else if ("bottom".equalsIgnoreCase(direction)) {
            ret = "bottom";
        }
        else if ("left".equalsIgnoreCase(direction)) {
            ret = "left";
        }
        else if ("right".equalsIgnoreCase(direction)) {
            ret = "right";
        }
        return ret;
    }

    /**
     * Runs once per loadUrl and applies mBarStyle at once. The external style is only stored here;
     * it is applied later by refreshNavBar.
     */
    private void parseBarStyle(String url) {
        LogUtils.logDebug("parseBarStyle url = " + url);
        mExternalBarStyle = UrlUtils.getQueryParamValue(url, EXTERNAL_BAR_STYLE);
        LogUtils.logDebug("mExternalBarStyle = " + mExternalBarStyle);
        mBarStyle = UrlUtils.getQueryParamValue(url, BAR_STYLE);
        LogUtils.logDebug("barStyle = " + mBarStyle);
        if (TextUtils.isEmpty(mBarStyle)) {
            mBarStyle = getBarStyleFromConfig();
        }
        // The literal text "null" in the URL is reported as a bad parameter and replaced by
        // BAR_HIDE.
        if ("null".equals(mBarStyle)) {
            showErrorParams();
            mBarStyle = BAR_HIDE;
        }
        configBarStyle(mBarStyle);
    }

    /**
     * NO_STYLE and any unknown value return null, which configBarStyle then treats as BAR_HIDE.
     */
    private String getBarStyleFromConfig() {
        String barStyle = null;
        switch (this.barStyle) {
            case DEFAULT_STYLE:
                barStyle = BAR_NAV_CLOSE;
                break;
            case ONLY_CLOSE_STYLE:
                barStyle = BAR_CLOSE;
                break;
            case NO_STYLE:
                break;
        }
        return barStyle;
    }

    public void setBarStyle(int style) {
        this.barStyle = style;
    }

    public void setSurvey(boolean isSurvey) {
        this.isSurvey = isSurvey;
    }

    public void setOnBrowerListener(OnBrowerListener listener) {
        mOnBrowerListener = listener;
    }

    private String checkGameUserInfo(String url) {
        String json = "checkGameUserInfo Not Set GameUserInfo.";
        String uid = UrlUtils.getQueryParamValue(url, "uid");
        String roleId = UrlUtils.getQueryParamValue(url, "roleid");
        String serviceId = UrlUtils.getQueryParamValue(url, "serverid");
        LogUtils.logInfoWithTag("wp_log_console_wellevia", "checkGameUserInfo url=" + url);
        LogUtils.logInfoWithTag("wp_log_console_wellevia", "checkGameUserInfo uid=" + uid + " roleId=" + roleId + " serverId=" + serviceId);
        JSONObject gameUser = GameUserInfoHolder.getInstance().getGameUserInfo(getContext());
        if(null != gameUser) {
            if (!TextUtils.isEmpty(uid) || !TextUtils.isEmpty(roleId) || !TextUtils.isEmpty(serviceId)) {
                json = "checkGameUserInfo url has params. url=" + url;
            }
            else {
                LogUtils.logInfoWithTag("wp_log_console_wellevia", "checkGameUserInfo url don't have gameUserInfo");
                // JSON keys roleId and serviceId become the query names roleid and serverid.
                boolean hasKey = gameUser.has("uid") && gameUser.has("roleId") && gameUser.has("serviceId");
                if (hasKey) {
                    try {
                        // Joins with "?" when the URL has no query yet, otherwise "&".
                        // Nothing is added if the URL already ends in "?" or "&".
                        if (!url.endsWith("?") && !url.endsWith("&")) {
                            url += url.indexOf('?') < 0 ? "?" : "&";
                        }
                        url += "uid=" + gameUser.getString("uid") + "&" + "roleid=" + gameUser.getString("roleId") + "&" + "serverid=" + gameUser.getString("serviceId");
                        LogUtils.logInfoWithTag("wp_log_console_wellevia", "checkGameUserInfo urlWithInfo=" + url);
                        return url;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        json = "checkGameUserInfo JSONException: " + e.getMessage();
                    }
                } else {
                    json = "checkGameUserInfo Not Set uid OR roleId OR serviceId.";
                }
            }
        }
        LogUtils.logDebugWithTag("wp_log_console_wellevia", json);
        return url;
    }

    /**
     * The 200 ms delay lets error callbacks that arrive just after the finish set isLoadException
     * before loadCorret would run.
     */
    public void onPageFinished() {
        LogUtils.logDebug("isLoadException = " + isLoadException);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isLoadException) {
                    Brower.super.loadCorret();
                }
            }
        }, 200);
    }

    /**
     * Work is posted to the view's queue, and the flag is cleared there. Without network the error
     * image is shown. If the web view has a current URL it reloads through goReload; otherwise
     * loadUrl(mUrl) runs again, which re-parses the bar style.
     */
    private void reload() {
        if (!TextUtils.isEmpty(mUrl)) {
            post(new Runnable() {
                @Override
                public void run() {
                    isLoadException = false;
                    LogUtils.logDebug("currentUrl is null: " + TextUtils.isEmpty(getCurrentUrl()));
                    if (!UrlUtils.isNetworkAvailable(getContext())) {
                        showErrorImage(-1);
                    } else if (!TextUtils.isEmpty(getCurrentUrl())) {
                        Brower.super.goReload();
                    } else {
                        if (!TextUtils.isEmpty(mUrl))
                            loadUrl(mUrl);
                    }
                }
            });
        }
    }
}
