/*
 * Tracks SDK usage counters for API calls, generated events, rows saved to the database and
 * uploaded events in a private SharedPreferences file. Writes are handed to a single background
 * thread so they run one at a time in submission order, while reads go straight to the
 * preferences, so a count read right after a mark call may not yet include it. Each public method
 * initializes the preferences first.
 */
package com.wellevia.dfga.sdk.manager.stats;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellevia.dfga.sdk.utils.StringUtils2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GeneratedKeyStore {
    public static final String prefsName = "generated_keys" + StringUtils2.getSdkType();

    public static SharedPreferences prefs = null;

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static class IncrementTask implements Runnable {
        public final String key;
        public final int amount;

        public IncrementTask(String key, int amount) {
            this.key = key;
            this.amount = amount;
        }

        @Override
        public void run() {
            // Reads through the static field, which the submitting method initialized before
            // queuing this task.
            int count = getPrefs().getInt(key, 0);

            // Only the uploaded-events counter adds amount, e.g. adding 25 to 10 stores 35; every
            // other key adds one and ignores the 0 its callers pass.
            if ("key_events_uploaded_events".equals(key)) {
                count += amount;
            } else {
                count++;
            }

            getPrefs().edit().putInt(key, count).commit();
        }
    }

    public static SharedPreferences getPrefs() {
        return prefs;
    }

    public static synchronized void initPrefs(Context context) {
        if (prefs == null) {
            // The context from the first call fixes the preferences file; later contexts are
            // ignored.
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
    }

    public static synchronized void markApiCalled(Context context) {
        initPrefs(context);

        executor.execute(new IncrementTask("key_called_sdk_api", 0));
    }

    public static synchronized void addUploadedEvents(Context context, int eventCount) {
        initPrefs(context);

        executor.execute(new IncrementTask("key_events_uploaded_events", eventCount));
    }

    public static synchronized int getApiCalledCount(Context context) {
        initPrefs(context);

        return getPrefs().getInt("key_called_sdk_api", 0);
    }

    public static synchronized void markGeneratedEvent(Context context) {
        initPrefs(context);

        executor.execute(new IncrementTask("key_generated_events", 0));
    }

    public static synchronized int getGeneratedEventCount(Context context) {
        initPrefs(context);

        return getPrefs().getInt("key_generated_events", 0);
    }

    public static synchronized void markSavedToDb(Context context) {
        initPrefs(context);

        executor.execute(new IncrementTask("key_saved_to_db", 0));
    }

    public static synchronized int getSavedToDbCount(Context context) {
        initPrefs(context);

        return getPrefs().getInt("key_saved_to_db", 0);
    }

    public static synchronized int getUploadedEventCount(Context context) {
        initPrefs(context);

        return getPrefs().getInt("key_events_uploaded_events", 0);
    }
}
