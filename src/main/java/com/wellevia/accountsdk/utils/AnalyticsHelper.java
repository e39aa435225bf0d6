/*
 * Sets up the Dfga analytics platform for the account SDK and sends its events, so init must run
 * before any upload. init rejects a missing app name or version, configures the platform under
 * project paccountsdk, and registers app_name, app_version and app_id as super properties of that
 * project before it enables collection. uploadEvent2 is the path every LoginEvents report goes
 * through, and it normalises the map before the platform sees it.
 */
package com.wellevia.accountsdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.dfga.sdk.DfgaConfig;
import com.wellevia.dfga.sdk.DfgaPlatform;
import com.wellevia.dfga.sdk.TrackEventMode;
import com.wellevia.framework.base.device.MiitSDKListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AnalyticsHelper {
    public static final String TAG = "f";

    public static void init(Context context, boolean isDebug, String deviceId, String appName, String appVersion, MiitSDKListener mMiitSDKListener) {

        // Both values are required, and a null or empty one throws here at init rather than
        // failing later at upload time.
        if (TextUtils.isEmpty(appName)) {
            throw new RuntimeException("账号sdk未设置app_name");
        }
        if (TextUtils.isEmpty(appVersion)) {
            throw new RuntimeException("账号sdk未设置app_version");
        }
        DfgaConfig.Builder builder = new DfgaConfig.Builder()
                .setClientLogDomain("https://clog.analytics.example")
                .setProjectName("paccountsdk")
                .setClientLogDomain("https://clog.analytics.example")
                .setTrackEventMode(TrackEventMode.None)
                .setMiitSDKListener(mMiitSDKListener)
                .setAppDownloadChannel("default");
        DfgaPlatform.getInstance().initSubAppInfo(context, builder.builder());
        DfgaPlatform.getInstance().setDebug(isDebug);

        // app_id carries the deviceId argument, so whatever id the caller has at init time is the
        // one attached to this project.
        Map<String, String> superProperties = new HashMap<>();
        superProperties.put("app_name", appName);
        superProperties.put("app_version", appVersion);
        superProperties.put("app_id", deviceId);
        DfgaPlatform.getInstance().registerSuperProperties("paccountsdk", superProperties);
        Logger2.info(TAG, "公共参数:" + superProperties.toString());
        DfgaPlatform.getInstance().enableDataCollect(context);

    }

    /**
     * Dfga上传事件
     */
    public static void uploadEvent2(String eventName, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        // The caller's map is changed in place: null values become empty strings with an error
        // log, and sdk_version is added or overwritten. Only values are replaced while iterating,
        // so the key set never changes during the loop.
        Set<String> keys = params.keySet();
        for (String key : keys) {
            if (params.get(key) == null) {
                Logger2.error("uploadEvent value is null with key:" + key);
                params.put(key, "");
            }
        }
        params.put("sdk_version", "1.6.4.2");
        // A negative return code is treated as failure and only logged; nothing is retried or
        // thrown back to the caller.
        int code = DfgaPlatform.getInstance().uploadEvent("paccountsdk", eventName, params, 2);
        if (code < 0) {
            Logger2.error("uploadEvent failed");
        }
    }
}
