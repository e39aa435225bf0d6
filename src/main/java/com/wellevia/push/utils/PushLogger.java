package com.wellevia.push.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @Function: 日志打印类
 */
public class PushLogger {

    private static final String LOG_TAG = "PushSdk ";

    public static boolean debugEnabled;

    /**
     * Held softly so the logger does not pin the application context; file logging stops once it
     * is cleared.
     */
    public static SoftReference<Context> contextRef;

    /**
     * Only the first call takes effect; later contexts are ignored.
     */
    public synchronized static void init(Context context) {
        if (null == contextRef) {
            contextRef = new SoftReference<Context>(context.getApplicationContext());
        }
    }

    /**
     * return the debug info enabled status
     *
     * @return
     */
    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void verboseFormat(String format, Object... args) {
        log(1, null, String.format(Locale.getDefault(), format, args));
    }

    /**
     * the verbose
     *
     * @param msg the message
     */
    public static void verbose(String msg) {
        log(1, null, msg);
    }

    /**
     * write debug info to file
     *
     * @param msg debug info
     */
    @TargetApi(23)
    public static synchronized void writeToFile(String msg) {
        // Silently skipped until init has been called or after the soft reference is cleared.
        if (null == contextRef || null == contextRef.get()) {
            return;
        }
        String packageName = contextRef.get().getPackageName();
        boolean needCheckPermission = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            needCheckPermission = true;
        }
        boolean canWrite = true;
        if (needCheckPermission) {
            // Compares against 0, which is PackageManager.PERMISSION_GRANTED.
            int writePermission = contextRef.get().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
            canWrite = writePermission == 0;
        }
        if (!canWrite) {
            return;
        }
        try {
            // Appends to a per-day file; a missing external cache dir or failed directory creation
            // lands in the catch and the line is only lost.
            FileWriter fw = new FileWriter(
                    getLogFilePath(contextRef.get().getExternalCacheDir().getAbsolutePath()), true);
            fw.write(msg);
            fw.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * logs the message at error level
     *
     * @param msg the message
     */
    public static void debug(String msg) {
        log(2, null, msg);
    }

    /**
     * get the date-time
     *
     * @return date-time
     */
    public static String getDateTime() {
        // 设置日期格式
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // new Date()为获取当前系统时间
        return "[" + df.format(new Date(System.currentTimeMillis())) + "]";

    }

    /**
     * enable or disable the debug info
     *
     * @param enabled true or false
     */
    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /**
     * logs the formatted message at error level
     *
     * @param format the format
     * @param args   the arguments
     */
    public static void debugFormat(String format, Object... args) {
        log(2, null, String.format(Locale.getDefault(), format, args));
    }

    /**
     * logs the message at debug level
     *
     * @param msg the message
     */
    public static void info(String msg) {
        log(3, null, msg);
    }

    public static void infoFormat(String format, Object... args) {
        log(3, null, String.format(Locale.getDefault(), format, args));
    }

    /**
     * Returns an empty path if the log directory cannot be created, which makes the FileWriter
     * open fail.
     */
    public static String getLogFilePath(String external) {
        File logDir = new File(external + File.separator + "log");
        boolean success = logDir.exists();
        if (!success) {
            success = logDir.mkdirs();
        }
        if (success) {
            return new File(logDir, "log_" + getDate() + ".txt").toString();
        }
        return "";
    }

    /**
     * log the message; level 1 verbose, 2 error, 3 debug, 4 info.
     * The tag argument is not used, every line is logged with LOG_TAG.
     *
     * @param tag
     * @param msg
     */
    public static void log(int level, String tag, String msg) {
        if (!debugEnabled) {
            return;
        }
        // Index 4 is the caller of the public logging method, skipping getStackTrace, log and the
        // wrapper such as info; calling log directly or adding a wrapper shifts this.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String className = stackTrace[4].getFileName();
        String methodName = stackTrace[4].getMethodName();
        int lineNumber = stackTrace[4].getLineNumber();
        // Throws on an empty method name because substring(0, 1) needs at least one char.
        methodName = methodName.substring(0, 1).toUpperCase() + methodName.substring(1);
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(getDateTime()).append("[(").append(className).append(":").append(lineNumber).append(")#")
                .append(methodName).append("]").append(msg);
        switch (level) {
            case 1:
                Log.v(LOG_TAG, logBuilder.toString());
                break;
            case 2:
                Log.e(LOG_TAG, logBuilder.toString());
                break;
            case 3:
                Log.d(LOG_TAG, logBuilder.toString());
                break;
            case 4:
                Log.i(LOG_TAG, logBuilder.toString());
                break;
            default:
                break;
        }

        // 文件打印日志输出
        writeToFile(logBuilder.append("\n").toString());

    }

    /**
     * get the date
     *
     * @return date
     */
    public static String getDate() {
        // 设置日期格式
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // new Date()为获取当前系统时间
        return "[" + df.format(new Date(System.currentTimeMillis())) + "]";
    }


}
