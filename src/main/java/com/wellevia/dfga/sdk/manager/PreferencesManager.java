package com.wellevia.dfga.sdk.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.wellevia.dfga.sdk.DfgaConfig;
import com.wellevia.dfga.sdk.bean.TaskInfo;
import com.wellevia.dfga.sdk.event2.EventRouter;
import com.wellevia.dfga.sdk.network.JsonUtil;
import com.wellevia.dfga.sdk.manager.request.DataCollectManager;
import com.wellevia.dfga.sdk.utils.AppUtils;
import com.wellevia.dfga.sdk.utils.Constant;
import com.wellevia.dfga.sdk.utils.Logger2;
import com.wellevia.dfga.sdk.utils.ReflectionUtils;
import com.wellevia.dfga.sdk.utils.StringUtils2;
import com.wellevia.framework.base.device.DeviceUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Save or obtain the value stored in SharedPreferences management class
 */
public class PreferencesManager {

    /**
     * The suffix is fixed when the class loads, so every read and write in this class uses one
     * preferences file.
     */
    public static final String prefsName = "PreferencesTools" + StringUtils2.getSdkType();

    /**
     * In-memory offset from the last setDeltaTime call; it starts at 0 and is not reloaded from
     * storage.
     */
    public static long deltaTime = 0;

    public static synchronized SharedPreferences.Editor edit2(Context context) {
        return getPreferences(context).edit();
    }

    public static synchronized SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static void setAfId(Context context, String afId) {
        SharedPreferences.Editor editor = edit2(context);
        // Null is stored as "" so the stored value is never null.
        editor.putString("preference_af_id", TextUtils.isEmpty(afId) ?
                "" : afId).commit();
    }

    public static String getAfId(Context context) {
        return getPreferences(context).getString("preference_af_id",
                Constant.DefaultValue.NULL);
    }

    public static void setAdId(Context context, String adId) {
        SharedPreferences.Editor editor = edit2(context);
        editor.putString("preference_ad_id", !TextUtils.isEmpty(adId) ?
                adId : "").commit();
        // The ad id is written both here and to DeviceUtils, so the two copies stay the same.
        DeviceUtils.setAdid(context, TextUtils.isEmpty(adId) ?
                "" : adId);
    }

    public static void setOaid(Context context, String oaid) {
        DeviceUtils.setMiitOAID(context, TextUtils.isEmpty(oaid) ? Constant.DefaultValue.NULL : oaid);
    }

    /**
     * Returns the null default when ad id collection is not allowed, whatever has been stored.
     */
    public static String getAdId(Context context) {
        if (!DataCollectManager.getInstance().isAgreed()) {
            return Constant.DefaultValue.NULL;
        }
        String adId = getPreferences(context).getString("preference_ad_id",
                Constant.DefaultValue.NULL);
        // When nothing is stored locally, the value is read from DeviceUtils by reflection; the
        // result may be null.
        if (StringUtils2.isEmpty(adId)) {
            return (String) ReflectionUtils.invokeStatic(
                    "com.wellevia.framework.base.device.DeviceUtils",
                    "getAdid", new Class[]{Context.class}, new Object[]{context}
            );
        }
        return adId;
    }

    public static String getCpuInfo(Context context) {
        return getPreferences(context).getString("preference_cpu_info", Constant.DefaultValue.NULL);
    }

    public static String getGpuInfo(Context context) {
        return getPreferences(context).getString("preference_gpu_info", Constant.DefaultValue.NULL);
    }

    public static String getCid(Context context) {
        return getPreferences(context).getString("dfga_one_cid", Constant.DefaultValue.NULL);
    }

    public static String getEid(Context context) {
        return getPreferences(context).getString("dfga_one_eid", Constant.DefaultValue.NULL);
    }

    public static boolean isStopReporting(Context context) {
        return getPreferences(context).getBoolean("dfga_one_stop_reporting", false);
    }

