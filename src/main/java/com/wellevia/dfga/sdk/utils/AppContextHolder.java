/*
 * Holds one process-wide Context. init stores the application context only on its first call, and
 * getContext returns null until then.
 */
package com.wellevia.dfga.sdk.utils;

import android.content.Context;

public class AppContextHolder {

    public static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    public synchronized static void init(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }
}
