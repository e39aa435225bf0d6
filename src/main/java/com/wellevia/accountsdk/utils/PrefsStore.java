/*
 * Wraps one private SharedPreferences file for the account SDK's string and boolean settings,
 * behind a lazily created singleton. Every call opens the file through the given Context, so any
 * Context of the app reaches the same data.
 */
package com.wellevia.accountsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

    private static final String PREFS_NAME = "wellevia_account_kv";

    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance.
     */
    public static volatile PrefsStore instance;

    public static PrefsStore getInstance() {
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = new PrefsStore();
                }
            }
        }
        return instance;
    }


    /**
     * A missing key reads as an empty string rather than null.
     */
    public String getString2(Context context, String key) {
        return getStringWithDefault(context, key, "");
    }

    public void putString(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        edit.apply();
    }

    public boolean getBoolean2(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    /**
     * defaultValue is returned only when the key is absent.
     */
    public String getStringWithDefault(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public void putBoolean(Context context, String key, boolean isChooseFastLogin) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(key, isChooseFastLogin);
        edit.apply();
    }

}
