/*
 * Request model for network requests made on behalf of the page. It reads url, method, data,
 * encrypt, signature and addDeviceInfo as strings from the top level of the request JSON and
 * writes them back out under the same keys. Every field starts as an empty string, so a missing
 * key leaves an empty value rather than null.
 */
package com.wellevia.activity.models;

import org.json.JSONException;
import org.json.JSONObject;

import com.wellevia.activity.utils.LogUtils;

/**
 * testNet与js间交互数据模型(fuc: ajax)
 */
public class TestNetInfo extends BaseInfo {

    public String url = "";
    public String method = "";
    public String data = "";
    public String encrypt = "";
    public String signature = "";
    public String addDeviceInfo = "";

    public TestNetInfo(BaseInfo baseInfo) {
        super(baseInfo);
        try {
            readJson(baseInfo.getJsonObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call reads one key. A missing key makes getString throw, which is logged and leaves
     * that field at its empty default, so the remaining keys are still read.
     */
    private void readField(JSONObject jsonObject, String key) {
        try {
            if ("url".equals(key)) {
                url = jsonObject.getString(key);
            } else if ("method".equals(key)) {
                method = jsonObject.getString(key);
            } else if ("data".equals(key)) {
                data = jsonObject.getString(key);
            } else if ("encrypt".equals(key)) {
                encrypt = jsonObject.getString(key);
            } else if ("signature".equals(key)) {
                signature = jsonObject.getString(key);
            } else if ("addDeviceInfo".equals(key)) {
                addDeviceInfo = jsonObject.getString(key);
            }
        } catch (Exception e) {
            LogUtils.logError(e.toString());
        }
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public String getData() {
        return data;
    }

    public String getEncrypt() {
        return encrypt;
    }

    public String getSignature() {
        return signature;
    }

    public String getAddDeviceInfo() {
        return addDeviceInfo;
    }

    @Override
    public void readJson(JSONObject jsonObject) {
        // Base class errors are printed and do not stop the fields below from being read.
        try { super.readJson(jsonObject); } catch (JSONException e) { e.printStackTrace(); }
        readField(jsonObject, "url");
        readField(jsonObject, "method");
        readField(jsonObject, "data");
        readField(jsonObject, "encrypt");
        readField(jsonObject, "signature");
        readField(jsonObject, "addDeviceInfo");
    }

    @Override
    public String toString() {
        return "TestNetInfo{" +
                "mUrl='" + url + '\'' +
                ", mMethod='" + method + '\'' +
                ", mData='" + data + '\'' +
                ", mEncrypt='" + encrypt + '\'' +
                ", mSignature='" + signature + '\'' +
                ", mAddDeviceInfo='" + addDeviceInfo + '\'' +
                '}';
    }

    @Override
    public void writeJson(JSONObject jsonObject) throws JSONException {
        super.writeJson(jsonObject);
        // All six keys are written, empty when they were not supplied, so the output keeps the
        // same shape whatever the input held, as long as no field was set to null.
        jsonObject.put("url", url);
        jsonObject.put("method", method);
        jsonObject.put("data", data);
        jsonObject.put("encrypt", encrypt);
        jsonObject.put("signature", signature);
        jsonObject.put("addDeviceInfo", addDeviceInfo);

    }
}
