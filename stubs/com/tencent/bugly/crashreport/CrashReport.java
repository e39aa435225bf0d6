/*
 * Stand-in for Tencent Bugly crash reporting (com.tencent.bugly:crashreport). The served SDK
 * contacts Bugly's servers soon after init (strategy query, user and crash reports), so the build
 * keeps it out: init installs no crash handler and sends nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