    public static synchronized void setDownloadChannel(Context context, String projectName,
                                                       String downloadChannel) {
        Log.e(prefsName, "dfga setDfgaDownloadChannel() projectName:" + projectName
                + ", downloadChannel:" + downloadChannel);
        SharedPreferences.Editor editor = edit2(context);
        // The key is scoped per project, e.g. project "game" gives
        // "dfga_one_app_download_channel_game".
        editor.putString(UserPropertyManager.buildKey("dfga_one_app_download_channel",
                projectName), downloadChannel).commit();
    }

    public static synchronized String getDownloadChannel(Context context, String projectName) {
        String channel = getPreferences(context)
                .getString(UserPropertyManager.buildKey("dfga_one_app_download_channel",
                        projectName), "");
        Log.e(prefsName, "getDfgaDownloadChannel() projectName:" + projectName
                + ", channel:" + channel);
        return channel;
    }

    public static synchronized void setMonitorIntervalTime(Context context, int intervalTime) {
        SharedPreferences.Editor editor = edit2(context);
        editor.putInt("preference_monitor_interval_time", intervalTime)
                .commit();
    }

    public static synchronized int getMonitorIntervalTime(Context context) {
        // Defaults to 60 when no value has been set.
        return getPreferences(context).getInt("preference_monitor_interval_time",
                60);
    }

    public static synchronized void setMonitorPiece(Context context, int piece) {
        SharedPreferences.Editor editor = edit2(context);
        editor.putInt("preference_monitor_piece", piece).commit();
    }

    public static synchronized int getMonitorPiece(Context context) {
        return getPreferences(context).getInt("preference_monitor_piece", 0);
    }

    /**
     * Not under the class lock: saving migrates the user ids under UserPropertyManager's lock, and
     * the event thread holds that lock while it reads these preferences.
     */
    public static void applyConfig(Context context, DfgaConfig config) {
        saveProjectConfig(context, config);
    }

    /**
     * Order matters: migration has to run before setDownloadChannel, or the new value would be
     * seen as existing and the old channel would be lost. Note that setDownloadChannel then
     * overwrites the channel with the config value anyway.
     */
    public static void saveProjectConfig(Context context, DfgaConfig dfgaConfig) {
        migrateDownloadChannel(context, dfgaConfig);
        setProjectName(context, dfgaConfig.projectName);
        setDownloadChannel(context, dfgaConfig.projectName, dfgaConfig.appDownloadChannel);
    }

    public static void migrateDownloadChannel(Context context, DfgaConfig dfgaConfig) {
        // A value under the unscoped legacy key comes from before channels were stored per
        // project.
        String oldChannel = getPreferences(context).getString("dfga_one_app_download_channel", "");
        if (!TextUtils.isEmpty(oldChannel)) {

            // Remove old data first
            SharedPreferences.Editor editor = edit2(context);
            // The legacy key is removed before copying, so a second call finds it empty and does
            // nothing.
            editor.remove("dfga_one_app_download_channel").commit();

            // Re-add if there is no existing value to avoid ambiguity
            String existingChannel = getPreferences(context)
                    .getString(
                            UserPropertyManager.buildKey("dfga_one_app_download_channel",
                                    dfgaConfig.projectName),
                            "");
            if (TextUtils.isEmpty(existingChannel)) {
                setDownloadChannel(context, dfgaConfig.projectName, oldChannel);
            }
        }

        // User id migration runs every time, even when there was no legacy channel.
        UserPropertyManager.getInstance().migrateUserIds(context, dfgaConfig);
    }

    public static synchronized void setProjectName(Context context, String projectName) {
        Log.e(prefsName, "setDfgaProjectName() projectName:" + projectName);
        SharedPreferences.Editor editor = edit2(context);
        editor.putString("dfga_one_app_project", projectName).commit();

    }

    public static synchronized String getProjectName(Context context) {
        return getPreferences(context).getString("dfga_one_app_project",
                "");
    }

