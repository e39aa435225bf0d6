/*
 * Request model for database storage calls. It reads type, key and value strings from the top
 * level of the request JSON and can write them back out. Each field starts empty and is replaced
 * only when its key is present.
 */
package com.wellevia.activity.models;

import org.json.JSONException;
import org.json.JSONObject;

import com.wellevia.activity.utils.LogUtils;

/**
 * db存储与获取与js间交互数据模型(fuc: database)
 */
public class DatabaseInfo extends BaseInfo {
    public String mType = "";
    public String mKey = "";
    public String mValue = "";

    public DatabaseInfo(BaseInfo baseInfo) {
        super(baseInfo);
        try {
            readJson(baseInfo.getJsonObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the key name so one helper fills the matching field. The has check keeps the
     * empty default for a missing key, and any exception from getString is logged while the field
     * keeps its previous value.
     */
    private void readField(JSONObject jsonObject, String key) {
        try {
            if ("type".equals(key)) {
                if (jsonObject.has("type")) {
                    mType = jsonObject.getString(key);
                }
            } else if ("key".equals(key)) {
                if (jsonObject.has("key")) {
                    mKey = jsonObject.getString(key);
                }
            } else if ("value".equals(key)) {
                if (jsonObject.has("value")) {
                    mValue = jsonObject.getString(key);
                }
            }
        } catch (Exception e) {
            LogUtils.logError(e.toString());
        }
    }

    public String getType() {
        return mType;
    }

    public String getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }

    @Override
    public void readJson(JSONObject jsonObject) {
        // The base class reads first; its JSONException is printed and the fields below are still
        // read.
        try { super.readJson(jsonObject); } catch (JSONException e) { e.printStackTrace(); }
        readField(jsonObject, "type");
        readField(jsonObject, "key");
        readField(jsonObject, "value");
    }

    @Override
    public String toString() {
        return "DatabaseInfo{" +
                "mType='" + mType + '\'' +
                ", mKey='" + mKey + '\'' +
                ", mValue='" + mValue + '\'' +
                '}';
    }

    @Override
    public void writeJson(JSONObject jsonObject) throws JSONException {
        super.writeJson(jsonObject);
        // All three keys are always written, as empty strings when they were never read.
        jsonObject.put("type", mType);
        jsonObject.put("key", mKey);
        jsonObject.put("value", mValue);
    }
}
