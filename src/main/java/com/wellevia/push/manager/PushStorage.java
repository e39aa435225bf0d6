package com.wellevia.push.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellevia.push.bean.WPPushStatus;
import com.wellevia.push.utils.DeviceInfo;
import com.wellevia.push.utils.NotificationUtils;

/**
 * The SDK's stored state: the current token, the last reported token with its time and vendor
 * type, and the app's push switch.
 */
public class PushStorage {

    private static final String PREFS = "wp_push_storage";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_REPORTED_TOKEN = "reported_token";
    private static final String KEY_REPORT_TIME = "report_time";
    private static final String KEY_REPORTED_TYPE = "reported_type";
    private static final String KEY_PUSH_OPENED = "push_opened";

    private static final PushStorage instance = new PushStorage();

    public static PushStorage getInstance() {
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void saveToken(Context context, String token) {
        prefs(context).edit().putString(KEY_TOKEN, token).apply();
    }

    public String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, "");
    }

    /**
     * The token last reported to the push service; null before the first report.
     */
    public String getSavedToken(Context context) {
        return prefs(context).getString(KEY_REPORTED_TOKEN, null);
    }

    /**
     * When the token was last reported, in ms; 0 before the first report.
     */
    public long getReportTime(Context context) {
        return prefs(context).getLong(KEY_REPORT_TIME, 0L);
    }

    public void setReportedToken(Context context, String token) {
        prefs(context).edit()
                .putString(KEY_REPORTED_TOKEN, token)
                .putLong(KEY_REPORT_TIME, System.currentTimeMillis())
                .apply();
    }

    public void setReportedType(Context context, String type) {
        prefs(context).edit().putString(KEY_REPORTED_TYPE, type).apply();
    }

    public void setPushOpened(Context context, boolean opened) {
        prefs(context).edit().putBoolean(KEY_PUSH_OPENED, opened).apply();
    }

    /**
     * The device switch is the system's notification setting; the app switch is open until the
     * app closes it.
     */
    public WPPushStatus getPushStatus(Context context) {
        WPPushStatus status = new WPPushStatus();
        status.setSysOpen(NotificationUtils.areNotificationsEnabled2(context));
        status.setAppOpen(prefs(context).getBoolean(KEY_PUSH_OPENED, true));
        return status;
    }

    public void fetchDeviceId(Context context, DeviceInfo.DeviceIdCallback callback) {
        DeviceInfo.requestDeviceId(context, callback);
    }
}
