/*
 * Static helpers that report device and app facts: display density changes, unit conversions,
 * screen height, the Android ID, system and model strings, and the host app's package, name and
 * version. Most methods read from a Context's resources or its PackageManager and keep no state.
 * adjustDisplayDensity is the exception: it reaches window-manager calls by reflection and then,
 * through setDensityDpi, changes the Context's resource configuration.
 */
package com.wellevia.accountsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class DeviceUtils2 {

    /**
     * Reads the default display's initial density and width by reflection, scales that density to
     * the activity's current pixel width, and applies the result only when it falls below 95% of
     * the current density. It returns the old densityDpi when it made a change, otherwise 0, and
     * any reflection failure also gives 0. Example: 480 dpi at 1080 px scaled to a 720 px width
     * gives 320; against a current 480 dpi the ratio is 0.67, so 320 is applied and 480 is
     * returned.
     */
    public static int adjustDisplayDensity(Activity context) {
        try {
            Class<?> wmgCls = Class.forName("android.view.WindowManagerGlobal");
            Method m = wmgCls.getMethod("getWindowManagerService");
            m.setAccessible(true);
            Object wmsObject = m.invoke(wmgCls);

            Method method = wmsObject.getClass().getMethod("getInitialDisplayDensity", int.class);
            method.setAccessible(true);
            int iInitialDensity = (int) method.invoke(wmsObject, 0);

            method = wmsObject.getClass().getMethod("getInitialDisplaySize", int.class, Point.class);
            method.setAccessible(true);
            Point mCompatibleScreenSize = new Point();
            method.invoke(wmsObject, 0, mCompatibleScreenSize);
            int iInitialWidth = mCompatibleScreenSize.x;

            method = wmsObject.getClass().getMethod("getBaseDisplayDensity", int.class);
            method.setAccessible(true);
            int iBaseDensity = (int) method.invoke(wmsObject, 0);

            method = wmsObject.getClass().getMethod("getBaseDisplaySize", int.class, Point.class);
            method.setAccessible(true);
            Point mBaseDisplaySize = new Point();
            method.invoke(wmsObject, 0, mBaseDisplaySize);

            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int iCurrentDensity = displayMetrics.densityDpi;
            int iNewPhysicWidth = displayMetrics.widthPixels;
            // Multiplying by 1D first keeps the division in floating point; plain int division
            // such as 480 / 1080 would give 0.
            int iNewDensity = (int) (iInitialDensity * 1D / iInitialWidth * iNewPhysicWidth);

            float fTimes = iNewDensity * 1F / iCurrentDensity;
            // Differences within 5% are left alone, so only a clear drop in density triggers a
            // change.
            if (fTimes < 0.95) {
                setDensityDpi(context, iNewDensity);
                return iCurrentDensity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest value: 100 px at density 3.0 is 33.3 +
     * 0.5, which truncates to 33.
     */
    public static int pxToDp(Context context, float pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / density + 0.5f);
    }

    public static String getSystemVersion(){
        return Build.VERSION.RELEASE;
    }

    /**
     * Returns "" for a null context or an unknown package; otherwise it returns the PackageInfo
     * versionName as it is.
     */
    public static String getAppVersionName(Context context) {
        if (context == null) {
            return "";
        }
        String verName = "";
        PackageManager pm = context.getApplicationContext().getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName2(context), 0);
            verName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * Does nothing on API 23 (M) and below. Otherwise it writes densityDpi into the Configuration
     * and pushes it through updateConfiguration, so this Context's resources report the new
     * density.
     */
    public static void setDensityDpi(Context context, int iDensityDpi) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Configuration configuration = context.getResources().getConfiguration();
            configuration.densityDpi = iDensityDpi;
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        }
    }

    /**
     * Uses the same rounding as pxToDp in the other direction: 2 dp at density 2.75 is 5.5 + 0.5 =
     * 6.0, which gives 6.
     */
    public static int dpToPx(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    /**
     * Returns null for a null context, and also when reading the label throws; any Throwable is
     * logged and not rethrown.
     */
    public static String getAppName(Context context) {
        if (context == null) {
            return null;
        }
        String applicationName = null;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = context.getApplicationInfo();
            applicationName = String.valueOf(pm.getApplicationLabel(ai));
        } catch (Throwable e) {
            Logger2.error("获取应用程序名称", "getAppName >> e:" + e.toString());
        }
        return applicationName;
    }

    /**
     * Uses scaledDensity, so the result follows the user's font-size setting as well as the screen
     * density.
     */
    public static int spToPx(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Returns the secure-settings ANDROID_ID, or null when the setting is missing or rejected
     * below; for example, a 14-character value comes back as null.
     */
    public static String getAndroidId(Context context) {
        String id = null;
        String aid = null;
        aid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (null != aid) {
            id = aid;
            // 已知的默认值以及过短的值都视为无效
            if (aid.equals("9774d56d682e549c") || aid.length() < 15) {
                id = null;
            }
        }

        return id;
    }

    /**
     * Returns "" for a null context, so callers such as getAppVersionName can pass the result
     * straight on.
     */
    public static String getPackageName2(Context context) {
        if (context == null) {
            return "";
        }
        return context.getApplicationContext().getPackageName();
    }

    /**
     * getRealMetrics gives the full physical display height rather than the area usable by the app
     * window.
     */
    public static int getScreenHeight(Context context) {
        WindowManager w = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        DisplayMetrics metrics = new DisplayMetrics();
        // includes window decorations (statusbar bar/menu bar)
        w.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Only forwards the context and callback to the shared DeviceIdProvider's fetchDeviceId;
     * nothing else happens here.
     */
    public static void registerConfigListener(Context context, DeviceIdProvider.DeviceIdCallback callback) {
        DeviceIdProvider.getInstance().fetchDeviceId(context, callback);
    }
}
