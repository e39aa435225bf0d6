/*
 * Keeps a small JSON record per page (url, disable flag, expiry time) in SpCache and uses it to
 * decide whether a request may go out. saveCache serialises a UrlCacheInfo and stores it under a
 * hashed key built from the current player's roleId and UrlUtils.getUrlWithoutQuery of the URL.
 * isRequestAllowed rebuilds the same key, loads the record and refuses the request while its
 * expireTime lies in the future. Records are therefore separate per roleId, and both methods must
 * build the key the same way to find each other's data.
 */
package com.wellevia.activity.cache;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.activity.models.GameUserInfoHolder;
import com.wellevia.activity.models.UrlCacheInfo;
import com.wellevia.activity.utils.LogUtils;
import com.wellevia.activity.utils.SignUtils;
import com.wellevia.activity.utils.SpCache;
import com.wellevia.activity.utils.UrlUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebCacheManager {

    public static class InstanceHolder {
        /**
         * The single shared instance, created when the holder class is first initialised.
         */
        public static WebCacheManager instance = new WebCacheManager();

        public static WebCacheManager getInstance() {
            return instance;
        }
    }

    public static WebCacheManager getInstance() {
        return InstanceHolder.getInstance();
    }


    /**
     * Returns an empty string when context is null, the user info is null, or it has no roleId.
     * The key then starts with just the underscore.
     */
    private String getRoleId(Context context) {
        String roleId = "";
        if (context != null) {
            JSONObject gameUserInfo = GameUserInfoHolder.getInstance().getGameUserInfo(context);
            if (gameUserInfo != null) {
                roleId = gameUserInfo.optString("roleId");
            }
        }
        return roleId;
    }

    private String toJson(UrlCacheInfo cacheInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The stored url field is URL-decoded. The key, however, is computed in saveCache from
            // the raw cacheInfo.getUrl(), not from this field.
            jsonObject.put("url", URLDecoder.decode(cacheInfo.getUrl(), "UTF-8"));
            jsonObject.put("disable", cacheInfo.isDisable());
            jsonObject.put("expireTime", cacheInfo.getExpireTime());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    /**
     * Empty or unparsable input gives an empty map. A field absent from valid JSON is still put,
     * with a null value.
     */
    private Map<String, Object> parseJson(String jsonResult) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(jsonResult)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonResult);
                map.put("url", jsonObject.opt("url"));
                map.put("expireTime", jsonObject.opt("expireTime"));
                map.put("disable", jsonObject.opt("disable"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return map;
    }

    private String loadCache(Context context, String url) {
        String result = "";
        if (!TextUtils.isEmpty(url) && context != null) {
            String key = generateCacheKey(context, url);
            SpCache spCache = SpCache.init(context);
            result = spCache.getString(key);
            LogUtils.logInfoWithTag("wp_log_console_wellevia", "TakePicManager key->" + key + " result->" + result);
        }
        return result;
    }

    /**
     * The key is the hash of roleId + "_" + the URL as returned by getUrlWithoutQuery. For
     * example, roleId 42 hashes "42_" followed by that URL, and a missing roleId hashes "_"
     * followed by it.
     */
    private String generateCacheKey(Context context, String url) {
        StringBuilder builder = new StringBuilder();
        String roleId = getRoleId(context);
        if (!TextUtils.isEmpty(roleId)) {
            LogUtils.logInfoWithTag("wp_log_console_wellevia", "generateCacheKey roleId:" + roleId);
            builder.append(roleId);
        }
        builder.append("_");
        if (!TextUtils.isEmpty(url)) {
            LogUtils.logInfoWithTag("wp_log_console_wellevia", "generateCacheKey url:" + url);
            builder.append(UrlUtils.getUrlWithoutQuery(url));
        }
        return SignUtils.hash(builder.toString());
    }

    public void saveCache(Context context, UrlCacheInfo cacheInfo) {
        if (context == null || cacheInfo == null) return;
        String jsonString = toJson(cacheInfo);
        String key = generateCacheKey(context, cacheInfo.getUrl());
        LogUtils.logInfoWithTag("wp_log_console_wellevia", "cache key->" + key + "  result->" + jsonString);
        SpCache.init(context).putString(key, jsonString);

    }


    /**
     * Requests are allowed by default. One is blocked only when the URL carries kgDisable=1, a
     * record exists under this role's key, and its expireTime, compared with
     * System.currentTimeMillis(), is still ahead. The record's disable field is not read.
     */
    public boolean isRequestAllowed(Context context, String url) {
        boolean isRequestAccess = true;
        try {
            Map<String, String> params = UrlUtils.parseQueryParams(url);
            if (context != null && params.containsKey("kgDisable")) {
                String value = params.get("kgDisable");
                if (!TextUtils.isEmpty(value) && "1".equals(value)) {
                    String result = loadCache(context, url);
                    if (!TextUtils.isEmpty(result)) {
                        Map<String, Object> map = parseJson(result);
                        // A missing expireTime arrives as null, becomes the string "null" and
                        // throws NumberFormatException. The catch then leaves the request allowed.
                        long time = Long.parseLong(String.valueOf(map.get("expireTime")));
                        if (time > System.currentTimeMillis()) {
                            isRequestAccess = false;
                            LogUtils.logDebugWithTag("wp_log_console_wellevia", "takePicManager is work");
                        }
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return isRequestAccess;
    }
}
