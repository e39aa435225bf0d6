/*
 * Wraps the ORMLite DAO for the event table. It inserts single events or batches, counts by type
 * and ref2, reads the oldest rows or recent rows of one type, and deletes by list, by timestamp or
 * by trimming the lowest ids. Inserts run inside callBatchTasks, and trimEvents takes its starting
 * id from queryEarliestEvents.
 */
package com.wellevia.dfga.sdk.db;

import com.wellevia.dfga.sdk.bean.Event;
import com.wellevia.dfga.sdk.utils.Logger2;
import com.wellevia.dfga.sdk.utils.TimeUtils;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public final class EventDao2 {
	public RuntimeExceptionDao<Event, Long> eventDao;
	
	public EventDao2(DfgaDbHelper dbHelper) {
		if (eventDao == null) {
			eventDao = dbHelper.getRuntimeExceptionDao(Event.class);
		}
	}
	
	public int deleteEvents(List<Event> events) {
		return eventDao.delete(events);
	}

	public long countAllEvents() throws Exception {
		 return eventDao.countOf();
	}

	/**
	 * Counts rows whose type is '1' and whose ref2 equals number as text, so number 3 matches ref2
	 * '3'.
	 */
	public long countEventsByRef2(int number) throws Exception {
		QueryBuilder<Event, Long> queryBuilder = eventDao.queryBuilder();
		queryBuilder.setCountOf(true);
		Where<Event, Long> where = queryBuilder.where();
		where.eq("type", String.valueOf("1"));
		where.and();
		where.eq("ref2", String.valueOf(number));
		PreparedQuery<Event> preparedQuery = queryBuilder.prepare();
		return eventDao.countOf(preparedQuery);
	}

	public long countEventsByType(String type) throws Exception {
		QueryBuilder<Event, Long> queryBuilder = eventDao.queryBuilder();
		queryBuilder.setCountOf(true);
		Where<Event, Long> where = queryBuilder.where();
		where.eq("type", type);
		PreparedQuery<Event> preparedQuery = queryBuilder.prepare();
		return eventDao.countOf(preparedQuery);
	}

	public Event insertEvent(Event event) throws Exception {
		return eventDao.callBatchTasks(new Callable<Event>() {
			@Override
			public Event call() throws Exception {
				return eventDao.createIfNotExists(event);
			}
		});
	}

	/**
	 * Ascending id with a limit returns the count oldest inserted rows.
	 */
	public List<Event> queryEarliestEvents(Long count) throws SQLException {
		QueryBuilder<Event, Long> builder = eventDao.queryBuilder();
		builder.orderBy("id", true);
		builder.limit(count);
		return builder.query();
	}

	/**
	 * Matches only rows of the given type with a timestamp later than seven days ago, ordered by
	 * ref0 ascending, at most count rows.
	 */
	public List<Event> queryEventsByType(Long count, String type) throws SQLException {
		QueryBuilder<Event, Long> builder = eventDao.queryBuilder();
		Where<Event, Long> where = builder.where();
		where.eq("type", type);
		where.and();
		where.gt("timestamp", TimeUtils.timestampDaysAgo(7));
		builder.orderBy("ref0", true);
		builder.limit(count);
		return builder.query();
	}

	public void trimEvents(long count) {
		Event topEvent = null;
		try {
			List<Event> events = queryEarliestEvents(1L);
			if (events != null && events.size() > 0) {
				topEvent = events.get(0);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			Logger2.logError(e.toString());
		}

		if (null == topEvent) {
			topEvent = new Event();
		}
		Logger2.logDebug("dbmax, topEvent = " + topEvent.getId());
		// Deletes ids below the lowest id plus count, so at most count rows go. With lowest id 100
		// and count 50, ids 100 to 149 are removed, or fewer if there are gaps.
		long maxId = topEvent.getId() + count;
		String where = "delete from event where id < " + maxId;
		Logger2.logError("dbmax, count = " + count + ", sql = " + where);
		eventDao.executeRaw(where);
	}

	public void deleteEventsBefore(long days) {
		try {
			DeleteBuilder<Event, Long> deleteBuilder = eventDao
					.deleteBuilder();
			Where<Event, Long> where = deleteBuilder.where();
			where.le("timestamp", days);
			deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
			Logger2.logError(e.toString());
		}
	}


	public int insertAll(final List<Event> events) throws Exception {
		// Sums the row counts that create returns, giving the number of events inserted within the
		// one batch; any exception propagates out of callBatchTasks.
		return eventDao.callBatchTasks(new Callable<Integer>() {
			@Override
			public Integer call() throws Exception {
				int count = 0;
				for (Event event : events) {
					count += eventDao.create(event);
				}
				return count;
			}
		});
	}

}
