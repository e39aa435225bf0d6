/*
 * Collects device, network, locale, memory and identifier values as strings through static
 * methods, for the SDK to report. Most getters wrap one platform or DeviceUtils call in a
 * try/catch that logs the failure, and pass the result through defaultIfEmpty, so an empty or
 * failed read becomes Constant.DefaultValue.NULL. Many identifier and network-detail getters first
 * check DataCollectManager.getInstance().isAgreed(). Until that reports true, they return the
 * default, or a fixed placeholder MAC, without touching the device. The class keeps no state
 * beyond the NO_NETWORK constant. getNetworkType gates getWifiSsid, getAdjustedNetworkType and
 * isNrConnected can turn an LTE reading into 5G, and getWlanMacAddress falls back to
 * getMacFromWifi when isInvalidMac rejects its own result.
 */
package com.wellevia.dfga.sdk.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.wellevia.dfga.sdk.manager.PreferencesManager;
import com.wellevia.dfga.sdk.manager.request.DataCollectManager;
import com.wellevia.framework.base.ad.BaseframeworkAccessType;
import com.wellevia.framework.base.device.DeviceUtils;
import com.wellevia.framework.base.device.MiitSDKListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * @brief 设备相关信息采集类</br>
 * <p>
 * 封装android平台设备信息采集相关接口，提供设备信息采集功能
 */
public final class DeviceInfo {
    /**
     * Evaluates to "NO". getNetworkType returns it for no active network, roaming or an
     * unrecognised subtype, and getWifiSsid compares against it to skip the Wi-Fi lookup.
     */
    public static final String NO_NETWORK = "no".toUpperCase();

