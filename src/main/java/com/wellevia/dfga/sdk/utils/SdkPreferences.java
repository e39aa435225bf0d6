/*
 * Tracks how many attempts were made today in a SharedPreferences file, with separate counters for
 * the imeiCache true and false cases, through a lazily created singleton. hasReachedLimit and
 * recordAttempt both call ensureInitDate first, which clears the counters when the stored date is
 * from another day, so counts restart daily.
 */
package com.wellevia.dfga.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SdkPreferences {

    public static final String prefsName = "miit_init_utils"+ StringUtils2.getSdkType();
    public SharedPreferences prefs;
    public static SdkPreferences instance;

    public SdkPreferences(Context context) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static synchronized SdkPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new SdkPreferences(context);
        }
        return instance;
    }

    private SharedPreferences.Editor editor() {
        return prefs.edit();
    }

    public String getCountKey(boolean imeiCache) {
        return imeiCache ? "times_cached" : "times_no_cached";
    }

    public boolean hasInitDate() {
        return prefs.contains("inited_date");
    }

    public int getTimes(boolean imeiCache) {
        String key = getCountKey(imeiCache);
        return prefs.getInt(key, 0);
    }

    /**
     * With no stored date, or after clearing on a new day, the current time is stored; on the same
     * day nothing is written.
     */
    public void ensureInitDate() {
        long current = System.currentTimeMillis();
        if (hasInitDate()) {
            long last = getInitDate();
            if (TimeUtils.isSameDay(last, current)) {
                return;
            } else {
                clearRecords();
            }
        }
        editor().putLong("inited_date", current).commit();
    }

    public long getInitDate() {
        return prefs.getLong("inited_date", -1);
    }

    public void incrementTimes(boolean imeiCache) {
        int times = getTimes(imeiCache) + 1;
        String key = getCountKey(imeiCache);
        editor().putInt(key, times).commit();
    }

    public void clearRecords() {
        editor().clear().commit();
    }

    public synchronized boolean hasReachedLimit(boolean imeiCache) {
        ensureInitDate();
        int times = getTimes(imeiCache);
        // Example: with imeiCache true, one recorded attempt reaches the limit; with false,
        // attempts 1 and 2 stay under it and the third reaches it.
        return times >= (imeiCache ? 1 : 3);
    }

    public synchronized void recordAttempt(boolean imeiCache) {
        ensureInitDate();
        incrementTimes(imeiCache);
    }
}
