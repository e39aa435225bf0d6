/*
 * Static helpers for the SQLite schema managed through ORMLite: they resolve table names, migrate
 * rows during upgrades, create and drop tables, and read column names. Each helper catches its own
 * SQL failures and passes them to reportError, which forwards them through reportErrorForApp to
 * EventRouter, tagged with the class and method. upgradeTable calls renameTable,
 * dropTableForClass, ORMLite table creation and getColumnNames in order, all inside one
 * transaction.
 */
package com.wellevia.dfga.sdk.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.wellevia.dfga.sdk.event2.EventRouter;
import com.wellevia.dfga.sdk.manager.PreferencesManager;
import com.wellevia.dfga.sdk.utils.Logger2;
import com.wellevia.dfga.sdk.utils.StringUtils2;
import com.j256.ormlite.misc.JavaxPersistence;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.table.TableUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class DatabaseUtil {
	/**
	 * Chooses which table's columns upgradeTable copies. ADD reads the old, renamed table and
	 * DELETE reads the rebuilt one, so the copy names only columns that exist in both tables.
	 */
	public enum UpgradeOperation {
		ADD, DELETE
	}

	/**
	 * Resolves the name in this order: a non-empty DatabaseTable tableName, then the
	 * JavaxPersistence entity name, then the simple class name lowercased with Locale.US so the
	 * device locale does not change it. For example, an unannotated DeviceInfo becomes deviceinfo.
	 */
	public static <T> String getTableName(Class<T> clazz) {
		String tableName = null;
		DatabaseTable databaseTable = clazz.getAnnotation(DatabaseTable.class);
		if (databaseTable != null
				&& databaseTable.tableName() != null
				&& databaseTable.tableName().length() > 0) {
			tableName = databaseTable.tableName();
		} else {
			// 未指定表名时使用实体名，否则使用小写类名
			tableName = JavaxPersistence.getEntityName(clazz);
			if (tableName == null) {
				tableName = clazz.getSimpleName().toLowerCase(Locale.US);
			}
		}
		return tableName;
	}
	
	public static void reportError(Context context, int code, String errorMsg, Map<String, String> params) {
		reportErrorForApp(context, "", code, errorMsg, params);
	}
	
	/**
	 * If execSQL throws, setTransactionSuccessful is skipped, so endTransaction rolls the update
	 * back before the error is reported with code 2002. EventDao2.countEventsByRef2 filters on the
	 * same type '1'.
	 */
	public static void upgradeFromV1_2_0(Context context, SQLiteDatabase database) {
		database.beginTransaction();
		try {
			// 把type为空的置为1
			database.execSQL("update event set type = '1' where type is NULL;");
			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			Map<String, String> params = new HashMap<String, String>();
			params.put("class", DatabaseUtil.class.getName());
			params.put("method", "upgradeFromV1_2_0");
			DatabaseUtil.reportError(context, 2002, e.toString(), params);
	 	} finally {
	 		database.endTransaction();
	 	}
	}
	
	/**
	 * Any exception that escapes the steps skips setTransactionSuccessful, so endTransaction
	 * undoes the partial migration, and the error is reported with code 2002.
	 */
	public static <T> void upgradeTable(Context context, SQLiteDatabase database, ConnectionSource connectionSource,
			Class<T> clazz, UpgradeOperation operationType) {
		String tableName = getTableName(clazz);
		database.beginTransaction();
		try {
			String tempTableName = tableName + "_temp";
			// 1、重命名为临时表，重命名失败则删除原表
			boolean renameSucceed = renameTable(context, database, tableName, tempTableName);
			// renameTable catches its own failure. A false result therefore discards the old rows,
			// and the rebuilt table starts empty because step 3 runs only after a successful
			// rename.
			if (!renameSucceed) {
				dropTableForClass(context, database, clazz);
			}
			// 2、重建新版本表
			try {
				// Only the first generated statement, the CREATE TABLE, is run here; if it throws,
				// TableUtils.createTable builds the table instead.
				database.execSQL(TableUtils.getCreateTableStatements(connectionSource, clazz).get(0));
			} catch (Exception e) {
				e.printStackTrace();
				TableUtils.createTable(connectionSource, clazz);
			}
			// 3、把临时表的数据存入新版本表
			if (renameSucceed) {
				String columnsName = null;
				// ADD example: the old table has a, b and the new one has a, b, c. The temp table
				// yields a, b, so c keeps its default.
				if (operationType == UpgradeOperation.ADD) {
					columnsName = Arrays.toString(getColumnNames(database, tempTableName));
				} else if (operationType == UpgradeOperation.DELETE) {
					columnsName = Arrays.toString(getColumnNames(database, tableName));
				} else {
					throw new IllegalArgumentException("OPERATION_TYPE error");
				}
				// Arrays.toString gives text like [a, b], and stripping the brackets leaves a, b.
				// That makes INSERT INTO event (a, b)  SELECT a, b FROM event_temp.
				columnsName = columnsName.replace("[", "");
				columnsName = columnsName.replace("]", "");
				StringBuilder sqlBuilder = new StringBuilder();
				sqlBuilder.append("INSERT INTO ");
				sqlBuilder.append(tableName);
				sqlBuilder.append(" (");
				sqlBuilder.append(columnsName);
				sqlBuilder.append(") ");
				sqlBuilder.append(" SELECT ");
				sqlBuilder.append(columnsName);
				sqlBuilder.append(" FROM ");
				sqlBuilder.append(tempTableName);
				database.execSQL(sqlBuilder.toString());
				database.execSQL("DROP TABLE IF EXISTS " + tempTableName);
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			Map<String, String> params = new HashMap<String, String>();
			params.put("class", DatabaseUtil.class.getName());
			params.put("method", "upgradeTable");
			DatabaseUtil.reportError(context, 2002, e.toString(), params);
	 	} finally {
	 		database.endTransaction();
	 	}
	}
	
	/**
	 * 删除失效的表
	 * @param context 上下文
	 * @param database SQLiteDatabase
	 * @param clazz 类
	 */
	public static <T> void dropTableForClass(Context context, SQLiteDatabase database, Class<T> clazz) {
		try {
			// The name comes only from the lowercased simple class name, not from annotations.
			String tableName = clazz.getSimpleName().toLowerCase();
			database.execSQL("DROP TABLE IF EXISTS " + tableName);
		} catch (Exception e) {
			e.printStackTrace();
			Map<String, String> params = new HashMap<String, String>();
			params.put("class", DatabaseUtil.class.getName());
			params.put("method", "dropInvalidTable");
			reportError(context, 2006, e.toString(), params);
		}
	}
	
	/**
	 * 删除失效的表
	 * @param context 上下文
	 * @param database SQLiteDatabase
	 * @param tableName 表名字 
	 */
	public static <T> void dropTableByName(Context context, SQLiteDatabase database, String tableName) {
		try {
			// Failures are reported with code 2006 and not rethrown, so callers cannot tell
			// whether the drop happened.
			database.execSQL("DROP TABLE IF EXISTS " + tableName);
		} catch (Exception e) {
			e.printStackTrace();
			Map<String, String> params = new HashMap<String, String>();
			params.put("class", DatabaseUtil.class.getName());
			params.put("method", "dropInvalidTable");
			reportError(context, 2006, e.toString(), params);
		}
	}

	public static void reportErrorForApp(Context context, String appId, int code, String errorMsg, Map<String, String> params) {
		Logger2.debugWithTag("DatabaseUtil", "code = " + code + ", errorMsg = " + errorMsg);
		String appidForDb = appId;
		// An empty or null appId is replaced by the stored task id as text, which is then parsed
		// back to an int for EventRouter.
		if (TextUtils.isEmpty(appidForDb)) {
			appidForDb = PreferencesManager.getTaskId(context) + "";
		}
		EventRouter.getInstance().trackSimpleEvent(context, Integer.parseInt(appidForDb), String.valueOf(code), errorMsg, params);
	}
	
	public static void createTableSafely(Context context, String className, ConnectionSource connectionSource,
			Class clazz, String methodName) {
		try {
			// An existing table is left untouched. A failure is logged and reported with code 2001
			// under the caller's class and method names plus the entity class, and is not
			// rethrown.
			TableUtils.createTableIfNotExists(connectionSource, clazz);
		} catch (Exception e){
			Logger2.logError(StringUtils2.stackTraceToString(e));
			Map<String, String> params = new HashMap<String, String>();
			params.put("class", className);
			params.put("method", methodName);
			params.put("table", clazz.getName());
			DatabaseUtil.reportError(context, 2001, e.toString(), params);
		}
	}
	
	/**
	 * 重命名表为临时表
	 * @param context 上下文
	 * @param database SQLiteDatabase
	 * @param tableName 表名
	 * @param tempTabName 临时表名
	 */
	public static boolean renameTable(Context context, SQLiteDatabase database, String tableName,
			String tempTabName) {
		try {
			// Returns true only when the ALTER TABLE succeeds. Any failure is reported with code
			// 2001 and becomes false, which upgradeTable uses to decide whether to drop the old
			// table and copy rows.
			database.execSQL("ALTER TABLE " + tableName + " RENAME TO " + tempTabName);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			Map<String, String> params = new HashMap<String, String>();
			params.put("class", DatabaseUtil.class.getName());
			params.put("method", "renameToTempTable");
			DatabaseUtil.reportError(context, 2001, e.toString(), params);
			return false;
		}
	}
	// 获得表结构的全部字段名称数组
		/**
		 * 获取数据表的所有字段名称
		 * @param database SQLiteDatabase
		 * @param tableName 表名称
		 * @return 字段名称数组
		 */
		public static String[] getColumnNames(SQLiteDatabase database, String tableName) {
			String[] columnNames = null;
			Cursor cursor = null;
			try {
				cursor = database.rawQuery("PRAGMA table_info(" + tableName + ")", null);
				if (null != cursor) {
					int columnIndex = cursor.getColumnIndex("name");
					if (columnIndex == -1) {
						return null;
					}
					int index = 0;
					columnNames = new String[cursor.getCount()];
					for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
						columnNames[index] = cursor.getString(columnIndex);
						index++;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (null != cursor) {
					cursor.close();
				}
			}
			return columnNames;
		}
	
}
