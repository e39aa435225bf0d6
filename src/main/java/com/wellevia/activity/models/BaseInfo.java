/*
 * Base model for JSON messages identified by a "funcname" field. The String constructor parses the
 * JSON and calls the overridable readJson, so a subclass's readJson runs inside super(), before
 * that subclass's field initialisers. toJson builds its output through writeJson, which subclasses
 * extend by calling super first. Parse failures are logged, not thrown.
 */
package com.wellevia.activity.models;

import com.wellevia.activity.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseInfo {

    /**
     * 是否添加设备信息的标识key
     */
    public static final String DEVICE_INFO_KEY = "X-Client-Data";

    /**
     * 打开添加设备信息的功能描述
     */
    public static final String ADD_DEVICE_INFO = "1";

    public String mOriginalJson;
    public String mFuncname;
    public JSONObject mJsonObject;

    /**
     * If the text parses but has no "funcname", getString throws after mJsonObject is set.
     * mJsonObject then holds the object while mFuncname stays null.
     */
    public BaseInfo(String json) {
        mOriginalJson = json;
        try {
            mJsonObject = new JSONObject(mOriginalJson);
            readJson(mJsonObject);
        }
        catch (JSONException e) {
            LogUtils.logError(e.toString());
        }
    }

    /**
     * Copies only the raw JSON string; mJsonObject and mFuncname remain null unless a subclass
     * reads them itself.
     */
    public BaseInfo(BaseInfo lastActivityInfo){
        mOriginalJson = lastActivityInfo.getOriginalJson();
    }

    public BaseInfo() {

    }

    public String getFuncname() {
        return mFuncname;
    }

    public JSONObject getJsonObject() {
        return  mJsonObject;
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public void readJson(JSONObject jsonObject) throws JSONException {
        mFuncname = jsonObject.getString("funcname");
    }

    public void setFuncname(String name) {
        mFuncname = name;
    }

    /**
     * Starts from an empty object, so the output holds only what writeJson puts. A JSONException
     * mid-write returns whatever keys were added before it.
     */
    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            writeJson(jsonObject);
        }
        catch (JSONException e) {
            LogUtils.logError(e.toString());
        }

        return jsonObject.toString();
    }

    @Override
    public String toString() {
        return "BaseInfo{" +
                "funcname='" + mFuncname + '\'' +
                '}';
    }

    public void writeJson(JSONObject jsonObject) throws JSONException {
        // Android's JSONObject.put removes the key when the value is null, so a null funcname is
        // left out of the output.
        jsonObject.put("funcname", mFuncname);
    }
}
