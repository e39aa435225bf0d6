/*
 * Static helpers that read the locale, the SIM operator, the whole-hour UTC offset, the app
 * version and the kind of network, each returned as a string. Four of the five fall back to ""
 * when a service or value is missing; the offset always yields a number.
 */
package com.wellevia.activity.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.LocaleList;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.Locale;

public class SystemInfoUtils {

    public SystemInfoUtils() {
    }

    public static String getLocaleString() {
        // 获取系统首选语言环境
        Locale currentLocale;
        // From API 24 (N), the first entry of the user's locale list is used, and earlier systems
        // use the default locale. For example, "en-US", or "en-" for a locale with no country.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            currentLocale = LocaleList.getDefault().get(0);
        }else{
            currentLocale = Locale.getDefault();
        }
        // 返回 语言代码-国家代码
        return null != currentLocale ? currentLocale.getLanguage() + "-" + currentLocale.getCountry() : "";
    }


    /**
     * 系统运营商
     *
     * 返回的是 sim 运营商
     * @return
     */
    public static String getSimOperator(Context context) {
        String simOperator;
        // A missing telephony service gives null here, and both null and empty operator codes
        // become "".
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            simOperator = telephonyManager.getSimOperator();
        } else {
            simOperator = null;
        }

        return TextUtils.isEmpty(simOperator) ? "" : simOperator;
    }


    /**
     * 用户本地时区相对 UTC 的小时偏移
     * @return
     */
    public static String getTimezoneOffset() {
        // Moves a copy of the clock back by the zone plus DST offset, then divides the gap to a
        // fresh current time by 3,600,000 ms. At UTC+8 the gap is about 28,800,000 ms, giving
        // "+8". Division truncates toward zero, so UTC+5:30 gives "+5", UTC itself gives "+0", and
        // negative offsets keep their own minus sign.
        Calendar now = Calendar.getInstance();
        now.add(Calendar.MILLISECOND, -(now.get(Calendar.ZONE_OFFSET) + now.get(Calendar.DST_OFFSET)));
        Long midDay = now.getTimeInMillis();
        Long offsetTime = (System.currentTimeMillis() - midDay)/(60 * 60 * 1000);
        LogUtils.logDebug(String.valueOf(offsetTime.intValue()));
        if (offsetTime.intValue() >= 0) {
            String timezoneOffset = "+" + String.valueOf(offsetTime.intValue());
            return String.valueOf(timezoneOffset);
        } else {
            return String.valueOf(offsetTime.intValue());
        }
    }



    /**
     * 返回应用程序的版本号
     */
    public static String getAppVersionName(Context context) {
        // Any failure, including a null context, returns ""; a null versionName is returned as it
        // is.
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 返回app 的网络状态  4g 或 wifi
     * @param context
     * @return
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == cm) return "";
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (null == info) return "";
        // Every mobile connection is reported as "4g" whatever its generation, and types other
        // than mobile and wifi, such as ethernet, give "".
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "4g";
        }else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }

        return "";
    }

}
