/*
 * Opens and migrates dfga_sdk_db1.db through OrmLite at schema version 8; this is the same file
 * DbFileMonitor watches. onCreate builds the AppEvent table and each table in
 * DbConfig.ENTITY_CLASSES. onUpgrade picks one path by the old version, and each path repeats the
 * later steps, so a database from any older version ends with the same tables. Table failures are
 * reported through DatabaseUtil rather than thrown.
 */
package com.wellevia.dfga.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.wellevia.dfga.sdk.bean.AppEvent;
import com.wellevia.dfga.sdk.bean.DeviceInfo;
import com.wellevia.dfga.sdk.bean.Event;
import com.wellevia.dfga.sdk.utils.Logger2;
import com.wellevia.dfga.sdk.utils.StringUtils2;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DfgaDbHelper extends OrmLiteSqliteOpenHelper {

    public Context context;

    public DfgaDbHelper(Context context) {
        // A stored version lower than 8 makes the open helper call onUpgrade with that version as
        // oldVersion.
        super(context, "dfga_sdk_db1.db", null, 8);
        this.context = context;
    }

    private void onDowngradeNoOp(SQLiteDatabase database, ConnectionSource connectionSource) {
    }

    private void createEventTable(ConnectionSource cs) {
        try {
            // Creates the table only when it is missing, so running this again on a later upgrade
            // path leaves an existing table alone.
            TableUtils.createTableIfNotExists(cs, AppEvent.class);
        } catch (Exception e) {
            Logger2.logError(StringUtils2.stackTraceToString(e));
            Map<String, String> map = new HashMap<>();
            map.put("class", DfgaDbHelper.class.getName());
            map.put("method", "version260");
            map.put("table", AppEvent.class.getName());
            // The error is reported with code 2001 and not rethrown, so the upgrade goes on.
            DatabaseUtil.reportError(this.context, 2001, e.toString(), map);
        }
    }

    private void migrateVersion6To7(SQLiteDatabase db, ConnectionSource cs) {
        String tableName = DatabaseUtil.getTableName(AppEvent.class);
        List<String> cols = Arrays.asList(DatabaseUtil.getColumnNames(db, tableName));
        // 新增id
        if (!cols.contains("id")) {
            // An AppEvent table without an id column is dropped and recreated, which discards its
            // rows.
            DatabaseUtil.dropTableByName(this.context, db, tableName);
            DatabaseUtil.createTableSafely(this.context, DfgaDbHelper.class.getName(), cs, AppEvent.class, "version6toVersion7");
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        DatabaseUtil.createTableSafely(this.context, DfgaDbHelper.class.getName(), connectionSource, AppEvent.class, "onCreate");
        for (Class<?> clazz : DbConfig.ENTITY_CLASSES) {
            DatabaseUtil.createTableSafely(this.context, DfgaDbHelper.class.getName(), connectionSource, clazz, "onCreate");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion,
                          int newVersion) {
        // Migrate from versions below 5
        if (oldVersion < 5) {
            Logger2.info("DBHelper", "DfgaSDK onUpgrade database from:" + oldVersion + "to:" + newVersion);
            DatabaseUtil.upgradeTable(this.context, database, connectionSource, Event.class, DatabaseUtil.UpgradeOperation.ADD);
            DatabaseUtil.upgradeTable(this.context, database, connectionSource, DeviceInfo.class, DatabaseUtil.UpgradeOperation.ADD);
            // Example: oldVersion 1 adds new columns to the Event and DeviceInfo tables, runs the
            // 1.2.0 conversion, then creates the AppEvent table and checks its id column;
            // oldVersion 3 does the same steps without the conversion.
            if (oldVersion < 2) {
                DatabaseUtil.upgradeFromV1_2_0(this.context, database);
            }
            createEventTable(connectionSource);
            migrateVersion6To7(database, connectionSource);
            onDowngradeNoOp(database, connectionSource);
        }
        // Each later test matches one exact version, so only one block runs per upgrade;
        // oldVersion 7 runs only onDowngradeNoOp, which has an empty body.
        if (5 == oldVersion) {
            createEventTable(connectionSource);
            migrateVersion6To7(database, connectionSource);
            onDowngradeNoOp(database, connectionSource);
        }
        if (6 == oldVersion) {
            migrateVersion6To7(database, connectionSource);
            onDowngradeNoOp(database, connectionSource);
        }
        if (7 == oldVersion) {
            onDowngradeNoOp(database, connectionSource);
        }

    }

}