    public static void saveConfigIds(Context context, DfgaConfig dfgaConfig) {
        setAdId(context, dfgaConfig.adId);
        setAfId(context, dfgaConfig.afId);
        setOaid(context, dfgaConfig.oaId);
        // The app list scan runs during id saving and may send an "appList" event under the given
        // task id.
        scanAppList(context, dfgaConfig.taskId);
        setAppId(context, dfgaConfig.oneAppId);
        setPlatform(context, dfgaConfig.platform);
        setMediaId(context, dfgaConfig.mediaId);
    }

    public static synchronized void setPlatform(Context context, String platform) {
        if (platform == null) {
            return;
        }
        SharedPreferences.Editor editor = edit2(context);
        editor.putString("dfga_one_platform", platform).commit();
    }

    public static synchronized String getPlatform(Context context) {
        return getPreferences(context).getString("dfga_one_platform", null);
    }

    public static synchronized void setAppId(Context context, int appId) {
        // 0 means "not provided": the stored id is left as it was rather than cleared.
        if (appId == 0) {
            return;
        }
        SharedPreferences.Editor editor = edit2(context);
        editor.putInt("dfga_one_app_id", appId).commit();
    }

    /**
     * Returns -1 when no id has been stored, which is different from the 0 that setters ignore.
     */
    public static synchronized int getAppId(Context context) {
        return getPreferences(context)
                .getInt("dfga_one_app_id", -1);
    }

    public static synchronized void setMediaId(Context context, int mediaId) {
        if (mediaId == 0) {
            return;
        }
        SharedPreferences.Editor editor = edit2(context);
        editor.putInt("dfga_one_media_id", mediaId).commit();
    }

    public static synchronized int getMediaId(Context context) {
        return getPreferences(context).getInt("dfga_one_media_id", -1);
    }

    public static synchronized void setPiece(Context context, int version) {
        SharedPreferences.Editor editor = edit2(context);
        editor.putInt("preference_piece", version).commit();
    }

    public static synchronized int getPiece(Context context) {
        return getPreferences(context).getInt("preference_piece", 0);
    }

    public static synchronized void setIntervalTime(Context context, int intervalTime) {
        SharedPreferences.Editor editor = edit2(context);
        editor.putInt("preference_interval_time", intervalTime).commit();
    }

    public static synchronized int getIntervalTime(Context context) {
        // Defaults to 3 when no value has been set.
        return getPreferences(context).getInt("preference_interval_time", 3);
    }

    public static synchronized int getTaskId(Context context) {
        return getPreferences(context).getInt("preference_task_id", 0);
    }

    /**
     * Missing task fields default to 0 or "".
     */
    public static synchronized TaskInfo getTaskBean(Context context, int taskId) {
        TaskInfo taskInfo = new TaskInfo()
                .setAid(getTaskAppId(context, taskId))
                .setChannelId(getTaskChannelId(context, taskId))
                .setTaskVersion(getTaskVersion(context, taskId))
                .setTid(taskId);

        return taskInfo;
    }

    public static String taskAppIdKey(int taskId) {
        return "task_app_id_" + taskId;
    }

    public static String taskChannelIdKey(int taskId) {
        return "task_channel_id_" + taskId;
    }

    public static String taskVersionKey(int taskId) {
        return "task_task_version_" + taskId;
    }

    public static synchronized int getTaskAppId(Context context, int taskId) {
        return getPreferences(context).getInt(taskAppIdKey(taskId), 0);
    }

    public static synchronized int getTaskChannelId(Context context, int taskId) {
        return getPreferences(context).getInt(taskChannelIdKey(taskId), 0);
    }

    public static synchronized String getTaskVersion(Context context, int taskId) {
        return getPreferences(context).getString(taskVersionKey(taskId), "");
    }

