package com.wellevia.dfga.sdk.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

/**
 * Device values under the names the property builders use; most come from {@link DeviceInfo}.
 */
public class DeviceInfoUtils {

    /**
     * "1" when the app may write external storage, else "0".
     */
    public static String getWriteEvent(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED ? "1" : "0";
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return DeviceInfo.getDisplayMetrics(context);
    }

    public static String getDeviceDisk() {
        return DeviceInfo.getExternalStorageSize();
    }

    public static String getDeviceCountry(Context context) {
        return DeviceInfo.getCountry(context);
    }

    public static String getTimeZone(Context context) {
        return DeviceInfo.getTimeZoneOffset(context);
    }

    /**
     * The user-visible device name, or the model when none is set.
     */
    public static String getDeviceName(Context context) {
        String name = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            name = Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
        }
        return TextUtils.isEmpty(name) ? DeviceInfo.getModel() : name;
    }

    public static String getBrand() {
        return DeviceInfo.getBrand();
    }

    public static String getModel() {
        return DeviceInfo.getModel();
    }

    public static String getOsVersion() {
        return DeviceInfo.getOsVersion();
    }

    public static String getLanguage(Context context) {
        return DeviceInfo.getLanguageTag(context);
    }

    public static String getDeviceMemory(Context context) {
        return DeviceInfo.getTotalMemory(context);
    }

    public static String getIpAddress() {
        return DeviceInfo.getIpAddress();
    }

    public static String getCarrierCode(Context context) {
        return DeviceInfo.getOperatorCode(context);
    }

    public static String getNetworkType(Context context) {
        return DeviceInfo.getNetworkType(context);
    }
}
