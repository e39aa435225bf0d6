/*
 * Collects device facts for the push layer: a device ID delivered asynchronously, the OS release
 * and model from Build, the screen size as "widthxheight", and a list of user-visible device names
 * read from system settings. All methods are static and keep no state.
 */
package com.wellevia.push.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.wellevia.framework.base.ad.BaseframeworkAccessType;
import com.wellevia.framework.base.device.DeviceUtils;
import com.wellevia.framework.base.device.MiitSDKListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description   : 设备类基础数据采集
 */
public final class DeviceInfo {
    public static interface DeviceIdCallback {
        void onDeviceIdReceived(String deviceId);
    }
    /**
     * The ID arrives through the callback, not as a return value. DeviceUtils first runs its MIIT
     * validation, and only when that finishes is the UUID read again synchronously and passed on;
     * the oaid given to the listener is only logged. The callback must be non-null.
     */
    public static void requestDeviceId(final Context context, final DeviceIdCallback callback) {
        DeviceUtils.getDeviceUUID(context.getApplicationContext(), BaseframeworkAccessType.MAIN_LAND, new MiitSDKListener() {
            @Override
            public void onMiitSDKFinishValidation(String oaid) {
                PushLogger.info("miit deviceId = "+oaid);
                String deviceUUID = DeviceUtils.getDeviceUUID(context.getApplicationContext());
                callback.onDeviceIdReceived(deviceUUID);
            }

        });
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Built from the current display metrics, e.g. width 1080 and height 2340 give
        // "1080x2340".
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    /**
     * Probes five settings entries in a fixed order: secure bluetooth_name, global device_name,
     * system bluetooth_name, system device_name and secure lock_screen_owner_info. Each non-empty
     * value is added, so duplicates are kept and one name can appear twice; an empty list means
     * none were set.
     */
    public static List<String> getBluetoothNames(Context context) {
        List<String> list = new ArrayList<>();
        if(!TextUtils.isEmpty(Settings.Secure.getString(context.getContentResolver(), "bluetooth_name"))) {
            list.add(Settings.Secure.getString(context.getContentResolver(), "bluetooth_name"));
        }
        // Settings.Global exists only from API 17, hence the version guard.
        if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (!TextUtils.isEmpty(Settings.Global.getString(context.getContentResolver(), "device_name"))) {
                list.add(Settings.Global.getString(context.getContentResolver(), "device_name"));
            }
        }
        if(!TextUtils.isEmpty(Settings.System.getString(context.getContentResolver(), "bluetooth_name"))) {
            list.add(Settings.System.getString(context.getContentResolver(), "bluetooth_name"));
        }
        if(!TextUtils.isEmpty(Settings.System.getString(context.getContentResolver(), "device_name"))) {
            list.add(Settings.System.getString(context.getContentResolver(), "device_name"));
        }
        if(!TextUtils.isEmpty(Settings.Secure.getString(context.getContentResolver(), "lock_screen_owner_info"))) {
            list.add(Settings.Secure.getString(context.getContentResolver(), "lock_screen_owner_info"));
        }
        return list;
    }


}
