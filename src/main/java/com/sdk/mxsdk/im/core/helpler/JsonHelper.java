/*
 * Converts between JSON and Java objects through two shared Gson instances, one using all fields
 * and one using only fields marked @Expose. Every method is synchronized on the class and, on an
 * exception, prints the stack trace and returns a fallback rather than throwing.
 */
package com.sdk.mxsdk.im.core.helpler;

import com.sdk.mxsdk.im.core.util.Logger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

public class JsonHelper {
    public static Gson mGson = new Gson();//解析类
    public static Gson mGsonExcludeFields = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation().create();
    public static final String TAG = JsonHelper.class.getCanonicalName();

    /**
     * When Gson yields null, as for empty input, a default instance comes from the no-argument
     * constructor; the result is null if that fails or parsing throws.
     */
    public synchronized static <T> T fromJson(String jsonStr, Class<T> cls) {
        Logger.d(TAG, " fromJson jsonStr = " + jsonStr);
        T clazz = null;
        try {
            clazz = mGson.fromJson(jsonStr, cls);
            if (clazz == null) {
                try {
                    clazz = cls.newInstance();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clazz;
    }

    /**
     * json字符串按类型Token转为Java对象
     *
     * @param jsonString json字符串
     * @param typeToken 定义解析类字段的Token
     * @return T  目标对象，解析失败时为null
     */
    public synchronized static <T> T fromJson(String jsonString, TypeToken<T> typeToken) {
        T result = null;
        try {
            result = mGsonExcludeFields.fromJson(jsonString,
                    typeToken.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public synchronized static String toJson(Object src) {
        String jsonStr = null;
        try {
            jsonStr = mGson.toJson(src);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null only after an exception, so callers get an empty string instead.
        if (jsonStr == null) {
            jsonStr = "";
        }
        Logger.v(TAG, " toJson jsonStr = " + jsonStr);
        return jsonStr;
    }

    /**
     * Passing clazz makes Gson write obj by that declared type rather than its runtime class.
     */
    public synchronized static <T> String toJson(Object obj, Class<T> clazz) {
        String jsonStr = null;
        try {
            jsonStr = mGson.toJson(obj, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (jsonStr == null) {
            jsonStr = "";
        }
        Logger.v(TAG, " toJson jsonStr = " + jsonStr);
        return jsonStr;
    }
}
