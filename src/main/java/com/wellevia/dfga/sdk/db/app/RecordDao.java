/*
 * Inserts, counts, deletes and pages TraceEvent rows through an ORMLite runtime-exception DAO
 * taken from AppDBHelper; queryByRef returns rows in id order.
 */
package com.wellevia.dfga.sdk.db.app;

import com.wellevia.dfga.sdk.bean.TraceEvent;
import com.wellevia.dfga.sdk.utils.StringUtils2;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecordDao {

    public RuntimeExceptionDao<TraceEvent, Long> dao;
    public static int defaultLimit = 100;

    public RecordDao(AppDBHelper helper) {
        if (dao == null) {
            dao = helper.getRuntimeExceptionDao(TraceEvent.class);
        }
    }

    public int deleteRecords(List<TraceEvent> values) {
        return dao.delete(values);
    }

    /**
     * 获取总数
     * */
    public long countAll() throws Exception {
        return dao.countOf();
    }

    public TraceEvent insertIfAbsent(final TraceEvent value) throws Exception {
        // createIfNotExists runs inside ORMLite's batch call and returns the stored row if one
        // already has the same id.
        return dao.callBatchTasks(new Callable<TraceEvent>() {
            @Override
            public TraceEvent call() throws Exception {
                return insertRecord();
            }

            public TraceEvent insertRecord() throws Exception {
                return dao.createIfNotExists(value);
            }
        });
    }

    public List<TraceEvent> queryByRef(String ref, Long limit) throws SQLException {
        QueryBuilder<TraceEvent, Long> qb = dao.queryBuilder();
        // When StringUtils2.isEmpty reports ref as empty, no filter is applied, and the first
        // limit rows of the whole table come back ordered by ascending id.
        if (!StringUtils2.isEmpty(ref)) {
            qb.where().eq("ref0", ref);
        }
        qb.orderBy("id", true);
        qb.limit(limit);
        return qb.query();
    }

}
