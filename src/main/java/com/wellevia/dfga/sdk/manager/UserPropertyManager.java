package com.wellevia.dfga.sdk.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.wellevia.dfga.sdk.DfgaConfig;
import com.wellevia.dfga.sdk.bean.DeviceInfo;
import com.wellevia.dfga.sdk.bean.ThirdLoginInfo;
import com.wellevia.dfga.sdk.network.JsonUtil;
import com.wellevia.dfga.sdk.utils.AppContextHolder;
import com.wellevia.dfga.sdk.utils.AppUtils;
import com.wellevia.dfga.sdk.utils.Constant;
import com.wellevia.dfga.sdk.utils.DeviceInfoUtils;
import com.wellevia.dfga.sdk.utils.ListUtils;
import com.wellevia.dfga.sdk.utils.Logger2;
import com.wellevia.dfga.sdk.utils.MapConverter;
import com.wellevia.framework.base.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * User-defined attribute information management class 単例
 */
public class UserPropertyManager {

    public final Context context;
    public static volatile UserPropertyManager instance;
    /**
     * Static and created once, from whichever instance is built first.
     */
    public static SharedPreferences prefs;
    public static String osName = "Android";
    public String landscapeValue = "horizontal";
    public String portraitValue = "portrait";
    public String libName = "Android-SDK";

    // Custom attributes: project is automatically attached to the attributes
    public Map<String, Map<String, Object>> superPropertiesByProject = new HashMap<>();
    // Properties attached to every event
    public Map<String, Object> superProperties = new HashMap<>();

    public static UserPropertyManager getInstance() {
        if (null == instance) {
            synchronized (UserPropertyManager.class) {
                if (null == instance) {
                    instance = new UserPropertyManager();
                }
            }
        }
        return instance;
    }

    public UserPropertyManager() {
        context = AppContextHolder.getContext();
        if (null == prefs) {
            prefs = context.getSharedPreferences("user_properties", Context.MODE_PRIVATE);
        }
    }

    /**
     * Joins type and project with "_", e.g. ("install_key", "app") gives "install_key_app". A null
     * project becomes "null".
     */
    static public synchronized String buildKey(String keyType, String projectName) {
        StringBuffer b = new StringBuffer();
        b.append(keyType);
        b.append("_");
        b.append(projectName);
        return b.toString();
    }

    /**
     * Fills the shared superProperties map and returns that same map, not a copy. The projectName
     * argument is not used.
     */
    private Map<String, Object> buildBaseProperties(DeviceInfo deviceInfo, String projectName) {
        PackageInfo packageInfo = AppUtils.getPackageInfo2(context);
        DisplayMetrics metrics = DeviceInfoUtils.getDisplayMetrics(context);
        superProperties.put("$is_first_time", SessionManager.getInstance().isNewSession());
        superProperties.put("$app_version", packageInfo.versionName);
        superProperties.put("$app_build_version", packageInfo.versionCode);
        superProperties.put("$package_name", packageInfo.packageName);
        superProperties.put("$android_id", deviceInfo.getAndroidId());
        superProperties.put("$device_disk", DeviceInfoUtils.getDeviceDisk());
        superProperties.put("$device_country", DeviceInfoUtils.getDeviceCountry(context));
        superProperties.put("$device_time_zone", DeviceInfoUtils.getTimeZone(context));
        // The device name is Base64 encoded without line breaks.
        superProperties.put("$device_name", Base64.encodeToString(DeviceInfoUtils.getDeviceName(context).getBytes(), Base64.NO_WRAP));
        superProperties.put("$device_brand", DeviceInfoUtils.getBrand());
        superProperties.put("$device_model", DeviceInfoUtils.getModel());
        superProperties.put("$os", osName);
        superProperties.put("$os_version", DeviceInfoUtils.getOsVersion());
        superProperties.put("$screen_height", metrics.heightPixels);
        superProperties.put("$screen_width", metrics.widthPixels);
        superProperties.put("$lib", libName);
        superProperties.put("$lib_version", "1.7.0");
        return superProperties;
    }

