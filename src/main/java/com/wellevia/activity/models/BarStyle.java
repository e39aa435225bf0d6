/*
 * Holds the display settings of a bar as string values keyed by name. The constructor fills a map
 * with defaults, parses the given JSON text, and then, for each default key, copies a non-empty
 * value of the same name from the JSON over the default. Keys that are not among the defaults are
 * never read into the map, though the parsed object stays available through getJsonObject. Each
 * getter returns the current value for one fixed key.
 */
package com.wellevia.activity.models;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.wellevia.activity.utils.LogUtils;

public class BarStyle {
    /**
     * Always holds exactly the keys set in initDefaults; reading the JSON only replaces their
     * values.
     */
    public Map<String, String> styles;
    public JSONObject mJsonObject;

    /**
     * Defaults must be in place before loadStyles runs, since it iterates the default keys to
     * decide what to read. Malformed JSON is logged, leaves mJsonObject null and keeps every
     * default.
     */
    public BarStyle(String barStyle) {
        styles = new HashMap<>();
        initDefaults();
        try {
            mJsonObject = new JSONObject(barStyle);
        } catch (JSONException e) {
            LogUtils.logError(e.toString());
        }

        if (mJsonObject != null) {
            loadStyles(mJsonObject);
        }
    }

    /**
     * Empty or null values are dropped so a blank JSON entry keeps the default; for example
     * {"pos":""} leaves pos as top.
     */
    private void putStyle(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            styles.put(key, value);
        }
    }

    private void loadStyles(JSONObject jsonObject) {
        // Writing through putStyle while iterating entrySet works because every put targets a key
        // that already exists, which is not a structural change; putting a new key inside this
        // loop would throw ConcurrentModificationException.
        for (Map.Entry<String, String> entry : styles.entrySet()) {
            readStyle(jsonObject, entry.getKey());
        }
    }

    /**
     * A missing key makes getString throw; the exception is swallowed and val stays empty, so
     * putStyle leaves the default untouched.
     */
    private void readStyle(JSONObject jsonObject, String name) {
        String val = "";
        try {
            val = jsonObject.getString(name);
        } catch (Exception e) {
            //ignore
        }
        LogUtils.logInfo("key: " + name + ", value = " + val);
        putStyle(name, val);
    }

    /**
     * barState, refreshState and browserState start at 0 and backState, forwardState and
     * closeState start at 1; the image and color keys start empty, so their getters return an
     * empty string until the JSON sets them.
     */
    private void initDefaults() {
        styles.put("pos", "top");
        styles.put("bgColor", "");
        styles.put("bgImg", "");
        styles.put("backImg", "");
        styles.put("forwardImg", "");
        styles.put("refreshImg", "");
        styles.put("closeImg", "");
        styles.put("browserImg", "");

        styles.put("barState", "0");
        styles.put("refreshState", "0");
        styles.put("browserState", "0");

        styles.put("backState", "1");
        styles.put("forwardState", "1");
        styles.put("closeState", "1");

        styles.put("webBgColor", "");
        styles.put("progressColor", "");
    }

    public String getPos() {
        return styles.get("pos");
    }

    public String getBgColor() {
        return styles.get("bgColor");
    }

    public String getBgImg() {
        return styles.get("bgImg");
    }

    public String getBackImg() {
        return styles.get("backImg");
    }

    public String getForwardImg() {
        return styles.get("forwardImg");
    }

    public String getRefreshImg() {
        return styles.get("refreshImg");
    }

    public String getCloseImg() {
        return styles.get("closeImg");
    }

    public String getBrowserImg() {
        return styles.get("browserImg");
    }

    public String getBarState() {
        return styles.get("barState");
    }

    public String getRefreshState() {
        return styles.get("refreshState");
    }

    public String getBrowserState() {
        return styles.get("browserState");
    }

    public String getBackState() {
        return styles.get("backState");
    }

    public String getForwardState() {
        return styles.get("forwardState");
    }

    public String getCloseState() {
        return styles.get("closeState");
    }

    public String getWebBgColor() {
        return styles.get("webBgColor");
    }

    public String getProgressColor() {
        return styles.get("progressColor");
    }

    public JSONObject getJsonObject() {
        return mJsonObject;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("BarStyle{");
        // Entries appear in HashMap iteration order, which does not follow the order of
        // initDefaults.
        for (Map.Entry<String, String> entry : styles.entrySet()) {
            buffer.append(entry.getKey());
            buffer.append("='");
            buffer.append(entry.getValue());
            buffer.append("', ");
        }
        buffer.append("mJsonObject=").append(mJsonObject);
        buffer.append("}");
        return buffer.toString();
    }
}
