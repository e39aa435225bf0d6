/*
 * Builds and reads JSON with org.json for messages made of a type string and a data object,
 * converts between flat maps and JSON objects, and checks or rewrites a top-level result field.
 * Parse errors are caught and logged in every method, so each one falls back to a default value
 * instead of throwing. isImageParam names the keys that jsonToMapWithoutImageKeys leaves out.
 */
package com.wellevia.activity.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json 相关工具类
 */
public class JsonUtils {

    /**
     * 将type和data转成json字符串
     *
     * @param type type
     * @param data data
     * @return json字符串
     */
    @Deprecated
    public static String toJsonFromString(String type, String data) {
        LogUtils.logInfoWithTag("wp_log_console_wellevia", "toJson type,data info=" + "{\"type\":\"" + type + "\"," + " \"data\":\"" + data + "\"}");

        // Produces {"type":..., "data":{...}}, and data must be the text of a JSON object. If it
        // is not, the JSONException is caught after type was already set, so the output has type
        // but no data.
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
            if (!TextUtils.isEmpty(data)) {
                object.putOpt("data", new JSONObject(data));
            } else {
                object.putOpt("data", new JSONObject());
                LogUtils.logInfoWithTag("wp_log_console_wellevia", "toJson mapToJsonString map is empty.");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.logDebugWithTag("wp_log_console_wellevia", e.getMessage());
        }
        String json = object.toString();
        LogUtils.logInfoWithTag("wp_log_console_wellevia", "toJson type,data =" + json);
        return json;
    }

    /**
     * 将type和map转成json字符串
     *
     * @param type type
     * @param map  map
     * @return json字符串
     */
    public static String toJsonFromMap(String type, HashMap<String, Object> map) {
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
            if (map != null && map.size() > 0) {
                // JSONObject(map) wraps the map's values, so nested maps and collections become
                // nested JSON. A null or empty map still yields an empty data object.
                object.putOpt("data", new JSONObject(map));
            } else {
                object.putOpt("data", new JSONObject());
                LogUtils.logInfoWithTag("wp_log_console_wellevia", "toJson mapToJsonString map is empty.");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.logDebugWithTag("wp_log_console_wellevia", e.getMessage());
        }
        String json = object.toString();
        LogUtils.logInfoWithTag("wp_log_console_wellevia", "toJson mapToJsonString=" + json);
        return json;
    }

    /**
     * map转json string 的方法
     *
     * @param map map
     * @return json字符串
     */
    public static String mapToJsonString(HashMap<String, Object> map) {
        JSONObject object;
        String json = null;
        // A null or empty map returns null, not an empty JSON object.
        if (map != null && map.size() > 0) {
            object = new JSONObject(map);
            json = object.toString();
            LogUtils.logDebug("mapToJsonString object=" + object.toString());
        }
        return json;
    }

    /**
     * json转 map
     *
     * @param json 传递过来的 json 字符串
     * @return map
     */
    public static HashMap<String, String> jsonToMap(String json) {
        HashMap<String, String> map = new HashMap<String, String>();
        JSONObject object;
        try {
            object = new JSONObject(json);
            if (object != JSONObject.NULL) {
                Iterator<String> it = object.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    // getString turns non-string values into their text, so 5 becomes "5" and a
                    // nested object becomes its JSON text. Every map value is therefore a String.
                    // Invalid JSON gives an empty map.
                    String value = object.getString(key);
                    map.put(key, value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * json转map
     *
     * @param json json
     * @return map
     */
    public static HashMap<String, String> jsonToMapWithoutImageKeys(String json) {
        HashMap<String, String> map = new HashMap<String, String>();
        JSONObject object;
        try {
            object = new JSONObject(json);
            if (object != JSONObject.NULL) {
                Iterator<String> it = object.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    String value = object.getString(key);
                    // Keys matched by isImageParam are skipped; the remaining keys are converted
                    // as in jsonToMap.
                    if (!isImageParam(key)) {
                        map.put(key, value);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 判断 json 是否合法
     *
     * @param json json
     * @return 是否合法
     */
    public static boolean isJsonValid(String json) {
        LogUtils.logInfoWithTag("wp_log_console_wellevia", "isJsonValid json=" + json);
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            new JSONObject(json);

        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.logDebugWithTag("wp_log_console_wellevia", e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * 是否有 result 字段
     *
     * @param json json
     * @return json中是否包含result字段
     */
    public static boolean hasValidResult(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JSONObject obj = new JSONObject(json);
            // True when there is no result key at all, or when result holds a JSON object. A
            // result that is a string, number or array makes getJSONObject throw, and the method
            // returns false.
            if (obj.has("result")) {
                if (obj.getJSONObject("result") != null) {
                    return true;
                }
            } else {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.logDebugWithTag("wp_log_console_wellevia", e.getMessage());
        }
        return false;
    }

    /**
     * 保证 json 字符串 result 属性 为 json
     *
     * @param json json string
     * @return json
     */
    public static String normalizeResult(String json) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            if (jsonObject.has("result")) {
                // getString returns an object value as its JSON text, so both an embedded JSON
                // string and an existing object end up as a nested object. For example,
                // {"result":"{\"a\":1}"} becomes {"result":{"a":1}}, and an empty string becomes
                // {}.
                String encodeResult = jsonObject.getString("result");
                if (!TextUtils.isEmpty(encodeResult)) {
                    JSONObject result = new JSONObject(encodeResult);
                    jsonObject.remove("result");
                    jsonObject.putOpt("result", result);
                } else {
                    jsonObject.remove("result");
                    jsonObject.put("result", new JSONObject());
                }
            }
            // Any failure, including result text that is not a JSON object, returns the input
            // string unchanged.
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.logDebugWithTag("wp_log_console_wellevia", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logDebugWithTag("wp_log_console_wellevia", e.getMessage());
        }
        return json;
    }

    /**
     * 是否是图片参数
     *
     * @param key 字段
     * @return 是否是图片
     */
    public static boolean isImageParam(String key) {
        // Exact, case-sensitive matches against these five keys only.
        return "img".equals(key) || "imgKey".equals(key) || "clipWidth".equals(key) || "clipHeight".equals(key)
                || "maxSize".equals(key);
    }

}
