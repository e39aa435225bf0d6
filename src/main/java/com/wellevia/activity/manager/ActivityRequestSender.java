/*
 * Prepares HTTP requests to the activity endpoints. sendRequest first checks connectivity and then
 * adds fixed platform and SDK fields. When asked to, it signs the parameters together with a
 * timestamp. It puts the parameters in the query string for GET or as engine params for POST. It
 * attaches device and game-user JSON as the X-Client-Data header, and it links the HttpEngine
 * callback to the caller's listener. buildHeaderData merges DeviceInfoProvider output with fields
 * from GameUserInfoHolder.
 */
package com.wellevia.activity.manager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.wellevia.activity.ActivitySDK;
import com.wellevia.activity.http.Callback;
import com.wellevia.activity.http.HttpEngine;
import com.wellevia.activity.models.DeviceInfoProvider;
import com.wellevia.activity.models.GameUserInfoHolder;
import com.wellevia.activity.utils.LogUtils;
import com.wellevia.activity.utils.SignUtils;
import com.wellevia.activity.utils.UrlUtils;
import com.wellevia.framework.base.device.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityRequestSender {
    private ActivityRequestSender() {

    }

    public static ActivityRequestSender getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Errors are caught as well as exceptions; for example, a NoClassDefFoundError when
     * DeviceUtils is missing at runtime returns null instead of crashing.
     */
    private String getDeviceUuid(Context context) {
        String uuid = null;
        try {
            uuid = DeviceUtils.getDeviceUUID(context);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }

        return uuid;
    }

    /**
     * Starts from the device JSON and always adds appId. The user fields and deviceid are added
     * only when stored game user info exists, and each user field is copied only if that key is
     * present.
     */
    private String buildHeaderData(Context context, String channelId, String mediaId, String gameId) {
        DeviceInfoProvider deviceInfoProvider = DeviceInfoProvider.getInstance();
        // 获取设备信息
        JSONObject jsonObject = deviceInfoProvider.getDeviceInfo(context.getApplicationContext(), channelId, mediaId);
        // 各游戏的唯一ID
        try {
            jsonObject.put("appId", gameId);
            JSONObject gameUserInfo = GameUserInfoHolder.getInstance().getGameUserInfo(context);
            if (gameUserInfo != null) {
                LogUtils.logDebug("getHeaderData gameUserInfo=" + gameUserInfo.toString());
                if (gameUserInfo.has("roleId")) {
                    jsonObject.put("roleId", gameUserInfo.get("roleId"));
                }
                if (gameUserInfo.has("uid")) {
                    jsonObject.put("uid", gameUserInfo.get("uid"));
                }
                if (gameUserInfo.has("serviceId")) {
                    jsonObject.put("serviceId", gameUserInfo.get("serviceId"));
                }

                // org.json's put with a null value removes the key, so deviceid is left out when
                // getDeviceUuid returns null.
                jsonObject.put("deviceid", getDeviceUuid(context));
                if (gameUserInfo.has("token")) {
                    jsonObject.put("token", gameUserInfo.get("token"));
                }
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            LogUtils.logError(e.toString());
            return jsonObject != null ? jsonObject.toString() : null;
        }
    }


    /**
     * 发送网络请求
     *
     * @param context     上下文
     * @param url         请求链接
     * @param gameId      游戏id
     * @param sign        签名密钥
     * @param params      请求参数
     * @param poster      是否签名
     * @param isGet       是否GET请求
     * @param channelId   渠道id
     * @param mediaId     媒体id
     * @param listener    回调
     */
    public void sendRequest(Context context, final String url, final String gameId,
                            String sign, HashMap<String, String> params, boolean poster,
                            boolean isGet, String channelId, String mediaId,
                            final ActivitySDK.OnActivityDataListener listener) {
        // 检查网络
        if (!UrlUtils.isNetworkAvailable(context)) {
            // The toast shows the -3 JSON text itself. The listener receives the same JSON with
            // success false, and no request is built.
            Toast.makeText(context,
                    ActivityErrors.getInstance().getErrorJson(-3),
                    Toast.LENGTH_SHORT).show();
            if (listener != null) {
                listener.onActivityData(false,
                        ActivityErrors.getInstance().getErrorJson(-3));
            }
            return;
        }

        LogUtils.logInfoWithTag("wp_log_console_wellevia", "sendRequest url=" + url);
        String s = "";
        // A non-null map from the caller is changed in place, so the caller's map also gains
        // ostype, sdkVersion and, when signing, t.
        if (params == null) {
            params = new HashMap<>();
        }

        params.put("ostype", "android");
        params.put("sdkVersion", "1.9.1");
        // 签名
        if (poster && !TextUtils.isEmpty(sign)) {
            // 当前时间戳
            params.put("t", String.valueOf(System.currentTimeMillis()));
            // The timestamp is added before signing so the signature covers it. The sign value is
            // kept out of params and is appended separately below. If poster is true but sign is
            // empty, neither t nor sign is added.
            s = SignUtils.generateSign(params, sign);
            LogUtils.logInfoWithTag("sendRequest", "sendRequest sign=" + s);
        }

        String requestUrl = url;
        if (isGet) {
            StringBuilder temp = new StringBuilder();
            // The separator depends on whether the URL already has a query. Every pair is followed
            // by "&", so an unsigned URL ends in "&". For example, "/list" with {ostype=android}
            // becomes "/list?ostype=android&".
            temp.append(url.contains("?") ? "&" : "?");
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Keys and values are percent-encoded by Uri.encode. Their order follows HashMap
                // iteration, which has no fixed order.
                temp.append(Uri.encode(entry.getKey())).append("=").append(Uri.encode(entry.getValue())).append("&");
            }
            if (!TextUtils.isEmpty(s)) {
                temp.append("sign=").append(s);
            }
            requestUrl += temp.toString();
            LogUtils.logDebug("sendRequest isGet url=" + requestUrl);
        }

        HttpEngine.HttpMethod httpMethod =
                isGet ? HttpEngine.HttpMethod.GET : HttpEngine.HttpMethod.POST;
        HttpEngine engine = new HttpEngine(requestUrl, httpMethod);
        // 传递参数
        if (!isGet) {
            // For POST the same params, including t, go to the engine, and sign is added last when
            // present.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                engine.addParam(entry.getKey(), entry.getValue());
            }
            if (!TextUtils.isEmpty(s)) {
                engine.addParam("sign", s);
            }
        }

        // The header is built at send time, so it reflects whatever game user info is stored at
        // that moment.
        String headerData = buildHeaderData(context, channelId, mediaId, gameId);
        // 请求头
        LogUtils.logInfoWithTag("wp_log_console_wellevia", "sendRequest headerData=" + headerData);
        engine.addHeader("X-Client-Data", headerData);
        // This copy is needed because requestUrl is reassigned above and so cannot be captured by
        // the anonymous callback.
        final String finalUrl = requestUrl;
        engine.setCallback(new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                if (listener != null) {
                    listener.onActivityData(true, result);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure the listener gets success false and the throwable's toString as its
                // data.
                LogUtils.logDebugWithTag("wp_log_console_wellevia", "url=" + finalUrl);
                LogUtils.logDebugWithTag("wp_log_console_wellevia", "throwable=" + throwable.toString());
                if (listener != null) {
                    listener.onActivityData(false, throwable.toString());
                }
            }
        });
    }

    public static class InstanceHolder {
        /**
         * Holder idiom: the instance is created lazily on first access of this nested class.
         */
        public static final ActivityRequestSender INSTANCE = new ActivityRequestSender();
    }
}
