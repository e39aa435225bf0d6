package app.image;

import android.util.Log;

/**
 * The share SDK's log: debug lines only while enabled, errors always.
 */
public class DebugLog {

    private static final String TAG = "OneShare";
    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        DebugLog.enabled = enabled;
    }

    public static void logDebugWithTag(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
