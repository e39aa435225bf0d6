package com.wellevia.dfga.sdk.utils;

import android.content.Context;

import com.wellevia.dfga.sdk.manager.PreferencesManager;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class TimeUtils {

    public static boolean isSameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Client time moved to server time by the delta stored from the init config.
     */
    public static long formatTime(Context context, long clientTime) {
        return clientTime + PreferencesManager.getDeltaTime(context);
    }

    public static long timestampDaysAgo(int days) {
        return System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days);
    }
}
