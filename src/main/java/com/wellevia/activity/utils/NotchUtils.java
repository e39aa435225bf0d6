/*
 * Decides whether the screen shown to an activity has a notch (display cutout). From API 28 it
 * uses the platform cutout API and answers true only when the window uses the short-edges cutout
 * mode and its root insets report a cutout. On older releases it picks a probe by the device's
 * manufacturer string. Each probe reads a vendor class, a system property or a system feature,
 * mostly through reflection, and an empty or unmatched manufacturer gives false.
 */
package com.wellevia.activity.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class NotchUtils {
    /**
     * The NewApi lint warning is suppressed because every cutout call sits inside the SDK_INT
     * check against P.
     */
    @SuppressLint("NewApi")
    public static boolean hasNotch(Activity activity) {
        boolean ret = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Only the SHORT_EDGES cutout mode is accepted; under any other mode the method
            // returns false without reading the insets.
            if (activity.getWindow().getAttributes().layoutInDisplayCutoutMode !=
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES) {
                LogUtils.logDebug("isCutOut not LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES");
                return false;
            }
            DisplayCutout displayCutout = null;
            try {
                // getRootWindowInsets is null until the decor view is attached, so calling this
                // before the window is shown gives false.
                WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                if (windowInsets != null) {
                    displayCutout = windowInsets.getDisplayCutout();
                    LogUtils.logDebug("isCutOut displayCutout");
                } else {
                    LogUtils.logDebug("isCutOut windowInsets is null");
                }
            } catch (Exception e) {
                LogUtils.logError("isCutOut error:" + e.toString());
            }
            // getDisplayCutout returns null when the display has no cutout, so a non-null value is
            // taken as a notch.
            ret = (displayCutout != null);
            return ret;
        } else {
            String manufacturer = android.os.Build.MANUFACTURER;
            if (TextUtils.isEmpty(manufacturer)) {
                return ret;
            }
            // The manufacturer is matched case-insensitively against four vendor names; any other
            // value falls through to false.
            if (manufacturer.equalsIgnoreCase("HUAWEI")) {
                return hasHuaweiNotch(activity);
            } else if (manufacturer.equalsIgnoreCase("xiaomi")) {
                return hasXiaomiNotch(activity);
            } else if (manufacturer.equalsIgnoreCase("oppo")) {
                return hasOppoNotch(activity);
            } else if (manufacturer.equalsIgnoreCase("vivo")) {
                return hasVivoNotch(activity);
            }
        }
        return ret;
    }

    /**
     * Calls a static isFeatureSupport(int) found by reflection with a fixed flag argument; if the
     * class or method is missing or any other exception occurs, the trace is printed and false
     * returned.
     */
    public static boolean hasVivoNotch(Activity activity) {
        try {
            Class<?> ftFeature = Class.forName("android.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            // For a static method the receiver passed to invoke is ignored, so passing the Class
            // object works.
            boolean isNotch = (boolean) get.invoke(ftFeature, 0x00000020);
            return isNotch;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Asks the package manager for a vendor-defined system feature; unlike the other probes, this
     * one has no exception handling.
     */
    public static boolean hasOppoNotch(Activity activity) {
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * Reads an integer system property through the hidden SystemProperties.getInt(String, int) via
     * reflection, with 0 as default; only the value 1 counts as a notch, so a missing property
     * gives false.
     */
    public static boolean hasXiaomiNotch(Activity activity) {
        try {
            boolean isNotch = false;
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("getInt", String.class, int.class);
            int value = (int) get.invoke(systemProperties, "ro.miui.notch", 0);
            isNotch = (value == 1);
            return isNotch;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Loads a vendor utility class through the activity's class loader and calls its static
     * no-argument method; any exception, including a missing class, yields false.
     */
    public static boolean hasHuaweiNotch(Activity activity) {
        try {
            ClassLoader cl = activity.getClassLoader();
            Class<?> utilClazz = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method m = utilClazz.getMethod("hasNotchInScreen");
            return (boolean) m.invoke(utilClazz);
        } catch (Exception e) {
            return false;
        }
    }
}
