/*
 * Reads a message whose top-level "type" and nested "data" object carry an event and a value, on
 * top of BaseInfo's funcname. readJson fills the fields either during BaseInfo's constructor or
 * from another BaseInfo's parsed object. writeJson rebuilds "data" from only the event and the
 * value.
 */
package com.wellevia.activity.models;

import com.wellevia.activity.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomInfo extends BaseInfo {

    /**
     * These fields have no initialisers, which matters: readJson sets them during super(json), and
     * an initialiser would run afterwards and overwrite the parsed values.
     */
    public String mType;
    public String mEvent;
    public String mValue;
    /**
     * Holds the same nested object reference that was parsed, including any extra keys it had.
     */
    public JSONObject mData;

    public CustomInfo(String json) {
        super(json);
    }

    /**
     * Reads from the other object's parsed JSON. If that JSON lacks "funcname", super.readJson
     * throws before type, event or value are read; the exception is ignored, leaving all of them
     * null.
     */
    public CustomInfo(BaseInfo baseInfo) {
        super(baseInfo);
        try {
            readJson(baseInfo.getJsonObject());
        } catch (JSONException ignored) {
        }
    }

    /**
     * A missing key or a null object throws inside the try and is only logged, leaving the field
     * unchanged. Keys other than the three listed are ignored.
     */
    private void parseParam(JSONObject jsonObject, String key) {
        try {
            if ("type".equals(key)) {
                mType = jsonObject.getString(key);
            } else if ("event".equals(key)) {
                mEvent = jsonObject.getString(key);
            } else if ("value".equals(key)) {
                mValue = jsonObject.getString(key);
            }
        } catch (Exception e) {
            LogUtils.logError(e.toString());
        }
    }

    public JSONObject getData() {
        return mData;
    }

    public String getmEvent() {
        return mEvent;
    }

    public String getmType() {
        return mType;
    }

    public String getmValue() {
        return mValue;
    }

    @Override
    public void readJson(JSONObject jsonObject) throws JSONException {
        super.readJson(jsonObject);
        parseParam(jsonObject, "type");

        // optJSONObject gives null when "data" is missing or not an object; parseParam then logs
        // for event and value, and mData becomes null.
        JSONObject tempJSONObject = jsonObject.optJSONObject("data");

        parseParam(tempJSONObject, "event");
        parseParam(tempJSONObject, "value");
        mData = tempJSONObject;
    }

    public void setData(JSONObject mData) {
        this.mData = mData;
    }

    public void setmEvent(String mEvent) {
        this.mEvent = mEvent;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public void setmValue(String mValue) {
        this.mValue = mValue;
    }

    @Override
    public String toString() {
        return "CustomInfo{" +
                "mType='" + mType + '\'' +
                ", mEvent='" + mEvent + '\'' +
                ", mValue='" + mValue + '\'' +
                ", mdata='" + mData + '\'' +
                '}';
    }

    @Override
    public void writeJson(JSONObject jsonObject) throws JSONException {
        super.writeJson(jsonObject);
        jsonObject.put("type", mType);

        // Only event and value are copied back, e.g. data {"event":"e","value":"v","x":1} is
        // written as {"event":"e","value":"v"}. putOpt skips null values, and "data" itself is
        // always written, possibly empty.
        JSONObject tempJSONObject = new JSONObject();
        tempJSONObject.putOpt("event", mEvent);
        tempJSONObject.putOpt("value", mValue);
        jsonObject.putOpt("data", tempJSONObject);
    }
}
