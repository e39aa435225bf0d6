/*
 * Loads classes by name and reads channel and subchannel IDs from a singleton that it obtains by
 * reflection from the SDKAPI class. Both getters run the same steps and fall back to "" on any
 * failure, so callers never receive an exception from them.
 */
package com.wellevia.activity.utils;

import java.lang.reflect.Method;

public class ReflectUtils {

    /**
     * Prints the stack trace and returns null when the class is absent (ClassNotFoundException) or
     * fails to link (NoClassDefFoundError); only those two are caught here.
     */
    public static Class<?> loadClass(String className) {
        Class<?> aClass = null;
        try {
            aClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
        }

        return aClass;

    }


    /**
     * Calls the static GETINSTANCE method, then welleviaGetChannelId on the result. Returns "" if the
     * class is missing or any step fails, including a null result.
     */
    public static String getChannelId() {
        try {
            Class<?> aClass = loadClass("com.wellevia.SDKAPI");
            if (aClass == null) return "";

            Method getInstance = aClass.getDeclaredMethod("GETINSTANCE");
            getInstance.setAccessible(true);
            // When GETINSTANCE is static, invoke ignores the Class object passed as target, so
            // this acts as a plain static call.
            Object obj = getInstance.invoke(aClass);
            // A null singleton makes toString throw here, which sends the method to the ""
            // fallback.
            LogUtils.logInfoWithTag("wp_log_console_wellevia", " obj :  " + obj.toString());

            Method sdkGetChannelId = aClass.getDeclaredMethod("welleviaGetChannelId");
            sdkGetChannelId.setAccessible(true);
            String id = sdkGetChannelId.invoke(obj).toString();

            LogUtils.logInfoWithTag("wp_log_console_wellevia", " obj sdkGetChannelId = " +id);
            return id;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same steps as getChannelId, using welleviaGetSubchannelId.
     */
    public static String getSubchannelId() {
        try {
            Class<?> aClass = loadClass("com.wellevia.SDKAPI");
            if (aClass == null) return "";

            Method getInstance = aClass.getDeclaredMethod("GETINSTANCE");
            getInstance.setAccessible(true);
            Object obj = getInstance.invoke(aClass);
            LogUtils.logInfoWithTag("wp_log_console_wellevia", " obj :  " + obj.toString());

            Method sdkGetSubchannelIdMethod = aClass.getDeclaredMethod("welleviaGetSubchannelId");
            sdkGetSubchannelIdMethod.setAccessible(true);
            String id = sdkGetSubchannelIdMethod.invoke(obj).toString();

            LogUtils.logInfoWithTag("wp_log_console_wellevia", " obj sdkGetSubchannelIdMethod = " +id);
            return id;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        return "";
    }
}
