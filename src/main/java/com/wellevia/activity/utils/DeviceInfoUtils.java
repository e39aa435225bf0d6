/*
 * Static helpers that read device and app facts: OS release, app version name, available and total
 * memory in megabytes, package name, and a list of user-visible device names. The memory helpers
 * share getMemoryInfo, which fills a fresh ActivityManager.MemoryInfo on each call.
 */
package com.wellevia.activity.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备信息工具类
 * 1.获取操作系统版本
 * 2.可用内存
 * 3.总内存
 * 4.应用版本号
 *
 */
public class DeviceInfoUtils {

    public DeviceInfoUtils() {
    }

    /**
     * 操作系统版本
     *
     * @return 设备上Android操作 系统/框架的开发人员可见版本字符串。
     */
    public static String getOsVersion(){
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取应用Version
     *
     */
    public static String getAppVersionName(Context context) {

        // A null context yields an empty string instead of failing, and a failed package lookup
        // leaves the empty default in place.
        if(context == null) return "";
        String versionName = "";
        PackageManager packageManager = context.getApplicationContext()
                .getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(
                    getPackageName(context), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * 获得可用的内存
     *
     * @param context
     * @return
     */
    public static long getAvailableMemory(Context context) {
        // Shifting bytes right by 20 divides by 1,048,576 and rounds down, so 3,221,225,472 bytes
        // becomes 3072.
        ActivityManager.MemoryInfo mi = getMemoryInfo(context);
        // 将获取的内存大小规格化
        return mi.availMem >> 20;
    }

    /**
     * Same megabyte value as getAvailableMemory, returned as decimal text.
     */
    public static String getAvailableMemoryString(Context context) {
        ActivityManager.MemoryInfo mi = getMemoryInfo(context);
        // 将获取的内存大小规格化
        long l = mi.availMem >> 20;
        return String.valueOf(l);
    }

    /**
     * 获得系统总内存
     *
     * @param context
     * @return
     */
    public static long getTotalMemory(Context context) {
        // totalMem is read only on API 16 (JELLY_BEAN) and up; older systems get -1, which
        // getTotalMemoryString turns into "-1".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityManager.MemoryInfo mi = getMemoryInfo(context);
            return mi.totalMem >> 20;
        }
        return -1;
    }

    public static String getTotalMemoryString(Context context) {
        return String.valueOf(getTotalMemory(context));
    }

    /**
     * Needs a non-null context; a null one throws NullPointerException here and in every memory
     * helper that calls this.
     */
    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return mi;
    }

    /**
     * 获取系统软件包名称
     *
     * @param context
     * @return
     */
    public static String getPackageName(Context context) {
        // A null context yields "" rather than throwing.
        if(context == null) return "";
        return context.getApplicationContext().getPackageName();
    }

    /**
     * 设备名称
     * @param context
     */

    public static List<String> getDeviceNames(Context context) {
        // Collects names in a fixed order: secure bluetooth_name, global device_name (API 17 and
        // up), system bluetooth_name, system device_name, secure lock_screen_owner_info, then
        // Build.MODEL. Null or empty settings are skipped, repeats across stores are kept, and the
        // model is always appended, so the list has at least one entry. Each setting is read
        // twice, once for the test and once for the add.
        List<String> names = new ArrayList<>();
        if (!TextUtils.isEmpty(Settings.Secure.getString(context.getContentResolver(),"bluetooth_name"))) {
            names.add(Settings.Secure.getString(context.getContentResolver(),"bluetooth_name"));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (!TextUtils.isEmpty(Settings.Global.getString(context.getContentResolver(),"device_name"))) {
                names.add(Settings.Global.getString(context.getContentResolver(),"device_name"));
            }

        }

        if (!TextUtils.isEmpty(Settings.System.getString(context.getContentResolver(),"bluetooth_name"))) {
            names.add(Settings.System.getString(context.getContentResolver(),"bluetooth_name"));
        }

        if (!TextUtils.isEmpty(Settings.System.getString(context.getContentResolver(),"device_name"))) {
            names.add(Settings.System.getString(context.getContentResolver(),"device_name"));
        }

        if (!TextUtils.isEmpty(Settings.Secure.getString(context.getContentResolver(),"lock_screen_owner_info"))) {
            names.add(Settings.Secure.getString(context.getContentResolver(),"lock_screen_owner_info"));
        }

        names.add(Build.MODEL);
        return names;
    }



}