    /**
     * Input is an absolute time in milliseconds; what is stored is its offset from local time. For
     * example, a server time of 1000 while the local time is 900 stores 100. Values of 0 or less
     * are ignored.
     */
    public static synchronized void setDeltaTime(Context context, long deltaTime) {
        if (deltaTime > 0) {
            PreferencesManager.deltaTime = deltaTime - System.currentTimeMillis();
            SharedPreferences.Editor editor = edit2(context);
            editor.putLong("dfga_one_delta_time", PreferencesManager.deltaTime ).commit();
        }
    }

    public static synchronized long getDeltaTime(Context context) {
        return getPreferences(context).getLong("dfga_one_delta_time", 0);
    }

    /**
     * AppList
     */
    public static void setAppScanList(Context context, List<String> appList) {
        if (appList != null) {
            SharedPreferences.Editor editor = edit2(context);
            // Written with apply(), so unlike most setters here the write is asynchronous.
            editor.putString("preference_scan_app_list", JsonUtil.toJson2(appList)).apply();
        } else {
            Logger2.debugWithTag(prefsName, "setAppScanList list ------- is empty!!!!");
        }
    }

    public static List<String> getAppScanList(Context context) {
        List<String> appList = new ArrayList<>();
        String appListStr = getPreferences(context)
                .getString("preference_scan_app_list", "");
        if (!TextUtils.isEmpty(appListStr)) {
            // The result of JSON parsing replaces the empty default list, so it may be null if
            // parsing fails.
            appList = JsonUtil.fromJsonType(appListStr, new TypeToken<List<String>>() {});
        }
        return appList;
    }

    public static void setScanAppListInterval(Context context, long interval) {
        SharedPreferences.Editor editor = edit2(context);
        editor.putLong("preference_scan_app_list_interval", interval).commit();
    }

    public static long getScanAppListInterval(Context context) {
        return getPreferences(context).getLong("preference_scan_app_list_interval", 0);
    }

    public static synchronized void scanAppList(Context context, int taskId) {
        // Times are in seconds, so 86400 is one day.
        long currentTime = System.currentTimeMillis() / 1000;
        long interval = getScanAppListInterval(context);
        long difference = currentTime - interval;
        Logger2.logDebug("currentTime " + currentTime + "----------"
                + "interval " + interval + ", differenceValue:" + difference);
        // The scan runs on the first call, or when more than a day has passed since the last scan.
        // The timestamp is updated before scanning, so a failed scan is not retried until the next
        // day.
        if (interval == 0 || currentTime - interval > 86400L) {
            setScanAppListInterval(context, currentTime);
            List<String> formerList = AppUtils.getFormerInstalledApps(context);
            Logger2.logDebug("interval == 0 || currentTime - interval > INTERVAL_APP_SCAN "
                    + "formerList:" + formerList);
            // With no earlier snapshot, only a baseline is saved and no event is sent; the diff is
            // reported only from the second scan onward.
            if (formerList != null && formerList.size() != 0) {
                List<String> currentList = AppUtils.getUserInstalledApps(context);
                List<String> bothList = AppUtils.getCommonItems(formerList, currentList);
                List<String> addList = AppUtils.getNewItems(formerList, currentList);
                List<String> delList = AppUtils.getRemovedItems(formerList, currentList);
                Map<String, String> properties = new HashMap<>();
                properties.put("both", Arrays.toString(bothList.toArray()));
                properties.put("add", Arrays.toString(addList.toArray()));
                properties.put("del", Arrays.toString(delList.toArray()));
                AppUtils.saveInstalledApps(context, currentList);
                EventRouter.getInstance().sendRequest(context, taskId
                        , "appList", properties
                        , 2, 1);
            } else {
                AppUtils.saveInstalledApps(context, AppUtils.getUserInstalledApps(context));
            }
        } else {
            Logger2.logDebug("app scan:interval != 0 || currentTime - interval <= INTERVAL_APP_SCAN");
        }
    }
}
