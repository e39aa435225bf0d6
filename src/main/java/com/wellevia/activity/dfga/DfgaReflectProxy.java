/*
 * Default delegate that reaches the platform analytics class purely by name at run time, so this
 * code compiles and runs whether or not that class is present. uploadEvent loads the class,
 * fetches its instance through a static getInstance and calls uploadEvent(String, Map) on it. When
 * the class is missing nothing is sent, and other failures are printed and swallowed.
 */
package com.wellevia.activity.dfga;

import android.content.Context;

import com.wellevia.activity.utils.LogUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DfgaReflectProxy implements IDfgaInterface {
    public Context context;

    /**
     * 根据className加载类
     */
    public static Class<?> loadClass(String className) {
        Class<?> clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Fallback for when this class's own loader can't find the name: try the thread's
            // context loader, then the system loader; null is returned if both fail.
            try {
                ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
                if (classLoader == null) {
                    classLoader = ClassLoader.getSystemClassLoader();
                }
                if (classLoader != null) {
                    clazz = Class.forName(className, true, classLoader);
                }
            }catch (Exception e2) {
                e2.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clazz;
    }

    @Override
    public void initAppInfo(Context context, String taskVersion) {
        LogUtils.logDebug("initAppInfo taskVersion=" + taskVersion);
        // Keeps only the application context so no Activity is retained. Throws if context is
        // null.
        this.context = context.getApplicationContext();
    }

    @Override
    public void uploadEvent(String eventKey, HashMap hint) {
        LogUtils.logDebug("uploadEvent eventKey=" + eventKey + "");
        try {
            Class<?> clazz = loadClass("com.wellevia.dfga.sdk.DfgaPlatform");
            if (clazz != null) {
                Method method = clazz.getDeclaredMethod("getInstance");
                method.setAccessible(true);
                // getInstance is static, so the receiver passed here is ignored.
                Object obj = method.invoke(clazz);
                method = clazz.getDeclaredMethod("uploadEvent", String.class, Map.class);
                method.invoke(obj, eventKey, hint);
                LogUtils.logDebug("uploadEvent eventKey=" + eventKey + " hint=" + hint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }
}
