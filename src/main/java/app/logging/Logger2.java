package app.logging;

import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

/**
 * 日志辅助类
 * <p>
 */

public class Logger2
{
    /**
     * Logging is off until setEnabled or configure turns it on; while off, log returns before
     * reading the stack.
     */
    public static boolean enabled = false;

    public static String defaultTag = "wellevia";

    /**
     * Show verbose log.
     *
     * @param message log message.
     */
    public static void verbose(String message)
    {
        log(Log.VERBOSE, null, message);
    }

    /**
     * Show verbose log.
     *
     * @param tag     set log tag.
     * @param message log message.
     */
    public static void verboseTagged(String tag, String message)
    {
        log(Log.VERBOSE, tag, message);
    }

    /**
     * Show verbose log.
     *
     * @param format log message format.
     * @param args   format arguments.
     */
    public static void verboseFormat(String format, Object... args)
    {
        // Formatting happens before the enabled check in log, so the cost is paid even when
        // logging is off.
        String msg = String.format(Locale.getDefault(), format, args);

        log(Log.VERBOSE, null, msg);
    }

    /**
     * Show debug log.
     *
     * @param message log message.
     */
    public static void debug(String message)
    {
        log(Log.DEBUG, null, message);
    }

    /**
     * Show debug log.
     *
     * @param tag     set log tag.
     * @param message log message.
     */
    public static void debugTagged(String tag, String message)
    {
        log(Log.DEBUG, tag, message);
    }

    /**
     * Show debug log.
     *
     * @param format log message format.
     * @param args   format arguments.
     */
    public static void debugFormat(String format, Object... args)
    {
        String msg = String.format(Locale.getDefault(), format, args);

        log(Log.DEBUG, null, msg);
    }

    /**
     * Show info log.
     *
     * @param message log message.
     */
    public static void info(String message)
    {
        log(Log.INFO, null, message);
    }

    /**
     * Show info log.
     *
     * @param tag     set log tag.
     * @param message log message.
     */
    public static void infoTagged(String tag, String message)
    {
        log(Log.INFO, tag, message);
    }

    /**
     * Show info log.
     *
     * @param format log message format.
     * @param args   format arguments.
     */
    public static void infoFormat(String format, Object... args)
    {
        String msg = String.format(Locale.getDefault(), format, args);

        log(Log.INFO, null, msg);
    }

    /**
     * Show warn log.
     *
     * @param message log message.
     */
    public static void warn(String message)
    {
        log(Log.WARN, null, message);
    }

    /**
     * Show warn log.
     *
     * @param tag     set log tag.
     * @param message log message.
     */
    public static void warnTagged(String tag, String message)
    {
        log(Log.WARN, tag, message);
    }

    /**
     * Show warn log.
     *
     * @param format log message format.
     * @param args   format arguments.
     */
    public static void warnFormat(String format, Object... args)
    {
        String msg = String.format(Locale.getDefault(), format, args);

        log(Log.WARN, null, msg);
    }

    /**
     * Show error log.
     *
     * @param message log message.
     */
    public static void error(String message)
    {
        log(Log.ERROR, null, message);
    }

    /**
     * Show error log.
     *
     * @param tag     set log tag.
     * @param message log message.
     */
    public static void errorTagged(String tag, String message)
    {
        log(Log.ERROR, tag, message);
    }

    /**
     * Show error log.
     *
     * @param format log message format.
     * @param args   format arguments.
     */
    public static void errorFormat(String format, Object... args)
    {
        String msg = String.format(Locale.getDefault(), format, args);

        log(Log.ERROR, null, msg);
    }

    /**
     * Passing an empty tag makes configure keep the current default tag.
     */
    public static void setEnabled(boolean enabled)
    {
        configure(enabled, "");
    }

    public static void configure(boolean enabled, String tag)
    {
        Logger2.enabled = enabled;
        // A null or empty tag leaves defaultTag unchanged, so only a non-empty tag replaces it.
        if (!TextUtils.isEmpty(tag))
        {
            defaultTag = tag;
        }
    }

    /**
     * Priorities other than VERBOSE, DEBUG, INFO, WARN and ERROR match no case and print nothing.
     */
    public static void log(int priority, String tag, String message)
    {
        if (enabled)
        {
            // Index 4 skips getStackTrace, currentThread's frame, log and the public wrapper, so
            // it expects exactly one wrapper between the caller and log.
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            // Calling log directly shifts that frame by one and reports the caller's caller
            // instead.
            String fileName = elements[4].getFileName();
            String methodName = elements[4].getMethodName();
            int lineNumber = elements[4].getLineNumber();

            String realTag = tag;

            if (TextUtils.isEmpty(realTag))
            {
                realTag = defaultTag;
            }

            // Throws if the method name is empty; the first letter is capitalised only for
            // display.
            methodName = methodName.substring(0, 1).toUpperCase() + methodName.substring(1);

            StringBuilder stringBuilder = new StringBuilder();

            // For example "[(Main.java:42)#OnCreate]hello".
            stringBuilder.append("[(").append(fileName).append(":").append(lineNumber).append(")#").append(methodName).append("]").append(message);

            switch (priority)
            {
                case Log.INFO:
                    Log.i(realTag, stringBuilder.toString());
                    break;
                case Log.WARN:
                    Log.w(realTag, stringBuilder.toString());
                    break;
                case Log.ERROR:
                    Log.e(realTag, stringBuilder.toString());
                    break;
                case Log.DEBUG:
                    Log.d(realTag, stringBuilder.toString());
                    break;
                case Log.VERBOSE:
                    Log.v(realTag, stringBuilder.toString());
                    break;
            }
        }
    }
}
