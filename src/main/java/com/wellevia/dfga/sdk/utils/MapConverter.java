/*
 * Copies a map into a new HashMap while changing its value type, keeping every key. A null input
 * yields an empty map, never null, and the source map is not modified.
 */
package com.wellevia.dfga.sdk.utils;

import java.util.HashMap;
import java.util.Map;

public class MapConverter {

    public static Map<String, String> numberMapToStrings(Map<String, Number> map) {
        Map<String, String> properties = new HashMap<>();
        if (map != null) {
            for (Map.Entry<String, Number> entry : map.entrySet()) {
                // String.valueOf turns a null value into the text "null", and {"n": 3} becomes
                // {"n": "3"}.
                properties.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return properties;
    }

    public static Map<String, Object> numberMapToObjects(Map<String, Number> map) {
        Map<String, Object> properties = new HashMap<>();
        if (map != null) {
            for (Map.Entry<String, Number> entry : map.entrySet()) {
                // Values are stored as-is, nulls included, only widened to Object.
                properties.put(entry.getKey(), entry.getValue());
            }
        }
        return properties;
    }

    public static Map<String, Object> stringMapToObjects(Map<String, String> map) {
        Map<String, Object> properties = new HashMap<>();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                properties.put(entry.getKey(), entry.getValue());
            }
        }
        return properties;
    }

    public static Map<String, String> objectMapToStrings(Map<String, Object> map) {
        Map<String, String> properties = new HashMap<>();
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // Same conversion as numberMapToStrings, for values of any type, using each
                // value's toString.
                properties.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return properties;
    }

}
