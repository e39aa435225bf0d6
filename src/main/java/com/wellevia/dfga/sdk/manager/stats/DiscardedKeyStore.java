/*
 * Counts discarded items per key in a private SharedPreferences file whose name ends with the SDK
 * type; each increment reads, adds one and commits synchronously under the class lock, and the
 * first context passed fixes the file.
 */
package com.wellevia.dfga.sdk.manager.stats;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellevia.dfga.sdk.utils.StringUtils2;

public class DiscardedKeyStore {
    public static final String prefsName = "discarded_key" + StringUtils2.getSdkType();

    public static SharedPreferences prefs = null;

    public static synchronized void initPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
    }

    public static synchronized void incrementCount(Context context, String key) {
        initPrefs(context);
        int count = prefs.getInt(key, 0);
        ++count;
        prefs.edit().putInt(key, count).commit();
    }
}
