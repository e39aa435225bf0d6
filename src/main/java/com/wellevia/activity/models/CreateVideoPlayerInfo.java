/*
 * Request model for creating a video player. It copies the url, autoplay flag, player type, page
 * size, bounds and index from the request's data object, and lets callers replace the bounds
 * afterwards.
 */
package com.wellevia.activity.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建视频播放器(fuc: createVideoPlayer)
 */
public class CreateVideoPlayerInfo extends BaseInfo {

    public int playerType;
    public String url;
    public boolean autoPlay;
    public float pageWidth;
    public float pageHeight;
    public float left;
    public float top;
    public float width;
    public float height;
    public int index;

    public CreateVideoPlayerInfo(BaseInfo baseInfo) {
        super(baseInfo);
        // Unlike most sibling models, this call is not wrapped in try, so a missing data object
        // throws out of the constructor.
        readJson(baseInfo.getJsonObject());
    }

    private void readFields(JSONObject jsonObject) {
        // Absent values come back as the opt defaults: optDouble gives NaN, optInt gives 0,
        // optBoolean gives false and optString gives an empty string.
        JSONObject dataJson = jsonObject.optJSONObject("data");
        url = dataJson.optString("url");
        autoPlay = dataJson.optBoolean("autoPlay");
        playerType = dataJson.optInt("playerType");
        pageWidth = (float) dataJson.optDouble("pageWidth");
        pageHeight = (float) dataJson.optDouble("pageHeight");
        left = (float) dataJson.optDouble("");
        top = (float) dataJson.optDouble("");
        width = (float) dataJson.optDouble("width");
        height = (float) dataJson.optDouble("height");
        index = dataJson.optInt("index");
    }

    /**
     * Reads bounds in the order left, top, width, height; arrays shorter than four are ignored and
     * extra entries are unused. Example: {0, 50, 320, 180} sets left 0, top 50, width 320 and
     * height 180.
     */
    public void setBounds(float[] bounds) {
        if (bounds.length >= 4) {
            left = bounds[0];
            top = bounds[1];
            width = bounds[2];
            height = bounds[3];
        }
    }

    @Override
    public void readJson(JSONObject jsonObject) {
        try { super.readJson(jsonObject); } catch (JSONException e) { e.printStackTrace(); }
        readFields(jsonObject);
    }
}
