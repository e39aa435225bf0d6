/*
 * Request model for caching a link from the page; it reads a disable flag, a url and an expiry
 * time from the request's data object and writes them back in a new data object.
 */
package com.wellevia.activity.models;

import org.json.JSONException;
import org.json.JSONObject;

import com.wellevia.activity.utils.LogUtils;

/**
 * 用于缓存web js中的某个链接
 */
public class UrlCacheInfo extends BaseInfo {
    public boolean disable;
    public String url;
    public long expireTime;

    public UrlCacheInfo(BaseInfo baseInfo) {
        super(baseInfo);
        try {
            readJson(baseInfo.getJsonObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each field changes only when its key is present, so disable defaults to false, url to null
     * and expireTime to 0. A value of the wrong type makes the getter throw, which is logged and
     * leaves the field as it was.
     */
    private void readField(JSONObject jsonObject, String key) {
        try {
            if ("disable".equals(key)) {
                if (jsonObject.has("disable")) {
                    disable = jsonObject.getBoolean(key);
                }
            } else if ("url".equals(key)) {
                if (jsonObject.has("url")) {
                    url = jsonObject.getString(key);
                }
            } else if ("expireTime".equals(key)) {
                if (jsonObject.has("expireTime")) {
                    expireTime = jsonObject.getLong(key);
                }
            }
        } catch (Exception e) {
            LogUtils.logError(e.toString());
        }
    }

    public boolean isDisable() {
        return disable;
    }

    public String getUrl() {
        return url;
    }

    public long getExpireTime() {
        return expireTime;
    }

    @Override
    public void readJson(JSONObject jsonObject) {
        try { super.readJson(jsonObject); } catch (JSONException e) { e.printStackTrace(); }
        // If data is missing, bodyJson is null and each readField logs a NullPointerException,
        // leaving all three defaults in place.
        JSONObject bodyJson = jsonObject.optJSONObject("data");
        readField(bodyJson, "disable");
        readField(bodyJson, "url");
        readField(bodyJson, "expireTime");
    }

    @Override
    public void writeJson(JSONObject jsonObject) throws JSONException {
        super.writeJson(jsonObject);

        JSONObject bodyJson = new JSONObject();
        // disable and expireTime are boxed primitives and are always written, while putOpt skips a
        // null url. For example, an empty request writes data as {"disable":false,"expireTime":0}.
        bodyJson.putOpt("disable", disable);
        bodyJson.putOpt("url", url);
        bodyJson.putOpt("expireTime", expireTime);

        jsonObject.putOpt("data", bodyJson);
    }
}
