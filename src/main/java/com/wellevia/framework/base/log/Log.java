package com.wellevia.framework.base.log;

/**
 * Framework-wide debug switch read by the device helpers and the analytics logger.
 */
public class Log {
    public static boolean debug = false;

    public static boolean isDebug() {
        return debug;
    }
}
