/*
 * Wraps android.util.Log with a debug switch, the MXSDK: tag prefix, a timestamp and the caller's
 * file, line and method. Long messages are split into LOG_MAX_LENGTH pieces for logcat. All public
 * level methods funnel into doLog, which prints through print and printLog. In debug mode doLog
 * also appends the same line to a dated text file under external storage, through write and
 * getFile. File output needs init to have stored an application context first, plus the storage
 * permission on newer releases.
 */
package com.sdk.mxsdk.im.core.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * SDK日志工具
 */
public class Logger {

    public static final String SDK_NAME = "MXSDK:";

    /**
     * When false, only E messages are printed and nothing is written to file.
     */
    public static boolean debug = false;
    /**
     * Set once by init; write returns early while it is still null.
     */
    public static Context sContext;
    /**
     * Filled from sContext on each write before getFile builds the path. Until a write has
     * happened, getFile called on its own sees an empty package segment.
     */
    public static String mPckName = "";

    /**
     * Levels used by doLog and printLog. printLog prints nothing for any other value, though in
     * debug mode doLog can still write such a message to file.
     */
    public static final int V = -1;
    public static final int D = 0;
    public static final int I = 1;
    public static final int E = 2;

    public static int LOG_MAX_LENGTH = 2048;

    public static boolean isDebug() {
        return debug;
    }

    /**
     * debug?
     *
     * @param debug mode
     */
    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    public static synchronized void init(Context context) {
        if (sContext == null && context != null) {
            // Only the first non-null context is kept, and only as its application context.
            sContext = context.getApplicationContext();
        }
    }

    /**
     * verbose
     *
     * @param msg text
     */
    public static void v(String msg) {
        doLog(V, null, msg);
    }

    /**
     * A call with two String arguments resolves to v(tag, msg), not to this format overload. The
     * format arguments use the default locale.
     */
    public static void v(String format, Object... format_args) {
        doLog(V, null, String.format(Locale.getDefault(), format, format_args));
    }

    /**
     * verbose
     *
     * @param tag Tag
     * @param msg Text
     */
    public static void v(String tag, String msg) {
        doLog(V, tag, msg);
    }

    /**
     * debug
     *
     * @param msg text
     */
    public static void d(String msg) {
        doLog(D, null, msg);
    }

    public static void d(String format, Object... format_args) {
        doLog(D, null, String.format(Locale.getDefault(), format, format_args));
    }

    /**
     * debug
     *
     * @param tag Tag
     * @param msg Text
     */
    public static void d(String tag, String msg) {
        doLog(D, tag, msg);
    }

    /**
     * Information
     *
     * @param msg text
     */
    public static void i(String msg) {
        doLog(I, null, msg);
    }

    public static void i(String format, Object... format_args) {
        doLog(I, null, String.format(Locale.getDefault(), format, format_args));
    }

    /**
     * Information
     *
     * @param tag Tag
     * @param msg Text
     */
    public static void i(String tag, String msg) {
        doLog(I, tag, msg);
    }

    /**
     * Error
     *
     * @param msg text
     */
    public static void e(String msg) {
        doLog(E, null, msg);
    }

    public static void e(String format, Object... format_args) {
        doLog(E, null, String.format(Locale.getDefault(), format, format_args));
    }

    /**
     * Error
     *
     * @param tag Tag
     * @param msg Text
     */
    public static void e(String tag, String msg) {
        doLog(E, tag, msg);
    }

