/*
 * Formats log messages with the calling file, line and method, and sends them to android.util.Log
 * when logging is enabled. Every helper passes through log with a priority and an optional tag.
 * Output happens only when the debug flag here is set or the framework Log reports debug. The
 * static tag and debug fields are shared process-wide and are set through configure, which
 * enableDebug and setDebug both call.
 */
package com.wellevia.dfga.sdk.utils;

import android.text.TextUtils;

import com.wellevia.framework.base.log.Log;

import java.util.Locale;

public class Logger2 {
    public static String tag = "PERFECT_DFGA";
    public static boolean debug = false;

    public static void log(int priority, String t, String msg) {
        boolean isLoggable = debug || Log.isDebug();
        if (!isLoggable) return;

        // Frame 4 of the stack trace is used as the source location, so the reported place depends
        // on how many calls lie between this method and the logging code; calling log directly
        // gives a different frame than calling it through a helper.
        StackTraceElement[] traceElement = Thread.currentThread().getStackTrace();
        String fileName = traceElement[4].getFileName();
        String methodName = traceElement[4].getMethodName();
        int lineNumber = traceElement[4].getLineNumber();

        // A null or empty tag falls back to the static tag; the method name gets its first letter
        // upper-cased, giving output such as [(Foo.java:12)#Send]message.
        String TAG = TextUtils.isEmpty(t) ? tag : t;
        methodName = methodName.substring(0, 1).toUpperCase() + methodName.substring(1);

        StringBuilder logStringBuilder = new StringBuilder();
        logStringBuilder.append("[").append("(").append(fileName).append(":").append(lineNumber).append(")")
                .append("#").append(methodName).append("]").append(msg);
        // Priorities other than the five android.util.Log levels are dropped without output.
        switch (priority) {
            case android.util.Log.VERBOSE:
                android.util.Log.v(TAG, logStringBuilder.toString());
                break;
            case android.util.Log.DEBUG:
                android.util.Log.d(TAG, logStringBuilder.toString());
                break;
            case android.util.Log.INFO:
                android.util.Log.i(TAG, logStringBuilder.toString());
                break;
            case android.util.Log.WARN:
                android.util.Log.w(TAG, logStringBuilder.toString());
                break;
            case android.util.Log.ERROR:
                android.util.Log.e(TAG, logStringBuilder.toString());
                break;
            default:
                break;
        }
    }

    public static void logInfo(String info) {
        log(android.util.Log.INFO, null, info);
    }

    /**
     * Formatting uses the default locale and runs before log checks whether logging is enabled, so
     * its cost is paid even when nothing is printed.
     */
    public static void logInfoFormat(String format, Object... args) {
        String info = String.format(Locale.getDefault(), format, args);
        log(android.util.Log.INFO, null, info);
    }

    public static void logDebug(String debug) {
        log(android.util.Log.DEBUG, null, debug);
    }

    public static void logDebugFormat(String format, Object... args) {
        String debug = String.format(Locale.getDefault(), format, args);
        log(android.util.Log.DEBUG, null, debug);
    }

    public static void logWarn(String warn) {
        log(android.util.Log.WARN, null, warn);
    }

    public static void logError(String error) {
        log(android.util.Log.ERROR, null, error);
    }

    public static void logErrorFormat(String format, Object... args) {
        String error = String.format(Locale.getDefault(), format, args);
        log(android.util.Log.ERROR, null, error);
    }

    public static void logErrorWithTag(String tag, String error) {
        log(android.util.Log.ERROR, tag, error);
    }

    public static void logVerbose(String verbose) {
        log(android.util.Log.VERBOSE, null, verbose);
    }

    public static void logVerboseFormat(String format, Object... args) {
        String verbose = String.format(Locale.getDefault(), format, args);
        log(android.util.Log.VERBOSE, null, verbose);
    }

    public static void debugWithTag(String tag, String string) {
        log(android.util.Log.DEBUG, tag, string);
    }

    /**
     * An empty or null tag keeps the current one, which lets enableDebug change the flag without
     * touching the tag.
     */
    public static void configure(boolean isDebug, String t) {
        debug = isDebug;
        if (!TextUtils.isEmpty(t)) {
            tag = t;
        }
    }

    public static void enableDebug(boolean enable) {
        configure(enable, "");
    }

    public static void setDebug(boolean enable) {
        enableDebug(enable);
    }

    public static boolean isDebug() {
        return debug;
    }



    /**
     * A call with only a string argument resolves to logWarn(String), not to this overload, so it
     * is not formatted.
     */
    public static void logWarn(String format, Object... args) {
        log(android.util.Log.WARN, null, String.format(Locale.getDefault(), format, args));
    }


    public static void verbose(String t, String msg) {
        log(android.util.Log.VERBOSE, t, msg);
    }

    public static void info(String t, String msg) {
        log(android.util.Log.INFO, t, msg);
    }

    /**
     * Appends a newline and the throwable's stack trace to the message and logs the result at
     * DEBUG with the default tag.
     */
    public static void d(String msg, Throwable tr) {
        log(android.util.Log.DEBUG, null, msg + '\n' + android.util.Log.getStackTraceString(tr));
    }
}
