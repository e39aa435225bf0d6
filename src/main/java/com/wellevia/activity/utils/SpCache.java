/*
 * Wraps one private SharedPreferences file in static state shared by every instance. init must run
 * first; it stores the application context and opens the file and its editor. The static instance
 * is built while the class loads, when appContext is still null, so its constructor opens nothing.
 * Writes commit synchronously, and reads return an empty string for a missing key.
 */
package com.wellevia.activity.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpCache {
    public static SharedPreferences.Editor editor;
    public static SharedPreferences prefs;
    public static Context appContext;
    public static SpCache instance = new SpCache();

    /**
     * Constructing another SpCache after init reopens the same file and replaces the shared
     * editor.
     */
    public SpCache() {
        if (appContext != null) {
            prefs = appContext.getSharedPreferences("activity_sdk_cache_sp_wellevia", Context.MODE_PRIVATE);
            editor = prefs.edit();
        }
    }

    /**
     * The file is opened only by the first call that finds prefs unset; later calls only refresh
     * appContext.
     */
    public static SpCache init(Context context) {
        appContext = context.getApplicationContext();
        if (prefs == null && appContext != null) {
            prefs = appContext.getSharedPreferences("activity_sdk_cache_sp_wellevia", Context.MODE_PRIVATE);
            editor = prefs.edit();
        }
        return instance;
    }

    /**
     * Before init, editor is null and this throws NullPointerException; the same holds for
     * putString and getString.
     */
    public void remove(String name) {
        editor.remove(name);
        editor.commit();
    }

    public void putString(String name, String value) {
        editor.putString(name, value);
        editor.commit();
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }
}
