package com.wellevia.dfga.sdk.utils;

import java.lang.reflect.Method;

public class ReflectionUtils {

    /**
     * Calls a static method by class name; null when the class or method is missing or throws.
     */
    public static Object invokeStatic(String className, String methodName, Class<?>[] types, Object[] args) {
        try {
            Method method = Class.forName(className).getDeclaredMethod(methodName, types);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (Throwable e) {
            Logger2.logError(e.toString());
            return null;
        }
    }
}
