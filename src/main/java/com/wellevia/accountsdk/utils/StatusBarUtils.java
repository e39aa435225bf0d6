/*
 * Adjusts the status bar of an Activity's window. setStatusBarDarkMode picks a reflective vendor
 * window flag when the ro.miui.ui.version.code property reads 4 to 6. Otherwise it uses the
 * standard light-status-bar visibility flag on API 23 and up. The property is read by running
 * getprop. setStatusBarDarkFlags, also reached through setActivityStatusBarDark, controls whether
 * layout extends under the status bar.
 */
package com.wellevia.accountsdk.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {


    /**
     * The reflective path wins for property values 4 to 6. Otherwise the visibility-flag path runs
     * for values of 7 or more on API 26 and up, or at API 23 or higher on any device. Below API 23
     * with no such value, nothing changes.
     */
    public static void setStatusBarDarkMode(Activity activity, boolean darkmode) {
        if (isMiuiV6()) {
            setMiuiStatusBarDark(activity, darkmode);
        } else if (isMiuiV7OrAbove() || (!isMiuiV7OrAbove() && isMarshmallowOrAbove())) {
            setMarshmallowStatusBarDark(activity, darkmode);
        }
    }

    /**
     * @param window     window
     * @param IsDarkFont true表示透明状态栏并让布局延伸到状态栏下，false表示取消布局延伸
     */
    public static void setStatusBarDarkFlags(Window window, boolean IsDarkFont) {
        int newVis = 0;
        int oldVis = window.getDecorView().getSystemUiVisibility();
        // Below Lollipop the window is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (IsDarkFont) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(Color.TRANSPARENT);
                // Makes the bar transparent with a system-drawn background and lays content out
                // underneath it.
                newVis = oldVis | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // & binds tighter than |, so this is oldVis without LAYOUT_FULLSCREEN and with
                // LAYOUT_STABLE added; all other bits are kept.
                newVis = oldVis & (~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }
            window.getDecorView().setSystemUiVisibility(newVis);
        }
    }

    public static void setActivityStatusBarDark(Activity activity, boolean IsDarkFont) {
        Window oWindow = activity.getWindow();
        setStatusBarDarkFlags(oWindow, IsDarkFont);
    }

    public static boolean isMiuiV7OrAbove() {
        final String miuiVersionCodeStr = getSystemProperty("ro.miui.ui.version.code");
        try {
            if (!TextUtils.isEmpty(miuiVersionCodeStr)) {
                // A non-numeric value makes parseInt throw; the exception is caught and the method
                // returns false.
                final int miuiVersionCode = Integer.parseInt(miuiVersionCodeStr);
                // Also requires API 26, so on older releases this is false whatever the property
                // says.
                return miuiVersionCode >= 7 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isMiuiV6() {
        final String miuiVersionCodeStr = getSystemProperty("ro.miui.ui.version.code");
        try {
            if (!TextUtils.isEmpty(miuiVersionCodeStr)) {
                final int miuiVersionCode = Integer.parseInt(miuiVersionCodeStr);
                return miuiVersionCode >= 4 && miuiVersionCode < 7;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void setMiuiStatusBarDark(Activity activity, boolean darkmode) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag = 0;
            // Where this class or field is absent, the exception is caught and the window is left
            // unchanged.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The flag goes as the second argument in both cases, and as the first only when
            // darkmode is true.
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isMarshmallowOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @TargetApi(23)
    public static void setMarshmallowStatusBarDark(Activity activity, boolean darkmode) {
        Window window = activity.getWindow();
        // The light-status-bar flag takes effect only when the window draws system bar
        // backgrounds, so that flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int oldVis = window.getDecorView().getSystemUiVisibility();
        // True sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives dark icons; false clears it. All
        // other visibility bits are kept.
        int newVis = darkmode ? oldVis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : oldVis & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.getDecorView().setSystemUiVisibility(newVis);
    }

    /**
     * Returns the first output line of getprop, or null if the command cannot run or prints
     * nothing. Callers test the result with TextUtils.isEmpty, which covers both null and empty.
     */
    public static String getSystemProperty(String property) {
        BufferedReader reader = null;
        String line = null;
        try {
            Process p = Runtime.getRuntime().exec("getprop " + property);
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = reader.readLine();
            reader.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }
}
