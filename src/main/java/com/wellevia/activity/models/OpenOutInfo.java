/*
 * Request model for opening a link outside the app; it reads url and type from the top level of
 * the request JSON and writes them back under the same keys.
 */
package com.wellevia.activity.models;

import org.json.JSONException;
import org.json.JSONObject;

import com.wellevia.activity.utils.LogUtils;

/**
 * openOut与js间交互数据模型(fuc: safariOpen)
 */
public class OpenOutInfo extends BaseInfo {

    public String type;
    public String url;

    public OpenOutInfo(BaseInfo baseInfo) {
        super(baseInfo);
        // Construction is not wrapped in try; readJson catches the JSON failures it meets itself.
        readJson(baseInfo.getJsonObject());
    }

    /**
     * A missing key makes getString throw; the error is logged and that field stays null while the
     * other field is still read.
     */
    private void readField(JSONObject jsonObject, String key) {
        try {
            if ("type".equals(key)) {
                type = jsonObject.getString(key);
            } else if ("url".equals(key)) {
                url = jsonObject.getString(key);
            }
        } catch (Exception e) {
            LogUtils.logError(e.toString());
        }
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void readJson(JSONObject jsonObject) {
        try { super.readJson(jsonObject); } catch (JSONException e) { e.printStackTrace(); }
        // Each readField call is independent, so reading url before type does not change the
        // result.
        readField(jsonObject, "url");
        readField(jsonObject, "type");
    }

    @Override
    public String toString() {
        return "OpenOutInfo{" +
                "type='" + type + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    @Override
    public void writeJson(JSONObject jsonObject) throws JSONException {
        super.writeJson(jsonObject);
        // A null field is removed rather than written, because JSONObject.put drops keys whose
        // value is null.
        jsonObject.put("type", type);
        jsonObject.put("url", url);
    }
}
