/*
 * Keeps per-key daily counters in a SharedPreferences file, shared through a lazily created
 * singleton. Each incrementAndCheck call first clears the file when the stored day differs from
 * today, then increments the key and decides whether this occurrence should be reported.
 */
package com.wellevia.dfga.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ErrorCounter {

    public static final String prefsName = "down_converter" + StringUtils2.getSdkType();
    public SharedPreferences prefs;
    public static ErrorCounter instance;

    private SharedPreferences.Editor editor() {
        return prefs.edit();
    }

    public ErrorCounter(Context context) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor().apply();
    }

    /**
     * Only the first context passed is used; later calls return the same instance whatever context
     * they pass.
     */
    public static synchronized ErrorCounter getInstance(Context context) {
        if (instance == null) {
            instance = new ErrorCounter(context);
        }
        return instance;
    }

    public static String buildKey(String host, int api) {
        return host + "_" + api;
    }

    private synchronized void saveCount(String key, int times) {
        editor().putInt(key, times).commit();
    }

    private synchronized boolean hasRecordDate() {
        return prefs.contains("dc_date");
    }

    /**
     * On a new day the whole file is cleared, which drops every counter along with the old date,
     * and then the current time is stored; with no stored date the time is just recorded.
     */
    private synchronized void resetIfNewDay() {
        long current = System.currentTimeMillis();
        if (hasRecordDate()) {
            long last = getDate();
            if (!TimeUtils.isSameDay(last, current)) {
                editor().clear().commit();
                editor().putLong("dc_date", current).commit();
            }
        } else {
            editor().putLong("dc_date", current).commit();
        }
    }

    private synchronized long getDate() {
        return prefs.getLong("dc_date", -1);
    }

    public synchronized int getCount(String key) {
        return prefs.getInt(key, 0);
    }

    /**
     * 当前次数 <= 100 时上报；若超出 100，仅记录次数且每满100报告一次
     */
    public synchronized boolean incrementAndCheck(String key) {
        resetIfNewDay();
        int next = getCount(key) + 1;
        saveCount(key, next);
        // Example: counts 1 to 100 return true, 101 to 199 return false, 200 returns true, and 300
        // returns true.
        if (next <= 100) return true;
        return (next % 100 == 0);
    }
}
