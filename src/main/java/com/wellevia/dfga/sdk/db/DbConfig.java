/*
 * Holds the entity classes DfgaDbHelper creates tables for and the database size limit
 * DbFileMonitor enforces.
 */
package com.wellevia.dfga.sdk.db;

import com.wellevia.dfga.sdk.bean.DeviceInfo;
import com.wellevia.dfga.sdk.bean.Event;
import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

public final class DbConfig extends OrmLiteConfigUtil {

    public static final Class<?>[] ENTITY_CLASSES = new Class[]{DeviceInfo.class, Event.class};

    public static long maxDbSize = 20971520L;
}
