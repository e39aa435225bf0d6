/*
 * Request model for closing a video player; it carries the player id read from the request's data
 * object.
 */
package com.wellevia.activity.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 控制视频播放器，主要是关闭视频播放器
 */
public class CloseVideoPlayerInfo extends BaseInfo {
    public String playerId;

    public CloseVideoPlayerInfo(BaseInfo baseInfo) {
        super(baseInfo);
        try {
            readJson(baseInfo.getJsonObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void readJson(JSONObject jsonObject) {
        try { super.readJson(jsonObject); } catch (JSONException e) { e.printStackTrace(); }
        JSONObject dataJson = jsonObject.optJSONObject("data");
        // playerId stays null when data lacks it; if data itself is absent, the null dataJson
        // throws here and the constructor catches the exception.
        if (dataJson.has("playerId")) {
            playerId = dataJson.optString("playerId");
        }
    }
}
