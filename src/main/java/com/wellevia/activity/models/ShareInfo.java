/*
 * Reads a share request from a JSON message: url, img, title, content and shareApp, all from the
 * top level, on top of BaseInfo's funcname. readJson fills them either during BaseInfo's
 * constructor or from another BaseInfo's parsed object. writeJson writes the same five keys back.
 */
package com.wellevia.activity.models;

import com.wellevia.activity.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareInfo extends BaseInfo {

    /**
     * These fields have no initialisers because readJson assigns them inside super(json); an
     * initialiser would run afterwards and reset them.
     */
    public String mUrl;
    public String mImg;
    public String mTitle;
    public String mContent;
    /**
     * Read and written like the other fields, but it has no getter or setter, so it is reached
     * only through this public field.
     */
    public String mShareApp;

    public ShareInfo(String json) {
        super(json);
    }

    /**
     * Parses the other object's JSON. If "funcname" is missing, super.readJson throws before any
     * share field is read; the exception is only printed, leaving all five fields null.
     */
    public ShareInfo(BaseInfo baseInfo) {
        super(baseInfo);
        try {
            readJson(baseInfo.getJsonObject());
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * A missing key throws inside the try and is only logged, so each absent field stays null
     * while the others are still read. For example, JSON with only url and title fills just those
     * two.
     */
    private void parseParam(JSONObject jsonObject, String key) {
        try {
            if ("url".equals(key)) {
                mUrl = jsonObject.getString(key);
            } else if ("img".equals(key)) {
                mImg = jsonObject.getString(key);
            } else if ("title".equals(key)) {
                mTitle = jsonObject.getString(key);
            }  else if ("content".equals(key)) {
                mContent = jsonObject.getString(key);
            } else if ("shareApp".equals(key)) {
                mShareApp = jsonObject.getString(key);
            }
        } catch (Exception e) {
            LogUtils.logError(e.toString());
        }
    }

    public String getContent() {
        return mContent;
    }

    public String getImg() {
        return mImg;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUrl() {
        return mUrl;
    }


    @Override
    public void readJson(JSONObject jsonObject) throws JSONException {
        super.readJson(jsonObject);
        parseParam(jsonObject, "url");
        parseParam(jsonObject, "img");
        parseParam(jsonObject, "title");
        parseParam(jsonObject, "content");
        parseParam(jsonObject, "shareApp");
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setImg(String img) {
        mImg = img;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public String toString() {
        return "ShareInfo{" +
                "mUrl='" + mUrl + '\'' +
                ", mImg='" + mImg + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mContent='" + mContent + '\'' +
                ", mShareApp='" + mShareApp + '\'' +
                '}';
    }

    @Override
    public void writeJson(JSONObject jsonObject) throws JSONException {
        super.writeJson(jsonObject);
        // put drops keys whose value is null, so unset fields are left out of toJson output rather
        // than written as null.
        jsonObject.put("url", mUrl);
        jsonObject.put("img", mImg);
        jsonObject.put("title", mTitle);
        jsonObject.put("content", mContent);
        jsonObject.put("shareApp", mShareApp);
    }
}