    /**
     * android的版本号
     *
     * @return android的版本号
     */
    public static String getOsVersion() {
        // The default is kept if reading the field throws, and defaultIfEmpty turns an empty
        // RELEASE string into the same default. The next three Build getters follow this exact
        // pattern.
        String value = Constant.DefaultValue.NULL;
        try {
            value = android.os.Build.VERSION.RELEASE;
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return defaultIfEmpty(value);
    }

    /**
     * 设备型号
     *
     * @return 设备型号
     */
    public static String getModel() {
        String value = Constant.DefaultValue.NULL;
        try {
            value = android.os.Build.MODEL;
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return defaultIfEmpty(value);
    }

    /**
     * 主板名称
     *
     * @return 主板名称
     */
    public static String getBoard() {
        String value = Constant.DefaultValue.NULL;
        try {
            value = android.os.Build.BOARD;
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return defaultIfEmpty(value);
    }

    /**
     * 设备制造商
     *
     * @return 设备制造商
     */
    public static String getManufacturer() {
        String value = Constant.DefaultValue.NULL;
        try {
            value = android.os.Build.MANUFACTURER;
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return defaultIfEmpty(value);
    }

    /**
     * 设备品牌
     *
     * @return 设备品牌
     */
    public static String getBrand() {
        String value = Constant.DefaultValue.NULL;
        // The brand is withheld until DataCollectManager reports agreement, so the default is
        // returned before Build is read. Unlike the other Build getters, the value read is
        // returned without defaultIfEmpty.
        if (!DataCollectManager.getInstance().isAgreed()) {
            return value;
        }
        try {
            value = android.os.Build.BRAND;
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return value;
    }

    /**
     * 屏幕分辨率
     *
     * @param context 应用程序的上下文
     * @return 屏幕分辨率
     */
    public static String getScreenResolution(Context context) {
        String value = Constant.DefaultValue.NULL;
        try {
            // The string is width and height from the default display's metrics, e.g. 1080 wide
            // and 2340 high gives "1080x2340". A missing window service throws, is caught, and
            // leaves the default.
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            value = displayMetrics.widthPixels + "x" + displayMetrics.heightPixels;
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return defaultIfEmpty(value);
    }

    /**
     * 获取Android系统当前时间
     *
     * @return 当前系统时间
     */
    public static long getCurrentTimeMillis() {
        // Calendar.getInstance is set to the current instant, so this matches
        // System.currentTimeMillis() at the moment of the call.
        Calendar curDate = Calendar.getInstance();
        return curDate.getTimeInMillis();
    }

    /**
     * 获取系统当前时间日期
     *
     * @return 系统当前时间 格式: yyyy-MM-dd HH:mm:ss.SSS
     */
    public static String getCurrentDateTime() {
        return formatCurrentTime("yyyy-MM-dd HH:mm:ss.SSS");
    }

    /**
     * 格式化当前时间日期
     *
     * @param pattern 时间格式
     * @return 格式化后的时间字符串
     */
    public static String formatCurrentTime(String pattern) {
        // A fresh formatter per call means no instance is shared between threads, since
        // SimpleDateFormat is not thread-safe. Locale.US keeps the output in ASCII digits whatever
        // the device language, and an invalid pattern throws IllegalArgumentException to the
        // caller.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        Date d1 = new Date();
        return sdf.format(d1);
    }

    /**
     * 获取IMEI
     *
     * @param context 应用程序的上下文
     * @return IMEI
     */
    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        String imei = Constant.DefaultValue.NULL;
        // Without agreement the IMEI lookup in DeviceUtils is never reached. With agreement, the
        // DeviceUtils result is returned as is, without defaultIfEmpty.
        if (!DataCollectManager.getInstance().isAgreed()) {
            return imei;
        }
        return DeviceUtils.getImei(context);
    }

    /**
     * 获取Sim卡运营商代码
     *
     * @param context 应用程序的上下文
     * @return Sim卡运营商代码
     */
    public static String getSimOperator2(Context context) {
        String operator = Constant.DefaultValue.NULL;
        if (!DataCollectManager.getInstance().isAgreed()) {
            return operator;
        }
        try {
            // getSimOperator gives the SIM provider's MCC+MNC digits. An empty string, as with no
            // SIM, becomes the default through defaultIfEmpty.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            operator = tm.getSimOperator();
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return defaultIfEmpty(operator);
    }

    /**
     * 获取运营商名称
     *
     * @param context 应用程序的上下文
     * @return Sim卡运营商名称
     */
    public static String getCarrierName(Context context) {
        String carrierName = Constant.DefaultValue.NULL;
        if (!DataCollectManager.getInstance().isAgreed()) {
            return carrierName;
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // A few known operator codes are mapped to fixed Chinese display names, and any other
            // code falls through to getSimOperatorName. getSimOperator is called again for each
            // comparison. If it returned null, equals would throw NullPointerException, which is
            // caught below and leaves the default in place.
            if (telephonyManager.getSimOperator().equals("46000") || telephonyManager.getSimOperator().equals("46002")
                    || telephonyManager.getSimOperator().equals("46007")) {
                carrierName = "中国移动";
            } else if (telephonyManager.getSimOperator().equals("46001")) {
                carrierName = "中国联通";
            } else if (telephonyManager.getSimOperator().equals("46003")) {
                carrierName = "中国电信";
            } else {
                carrierName = telephonyManager.getSimOperatorName();
            }
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return defaultIfEmpty(carrierName);
    }

    /**
     * 获取时区偏移量
     *
     * @param context 应用程序的上下文
     * @return 时区偏移量
     */
    public static String getTimeZoneOffset(Context context) {
        // A null context skips the calendar lookup and returns the fixed fallback directly.
        if (context == null) {
            return "+8"; // default timezone return ChinaStandardTime.
        }
        int offset = -1;
        try {
            // Calendar.getInstance(Locale) still uses the default time zone. The locale from
            // getLocale only chooses the calendar system, not the zone whose offset is read.
            Calendar cal = Calendar.getInstance(getLocale(context));
            if (null != cal) {
                // getRawOffset is in milliseconds and excludes daylight saving. Integer division
                // truncates toward zero, so UTC+5:30 (19800000 ms) gives 5 and "+5", UTC-3:30
                // gives -3 and "-3", and UTC gives 0 and "0" with no sign.
                offset = ((cal.getTimeZone().getRawOffset()) / (3600 * 1000)); //获取时区偏移量
                if (offset > 0) {
                    return "+" + offset;
                }
                return "" + offset;
            }
        } catch (Throwable e) {
            // fall back to the default timezone
            Logger2.d("getTimeZone: error in getTimeZone", e);
        }
        return "+8"; // default timezone return ChinaStandardTime.

    }

    /**
     * 获取Locale
     *
     * @param context 应用程序的上下文
     * @return Locale
     */
    public static Locale getLocale(Context context) {
        if (context == null) {
            return Locale.getDefault();
        }
        Locale locale = null;
        try {
            // setToDefaults gives the Configuration a defined starting state before
            // Settings.System.getConfiguration fills it. Only cfg.locale is used afterwards, and
            // any Throwable, including linkage errors, falls back to Locale.getDefault().
            Configuration cfg = new Configuration();
            cfg.setToDefaults();
            Settings.System.getConfiguration(context.getContentResolver(), cfg);
            locale = cfg.locale;
        } catch (Throwable e) {
            Logger2.d("getLocale: fail to read user config locale", e);
        }
        return locale == null ? Locale.getDefault() : locale;
    }

    /**
     * Defers to DeviceUtils.getDeviceId once agreement is given, returning its value without
     * defaultIfEmpty. The annotation only silences the lint permission check and grants nothing at
     * runtime.
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        String value = Constant.DefaultValue.NULL;
        if (!DataCollectManager.getInstance().isAgreed()) {
            return value;
        }

        return DeviceUtils.getDeviceId(context);
    }

    /**
     * Passes the SDK type straight to DeviceUtils, with no agreement check.
     */
    public static void setSdkType(Context context, String sdkType) {
        DeviceUtils.setSdkType(context, sdkType);
    }

    public static String getDeviceUuid(Context context) {
        // Logs the agreement state at error level on every call, before the gate below.
        Logger2.logError("DeviceUtils#getDeviceUUID() agreed:" + DataCollectManager.getInstance().isAgreed());
        String uuid = Constant.DefaultValue.NULL;
        if (!DataCollectManager.getInstance().isAgreed()) {
            return uuid;
        }

        // An empty or null UUID from DeviceUtils is replaced with the default.
        return defaultIfEmpty(DeviceUtils.getDeviceUUID(context));
    }

    /**
     * Reads the older UUID form from DeviceUtils behind the agreement gate. getHashedDeviceToken
     * uses this value as the prefix of its hash input.
     */
    @Deprecated
    public static String getOldUdid(Context context) {
        String uuid = Constant.DefaultValue.NULL;
        if (!DataCollectManager.getInstance().isAgreed()) {
            return uuid;
        }

        try {
            uuid = DeviceUtils.getOldDeviceUUID(context);
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return defaultIfEmpty(uuid);
    }

    /**
     * Hands context, type and listener straight to DeviceUtils.getDeviceUUID with no agreement
     * check. This method returns nothing, so any result has to reach the caller through listener.
     */
    public static void requestDeviceUuid(Context context, BaseframeworkAccessType type, MiitSDKListener listener) {
        DeviceUtils.getDeviceUUID(context, type, listener);
    }

    /**
     * The OAID comes from DeviceUtils unchanged, and only after agreement.
     */
    public static String getOaid(Context context) {
        if (!DataCollectManager.getInstance().isAgreed()) {
            return Constant.DefaultValue.NULL;
        }
        return DeviceUtils.getMiitOAID(context);
    }

    /**
     * The VAID follows the same rule as getOaid: default without agreement, otherwise the
     * DeviceUtils value as is.
     */
    public static String getVaid(Context context) {
        if (!DataCollectManager.getInstance().isAgreed()) {
            return Constant.DefaultValue.NULL;
        }
        return DeviceUtils.getMiitVAID(context);
    }

    public static String getUdid(Context context, String appId, String appKey) {
        String uuid = Constant.DefaultValue.NULL;
        if (!DataCollectManager.getInstance().isAgreed()) {
            return uuid;
        }
        // The default sentinel is turned into an empty string, so DeviceUtils.getDfgaUdid never
        // receives it as an app id or key. Any other value, including null, passes through
        // unchanged.
        String id = Constant.DefaultValue.NULL.equals(appId) ? "" : appId;
        String key = Constant.DefaultValue.NULL.equals(appKey) ? "" : appKey;
        try {
            uuid = DeviceUtils.getDfgaUdid(context, id, key);
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        // If DeviceUtils throws, the default is kept. Otherwise its result is returned as is, even
        // when empty.
        return uuid;
    }

    public static String getRandomHash(Context context) {
        String suuid = Constant.DefaultValue.NULL;
        Random mRandom = new Random();
        // Inside String.valueOf this is numeric long addition, not concatenation. For example,
        // 1000 plus -300 becomes "700" before hashing, so the input changes on almost every call.
        String rand = String.valueOf(System.currentTimeMillis() + mRandom.nextInt());

        try {
            // The decimal string is hashed with HashUtil.md5. If hashing throws, the default is
            // returned.
            suuid = HashUtil.md5(rand);
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return defaultIfEmpty(suuid);
    }

    public static String getHashedDeviceToken(Context context) {
        String suuid = Constant.DefaultValue.NULL;
        Random mRandom = new Random();

        try {
            // Here the leading String makes + concatenate: the old UDID, the millis and the random
            // int are joined as text, e.g. "abc", 1000 and -300 give "abc1000-300". Without
            // agreement, getOldUdid returns the default, and that default is still hashed.
            String rand = getOldUdid(context) + System.currentTimeMillis() + mRandom.nextInt();
            suuid = HashUtil.md5(rand);
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return defaultIfEmpty(suuid);
    }

    public static int getDefaultDataSubscriptionId() {
        // SubscriptionManager.getDefaultDataSubscriptionId exists only from API 24 (N). Older
        // devices get -1, which getAdjustedNetworkType reads as no known data subscription.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? SubscriptionManager.getDefaultDataSubscriptionId() : -1;
    }

    /**
     * 获取网络类型
     *
     * @param context 应用程序的上下文
     * @return WIFI/2G/3G/4G/5G，无网络、漫游或无法识别时返回NO
     */
    public static String getNetworkType(Context context) {
        // Starting from NO_NETWORK means every path that never sets a type, including a caught
        // exception, reports "NO".
        String netType = NO_NETWORK;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when nothing is connected, which reports
            // NO_NETWORK.
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo == null) {
                return netType;
            }
            // Connection types other than Wi-Fi and mobile, such as Ethernet, skip both branches
            // and leave netType at NO_NETWORK.
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = "WIFI";
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                int networkType = networkInfo.getSubtype();

                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // A roaming mobile connection is reported as NO_NETWORK before its subtype is
                // examined.
                if (telephonyManager.isNetworkRoaming()) { //漫游
                    return netType;
                }

                // Only an LTE subtype is re-checked. getAdjustedNetworkType may return
                // NETWORK_TYPE_NR when the service state reports an NR link, so an LTE reading can
                // still end up as "5G" in the switch.
                if (networkType == TelephonyManager.NETWORK_TYPE_LTE) {
                    networkType = getAdjustedNetworkType(context, networkType);
                }

                // Maps the subtype to a generation label. Subtypes not listed, such as
                // NETWORK_TYPE_UNKNOWN, fall to default and report NO_NETWORK, just as no
                // connection does.
                switch (networkType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_GSM:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        netType = "2G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        netType = "3G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case 18: // NETWORK_TYPE_IWLAN
                        netType = "4G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_NR: //PRE 29, NETWORK_TYPE_NR = 20
                        netType = "5G";
                        break;
                    default:
                        netType = NO_NETWORK;
                        break;
                }
            }
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return defaultIfEmpty(netType);
    }

    //SDK_INT >= 29
    public static int getAdjustedNetworkType(Context context, int networkType) {
        int adjustedNetworkType = networkType;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return adjustedNetworkType;
        }

        // Reading ServiceState needs READ_PHONE_STATE, so the permission is checked first. Without
        // it, the method skips the lookup entirely.
        if (context.checkSelfPermission(
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                ServiceState serviceState = null;
                int dataSubId = getDefaultDataSubscriptionId();
                if (dataSubId != -1) {
                    // 通过反射获取默认数据卡的ServiceState
                    try {
                        // getServiceStateForSubscriber is not in the public TelephonyManager API,
                        // so it is looked up by name and made accessible. Any Throwable from the
                        // lookup or the invoke is swallowed, and serviceState stays null for the
                        // fallback below.
                        Method method = TelephonyManager.class.getDeclaredMethod("getServiceStateForSubscriber", int.class);
                        method.setAccessible(true);
                        serviceState = (ServiceState) method.invoke(telephonyManager, dataSubId);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    // If the per-subscription call failed or returned null, the state for this
                    // TelephonyManager's own subscription is used instead.
                    if (serviceState == null) {
                        serviceState = telephonyManager.getServiceState();
                    }
                } else {
                    serviceState = telephonyManager.getServiceState();
                }

                if (serviceState != null) {
                    // The NR check works on ServiceState.toString() text rather than a typed
                    // getter, so its outcome depends on the wording of that string.
                    String serviceStr = serviceState.toString();
                    if (isNrConnected(serviceStr)) {
                        adjustedNetworkType = TelephonyManager.NETWORK_TYPE_NR;
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        return adjustedNetworkType;
    }

    public static boolean isNrConnected(String serviceState) {
        // Either substring anywhere in the text counts: nrState=NOT_RESTRICTED is treated the same
        // as nrState=CONNECTED. Null or empty input gives false.
        return !TextUtils.isEmpty(serviceState) &&
                (serviceState.contains("nrState=NOT_RESTRICTED") || serviceState.contains("nrState=CONNECTED"));
    }

    /**
     * android_id
     *
     * @param context 应用程序的上下文
     * @return android_id
     */
    public static String getAndroidId(Context context) {
        String paramString = Constant.DefaultValue.NULL;

        // The Android ID is read only after agreement. The DeviceUtils value is returned without
        // defaultIfEmpty, and an exception leaves the default.
        if (!DataCollectManager.getInstance().isAgreed()) {
            return paramString;
        }
        try {
            paramString = DeviceUtils.getAndroidId(context);
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }

        return paramString;
    }

    /**
     * 蓝牙设备名
     *
     * @param context 应用程序的上下文
     * @return 蓝牙设备名
     */
    public static String getBluetoothName(Context context) {
        String bluetoothName = Constant.DefaultValue.NULL;
        if (!DataCollectManager.getInstance().isAgreed()) {
            return bluetoothName;
        }
        // Reads the bluetooth_name key from Settings.Secure, and a null or empty value becomes the
        // default. This read sits outside any try, so an exception here reaches the caller.
        bluetoothName = Settings.Secure.getString(context.getContentResolver(), "bluetooth_name");
        if (TextUtils.isEmpty(bluetoothName)) {
            bluetoothName = Constant.DefaultValue.NULL;
        }
        return bluetoothName;
    }

    /**
     * 系统内存总量（MB）
     *
     * @param context 应用程序的上下文
     * @return 系统内存总量
     */
    public static String getSystemTotalMemory(Context context) {
        String value = Constant.DefaultValue.NULL;
        long byteCount = -1;
        try {
            // The DeviceUtils count is treated as bytes and divided twice by 1024 into whole
            // megabytes, e.g. 3221225472 becomes "3072".
            byteCount = DeviceUtils.getSystemTotalMemory(context);
            value = String.valueOf(byteCount / 1024 / 1024);
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return defaultIfEmpty(value);
    }

    /**
     * 系统剩余内存
     *
     * @param context 应用程序的上下文
     * @return 系统剩余内存
     */
    public static String getSystemAvailableMemory(Context context) {
        String value = Constant.DefaultValue.NULL;
        long byteCount = -1;
        try {
            // Uses the same integer bytes-to-megabytes division, which drops fractions, so 1048575
            // bytes gives "0".
            byteCount = DeviceUtils.getSystemAvailableMemory(context);
            value = String.valueOf(byteCount / 1024 / 1024);
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return defaultIfEmpty(value);
    }

    /**
     * 应用数据分区可用存储（MB）
     *
     * @return 应用数据分区可用存储
     */
    public static String getFreeAppStorage() {
        String value = Constant.DefaultValue.NULL;
        long byteCount = -1;
        try {
            // The free app-data storage from DeviceUtils is reduced to whole megabytes in the same
            // way.
            byteCount = DeviceUtils.getFreeAppDataStorage();
            value = String.valueOf(byteCount / 1024 / 1024);
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return defaultIfEmpty(value);
    }

    /**
     * Native已分配内存
     *
     * @return Native已分配内存
     */
    public static String getNativeHeapSize() {
        String value = Constant.DefaultValue.NULL;
        long byteCount = -1;
        try {
            // Debug.getNativeHeapSize is in bytes and is divided only once, so this result is in
            // kilobytes, e.g. 2097152 becomes "2048".
            byteCount = Debug.getNativeHeapSize();
            value = String.valueOf(byteCount / 1024);
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return defaultIfEmpty(value);
    }

    /**
     * Native可用内存
     *
     * @return Native可用内存
     */
    public static String getNativeHeapFreeSize() {
        String value = Constant.DefaultValue.NULL;
        long byteCount = -1;
        try {
            // Also kilobytes: the free native heap in bytes is divided by 1024 once.
            byteCount = Debug.getNativeHeapFreeSize();
            value = String.valueOf(byteCount / 1024);
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return defaultIfEmpty(value);
    }

    /**
     * 从WifiManager获取Mac地址
     *
     * @param context 应用程序的上下文
     * @return mac
     */
    @SuppressLint("HardwareIds")
    public static String getMacFromWifi(Context context) {
        // This is logged on every call, including when getWlanMacAddress uses this method as its
        // fallback.
        Logger2.logInfo("get mac from WifiManager");

        if (!DataCollectManager.getInstance().isAgreed()) {
            // Without agreement, a fixed placeholder is returned. isInvalidMac lists this same
            // value, so callers can tell it apart from a real address.
            return "02:00:00:00:00:FD";
        }

        String macAddress = "02:00:00:00:00:FD";
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    // On newer platforms getMacAddress commonly yields 02:00:00:00:00:00, which
                    // isInvalidMac also rejects. Whatever is read is returned without
                    // defaultIfEmpty.
                    macAddress = wifiInfo.getMacAddress();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.logError("getMacFromWifi" + e.getMessage());
        }

        return macAddress;
    }

    /**
     * 获取mac
     *
     * @param context 应用程序的上下文
     * @return mac
     */
    public static String getWlanMacAddress(Context context) {

        if (!DataCollectManager.getInstance().isAgreed()) {
            return "02:00:00:00:00:FE";
        }

        // This placeholder differs from getMacFromWifi's, so the two sources can be told apart,
        // yet isInvalidMac treats both as invalid.
        String macAddress = "02:00:00:00:00:FE";
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                // Only the interface named wlan0, matched case-insensitively, is read. If there is
                // none, the placeholder stays and triggers the fallback below.
                if (!intf.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] mac = intf.getHardwareAddress();
                // A wlan0 with no hardware address returns the placeholder at once, skipping the
                // getMacFromWifi fallback.
                if (mac == null) {
                    return macAddress;
                }

                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) {
                    // %02X applied to a Byte formats its unsigned value, so -1 gives "FF" and 10
                    // gives "0A". Each byte gets a trailing colon, e.g. {10, -1} builds "0A:FF:".
                    buf.append(String.format("%02X:", aMac));
                }

                if (buf.length() > 0) {
                    // Drops the final colon, turning "0A:FF:" into "0A:FF". The length check
                    // covers a zero-length address, which leaves an empty string.
                    buf.deleteCharAt(buf.length() - 1);
                }

                macAddress = buf.toString();
            }

            // An empty or placeholder result is replaced by the WifiManager address. That
            // replacement is returned even if it is a placeholder too.
            if (isInvalidMac(macAddress)) {
                macAddress = getMacFromWifi(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.logError("get mac failed, maybe forget \"android.permission.INTERNET\"? Error:" + e.getMessage());
        }

        return defaultIfEmpty(macAddress);
    }

    /**
     * 获取wlan0/eth0的IP地址，优先返回IPv4地址
     *
     * @return IP地址
     */
    public static String getIpAddress() {
        String ip = Constant.DefaultValue.NULL;
        if (!DataCollectManager.getInstance().isAgreed()) {
            return ip;
        }
        try {
            // Only interfaces whose display name is exactly wlan0 or eth0 are examined; the rest
            // are skipped.
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface intf = interfaces.nextElement();
                if (!intf.getDisplayName().equals("wlan0") && !intf.getDisplayName().equals("eth0")) {
                    continue;
                }
                Enumeration<InetAddress> addresses = intf.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    boolean isIPv4 = address instanceof Inet4Address;
                    Logger2.logVerbose("isIPv4 = " + isIPv4 + ", isIPv6 = " + (address instanceof Inet6Address));
                    Logger2.logVerbose("HostAddress = " + address.getHostAddress());
                    Logger2.logVerbose("isLinkLocalAddress = " + address.isLinkLocalAddress());
                    Logger2.logVerbose("isLoopbackAddress = " + address.isLoopbackAddress());
                    // Loopback and link-local addresses are skipped. The first qualifying IPv4
                    // address is returned at once, while an IPv6 one is only stored and can be
                    // overwritten by a later address. So IPv4 wins, and otherwise the last
                    // non-local IPv6 address seen is returned.
                    if (!address.isLoopbackAddress() && !address.isLinkLocalAddress()) {
                        ip = address.getHostAddress();
                        if (isIPv4) {
                            return ip;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        // Reached only when no IPv4 address was returned, so ip holds an IPv6 address or the
        // default. The value is logged at error level either way.
        Logger2.logError("ip = " + ip);
        return defaultIfEmpty(ip);
    }

    /**
     * DPI
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        // On failure, the freshly constructed, unfilled DisplayMetrics is still returned rather
        // than null.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return displayMetrics;
    }

    /**
     * @return 外部存储总容量（MB）
     */
    public static String getExternalStorageSize() {
        String value = Constant.DefaultValue.NULL;
        try {
            long sizeBytes = 0L;
            // Only mounted external storage is measured; otherwise the default is returned.
            boolean exsits = Environment.MEDIA_MOUNTED.equals(Environment
                    .getExternalStorageState());
            if (exsits) {
                File file = Environment.getExternalStorageDirectory();
                StatFs statFs = new StatFs(file.getPath());
                long blockSizeBytes = statFs.getBlockSize();
                long availableBlocks = statFs.getBlockCount();
                // This is total capacity, block size times block count, e.g. 4096 × 15625000 =
                // 64000000000 bytes, which gives "61035" MB after integer division.
                sizeBytes = blockSizeBytes * availableBlocks;
                value = String.valueOf(sizeBytes / 1024 / 1024);
            }
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return defaultIfEmpty(value);
    }

    /**
     * 获取wifi名
     *
     * @param context 应用程序的上下文
     * @return wifi名
     */
    public static String getWifiSsid(Context context) {
        String ssid = Constant.DefaultValue.NULL;
        if (!DataCollectManager.getInstance().isAgreed()) {
            return ssid;
        }
        // Any type other than NO passes, including mobile, so the Wi-Fi info is still queried
        // while on cellular.
        if (context == null || TextUtils.equals(getNetworkType(context), NO_NETWORK)) {
            return ssid;
        }
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    ssid = wifiInfo.getSSID();
                    // getSSID wraps a UTF-8 name in double quotes. Only a value longer than 2
                    // characters with a quote at both ends is unwrapped, e.g. "\"Home\"" becomes
                    // "Home".
                    if (ssid.length() > 2 && ssid.charAt(0) == '"'
                            && ssid.charAt(ssid.length() - 1) == '"') {
                        ssid = ssid.substring(1, ssid.length() - 1);
                    }
                }
            }
        } catch (Exception e) {
            ssid = Constant.DefaultValue.NULL;
            Logger2.logError(e.toString());
        }

        return filterUnknownSsid(ssid);
    }

    /**
     * @param ssid
     * @return if unknown ssid return Constant.DefaultValue.NULL, otherwise return ssid
     */
    public static String filterUnknownSsid(String ssid) {
        // The comparison lowercases the SSID, so "<unknown ssid>" in any case maps to the default.
        // Every other value, including an empty string, is returned as given.
        return TextUtils.equals("<unknown ssid>", ssid.toLowerCase()) ? Constant.DefaultValue.NULL : ssid;
    }

    /**
     * 获取wifi mac地址
     *
     * @param context 应用程序的上下文
     * @return wifi mac地址
     */
    public static String getWifiBssid(Context context) {
        String bssid = Constant.DefaultValue.NULL;
        if (!DataCollectManager.getInstance().isAgreed()) {
            return bssid;
        }
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(
                    Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    // getBSSID can be null when not connected, and defaultIfEmpty maps both null
                    // and empty to the default.
                    bssid = wifiInfo.getBSSID();
                }
            }
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }

        return defaultIfEmpty(bssid);
    }

    /**
     * 运营商信息
     *
     * @param context 应用程序的上下文
     * @return 运营商信息
     */
    public static String getOperatorCode(Context context) {
        // Unlike getSimOperator2, this reads the SIM operator code with no agreement check.
        String operatorCode = Constant.DefaultValue.NULL;

        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            operatorCode = manager.getSimOperator();
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return defaultIfEmpty(operatorCode);
    }

    /**
     * 国家信息
     *
     * @param context 应用程序的上下文
     * @return 国家信息
     */
    public static String getCountry(Context context) {
        String country = Constant.DefaultValue.NULL;
        try {
            // The country comes from the app resources' configuration locale, which can differ
            // from the Locale.getDefault() language used in getLanguageTag.
            country = context.getResources().getConfiguration().locale.getCountry();
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return defaultIfEmpty(country);
    }

    /**
     * 语言标识
     *
     * @param context 应用程序的上下文
     * @return 语言标识
     */
    public static String getLanguageTag(Context context) {
        // Joins language and country with a hyphen, e.g. "zh" and "CN" give "zh-CN". With a null
        // context, only the language is used, e.g. "zh".
        StringBuilder languageTag = new StringBuilder();
        Locale locale = Locale.getDefault();
        languageTag.append(locale.getLanguage());

        if (null != context) {
            languageTag.append("-");
            languageTag.append(getCountry(context));
        }

        return defaultIfEmpty(languageTag.toString());
    }

    /**
     * 设备SDK类型代码.
     *
     * @return sdk类型代码
     */
    public static String getSdkTypeCode() {
        String sdkTypeCode = Constant.DefaultValue.NULL;
        try {
            // Returns "2" on every call.
            sdkTypeCode = String.valueOf(2);
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return sdkTypeCode;
    }

    public static boolean isInvalidMac(String macAddress) {
        // Counts as invalid: empty input, the two placeholders returned by this class's own MAC
        // fallbacks, plus 02:00:00:00:00:00 and 02:00:00:00:00:FF.
        return StringUtils2.isEmpty(macAddress)
                || "02:00:00:00:00:00".equals(macAddress)
                || "02:00:00:00:00:FF".equals(macAddress)
                || "02:00:00:00:00:FE".equals(macAddress)
                || "02:00:00:00:00:FD".equals(macAddress);
    }

    /**
     * Exposes the class-wide default, so callers can compare any getter's result against it.
     */
    public static String getEmptyValue() {
        return Constant.DefaultValue.NULL;
    }

    /**
     * 默认值
     *
     * @param str 值
     * @return 默认值
     */
    public static String defaultIfEmpty(String str) {
        // TextUtils.isEmpty covers both null and "", so either becomes the default. Any other
        // string, even whitespace, passes through.
        return TextUtils.isEmpty(str) ? Constant.DefaultValue.NULL : str;
    }

    /**
     * 设备内存总量（MB）
     *
     * @param context 应用程序的上下文
     * @return 设备内存总量
     */
    public static String getTotalMemory(Context context) {
        String value = Constant.DefaultValue.NULL;

        long initial_memory = 0L;
        BufferedReader localBufferedReader = null;
        try {
            // From API 16 (JELLY_BEAN), the total comes from MemoryInfo.totalMem in bytes, e.g.
            // 4294967296 gives "4096". Older versions read the first line of /proc/meminfo
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                mActivityManager.getMemoryInfo(memoryInfo);
                initial_memory = memoryInfo.totalMem;
            } else {
                String[] arrayOfString;
                localBufferedReader = new BufferedReader(new FileReader("/proc/meminfo"));
                String localBufferedReader_str = localBufferedReader.readLine();
                if (!TextUtils.isEmpty(localBufferedReader_str)) {
                    // Splits on runs of whitespace, and the second token is parsed as the number,
                    // e.g. "MemTotal:   2048000 kB" gives 2048000. That number then goes through
                    // the same division by 1048576, giving 1. Non-numeric text makes parseInt
                    // throw, which is caught below.
                    arrayOfString = localBufferedReader_str.split("\\s+");
                } else {
                    arrayOfString = null;
                }

                if (null != arrayOfString && arrayOfString.length > 1) {
                    initial_memory = Integer.parseInt(arrayOfString[1]);
                }
            }

            value = String.valueOf(initial_memory / (1024 * 1024));
        } catch (Exception e) {
            Logger2.logError(e.toString());
        } finally {
            // The reader is opened only on the pre-JELLY_BEAN path, and it is closed here whether
            // or not parsing succeeded.
            if (localBufferedReader != null) {
                try {
                    localBufferedReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return defaultIfEmpty(value);
    }

    public static String getConditionalId(Context context, boolean canFetchDeviceToken) {
        String hashed = Constant.DefaultValue.NULL;
        if (!DataCollectManager.getInstance().isAgreed()) {
            return hashed;
        }
        // With canFetchDeviceToken true, the AdId stored through PreferencesManager is returned,
        // and an empty one becomes the default. With false, the default is returned.
        return defaultIfEmpty(canFetchDeviceToken ? PreferencesManager.getAdId(context) : hashed);
    }

    public static String getConditionalVaid(Context context, boolean canFetchDeviceToken) {
        String hashed = Constant.DefaultValue.NULL;
        if (!DataCollectManager.getInstance().isAgreed()) {
            return hashed;
        }
        // Follows the same rule as getConditionalId, using the stored AfId instead of the AdId.
        return defaultIfEmpty(canFetchDeviceToken ? PreferencesManager.getAfId(context) : hashed);
    }
}
