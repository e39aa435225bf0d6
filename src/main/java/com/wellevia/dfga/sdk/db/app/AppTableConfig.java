/*
 * Lists the entity classes that AppDBHelper.onCreate turns into tables, and holds a mutable size
 * limit of 20 MiB (20971520 bytes).
 */
package com.wellevia.dfga.sdk.db.app;

import com.wellevia.dfga.sdk.bean.AppEvent;
import com.wellevia.dfga.sdk.bean.TraceEvent;
import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

public final class AppTableConfig extends OrmLiteConfigUtil {

    public static long maxDbSize = 20 * 1024 * 1024;

    public static final Class<?>[] beanClasses = {
            AppEvent.class,
            TraceEvent.class
    };
}
