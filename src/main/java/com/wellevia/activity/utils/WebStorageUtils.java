/*
 * Carries out key-value storage requests described by a DatabaseInfo against the SpCache store,
 * and clears WebView cookies. handleOperation picks the action from the type string: select reads,
 * insert and update write, delete removes, and other types change nothing.
 */
package com.wellevia.activity.utils;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.wellevia.activity.models.DatabaseInfo;

public class WebStorageUtils {

    public static String handleOperation(DatabaseInfo info, Context context) {
        if (info == null || context == null)  {
            return null;
        }
        SpCache spCache = SpCache.init(context.getApplicationContext());

        // The switch is on a String, so a null type throws NullPointerException here.
        switch (info.getType()) {
            case "select":
                // 查询操作
                return spCache.getString(info.getKey());
            // Without a break, insert falls through to update and performs the same write.
            case "insert": {
                // 插入操作
            }
            case "update": {
                // 更新操作
                spCache.putString(info.getKey(), info.getValue());
                return info.getValue();
            }
            // After delete, the switch breaks and the request's own value is returned, the same as
            // for unknown types.
            case "delete": {
                // 删除操作
                spCache.remove(info.getKey());

                break;
            }
            default: {

            }
        }

        return info.getValue();
    }

    /**
     * Turns cookie acceptance on, then removes every cookie, not only those for url, which is used
     * only in the log lines. From API 21 the removal runs with a callback that logs what is left
     * for url; older systems use removeAllCookie.
     */
    public static void clearCookies(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        //Removes all cookies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LogUtils.logDebugWithTag("wp_log_console_wellevia",
                    "Cookie5=" + cookieManager.getCookie(url));
            cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    LogUtils.logDebugWithTag("wp_log_console_wellevia",
                            "Cookie4=" + cookieManager.getCookie(url));
                }
            });
        } else {
            cookieManager.removeAllCookie();
        }
    }
}
