package com.wellevia.activity.models;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.wellevia.activity.utils.DeviceInfoUtils;
import com.wellevia.activity.utils.ReflectUtils;
import com.wellevia.activity.utils.SystemInfoUtils;
import com.wellevia.framework.base.device.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoProvider {
    public JSONObject cache;

    public static class InstanceHolder {
        public static final DeviceInfoProvider INSTANCE = new DeviceInfoProvider();
        public static DeviceInfoProvider getInstance() {
            return INSTANCE;
        }
    }

    private DeviceInfoProvider(){}

    public static DeviceInfoProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    private String getDeviceUuid(Context context) {
        try {
            return DeviceUtils.getDeviceUUID(context);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        return null;
    }

    private JSONObject buildDeviceJson(Context context, String preferChannelId, String preferSubChannelId) {
        String channelId;
        String subChannelId;
        final String osType = "2";
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put("deviceLanguage", SystemInfoUtils.getLocaleString());
            deviceInfo.put("net", SystemInfoUtils.getNetworkType(context));
            deviceInfo.put("totalMemory", DeviceInfoUtils.getTotalMemoryString(context));
            deviceInfo.put("memory", DeviceInfoUtils.getAvailableMemoryString(context));
            deviceInfo.put("simOperatorCode", SystemInfoUtils.getSimOperator(context));
            deviceInfo.put("appVersion", SystemInfoUtils.getAppVersionName(context));
            deviceInfo.put("deviceModel", Build.MODEL);
            deviceInfo.put("deviceTimeZone", SystemInfoUtils.getTimezoneOffset());
            deviceInfo.put("", "");
            deviceInfo.put("osType", osType);
            deviceInfo.put("packageName", context.getPackageName());
            deviceInfo.put("phoneSystemVersion", Build.VERSION.RELEASE);
            deviceInfo.put("sdkVersion", "1.9.1");
            deviceInfo.put("ndid", getDeviceUuid(context));
            if (TextUtils.isEmpty(preferChannelId)) {
                channelId = ReflectUtils.getChannelId();
            } else {
                channelId = preferChannelId;
            }
            deviceInfo.put("channelId", channelId);
            if (TextUtils.isEmpty(preferSubChannelId)) {
                subChannelId = ReflectUtils.getSubchannelId();
            } else {
                subChannelId = preferSubChannelId;
            }
            deviceInfo.put("mediaId", subChannelId);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceInfo;
    }

    public JSONObject getDeviceInfo(Context context, String channelId, String subChannelId) {
        if (context == null) {
            return null;
        }
        if (cache == null) {
            cache = buildDeviceJson(context, channelId, subChannelId);
        }
        return cache;
    }

}
