/*
 * Static facade that forwards every call unchanged to Logger2, which handles levels, tags and
 * formatting. Callers pick their own tag through the WithTag variants. TAG holds the same tag
 * string that the other utilities pass as a literal.
 */
package com.wellevia.activity.utils;

import debug.console.logging.api.output.Logger2;

import java.util.HashMap;

/**
 * 日志工具类
 */
public class LogUtils {
    /**
     * TAG
     */
    public static String TAG = "wp_log_console_wellevia";

    public static boolean debugEnabled;
    public static HashMap<String, Long> timestamps = new HashMap<String, Long>();

    public static void logInfo(String message) {
        Logger2.info(message);
    }

    public static void logInfoWithTag(String tag, String message) {
        Logger2.infoWithTag(tag, message);
    }

    public static void logInfoFormatted(String message, Object... args) {
        Logger2.infoFormatted(message, args);
    }

    public static void setDebugEnabled(boolean enable) {
        // debugEnabled mirrors the last value set here and is passed on to Logger2. Apart from
        // this method, it only changes through a direct write to the public field.
        debugEnabled = enable;
        Logger2.setDebugEnabled(enable);
    }

    public static void logDebug(String message) {
        Logger2.debug(message);
    }

    public static void logDebugWithTag(String tag, String message) {
        Logger2.debugWithTag(tag, message);
    }

    public static void logDebugFormatted(String message, Object... args) {
        Logger2.debugFormatted(message, args);
    }

    public static void logWarn(String message) {
        Logger2.warn(message);
    }

    public static void logWarnFormatted(String message, Object... args) {
        Logger2.warnFormatted(message, args);
    }

    public static void logVerbose(String message) {
        Logger2.verbose(message);
    }

    public static void logErrorFormatted(String message, Object... args) {
        Logger2.errorFormatted(message, args);
    }

    public static void logError(String message) {
        Logger2.error(message);
    }
}
