/*
 * Request model for log calls from the page; it takes the log text and level from the top level of
 * the request JSON and can write them back under the same keys.
 */
package com.wellevia.activity.models;

import org.json.JSONException;
import org.json.JSONObject;

import com.wellevia.activity.utils.LogUtils;

/**
 * JsLog与js间交互数据模型(fuc: log)
 */
public class JsLogInfo extends BaseInfo{
    public String log;
    public String level;

    public JsLogInfo(BaseInfo baseInfo) {
        super(baseInfo);
        // No try is needed here for the JSON errors, because readJson catches the ones it raises
        // itself.
        readJson(baseInfo.getJsonObject());
    }

    /**
     * There is no has check, so a missing key makes getString throw; the error is logged and the
     * field stays null.
     */
    private void readField(JSONObject jsonObject, String key) {
        try {
            if ("log".equals(key)) {
                log = jsonObject.getString(key);
            } else if ("level".equals(key)) {
                level = jsonObject.getString(key);
            }
        } catch (Exception e) {
            LogUtils.logError(e.toString());
        }
    }

    public String getLog() {
        return log;
    }

    public String getLevel() {
        return level;
    }

    @Override
    public void readJson(JSONObject jsonObject) {
        try { super.readJson(jsonObject); } catch (JSONException e) { e.printStackTrace(); }

        readField(jsonObject, "log");
        readField(jsonObject, "level");
    }

    @Override
    public String toString() {
        return "JsLog{" +
                "mLog='" + log + '\'' +
                ", mLevel='" + level + '\'' +
                '}';
    }

    @Override
    public void writeJson(JSONObject jsonObject) throws JSONException {
        super.writeJson(jsonObject);
        // JSONObject.put with a null value removes the key, so a field that was never read is left
        // out of the output.
        jsonObject.put("log", log);
        jsonObject.put("level", level);
    }
}
