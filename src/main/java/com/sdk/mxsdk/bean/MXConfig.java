/*
 * Holds SDK settings as plain mutable state: a log level taken from the MX_LOGLEVEL constants, and
 * three directory paths for cache, logs and the database. Each field can be set directly or
 * through its setter, since both reach the same public field, and nothing here checks the values.
 */
package com.sdk.mxsdk.bean;

/**
 * sdk 的配置
 **/

public class MXConfig {

    /**
     * The levels step by one from -1 (VERBOSE) up to 4 (SILENT).
     */
    public static final int MX_LOGLEVEL_VERBOSE = -1;
    public static final int MX_LOGLEVEL_DEBUG = 0;
    public static final int MX_LOGLEVEL_INFO = 1;
    public static final int MX_LOGLEVEL_WARN = 2;
    public static final int MX_LOGLEVEL_FATAL = 3;
    public static final int MX_LOGLEVEL_SILENT = 4;

    /**
     * Starts at 0, which is MX_LOGLEVEL_DEBUG, until something sets it; setLogLevel stores any
     * int, including values outside -1 to 4.
     */
    public int logLevel;

    public String appCacheDir;
    public String appLogDir;
    public String appDBDir;


    public String getAppCacheDir() {
        return appCacheDir;
    }

    public void setAppCacheDir(String appCacheDir) {
        this.appCacheDir = appCacheDir;
    }

    public String getAppLogDir() {
        return appLogDir;
    }

    public void setAppLogDir(String appLogDir) {
        this.appLogDir = appLogDir;
    }

    public String getAppDBDir() {
        return appDBDir;
    }

    public void setAppDBDir(String appDBDir) {
        this.appDBDir = appDBDir;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }


    @Override
    public String toString() {
        return "MXConfig{" +
            "logLevel=" + logLevel +
            ", appCacheDir='" + appCacheDir + '\'' +
            ", appLogDir='" + appLogDir + '\'' +
            ", appDBDir='" + appDBDir + '\'' +
            '}';
    }
}
