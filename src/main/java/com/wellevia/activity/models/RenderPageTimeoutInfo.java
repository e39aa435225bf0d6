/*
 * Request model sent when page rendering times out; it takes a url from the request's data object
 * and writes it back inside a fresh data object.
 */
package com.wellevia.activity.models;

import org.json.JSONException;
import org.json.JSONObject;

import com.wellevia.activity.utils.LogUtils;

import lombok.SneakyThrows;

/**
 * 网页渲染超时
 */
public class RenderPageTimeoutInfo extends BaseInfo {
    public String url;

    public RenderPageTimeoutInfo(BaseInfo baseInfo) {
        super(baseInfo);
        try {
            readJson(baseInfo.getJsonObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void readField(JSONObject jsonObject, String key) {
        try {
            if ("url".equals(key)) {
                if (jsonObject.has("url")) {
                    url = jsonObject.getString(key);
                }
            }
        } catch (Exception e) {
            LogUtils.logError(e.toString());
        }
    }

    @SneakyThrows
    @Override
    public void readJson(JSONObject jsonObject) {
        super.readJson(jsonObject);
        // When the request has no data object, bodyJson is null and the url lookup fails inside
        // readField, where the failure is only logged.
        JSONObject bodyJson = jsonObject.optJSONObject("data");
        readField(bodyJson, "url");
    }

    @Override
    public void writeJson(JSONObject jsonObject) throws JSONException {
        super.writeJson(jsonObject);
        JSONObject bodyJson = new JSONObject();
        // A null url is not put, leaving data as {} in the output.
        bodyJson.putOpt("url", url);
        jsonObject.putOpt("data", bodyJson);
    }
}
