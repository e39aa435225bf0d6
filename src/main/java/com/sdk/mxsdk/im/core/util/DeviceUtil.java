/*
 * Gathers device facts from Android build properties, the locale, the calendar, telephony and
 * network interfaces. getDeviceInfo packs a subset of them into a JSON string, builds it once and
 * keeps it in the static deviceInfo field for the life of the process.
 */
package com.sdk.mxsdk.im.core.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.sdk.mxsdk.im.core.helpler.JsonHelper;

import java.net.NetworkInterface;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * app设备相关信息 工具类
 */
public class DeviceUtil {

    public static final String TAG = DeviceUtil.class.getCanonicalName();

    /**
     * Null until the first getDeviceInfo call; after that it holds the JSON returned to every
     * later call.
     */
    public static String deviceInfo;
    /**
     * 获取系统当前语言
     */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * 获取手机系统版本号
     */
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取手机型号
     */
    public static String getModel() {
        String model = android.os.Build.MODEL;
        // Spaces are removed, so a model name containing spaces comes back as one token. A null
        // model gives "unknown".
        return (model != null) ? model.replaceAll(" ", "") : "unknown";
    }

    /**
     * 手机制造商及型号
     */
    public static String getDeviceName() {
        String manufacturer = android.os.Build.MANUFACTURER;
        String model = android.os.Build.MODEL;
        // The match is case-sensitive and avoids repeating the manufacturer. Manufacturer "acme"
        // with model "acme X1" gives "Acme X1", and with model "X1" it gives "Acme X1" as well.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    public static int getTimeZone(){
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        // ZONE_OFFSET is the raw offset in milliseconds, without daylight saving. Integer division
        // keeps whole hours only: +5:30 is 19800000 ms, which gives 5. Negative offsets truncate
        // toward zero.
        return cal.get(Calendar.ZONE_OFFSET)/60/60/1000;
    }

    public static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        // Only the first character is changed; a string that already starts upper-case is returned
        // as is.
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * 获取手机型号
     */
    public static String getDeviceTpe() {
        String model = android.os.Build.MODEL;
        return (model != null) ? model.replaceAll(" ", "") : "unknown";
    }

    /**
     * 获取手机IMEI
     */
    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        String ret = "";
        TelephonyManager myTelManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // getImei exists from API 26, so earlier releases return an empty string. A missing
            // permission or any other failure is caught, and the result is also empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ret = myTelManager.getImei();
            }
        } catch (Exception e) {
            Logger.d(TAG, "" + e.getStackTrace());
        }
        // An empty result, "0" or the fifteen-zero string becomes an empty string; any other value
        // is lower-cased.
        return TextUtils.isEmpty(ret) || "000000000000000".equals(ret) || "0".equals(ret) ? "" : ret
                .toLowerCase();
    }

    /**
     * 获取wlan0的mac地址(大写, 以:分隔)
     */
    public static String getLocalMac() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0, in any case, is used. The first match returns,
                // so later interfaces are never read.
                if (!"wlan0".equalsIgnoreCase(nif.getName()))
                    continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // %02X formats a negative byte as its unsigned value, so -1 gives "FF". Every
                    // byte is followed by a colon, and the last colon is removed below, so bytes
                    // 0x0A, 0x1B give "0A:1B".
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // 默认值
        return "02:00:00:00:00:00";
    }

    /**
     * Synchronized so that concurrent first calls build the string only once. After that, context
     * and deviceId are ignored, so a different deviceId passed later has no effect.
     */
    public static synchronized String getDeviceInfo(Context context, String deviceId) {
        if (null == deviceInfo) {
            Map<String, String> map = new HashMap<>(16);
            map.put("deviceLanguage", getSystemLanguage());
            map.put("deviceName", getDeviceName());
            map.put("deviceTimeZone", String.valueOf(getTimeZone()));
            map.put("deviceType", String.valueOf(2));
            map.put("deviceId", deviceId);
            map.put("packageName", context.getPackageName());
            map.put("osVersion", getSystemVersion());
            map.put("sdkVersion", "2.1.1.0");
            deviceInfo = JsonHelper.toJson(map);
        }
        return deviceInfo;
    }
}
