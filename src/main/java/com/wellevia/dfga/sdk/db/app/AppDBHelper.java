/*
 * Opens the SDK's SQLite database through ORMLite at schema version 2. On a fresh install it
 * creates one table per class in AppTableConfig.beanClasses. On an upgrade from version 1 it adds
 * only the TraceEvent table. Every table is created through DatabaseUtil.createTableSafely, tagged
 * with this class name and the calling step.
 */
package com.wellevia.dfga.sdk.db.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.wellevia.dfga.sdk.bean.TraceEvent;
import com.wellevia.dfga.sdk.db.DatabaseUtil;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

public final class AppDBHelper extends OrmLiteSqliteOpenHelper {

    public static final String TAG = "AppDBHelper";
    /**
     * Kept so that onCreate and the upgrade step can pass a context to DatabaseUtil.
     */
    public Context mContext;

    public AppDBHelper(Context ctx) {
        super( ctx, "app_dfga_sdk.db", null, 2 );
        mContext = ctx;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        Class<?>[] classes = AppTableConfig.beanClasses;
        for (Class<?> clazz : classes) {
            DatabaseUtil.createTableSafely(mContext, AppDBHelper.class.getName(), connectionSource, clazz, "onCreate");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Only a start at version 1 is handled; any other old version passes through with no
        // change.
        if (oldVersion == 1) {
            version1toVersion2(database,connectionSource);
        }
    }


    private void version1toVersion2(SQLiteDatabase database, ConnectionSource connectionSource) {
        DatabaseUtil.createTableSafely(mContext, AppDBHelper.class.getName(), connectionSource, TraceEvent.class, "version1toVersion2");
    }


}
