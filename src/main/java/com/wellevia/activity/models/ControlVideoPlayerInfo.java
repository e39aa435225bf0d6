/*
 * Request model for controlling a video player. It reads the player id, a command type and a value
 * from the data object, and for type position it turns the comma-separated value into a float
 * array.
 */
package com.wellevia.activity.models;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 控制播放器，支持{"type":"position","value":"x,y,w,h"}
 */
public class ControlVideoPlayerInfo extends BaseInfo {
    public String playerId;
    public String type;
    public float[] position;

    public ControlVideoPlayerInfo(BaseInfo baseInfo) {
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
        playerId = dataJson.optString("playerId");
        type = dataJson.optString("type");
        String value = dataJson.optString("value");
        if (!TextUtils.isEmpty(value)) {
            if (TextUtils.equals(type, "position")) {
                // Example: value "10,20,300,200" gives position {10, 20, 300, 200}. Value ","
                // splits to an empty array, so the length check leaves position null.
                String[] values = value.split(",");
                if (values != null && values.length > 0) {
                    position = new float[values.length];
                    for (int i = 0; i < values.length; i++) {
                        // A non-numeric part throws NumberFormatException out of readJson to the
                        // constructor's catch; position is then already allocated and holds zeros
                        // from that index on.
                        position[i] = Float.parseFloat(values[i]);
                    }
                }
            }
        }
    }
}
