// Stand-in for the relocated console logging library (debug.console.logging.api.output) that the
// Activity SDK's LogUtils calls: writes to android.util.Log.
package debug.console.logging.api.output;

import android.util.Log;

public class Logger2 {
    private static final String TAG = "wp_log_console_wellevia";
    private static boolean debugEnabled;

    public static void setDebugEnabled(boolean enabled) { debugEnabled = enabled; }
    public static void info(String m) { Log.i(TAG, String.valueOf(m)); }
    public static void infoWithTag(String tag, String m) { Log.i(tag, String.valueOf(m)); }
    public static void infoFormatted(String f, Object... a) { Log.i(TAG, String.format(f, a)); }
    public static void debug(String m) { if (debugEnabled) Log.d(TAG, String.valueOf(m)); }
    public static void debugWithTag(String tag, String m) { if (debugEnabled) Log.d(tag, String.valueOf(m)); }
    public static void debugFormatted(String f, Object... a) { if (debugEnabled) Log.d(TAG, String.format(f, a)); }
    public static void error(String m) { Log.e(TAG, String.valueOf(m)); }
    public static void errorFormatted(String f, Object... a) { Log.e(TAG, String.format(f, a)); }
    public static void warn(String m) { Log.w(TAG, String.valueOf(m)); }
    public static void warnFormatted(String f, Object... a) { Log.w(TAG, String.format(f, a)); }
    public static void verbose(String m) { if (debugEnabled) Log.v(TAG, String.valueOf(m)); }
}
