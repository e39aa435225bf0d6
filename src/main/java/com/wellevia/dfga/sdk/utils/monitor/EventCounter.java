/*
 * Sums counters stored as string values in a private SharedPreferences file whose name includes
 * the SDK type. The file is opened once and cached in a shared static field.
 */
package com.wellevia.dfga.sdk.utils.monitor;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellevia.dfga.sdk.utils.StringUtils2;

import java.util.Map;

/**
 * 计数工具
 */
public class EventCounter {

    public static final String PREFS_NAME = "monitor_index" + StringUtils2.getSdkType();
    /**
     * Filled lazily by initPrefs under the class lock.
     */
    public static SharedPreferences prefs = null;

    /**
     * 获取计数总和（每次调用只取一次sharedPrefer）
     *
     * @param context
     * @return
     */
    public synchronized static int getTotalCount(Context context) {
        initPrefs(context);
        int total = 0;
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            try {
                // Values that are not strings holding an integer are skipped, so entries {a:"3",
                // b:"x"} total 3.
                total += Integer.valueOf((String) entry.getValue());
            } catch (Exception e) {
            }
        }
        return total;
    }

    public synchronized static void initPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
    }
}
