/*
 * Reads, counts, inserts and prunes AppEvent rows through one ORMLite runtime-exception DAO taken
 * from AppDBHelper. Count queries filter on the type, sourceType and ref0 columns, and
 * queryRecentByType picks recent rows of one type in priority order. Pruning runs as raw SQL on
 * the app_event table, either by age while sparing priority 1 rows, or by capping the table at
 * 10000 rows.
 */
package com.wellevia.dfga.sdk.db.app;

import com.wellevia.dfga.sdk.bean.AppEvent;
import com.wellevia.dfga.sdk.utils.Logger2;
import com.wellevia.dfga.sdk.utils.TimeUtils;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public final class AppEventDao {

    public RuntimeExceptionDao<AppEvent, Long> dao;

    public AppEventDao(AppDBHelper helper) {
        if (dao == null) {
            dao = helper.getRuntimeExceptionDao(AppEvent.class);
        }
    }

    public int deleteEvents(List<AppEvent> events) {
        return dao.delete(events);
    }

    /**
     * 获取总数
     * */
    public long countAll() throws Exception {
        return dao.countOf();
    }

    /**
     * 获取type为5且sourceType匹配的数量
     * */
    public long countBySourceType(int sourceType) throws Exception {
        // Both values are bound as strings, so only rows whose type is 5 and whose sourceType
        // matches are counted.
        PreparedQuery<AppEvent> prepare = dao.queryBuilder().setCountOf(true)
                .where().eq("type", "5")
                .and().eq("sourceType", String.valueOf(sourceType)).prepare();
        return dao.countOf(prepare);
    }

    /**
     * 获取ref0相同的数量，出错时返回0
     * */
    public long countByRef0(String eventID) throws Exception {
        // Any query error is swallowed and returned as a count of 0, so callers cannot tell a
        // failure from no match.
        try {
            PreparedQuery<AppEvent> prepare = dao.queryBuilder().setCountOf(true)
                    .where().eq("ref0", eventID ).prepare();
            return dao.countOf(prepare);
        } catch (Exception e) {
            return 0;
        }
    }

    public AppEvent insertIfAbsent(final AppEvent value) throws Exception {
        // createIfNotExists runs inside ORMLite's batch call; when a row with the same id is
        // already stored, that row is returned instead of inserting value.
        return dao.callBatchTasks(new Callable<AppEvent>() {
            @Override
            public AppEvent call() throws Exception {
                return insertEvent();
            }

            public AppEvent insertEvent() throws Exception {
                return dao.createIfNotExists(value);
            }
        });
    }



    public List<AppEvent> queryRecentByType(Long limit, String eventType) throws SQLException {
        QueryBuilder<AppEvent, Long> qb = dao.queryBuilder();
        // Only rows with a timestamp greater than the value from timestampDaysAgo(7) are returned,
        // lowest priority value first, and at most limit rows.
        long startTime = TimeUtils.timestampDaysAgo(7);
        qb.where().eq("type", eventType)
                .and().gt("timestamp", startTime);
        qb.orderBy("priority", true);
        qb.limit(limit);
        return qb.query();
    }

    public void deleteExpired(long olderThanTimestamp) {
        try {
            // Rows at or before the cutoff are deleted unless their priority is 1; any error is
            // logged and dropped.
            String sql = String.format(
                    "delete from %s where timestamp <= %s and priority != 1",
                    "app_event",
                    olderThanTimestamp
            );
            dao.executeRaw(sql);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.logError(e.toString());
        }
    }

    public long trimExcess() throws SQLException {
        long deletedCount = 0;
        try {
            long eventCount = countAll();
            // Worked case: 10250 rows gives a deleteCount of 250. The subquery skips the first
            // 10000 rows in priority-ascending, newest-first order and deletes the next 250, so
            // the lowest-ranked tail is removed.
            long deleteCount = eventCount - 10000L;
            if (deleteCount > 0) {
                String sql = String.format(
                        "delete from %s where id in (select id from %s order by priority asc, timestamp desc limit %s offset %s)",
                        "app_event",
                        "app_event",
                        deleteCount,
                        10000
                );
                deletedCount = dao.executeRaw(sql);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.logError(e.toString());
        }
        return deletedCount;
    }

    /**
     * 获取指定type事件的总数
     * */
    public long countByType(String type) throws Exception {
        PreparedQuery<AppEvent> prepare = dao.queryBuilder().setCountOf(true).where()
                .eq("type", type).prepare();
        return dao.countOf(prepare);
    }

}
