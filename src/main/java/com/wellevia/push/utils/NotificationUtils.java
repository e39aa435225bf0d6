/*
 * Reports whether the app may post notifications, picking a method by API level and answering true
 * whenever it cannot tell.
 */
package com.wellevia.push.utils;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotificationUtils {

    /**
     * From API 24, NotificationManager answers directly. On API 19 to 23, it looks up
     * checkOpNoThrow(int, int, String) and the OP_POST_NOTIFICATION field by reflection, calls
     * them with this app's uid and package, and treats a result of 0 (AppOpsManager.MODE_ALLOWED)
     * as enabled. Below API 19, and on any failure, it returns true, so callers see false only on
     * a definite refusal.
     */
    public static boolean areNotificationsEnabled2(Context context) {
        try {
            boolean result;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(
                        Context.NOTIFICATION_SERVICE);
                return mNotificationManager.areNotificationsEnabled();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                Class appOpsClass = null;
                try {
                    appOpsClass = Class.forName(AppOpsManager.class.getName());
                    Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                    Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                    // The field is static, so the object passed to get is ignored.
                    int value = (int) opPostNotificationValue.get(Integer.class);
                    result = ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == 0);
                    return result;
                } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException e) {
                    return true;
                }
            } else {
                return true;
            }
        } catch (Exception e) {
            return true;
        }
    }

}
