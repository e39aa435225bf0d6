/*
 * Loads a class by name, returning null instead of throwing when it is missing or cannot be
 * defined.
 */
package com.wellevia.activity.utils;

public class ClassUtils {

    public static Class<?> forName(String clazz) {
        try {
            return Class.forName(clazz);
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            e.printStackTrace();
            return null;
        }
    }
}