    /**
     * print method info
     */
    public static void printMethodInfo(String tag, Method method, Object[] args) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(method.getName()).append("(");
            // Builds name(arg1, arg2) from each argument's toString; null or empty args gives
            // name(). The result is logged at verbose level, so it only appears in debug mode.
            if (null != args && args.length > 0) {
                for (int i = 0; i < args.length; i++) {
                    if (i != args.length - 1) {
                        sb.append(args[i] + ", ");
                    } else {
                        sb.append(args[i]);
                    }
                }
            }
            sb.append(")");
            Logger.v(tag, sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Output log
     *
     * @param level V
     * @param tag   tag
     * @param msg   content
     */
    public static void doLog(int level, String tag, String msg) {
        // Outside debug mode, every level except E is dropped before any stack or string work is
        // done.
        if (!debug && level != E) {
            return;
        }
        // The fixed index 4 assumes the usual path through a level method such as d. Calling doLog
        // directly, or through an extra layer such as printMethodInfo, shifts which frame is
        // reported.
        StackTraceElement[] sts = Thread.currentThread().getStackTrace();
        String fileName = sts[4].getFileName();
        String methodName = sts[4].getMethodName();
        int lineNum = sts[4].getLineNumber();

        if (null != tag) {
            tag = SDK_NAME + tag;
        } else {
            tag = SDK_NAME;
        }

        methodName = methodName.substring(0, 1).toUpperCase() + methodName.substring(1);
        StringBuilder sb = new StringBuilder();
        // Each line is laid out as [time][(File.java:line)#Method]msg.
        sb.append(time()).append("[")
                .append("(").append(fileName).append(":").append(lineNum).append(")")
                .append("#").append(methodName)
                .append("]").append(msg);
        print(level, tag, sb.toString());
        // Outside debug mode, errors reach logcat but are not written to file. In debug mode every
        // level is written, followed by a newline.
        if (!debug && level == E) {
            return;
        }
        sb.append("\n");
        write(sb.toString());
    }

    public static void print(int level, String tag, String msg) {
        int max_str_length = LOG_MAX_LENGTH;
        //超过LOG_MAX_LENGTH时分段输出
        while (msg.length() > max_str_length) {
            String logContent = msg.substring(0, max_str_length);
            msg = msg.replace(logContent, "");
            printLog(level, tag, logContent);
        }
        //剩余部分
        printLog(level, tag, msg);
    }

    public static void printLog(int level, String tag, String msg) {
        switch (level) {
            case E:
                Log.e(tag, msg);
                break;
            case I:
                Log.i(tag, msg);
                break;
            case V:
                Log.v(tag, msg);
                break;
            case D:
                Log.d(tag, msg);
                break;
        }
    }

    /**
     * Generate time
     *
     * @return time
     */
    public static String time() {
        // A new formatter is built on each call, using the default time zone. The result is
        // bracketed, as [yyyy-MM-dd HH:mm:ss].
        return "[" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())) + "]";
    }

    /**
     * Generate date
     * @return date
     */
    public static String date() {
        // getFile keeps the brackets in the file name, giving log_[yyyy-MM-dd].txt, so each day
        // starts a new file.
        return "[" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())) + "]";
    }

    /**
     * Get the file path
     *
     * @return filePath
     */
    public static String getFile() {
        // The path is external storage, then the package name, then log. If the directory cannot
        // be created, an empty path is returned; the FileWriter in write then fails, and that
        // failure is caught there.
        File logPath = new File(Environment.getExternalStorageDirectory() + File.separator + mPckName
                + File.separator + "log");
        if (!logPath.exists()) {
            boolean ret = logPath.mkdirs();
            if (!ret) {
                return "";
            }
        }
        File file =  new File(logPath, "log_" + date() + ".txt");
        return file.toString();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static synchronized void write(String msg) {
        // Without init there is no context, so file output is skipped entirely.
        if (sContext == null) {
            return;
        }
        mPckName = sContext.getPackageName();
        boolean isTrue = true;
        // The runtime check is only made from API 23 on; earlier releases take the permission as
        // given. When it is not granted, the message is not written.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isTrue = sContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
        if (!isTrue) {
            return;
        }

        FileWriter fileWriter = null;
        try {
            // The file is opened in append mode and closed after each message. Because the method
            // is synchronized, concurrent writes do not interleave in the file.
            fileWriter = new FileWriter(getFile(), true);
            fileWriter.write(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
