/*
 * Finds the name of the current process. getProcessName tries three sources in order:
 * Application.getProcessName on API 28 and up, reflection on ActivityThread.currentProcessName,
 * then a scan of ActivityManager's running processes for this pid. The first non-empty result is
 * logged and returned. isMainProcess compares that name with the package name.
 * getCurrentProcessName is a separate scan that getProcessName does not use.
 */
package com.wellevia.dfga.sdk.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.List;

public class ProcessUtils implements IProguard {

    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = Constant.DefaultValue.NULL;
        ActivityManager manager = (ActivityManager) context.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Unlike getCurrentProcessNameByActivityManager, this loop does not stop at the first
        // match, and it returns "" rather than null when no pid matches.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }

    public static String getCurrentProcessNameByActivityManager(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The manager and the process list are each checked for null. Either being null, or no
        // entry matching this pid, returns null.
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> processInfoList =
                    activityManager.getRunningAppProcesses();
            if (processInfoList != null) {
                for (ActivityManager.RunningAppProcessInfo appProcess : processInfoList) {
                    if (appProcess.pid == pid) {
                        return appProcess.processName;
                    }
                }
            }
        }
        return null;
    }


    public static String getCurrentProcessNameByActivityThread(Context context) {
        String processName = null;
        try {
            // Loads ActivityThread through the context's class loader without initialising it. Any
            // Throwable, including a blocked hidden-API access, leaves processName null.
            @SuppressLint("PrivateApi") Class<?> activityThread =
                    Class.forName("android.app.ActivityThread",
                            false, context.getClassLoader());
            @SuppressLint("SoonBlockedPrivateApi") Method getProcessName =
                    activityThread.getDeclaredMethod("currentProcessName", new Class[0]);
            getProcessName.setAccessible(true);
            // currentProcessName is static, so it is invoked with a null receiver.
            Object pn = getProcessName.invoke((Object) null);
            // The instanceof test also rejects a null result.
            if (pn instanceof String) {
                processName = (String) pn;
            }
        } catch (Throwable t) {
        }
        return processName;
    }

    @TargetApi(28)
    public static String getCurrentProcessNameByApplication() {
        // @TargetApi only silences lint. This runtime check is what keeps
        // Application.getProcessName from running below API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }

    /**
     * 获取当前进程名
     *
     * @param context context
     * @return procName 当前进程名
     */
    public static String getProcessName(Context context) {
        String processName = getCurrentProcessNameByApplication();
        // TextUtils.isEmpty treats null and "" alike, so either one moves on to the next source.
        if (!TextUtils.isEmpty(processName)) {
            Logger2.logError("procName_1: " + processName);
            return processName;
        }

        processName = getCurrentProcessNameByActivityThread(context);
        if (!TextUtils.isEmpty(processName)) {
            Logger2.logError("procName_2: " + processName);
            return processName;
        }

        // Last resort with no further fallback. A null result is logged as "procName_3: null" and
        // returned.
        processName = getCurrentProcessNameByActivityManager(context);
        Logger2.logError("procName_3: " + processName);
        return processName;
    }

    /**
     * @param context a Context
     * @return false 子进程  true 主进程
     */
    @TargetApi(28)
    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        String packageName = context.getPackageName();
        // A null process name compares unequal, so an unresolved name counts as not the main
        // process. A process named "com.example:push" under package "com.example" also gives
        // false.
        return packageName.equals(processName);
    }

}
