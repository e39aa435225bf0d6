/*
 * Request model for image upload and picking. It reads url, signature, addDeviceInfo and the data
 * text from the top level of the request JSON, and reads the image options img, imgKey, clipWidth,
 * clipHeight, maxSize and appId from the nested data object. writeJson rebuilds the nested object
 * from those image options rather than writing back the data text.
 */
package com.wellevia.activity.models;

import org.json.JSONException;
import org.json.JSONObject;

import com.wellevia.activity.utils.LogUtils;

/**
 * upload与js间交互数据模型(fuc: uploadImg)
 */
public class UploadInfo extends BaseInfo {

    public String url;
    public String imgKey;
    public String clipWidth;
    public String clipHeight;
    public String maxSize;
    public String appId;
    public String signature;
    public String img;

    /**
     * These two start empty, unlike the other fields, which stay null until read.
     */
    public String addDeviceInfo = "";
    public String data = "";

    public UploadInfo(BaseInfo baseInfo) {
        super(baseInfo);
        readJson(baseInfo.getJsonObject());
    }

    /**
     * url, addDeviceInfo and data use getString, so a missing key throws and is logged, leaving
     * url null and the other two empty. The rest use optString, which gives an empty string for a
     * missing key. A null jsonObject makes any branch throw NullPointerException, which the second
     * catch logs.
     */
    private void readField(JSONObject jsonObject, String key) {
        try {
            if ("url".equals(key)) {
                url = jsonObject.getString(key);
            } else if ("signature".equals(key)) {
                signature = jsonObject.optString(key);
            } else if("appId".equals(key)) {
                appId = jsonObject.optString(key);
            } else if ("img".equals(key)) {
                img = jsonObject.optString(key);
            } else if ("imgKey".equals(key)) {
                imgKey = jsonObject.optString(key);
            } else if ("clipWidth".equals(key)) {
                clipWidth = jsonObject.optString(key);
            } else if ("clipHeight".equals(key)) {
                clipHeight = jsonObject.optString(key);
            } else if ("maxSize".equals(key)) {
                maxSize = jsonObject.optString(key);
            } else if ("addDeviceInfo".equals(key)) {
                addDeviceInfo = jsonObject.getString(key);
            } else if ("data".equals(key)) {
                data = jsonObject.getString(key);
            }
        } catch (JSONException e) {
            LogUtils.logError(e.toString());
        } catch (Exception e) {
            LogUtils.logError(e.toString());
        }
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }

    public String getImgKey() {
        return imgKey;
    }

    public String getClipWidth() {
        return clipWidth;
    }

    public String getClipHeight() {
        return clipHeight;
    }

    public String getMaxSize() {
        return maxSize;
    }

    public String getSignature() {
        return signature;
    }

    public String getAppId() {
        return appId;
    }

    public String getAddDeviceInfo() {
        return addDeviceInfo;
    }

    public String getData() {
        return data;
    }

    @Override
    public void readJson(JSONObject jsonObject) {
        try { super.readJson(jsonObject); } catch (JSONException e) { e.printStackTrace(); }

        readField(jsonObject, "url");
        readField(jsonObject, "signature");

        // data is read once as a string and then again as an object. If data is not a JSON object,
        // dataJson is null and every image option below stays null.
        readField(jsonObject, "data");
        JSONObject dataJson = jsonObject.optJSONObject("data");
        readField(dataJson, "img");
        readField(dataJson, "imgKey");
        readField(dataJson, "clipWidth");
        readField(dataJson, "clipHeight");
        readField(dataJson, "maxSize");
        readField(dataJson, "appId");

        // addDeviceInfo is read from the top level, not from data.
        readField(jsonObject, "addDeviceInfo");
    }

    @Override
    public String toString() {
        return "UploadInfo{" +
                "mUrl='" + url + '\'' +
                ", mImgKey='" + imgKey + '\'' +
                ", mClipWidth='" + clipWidth + '\'' +
                ", mClipHeight='" + clipHeight + '\'' +
                ", mMaxSize='" + maxSize + '\'' +
                ", appId='" + appId + '\'' +
                ", signature='" + signature + '\'' +
                ", mImg='" + img + '\'' +
                ", mAddDeviceInfo='" + addDeviceInfo + '\'' +
                '}';
    }

    @Override
    public void writeJson(JSONObject jsonObject) throws JSONException {
        super.writeJson(jsonObject);

        // put removes a key whose value is null, so url and signature appear only when they hold a
        // value.
        jsonObject.put("url", url);
        jsonObject.put("signature", signature);

        JSONObject dataJson = new JSONObject();
        // putOpt leaves out null options; options read with optString hold empty strings and are
        // still written.
        dataJson.putOpt("img", img);
        dataJson.putOpt("imgKey", imgKey);
        dataJson.putOpt("clipWidth", clipWidth);
        dataJson.putOpt("clipHeight", clipHeight);
        dataJson.putOpt("maxSize", maxSize);
        dataJson.putOpt("appId", appId);
        // The data key always holds an object here, even when the input carried data as text.
        jsonObject.put("data", dataJson);
        jsonObject.put("addDeviceInfo", addDeviceInfo);
    }
}
