package com.wellevia.dfga.sdk.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.wellevia.dfga.sdk.exclusion.AnnotationExclusionStrategy;
import com.wellevia.dfga.sdk.utils.Logger2;

import java.util.Map;

/**
 * Gson access for the SDK. toJson leaves out fields marked {@code @Exclude}; toJson2 writes every
 * field. Parsing failures give null.
 */
public class JsonUtil {
    private static final Gson GSON = new GsonBuilder()
            .setExclusionStrategies(new AnnotationExclusionStrategy())
            .disableHtmlEscaping()
            .create();
    private static final Gson PLAIN_GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static <T> T fromJsonClass(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            Logger2.logError("fromJson failed: " + e);
            return null;
        }
    }

    public static <T> T fromJsonType(String json, TypeToken<T> typeToken) {
        try {
            return GSON.fromJson(json, typeToken.getType());
        } catch (Exception e) {
            Logger2.logError("fromJson failed: " + e);
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String toJson2(Object object) {
        return PLAIN_GSON.toJson(object);
    }

    public static String mapToJson(Map<String, String> map) {
        return PLAIN_GSON.toJson(map);
    }

    /**
     * The value under key: a string as is, any other value as JSON text; null when absent or when
     * json is not an object.
     */
    public static String getJsonString(String json, String key) {
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            JsonElement element = object.get(key);
            if (element == null || element.isJsonNull()) {
                return null;
            }
            return element.isJsonPrimitive() ? element.getAsString() : element.toString();
        } catch (Exception e) {
            Logger2.logError("getJsonString failed: " + e);
            return null;
        }
    }
}
