/*
 * Parses a JSON string into the given class, using a new Gson instance on each call.
 */
package com.wellevia.push.utils;

import com.google.gson.Gson;

public class GsonUtils {

    public static  <T> T fromJson2(String jsonStr, Class<T> clazz) {
        return new Gson().fromJson(jsonStr, clazz);
    }
}
