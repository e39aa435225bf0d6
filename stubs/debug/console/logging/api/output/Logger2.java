// Stand-in for the relocated console logging library (debug.console.logging.api.output) that the
// Activity SDK's LogUtils calls: writes to android.util.Log and, while debugging is on (the web
// SDK turns it on as it opens its debug console), hands each line to that console.
package debug.console.logging.api.output;

import android.util.Log;

import debug.console.DebugConsole;

public class Logger2 {
    private static final String TAG = "wp_log_console_wellevia";
    private static boolean debugEnabled;

    public static void setDebugEnabled(boolean enabled) { debugEnabled = enabled; }
    public static void info(String m) { Log.i(TAG, String.valueOf(m)); console(m, "info"); }
    public static void infoWithTag(String tag, String m) { Log.i(tag, String.valueOf(m)); console(m, "info"); }
    public static void infoFormatted(String f, Object... a) { info(String.format(f, a)); }
    public static void debug(String m) { if (debugEnabled) Log.d(TAG, String.valueOf(m)); console(m, "debug"); }
    public static void debugWithTag(String tag, String m) { if (debugEnabled) Log.d(tag, String.valueOf(m)); console(m, "debug"); }
    public static void debugFormatted(String f, Object... a) { debug(String.format(f, a)); }
    public static void error(String m) { Log.e(TAG, String.valueOf(m)); console(m, "error"); }
    public static void errorFormatted(String f, Object... a) { error(String.format(f, a)); }
    public static void warn(String m) { Log.w(TAG, String.valueOf(m)); console(m, "warning"); }
    public static void warnFormatted(String f, Object... a) { warn(String.format(f, a)); }
    public static void verbose(String m) { if (debugEnabled) Log.v(TAG, String.valueOf(m)); console(m, "verbose"); }

    /** The console's own entry point for the SDK's lines, with the level names its tabs filter on. */
    private static void console(String m, String level) {
        if (debugEnabled) DebugConsole.getInstance().logSdk(String.valueOf(m), level);
    }
}
