package console.log;

import android.text.TextUtils;
import android.util.Log;

import debug.console.DebugConsole;

import java.util.Locale;

/**
 * 可视化调试sdk -- 日志输出工具类，用来完成日志的收集
 */
public class Logger2 {
    /**
     * Default tag. setEnabledWithTag replaces it only with a non-empty tag.
     */
    public static String tag = "acme_log_console_acmesdk";
    /**
     * False by default. While false, print returns before doing any work, including forwarding to
     * DebugConsole.
     */
    public static boolean enabled;

    /**
     * Print log
     *
     * @param logType     应该是印刷类型
     * @param tagOverride 重写标签
     * @param message     要打印的信息
     */
    public static void print(int logType, String tagOverride, String message) {
        if (!enabled) {
            return;
        }
        // Index 4 assumes exactly one wrapper (such as info or debugFormat) between the caller and
        // print. The frames below it are the stack walk itself, print and that wrapper. Calling
        // print directly reports a different frame.
        StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        String fileName = ste[4].getFileName();
        String methodName = ste[4].getMethodName();
        int lineNumber = ste[4].getLineNumber();
        String logTag = TextUtils.isEmpty(tagOverride) ? tag : tagOverride;
        // Upper-cases the first letter, so onCreate becomes OnCreate.
        methodName = methodName.substring(0, 1).toUpperCase() + methodName.substring(1);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        // Produces text like "[(MainActivity.java:42)#OnCreate]message".
        stringBuilder.append("(").append(fileName).append(":").append(lineNumber).append(")");
        stringBuilder.append("#").append(methodName).append("]");
        stringBuilder.append(message);
        String msg = "";
        // A logType outside these five levels writes nothing to logcat. It still reaches the
        // on-screen console, with an empty level name.
        switch (logType) {
            case Log.VERBOSE:
                msg = "verbose";
                Log.v(logTag, stringBuilder.toString());
                break;
            case Log.DEBUG:
                msg = "debug";
                Log.d(logTag, stringBuilder.toString());
                break;
            case Log.INFO:
                msg = "info";
                Log.i(logTag, stringBuilder.toString());
                break;
            case Log.WARN:
                msg = "warning";
                Log.w(logTag, stringBuilder.toString());
                break;
            case Log.ERROR:
                msg = "error";
                Log.e(logTag, stringBuilder.toString());
                break;
        }
        // Every enabled call is also forwarded to the on-screen console with its level name; WARN
        // is sent as "warning".
        DebugConsole.getInstance().logSdk(stringBuilder.toString(),msg);
    }

    /**
     * Print a debug message
     *
     * @param message message
     */
    public static void debug(String message) {
        print(Log.DEBUG, null, message);
    }

    /**
     * Print a debug message with a tag
     *
     * @param tag     tag
     * @param message message
     */
    public static void debugWithTag(String tag, String message) {
        print(Log.DEBUG, tag, message);
    }

    /**
     * Print a formatted debug message
     *
     * @param format format
     * @param args   args
     */
    public static void debugFormat(String format, Object... args) {
        // The default locale is used, so numbers in the message follow the device's locale
        // settings. The same holds for every *Format method.
        print(Log.DEBUG, null, String.format(Locale.getDefault(), format, args));
    }

    /**
     * Print a error message
     *
     * @param message message
     */
    public static void error(String message) {
        print(Log.ERROR, null, message);
    }

    /**
     * Print a error message with a tag
     *
     * @param tag     tag
     * @param message message
     */
    public static void errorWithTag(String tag, String message) {
        print(Log.ERROR, tag, message);
    }

    /**
     * Print a formatted error message
     *
     * @param format format
     * @param args   args
     */
    public static void errorFormat(String format, Object... args) {
        print(Log.ERROR, null, String.format(Locale.getDefault(), format, args));
    }


    /**
     * Print a information message
     *
     * @param message message
     */
    public static void info(String message) {
        print(Log.INFO, null, message);
    }

    /**
     * Print a information message with a tag
     *
     * @param tag     tag
     * @param message message
     */
    public static void infoWithTag(String tag, String message) {
        print(Log.INFO, tag, message);
    }

    /**
     * Print a formatted information message
     *
     * @param format format
     * @param args   args
     */
    public static void infoFormat(String format, Object... args) {
        print(Log.INFO, null, String.format(Locale.getDefault(), format, args));
    }

    /**
     * Enable or disable log
     *
     * @param newEnabled if set to true enable logger
     */
    public static void setEnabled(boolean newEnabled) {
        // Passing an empty tag keeps the current tag, because setEnabledWithTag ignores empty
        // tags.
        setEnabledWithTag(newEnabled, "");
    }

    /**
     * Enable or disable log and sets a new tag
     *
     * @param newEnabled true log is enabled
     * @param newTag     new tag
     */
    public static void setEnabledWithTag(boolean newEnabled, String newTag) {
        enabled = newEnabled;
        if (!TextUtils.isEmpty(newTag)) {
            tag = newTag;
        }
    }


    /**
     * Print a verbose message
     *
     * @param message message
     */
    public static void verbose(String message) {
        print(Log.VERBOSE, null, message);
    }

    /**
     * Print a verbose message with a tag
     *
     * @param tag     tag
     * @param message message
     */
    public static void verboseWithTag(String tag, String message) {
        print(Log.VERBOSE, tag, message);
    }

    /**
     * Print a formatted verbose message
     *
     * @param format format
     * @param args   args
     */
    public static void verboseFormat(String format, Object... args) {
        print(Log.VERBOSE, null, String.format(Locale.getDefault(), format, args));
    }

    /**
     * Print a warning message
     *
     * @param message message
     */
    public static void warn(String message) {
        print(Log.WARN, null, message);
    }

    /**
     * Print a warning message with a tag
     *
     * @param tag     tag
     * @param message message
     */
    public static void warnWithTag(String tag, String message) {
        print(Log.WARN, tag, message);
    }


    /**
     * Print a formatted warning message
     *
     * @param format format
     * @param args   args
     */
    public static void warnFormat(String format, Object... args) {
        print(Log.WARN, null, String.format(Locale.getDefault(), format, args));
    }

}
