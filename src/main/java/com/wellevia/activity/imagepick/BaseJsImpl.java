/*
 * Implements the bridge calls from web pages that need no particular UI, and leaves the
 * activity-level hooks to subclasses (results, video player, page start, native views, destroy).
 * Each handler casts the incoming BaseInfo to the model it expects and checks it. It then does its
 * work and answers through the ResponseCallback with a JSON string. Invalid input is answered with
 * an error JSON from ActivityErrors before any work is done. Actions the SDK can't answer itself
 * go through dispatchJsAction to the host's OnJsActionListener, whose string or map reply is
 * relayed back. showWindow, clearCookie, invokeWebFunction and the notify methods never answer the
 * callback.
 */
package com.wellevia.activity.imagepick;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.wellevia.activity.ActivitySDK;
import com.wellevia.activity.cache.WebCacheManager;
import com.wellevia.activity.callback.ResultCallBack;
import com.wellevia.activity.dfga.DfgaManager;
import com.wellevia.activity.http.Callback;
import com.wellevia.activity.http.HttpEngine;
import com.wellevia.activity.jsbridge.BaseWebViewBridge;
import com.wellevia.activity.manager.ActivityErrors;
import com.wellevia.activity.models.BaseInfo;
import com.wellevia.activity.models.CustomInfo;
import com.wellevia.activity.models.DatabaseInfo;
import com.wellevia.activity.models.DeviceInfoProvider;
import com.wellevia.activity.models.GameUserInfoHolder;
import com.wellevia.activity.models.JsLogInfo;
import com.wellevia.activity.models.OpenOutInfo;
import com.wellevia.activity.models.RenderPageCompleteInfo;
import com.wellevia.activity.models.RenderPageTimeoutInfo;
import com.wellevia.activity.models.ShareInfo;
import com.wellevia.activity.models.TestNetInfo;
import com.wellevia.activity.models.UrlCacheInfo;
import com.wellevia.activity.utils.JsonUtils;
import com.wellevia.activity.utils.LogUtils;
import com.wellevia.activity.utils.SignUtils;
import com.wellevia.activity.utils.UrlUtils;
import com.wellevia.activity.utils.WebStorageUtils;
import com.wellevia.activity.utils.crypto.MapEncryptor;
import debug.console.DebugConsole;
import webview.bridge.core.ResponseCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS 桥接实现抽象层
 * <p>
 * 提供 JS 桥接接口的通用实现，包括：
 * - 结果回调处理
 * - JS 动作分发
 * - 网络请求发送
 * - 外部链接打开与调试控制台展示
 * - Cookie 管理与缓存操作
 */
public abstract class BaseJsImpl implements ActivityJsHandler {

    /**
     * 发送 JS 回调结果（供匿名内部类调用）
     *
     * @param jsImpl   当前实现
     * @param callback 响应回调
     * @param jsResult JS 结果 JSON
     */
    public static void relayResult(BaseJsImpl jsImpl, ResponseCallback callback, String jsResult) {
        // Gives the anonymous callbacks one static route to the private sendResult.
        jsImpl.sendResult(callback, jsResult);
    }

    /**
     * 发送 JS 回调结果
     *
     * @param callback 响应回调
     * @param jsResult JS 结果 JSON
     */
    private void sendResult(ResponseCallback callback, String jsResult) {
        callback.onResponse(jsResult);
    }

