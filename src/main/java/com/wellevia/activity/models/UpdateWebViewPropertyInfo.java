/*
 * Request model for changing webview properties; it reads transparent, percent and canDrag from
 * the data object and sets only those the request includes.
 */
package com.wellevia.activity.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新webview指定属性
 */
public class UpdateWebViewPropertyInfo extends BaseInfo {

    /**
     * transparent and canDrag are wrapped Booleans, so null means the value was not sent. percent
     * is an int and stays 0 when absent, which cannot be told apart from a sent 0.
     */
    public Boolean transparent;
    public int percent;
    public Boolean canDrag;

    public UpdateWebViewPropertyInfo(BaseInfo baseInfo) {
        super(baseInfo);
        try {
            readJson(baseInfo.getJsonObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void readJson(JSONObject jsonObject) {
        try { super.readJson(jsonObject); } catch (JSONException e) { e.printStackTrace(); }
        // A missing data object makes the has call throw; the constructor catches the exception,
        // and all fields keep their initial values.
        JSONObject dataJson = jsonObject.optJSONObject("data");
        if (dataJson.has("transparent")) {
            transparent = dataJson.optBoolean("transparent");
        }
        if (dataJson.has("percent")) {
            percent = dataJson.optInt("percent");
        }
        if (dataJson.has("canDrag")) {
            canDrag = dataJson.optBoolean("canDrag");
        }
    }
}