    private void saveUserProperty(final String projectName, final String value) {
        prefs.edit().putString(buildKey("user_property_key", projectName), value).commit();
    }

    private String loadUserProperty(String projectName) {
        return prefs.getString(buildKey("user_property_key", projectName),
                "");
    }

    public synchronized void migrateUserIds(Context context, DfgaConfig config) {
        // Moves legacy unscoped values under project-scoped keys. It only copies when the scoped
        // key is empty, so existing project data is kept.
        String oldProperties = prefs.getString("user_property_key", "");
        if (!TextUtils.isEmpty(oldProperties)) {
            prefs.edit().remove("user_property_key").commit();

            String currentProperties = prefs.getString(
                    buildKey("user_property_key", config.projectName), "");
            if (TextUtils.isEmpty(currentProperties)) {
                saveUserProperty(config.projectName, oldProperties);
            }
        }

        String oldUserIdMap = prefs.getString("current_userid_key",
                Constant.DefaultValue.NULL);
        if (!TextUtils.isEmpty(oldUserIdMap)) {
            String currentUserId = prefs.getString(
                    buildKey("current_userid_key", config.projectName),
                    Constant.DefaultValue.NULL);
            if (TextUtils.isEmpty(currentUserId)) {
                prefs.edit().putString(
                        buildKey("current_userid_key", config.projectName),
                        oldUserIdMap).commit();
            }

            prefs.edit().remove("current_userid_key").commit();
        }

        // The returned set belongs to SharedPreferences; changing it before putting it back relies
        // on the new set being written.
        Set<String> oldIds = prefs.getStringSet("userid_key", new HashSet<String>());
        if (!oldIds.isEmpty()) {
            Set<String> existingIds = prefs.getStringSet(
                    buildKey("userid_key", config.projectName),
                    new HashSet<String>()
            );
            oldIds.addAll(existingIds);
            prefs.edit().putStringSet(
                    buildKey("userid_key", config.projectName),
                    oldIds).commit();

            prefs.edit().remove("userid_key").commit();
        }
    }

    public synchronized void clearUserProperty(String projectName) {
        superPropertiesByProject.remove(projectName);
        prefs.edit().remove(buildKey("user_property_key", projectName)).commit();
    }

    /**
     *  Marks the project as installed.
     *  @return whether it had already been marked before this call.
     */
    public synchronized boolean checkFirstInstall(String projectName) {
        // Returns the earlier flag, so true means this is not the first install. The flag is
        // always set to true afterward.
        boolean firstInstall = prefs.getBoolean(buildKey("install_key",
                projectName), false);
        prefs.edit().putBoolean(buildKey("install_key", projectName), true)
                .commit();

        return firstInstall;
    }

    /**
     * Save the user's third-party information
     */
    public synchronized void saveThirdLoginInfo(String projectName, ThirdLoginInfo thirdLoginInfo) {
        prefs.edit().putString(buildKey(
                "third_userid_info", projectName),
                JsonUtil.toJson2(thirdLoginInfo)).commit();
    }

    public synchronized void setUserProperties(String projectName, Map<String, String> properties) {
        Map<String, Object> objectMap = MapConverter.stringMapToObjects(properties);
        saveUserProperties(projectName, objectMap);
    }

    public synchronized Map<String, Object> getUserProperties(String projectName) {
        // The stored value is reloaded whenever the cached map is empty, so an empty map is never
        // kept as a cached result.
        if (ListUtils.isEmpty(superPropertiesByProject)
                || ListUtils.isEmpty(superPropertiesByProject.get(projectName))) {
            superPropertiesByProject.put(projectName, JsonUtil.fromJsonType(loadUserProperty(projectName),
                    new TypeToken<Map<String, Object>>() {}));
        }

        if (ListUtils.isEmpty(superPropertiesByProject.get(projectName))) {
            superPropertiesByProject.put(projectName, new HashMap<String, Object>());
        }
        return superPropertiesByProject.get(projectName);
    }