    /**
     * 分发 JS 动作到外部处理
     *
     * @param jsInfo   JS 信息对象
     * @param callback 响应回调
     * @param listener JS 动作监听器
     */
    private void dispatchJsAction(BaseInfo jsInfo, ResponseCallback callback, ActivitySDK.OnJsActionListener listener) {
        LogUtils.logVerbose("mOnJsActionListener " + (listener == null ? "= null" : "!= null"));
        // Without a listener the page still gets an answer, the -4 error JSON, so a JS caller is
        // not left waiting on this path.
        if (listener != null) {
            // The listener gets the page's raw JSON and may reply either as a string or as a map;
            // each reply it delivers leads to exactly one relayResult.
            listener.onJsAction(jsInfo.getOriginalJson(), new ResultCallBack() {
                @Override
                public void onResult(String result) {
                    LogUtils.logInfoWithTag("wp_log_console_wellevia",
                            "BaseJsImpl onJsAction() onResult String: " + result);
                    // A string reply that parses as JSON is relayed, first passed through
                    // normalizeResult if hasValidResult rejects it; any non-JSON reply is replaced
                    // by the -2 error JSON.
                    if (JsonUtils.isJsonValid(result)) {
                        if (!JsonUtils.hasValidResult(result)) {
                            result = JsonUtils.normalizeResult(result);
                        }
                        relayResult(BaseJsImpl.this, callback, result);
                    } else {
                        LogUtils.logDebugWithTag("wp_log_console_wellevia",
                                "BaseJsImpl onJsAction() result is not valid json String.");
                        relayResult(BaseJsImpl.this, callback, ActivityErrors.getInstance().getErrorJson(-2));
                    }
                }

                @Override
                public void onResultMap(HashMap<String, Object> result) {
                    // A map reply is serialised with mapToJsonString; a null or empty map is
                    // answered with "{}" rather than an error, unlike an invalid string reply.
                    if (result != null && result.size() > 0) {
                        LogUtils.logInfoWithTag("wp_log_console_wellevia",
                                "BaseJsImpl onJsAction onResult HashMap: " + result);
                        String resultStr = JsonUtils.mapToJsonString(result);
                        relayResult(BaseJsImpl.this, callback, resultStr);
                    } else {
                        LogUtils.logDebugWithTag("wp_log_console_wellevia", "BaseJsImpl onResult HashMap: NULL");
                        relayResult(BaseJsImpl.this, callback, "{}");
                    }
                }
            });
        } else {
            // The catch blocks only log, so if sending fails here the page gets no answer.
            try {
                sendResult(callback, ActivityErrors.getInstance().getErrorJson(-4));
            } catch (NullPointerException e) {
                LogUtils.logError(e.getMessage());
            } catch (Exception e) {
                LogUtils.logError(e.getMessage());
            }
        }
    }

