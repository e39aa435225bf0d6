/*
 * Reads per-URL cache options from the query string: whether offline caching is requested and what
 * timeout to use. Both values are parsed from the URL again on every call.
 */
package com.wellevia.activity.cache;

import android.text.TextUtils;

import com.wellevia.activity.utils.UrlUtils;

import java.util.Map;

public class CacheSettings {
    public static boolean isOfflineCache(String url) {
        Map<String, String> params = UrlUtils.parseQueryParams(url);
        String offlineCache = params.get("offlinecache");
        return !TextUtils.isEmpty(offlineCache) && "1".equals(offlineCache);
    }

    public static long getTimeout(String url) {
        Map<String, String> params = UrlUtils.parseQueryParams(url);
        String timeout = params.get("timeout");
        if (!TextUtils.isEmpty(timeout)) {
            try {
                return Long.parseLong(timeout);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // A missing, empty or non-numeric timeout falls back to 5. For example, timeout=abc prints
        // the parse error and returns 5.
        return 5;
    }
}