    public synchronized void saveUserProperties(String projectName, Map<String, Object> properties) {
        // Empty or null properties are ignored, so this cannot clear stored properties; use
        // clearUserProperty for that.
        if (!ListUtils.isEmpty(properties)) {
            superPropertiesByProject.remove(projectName);
            superPropertiesByProject.put(projectName, properties);

            String propertiesToStore = new Gson().toJson(properties);
            saveUserProperty(projectName, propertiesToStore);
        }
    }

    public synchronized boolean isNewUserId(String projectName, String userId) {
        Set<String> sets = prefs.getStringSet(buildKey("userid_key", projectName),
                new HashSet<String>());
        return !sets.contains(userId);
    }

    public synchronized Map<String, Object> getSuperProperties(String projectName) {
        DeviceInfo deviceInfo = DeviceInfoManager.getInstance().getDeviceInfo2(context);
        // Static base fields are built once and kept; the fields below are refreshed on every
        // call. The same map is shared across projects, so the last project's channel overwrites
        // the earlier one.
        if (superProperties.isEmpty()) {
            superProperties = buildBaseProperties(deviceInfo, projectName);
        }

        // get downloadChannel
        String downloadChannel = PreferencesManager.getDownloadChannel(context, projectName);
        Logger2.logError("makeSuperProperties() projectName:" + projectName
                + ", channel:" + downloadChannel);
        superProperties.put("$app_download_channel", downloadChannel);

        Configuration cf = context.getResources().getConfiguration();
        superProperties.put("$screen_orientation"
                , cf.orientation == Configuration.ORIENTATION_LANDSCAPE
                        ? landscapeValue : portraitValue);
        superProperties.put("$device_language", DeviceInfoUtils.getLanguage(context));
        superProperties.put("$device_memory", DeviceInfoUtils.getDeviceMemory(context));
        superProperties.put("$imei", deviceInfo.getImei());
        superProperties.put("$device_ip", DeviceInfoUtils.getIpAddress());
        // Whether to connect to WI-FI
        superProperties.put("$is_wifi", NetworkUtils.isWifi(context));
        superProperties.put("$network_carrier_code", DeviceInfoUtils.getCarrierCode(context));
        superProperties.put("$network_type", DeviceInfoUtils.getNetworkType(AppContextHolder.getContext()));

        // Session
        superProperties.put("$session", SessionManager.getInstance().getSession2());
        superProperties.put("$is_resume_from_background",
                SessionManager.getInstance().isSessionRestored());
        superProperties.put("$ad_id", deviceInfo.getAdId());
        superProperties.put("$oaid", deviceInfo.getOaid());
        return superProperties;
    }

    public synchronized void setCurrentUserId(String projectName, String userId) {
        prefs.edit().putString(buildKey("current_userid_key", projectName)
                , userId).commit();
        // The stored set is copied into a new set before adding, so the instance returned by
        // SharedPreferences is not modified.
        Set<String> subset = new HashSet<>(5);
        Set<String> all = prefs.getStringSet(buildKey("userid_key", projectName)
                , new HashSet<String>());
        subset.addAll(all);
        subset.add(userId);
        prefs.edit().putStringSet(buildKey("userid_key", projectName), subset).commit();
    }

    public synchronized String getThirdLoginInfo(String projectName) {
        return prefs.getString(buildKey("third_userid_info", projectName)
                , Constant.DefaultValue.NULL);
    }

    /**
     * The userId argument is not used; the current id is cleared regardless.
     */
    public synchronized void clearCurrentUserId(String projectName, String userId) {
        prefs.edit().remove(buildKey("current_userid_key", projectName)).commit();
    }

    public synchronized String getCurrentUserId(String projectName) {
        return prefs.getString(buildKey("current_userid_key", projectName)
                , Constant.DefaultValue.NULL);
    }
}