    /**
     * 打开外部链接
     *
     * @param context  Activity 上下文
     * @param jsInfo   JS 信息对象
     * @param callback 响应回调
     */
    @Override
    public void openUrl(Context context, BaseInfo jsInfo, ResponseCallback callback) {
        // jsInfo must be an OpenOutInfo, otherwise this cast throws ClassCastException.
        OpenOutInfo outInfo = (OpenOutInfo) jsInfo;
        String url = outInfo.getUrl();
        // Only URLs that UrlUtils.isHttpUrl accepts get past here; others are answered with the -2
        // error JSON.
        if (!UrlUtils.isHttpUrl(url)) {
            callback.onResponse(ActivityErrors.getInstance().getErrorJson(-2));
            return;
        }
        // For a valid URL the callback is never answered; an ACTION_VIEW intent is started only
        // when type is exactly "openOuter", and any other type does nothing.
        if ("openOuter".equals(outInfo.getType())) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }
    }

    /**
     * 保存 URL 缓存
     *
     * @param context  Activity 上下文
     * @param cacheInfo 缓存信息对象
     */
    @Override
    public void showWindow(Context context, UrlCacheInfo cacheInfo) {
        // The cache model goes straight to WebCacheManager; no response is sent to the page.
        WebCacheManager.getInstance().saveCache(context, cacheInfo);
    }

    /**
     * 发送网络请求
     *
     * @param context  Activity 上下文
     * @param signStr  签名字符串
     * @param jsInfo   JS 信息对象
     * @param header   请求头
     * @param account  账户
     * @param channel  渠道
     * @param callback 响应回调
     */
    @Override
    public void sendRequest(Context context, String signStr, BaseInfo jsInfo, Map<String, String> header,
                            String account, String channel, ResponseCallback callback) {
        TestNetInfo testNetInfo = (TestNetInfo) jsInfo;
        // Checks run in order, URL then connectivity, and each stops early with its own error JSON
        // (-2, then -3) before any parameters are built.
        if (!UrlUtils.isHttpUrl(testNetInfo.getUrl())) {
            sendResult(callback, ActivityErrors.getInstance().getErrorJson(-2));
            return;
        }
        if (!UrlUtils.isNetworkAvailable(context)) {
            sendResult(callback, ActivityErrors.getInstance().getErrorJson(-3));
            return;
        }

        // Any method other than "get" (ignoring case), including null, is sent as POST, but body
        // params below are added only when the method is "post", so for example "put" sends POST
        // with no params.
        HttpEngine.HttpMethod method = "get".equalsIgnoreCase(testNetInfo.getMethod())
                ? HttpEngine.HttpMethod.GET : HttpEngine.HttpMethod.POST;
        String url = testNetInfo.getUrl();
        // The data JSON string is flattened to a string map; when encrypt is set, MapEncryptor
        // rewrites that map before ostype, sdkVersion and t are added, so those fixed fields are
        // never touched by it.
        HashMap<String, String> dataMap = JsonUtils.jsonToMap(testNetInfo.getData());
        if (!TextUtils.isEmpty(testNetInfo.getEncrypt())) {
            if (dataMap != null && dataMap.size() > 0) {
                MapEncryptor.encryptFields(dataMap, testNetInfo.getEncrypt());
            }
        }
        LogUtils.logWarn(testNetInfo.getData());
        // jsonToMap may return null; a fresh map is used then so the fixed fields can always be
        // added.
        if (dataMap == null) {
            dataMap = new HashMap<>();
        }
        dataMap.put("ostype", "android");
        dataMap.put("sdkVersion", "1.9.1");
        String sign = "";
        // A signature is made only when signStr is non-empty; t is added first so generateSign
        // covers it along with every other entry, including ostype and sdkVersion. With no
        // signStr, sign stays "" and no sign field is sent.
        if (!TextUtils.isEmpty(signStr)) {
            dataMap.put("t", String.valueOf(System.currentTimeMillis()));
            sign = SignUtils.generateSign(dataMap, signStr);
        }

        if ("get".equalsIgnoreCase(testNetInfo.getMethod())) {
            StringBuilder getDataBuilder = new StringBuilder().append(url.contains("?") ? "&" : "?");
            for (Map.Entry<String, String> entry : dataMap.entrySet()) {
                getDataBuilder.append(Uri.encode(entry.getKey())).append("=")
                        .append(Uri.encode(entry.getValue())).append("&");
            }
            if (!TextUtils.isEmpty(sign)) {
                getDataBuilder.append("sign=").append(sign);
            }
            url += getDataBuilder.toString();
            LogUtils.logError(url);
        }

        HttpEngine httpEngine = new HttpEngine(url, method);
        // POST sends the same map plus sign as form params through addParam, not in the URL.
        if ("post".equalsIgnoreCase(testNetInfo.getMethod())) {
            for (Map.Entry<String, String> entry : dataMap.entrySet()) {
                httpEngine.addParam(entry.getKey(), entry.getValue());
            }
            if (!TextUtils.isEmpty(sign)) {
                httpEngine.addParam("sign", sign);
            }
        }

        // Caller headers are copied as given; a null or empty map adds nothing.
        if (header != null && header.size() > 0) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                httpEngine.addHeader(entry.getKey(), entry.getValue());
            }
        }
        // Device info is attached only when addDeviceInfo is exactly "1": the JSON text of
        // DeviceInfoProvider's object for this account and channel goes in the X-Client-Data
        // header.
        if ("1".equals(testNetInfo.getAddDeviceInfo())) {
            String deviceInfo = DeviceInfoProvider.getInstance()
                    .getDeviceInfo(context.getApplicationContext(), account, channel).toString();
            LogUtils.logInfoWithTag("wp_log_console_wellevia", "Header=" + deviceInfo);
            httpEngine.addHeader("X-Client-Data", deviceInfo);
        }
        // On success the raw response body goes to the page unchanged; any error is logged and
        // answered with the -3 error JSON, the same code sent when the network is unavailable.
        httpEngine.setCallback(new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                relayResult(BaseJsImpl.this, callback, data);
            }

            @Override
            public void onError(Throwable ex) {
                LogUtils.logDebugWithTag("wp_log_console_wellevia", ex.getMessage());
                ex.printStackTrace();
                relayResult(BaseJsImpl.this, callback, ActivityErrors.getInstance().getErrorJson(-3));
            }
        });
    }

    /**
     * 显示调试控制台浮层
     *
     * @param webView WebView 视图对象
     */
    @Override
    public void showWebView(View webView) {
        boolean isDebugConsoleShowing = DebugConsole.getInstance().isVisible();
        LogUtils.logError("isShowing = " + isDebugConsoleShowing
                + ", webView " + (webView == null ? "= null" : "!= null"));
        // Nothing happens if the console is already visible or there is no view to anchor it;
        // showing it also turns on LogUtils debug logging.
        if (!isDebugConsoleShowing && webView != null) {
            LogUtils.setDebugEnabled(true);
            DebugConsole.getInstance().showWithMargin(webView, 100);
        }
    }

    /**
     * 向调试控制台添加 JS 日志
     *
     * @param jsInfo JS 信息对象
     */
    @Override
    public void invokeWebFunction(BaseInfo jsInfo) {
        // jsInfo must be a JsLogInfo; its log, level and funcname become one console entry, and no
        // answer is sent.
        JsLogInfo jsLogInfo = (JsLogInfo) jsInfo;
        DebugConsole.getInstance().addLogEntry(jsLogInfo.getLog(), jsLogInfo.getLevel(), jsLogInfo.getFuncname());
    }

    /**
     * 清除 WebView Cookie
     *
     * @param jsInfo   JS 信息对象
     * @param callback 响应回调
     * @param webView  WebView 视图对象
     * @param address  URL 地址
     */
    @Override
    public void clearCookie(BaseInfo jsInfo, ResponseCallback callback, View webView, String address) {
        // Only address is used for clearing; jsInfo and webView are only logged, and the callback
        // is never answered.
        LogUtils.logDebugWithTag("wp_log_console_wellevia", "clearCookie = "
                + jsInfo.getOriginalJson() + ", webView "
                + (webView == null ? "= null" : "!= null"));
        LogUtils.logDebugWithTag("wp_log_console_wellevia", "url = " + address);
        WebStorageUtils.clearCookies(address);
    }

    /**
     * 处理自定义统计上报
     *
     * @param jsInfo   JS 信息对象
     * @param callback 响应回调
     * @param listener JS 动作监听器
     */
    @Override
    public void handleCustom(BaseInfo jsInfo, ResponseCallback callback, ActivitySDK.OnJsActionListener listener) {
        // jsInfo must be a CustomInfo; an empty type is rejected with the -2 error JSON.
        CustomInfo customInfo = (CustomInfo) jsInfo;
        if (TextUtils.isEmpty(customInfo.getmType())) {
            callback.onResponse(ActivityErrors.getInstance().getErrorJson(-2));
            return;
        }
        // A "report" event goes to DfgaManager and is then still dispatched, so the host listener
        // sees it too and gives the page its answer; other non-empty types only go to the
        // listener.
        if ("report".equals(customInfo.getmType())) {
            DfgaManager.getInstance().reportCustomizeWebUrl(customInfo.getmEvent(), customInfo.getData());
        }
        dispatchJsAction(jsInfo, callback, listener);
    }

    /**
     * 选择或清除缓存
     *
     * @param dbInfo   数据库信息对象
     * @param callback 响应回调
     * @param webView  WebView 视图对象
     */
    @Override
    public void selectCache(DatabaseInfo dbInfo, ResponseCallback callback, View webView) {
        LogUtils.logDebugWithTag("wp_log_console_wellevia", "cache = "
                + (dbInfo != null ? dbInfo.getOriginalJson() :
                (dbInfo + ", webView " + (webView == null ? "= null" : "!= null"))));
        // The storage operation runs for every type, with a null Context when webView is null;
        // only "select" answers the page, so other operations get no response.
        String value = WebStorageUtils.handleOperation(dbInfo,
                webView != null ? webView.getContext() : null);
        if ("select".equals(dbInfo.getType())) {
            // Example: a stored value "abc" gives
            // {"code":0,"message":"成功","result":{"value":"abc"}}; an empty or null value is sent
            // as "".
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", 0);
                jsonObject.put("message", "成功");
                JSONObject valObject = new JSONObject();
                valObject.put("value", TextUtils.isEmpty(value) ? "" : value);
                jsonObject.putOpt("result", valObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.logInfoWithTag("wp_log_console_wellevia", "cache result=" + jsonObject.toString());
            sendResult(callback, jsonObject.toString());
        }
    }

    /**
     * 通知页面渲染完成
     *
     * @param info     渲染完成信息对象
     * @param listener 页面加载监听器
     */
    @Override
    public void notifyPrimary(RenderPageCompleteInfo info, BaseWebViewBridge.PageLoadListener listener) {
        if (listener != null) {
            // Completion is forwarded as onUrlChanged with the info's url, or "" when info is
            // null; nothing happens without a listener.
            listener.onUrlChanged(info == null ? "" : info.url);
        }
    }

    /**
     * 通知页面渲染超时
     *
     * @param info     渲染超时信息对象
     * @param listener 页面加载监听器
     */
    @Override
    public void notifySecondary(RenderPageTimeoutInfo info, BaseWebViewBridge.PageLoadListener listener) {
        if (listener != null) {
            // Same pattern as notifyPrimary, but forwarded to onPageEvent.
            listener.onPageEvent(info == null ? "" : info.url);
        }
    }

    /**
     * 获取头部信息（设备信息、游戏用户信息）
     *
     * @param callback   响应回调
     * @param webView    WebView 视图对象
     * @param isHide     未使用
     * @param account    账户
     * @param privacyUrl 设备信息附加参数
     */
    @Override
    public void getHeaderInfo(ResponseCallback callback, View webView, String isHide, String account, String privacyUrl) {
        // Builds {"code":0,"message":"成功","result":{…}}, where result merges device info and then
        // game user info; isHide is never read.
        JSONObject header = new JSONObject();
        try {
            header.put("code", 0);
            header.put("message", "成功");
            JSONObject result = new JSONObject();
            //设备信息
            JSONObject deviceInfo = DeviceInfoProvider.getInstance()
                    .getDeviceInfo(webView.getContext().getApplicationContext(), account, privacyUrl);
            // Every device-info value is copied as a string through getString.
            if (deviceInfo != null && deviceInfo.length() > 0) {
                Iterator<String> keys = deviceInfo.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    result.put(key, deviceInfo.getString(key));
                }
            }
            //游戏用户信息
            JSONObject userInfo = GameUserInfoHolder.getInstance().getGameUserInfo(webView.getContext());
            // User info is merged after device info, so a key present in both takes the user-info
            // value; nested JSONObject values stay objects, and all other values become strings.
            if (userInfo != null && userInfo.length() > 0) {
                Iterator<String> keys = userInfo.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (userInfo.get(key) instanceof JSONObject) {
                        result.putOpt(key, userInfo.get(key));
                    } else {
                        result.put(key, userInfo.getString(key));
                    }
                }
            }
            header.putOpt("result", result);

        } catch (JSONException e) {
            // A JSONException stops the merge, but the header built so far is still sent, possibly
            // without a result field.
            e.printStackTrace();
        }
        LogUtils.logInfoWithTag("wp_log_console_wellevia", "getHeaderInfo =" + header.toString());
        sendResult(callback, header.toString());
    }

    /**
     * 释放资源（默认空实现）
     */
    @Override
    public void release() {
    }

    /**
     * JS 动作分发（ActivityJsHandler 接口实现）
     *
     * @param info     JS 信息对象
     * @param callback 响应回调
     * @param listener JS 动作监听器
     */
    @Override
    public void handleJsAction(BaseInfo info, ResponseCallback callback, ActivitySDK.OnJsActionListener listener) {
        // The generic path: no checks, and the page's JSON goes straight to the host listener.
        dispatchJsAction(info, callback, listener);
    }

    /**
     * 处理分享（参数校验后分发给外部处理）
     *
     * @param info     分享信息对象
     * @param callback 响应回调
     * @param listener JS 动作监听器
     */
    @Override
    public void handleShare(BaseInfo info, ResponseCallback callback, ActivitySDK.OnJsActionListener listener) {
        // info must be a ShareInfo. It is rejected only when the URL fails isHttpUrl and img and
        // content are both empty; for example, no URL but a non-empty img still reaches the
        // listener.
        ShareInfo shareInfo = (ShareInfo) info;
        if (!UrlUtils.isHttpUrl(shareInfo.getUrl()) && TextUtils.isEmpty(shareInfo.getImg())
                && TextUtils.isEmpty(shareInfo.getContent())) {
            callback.onResponse(ActivityErrors.getInstance().getErrorJson(-2));
            return;
        }
        dispatchJsAction(shareInfo, callback, listener);
    }

}
