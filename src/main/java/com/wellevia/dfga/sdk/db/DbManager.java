/*
 * Process-wide entry point to the SDK's two local databases: DfgaDbHelper backs the Event and
 * DeviceInfo tables, and AppDBHelper backs the AppEvent and TraceEvent tables. Every data method
 * first calls ensureHelper and then makes one DAO call. If anything throws, the method logs the
 * stack trace, passes its own error code to reportException and returns a fallback value (null,
 * false, 0 or -1) instead of rethrowing. Most public methods are synchronized on the single
 * instance, the same lock ensureHelper takes. The class also owns the one DbFileMonitor, which
 * startDbMonitor creates and flushMonitor uses.
 */
package com.wellevia.dfga.sdk.db;

import android.annotation.SuppressLint;
import android.content.Context;

import com.wellevia.dfga.sdk.bean.AppEvent;
import com.wellevia.dfga.sdk.bean.DeviceInfo;
import com.wellevia.dfga.sdk.bean.Event;
import com.wellevia.dfga.sdk.bean.TraceEvent;
import com.wellevia.dfga.sdk.db.app.AppDBHelper;
import com.wellevia.dfga.sdk.db.app.AppEventDao;
import com.wellevia.dfga.sdk.db.app.RecordDao;
import com.wellevia.dfga.sdk.manager.ActionScheduler;
import com.wellevia.dfga.sdk.service.EventDbAction;
import com.wellevia.dfga.sdk.utils.ErrorCounter;
import com.wellevia.dfga.sdk.utils.Logger2;
import com.wellevia.dfga.sdk.utils.StringUtils2;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbManager {

    /**
     * Held weakly so the helper can be collected. Once it is, the reference stays non-null, so
     * ensureHelper builds no new helper and the DAOs from the last call stay in place.
     */
    public WeakReference<DfgaDbHelper> dbHelperRef;

    public WeakReference<AppDBHelper> appDbHelperRef;

    /**
     * DAO for DeviceInfo rows, despite its type name; the session methods use it.
     */
    public EventDao deviceInfoDao;

    /**
     * DAO for Event rows, the pieces that are counted and trimmed against the size limit.
     */
    public EventDao2 pieceDao;

    /**
     * DAO for AppEvent rows in the AppDBHelper database.
     */
    public AppEventDao appEventDao;

    /**
     * DAO for TraceEvent rows in the AppDBHelper database.
     */
    public RecordDao appDataDao;

    /**
     * volatile so that the double-checked creation in startDbMonitor hands a fully built monitor
     * to other threads.
     */
    public volatile DbFileMonitor dbMonitor;

    private DbManager() {
    }

    public static DbManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 错误计数，防止单个客户端多次上报
     */
    private void reportException(Context context, String method, int errorCode, Exception e,
                                 Map<String, String> data) {
        // The key combines the method name and the code, so each method and code pair is throttled
        // on its own.
        String key = ErrorCounter.buildKey(method, errorCode);
        if (ErrorCounter.getInstance(context).incrementAndCheck(key)) {
            // A report is sent only when incrementAndCheck allows it, and the current count is
            // added so the report shows how often the failure happened; this writes into the
            // caller's map.
            data.put("times", String.valueOf(ErrorCounter.getInstance(context).getCount(key)));
            reportEvent(context, method, errorCode, e.toString(), data);
        }
    }

    private void reportEvent(Context context, String method, int code, String extra,
                             Map<String, String> data) {
        reportWithDeviceInfo(context, method, "", code, extra, data);
    }

    private void reportWithDeviceInfo(Context context, String method, String token, int code,
                                      String extra,
                                      Map<String, String> data) {
        // reportEvent always passes a map, but null is still accepted and replaced with an empty
        // one.
        if (data == null) {
            data = new HashMap<>();
        }
        // These entries overwrite any caller-supplied keys of the same name.
        data.put("class", DbManager.class.getName());
        data.put("method", method);
        data.put("nativeHeapFree", com.wellevia.dfga.sdk.utils.DeviceInfo.getNativeHeapFreeSize());
        data.put("nativeHeapSize", com.wellevia.dfga.sdk.utils.DeviceInfo.getNativeHeapSize());
        data.put("availableMemSize", com.wellevia.dfga.sdk.utils.DeviceInfo.getSystemAvailableMemory(context));
        data.put("totalMemSize", com.wellevia.dfga.sdk.utils.DeviceInfo.getSystemTotalMemory(context));
        data.put("availableSdSize", com.wellevia.dfga.sdk.utils.DeviceInfo.getFreeAppStorage());
        data.put("totalSdSize", com.wellevia.dfga.sdk.utils.DeviceInfo.getExternalStorageSize());
        // Reports that come through reportEvent carry an empty token.
        DatabaseUtil.reportErrorForApp(context, token, code, extra, data);
    }

    /**
     * Builds DfgaDbHelper and AppDBHelper only on first call and rebuilds the DAOs of each on
     * every call while its helper is still reachable.
     */
    private synchronized void ensureHelper(Context context) throws SQLException {
        DfgaDbHelper dbHelper = null;

        // The helper is built only while the reference is still null, that is, on the first call.
        if (dbHelperRef == null) {
            dbHelper = new DfgaDbHelper(context);
            dbHelperRef = new WeakReference<>(dbHelper);
        } else {
            dbHelper = dbHelperRef.get();
        }
        if (dbHelper != null) {
            deviceInfoDao = new EventDao(dbHelper);
            pieceDao = new EventDao2(dbHelper);
        }

        AppDBHelper appDbHelper = null;

        if (appDbHelperRef == null) {
            appDbHelper = new AppDBHelper(context);
            appDbHelperRef = new WeakReference<>(appDbHelper);
        } else {
            appDbHelper = appDbHelperRef.get();
        }
        if (appDbHelper != null) {
            appEventDao = new AppEventDao(appDbHelper);
            appDataDao = new RecordDao(appDbHelper);
        }

    }

    /**
     * Not synchronized itself; in this class only getFirstSession calls it, and that method holds
     * the lock.
     */
    private List<DeviceInfo> queryEventList(Context context) {
        List<DeviceInfo> sessions = null;
        try {
            ensureHelper(context);
            sessions = deviceInfoDao.queryLatestDeviceInfo();
        } catch (Exception e) {
            Logger2.logError(StringUtils2.stackTraceToString(e));
            Map<String, String> data = new HashMap<>();
            data.put("stackTrace", StringUtils2.stackTraceToString(e));
            // The reported method name is read from frame 2 of the current thread's stack trace,
            // so it depends on how deep this call sits; the methods below report the same way.
            reportException(context, Thread.currentThread().getStackTrace()[2].getMethodName(),
                    1009, e,
                    data);
        }
        // Stays null when the query throws.
        return sessions;
    }

    public synchronized long countEventsByType(Context context, String type) {
        // -1 marks a failure, which keeps it apart from a real count of zero.
        long eventCount = -1;
        try {
            ensureHelper(context);
            eventCount = appEventDao.countByRef0(type);
        } catch (Exception e) {
            Logger2.logError(StringUtils2.stackTraceToString(e));
            Map<String, String> data = new HashMap<>();
            data.put("stackTrace", StringUtils2.stackTraceToString(e));
            reportException(context, Thread.currentThread().getStackTrace()[2].getMethodName(),
                    1009, e,
                    data);
        }
        return eventCount;
    }

    public synchronized DeviceInfo getFirstSession(Context context) {
        List<DeviceInfo> sessions = queryEventList(context);
        // A failed query (null) and an empty result both give null; otherwise the first row in the
        // DAO's order is returned.
        if (sessions != null && !sessions.isEmpty()) {
            DeviceInfo session = sessions.get(0);
            return session;
        } else {
            return null;
        }
    }

    public synchronized List<Event> queryPieces(Context context, Long timeStamp, String type) {
        List<Event> pieces = null;
        try {
            ensureHelper(context);
            pieces = pieceDao.queryEventsByType(timeStamp, type);
        } catch (Exception e) {
            Logger2.logError(StringUtils2.stackTraceToString(e));
            Map<String, String> data = new HashMap<>();
            // Unlike most methods here, the report carries the timestamp and type but no stack
            // trace.
            data.put("piece", String.valueOf(timeStamp));
            data.put("type", type);
            reportException(context, Thread.currentThread().getStackTrace()[2].getMethodName(),
                    1009, e,
                    data);
        }
        return pieces;
    }

    public synchronized List<TraceEvent> queryEventsByType(Context context, String type,
                                                           long limit) {
        List<TraceEvent> appEvents = null;
        try {
            ensureHelper(context);
            // limit is passed through to the DAO and is also written into the report under the key
            // "piece".
            appEvents = appDataDao.queryByRef(type, limit);
        } catch (Exception e) {
            Logger2.logError(StringUtils2.stackTraceToString(e));
            Map<String, String> data = new HashMap<>();
            data.put("piece", String.valueOf(limit));
            data.put("stackTrace", StringUtils2.stackTraceToString(e));
            reportException(context, Thread.currentThread().getStackTrace()[2].getMethodName(),
                    1009, e,
                    data);
        }
        return appEvents;
    }

    public void startDbMonitor(Context context, int max) {
        // The DELETE_OLDER_EVENTS action is scheduled on every call, even when the monitor already
        // exists.
        ActionScheduler.schedule(EventDbAction.DELETE_OLDER_EVENTS, 0L);
        // Double-checked locking: the outer test skips the lock once the monitor exists, and the
        // inner test under the lock stops two threads from each creating one.
        if (dbMonitor == null) {
            synchronized (this) {
                if (dbMonitor == null) {
                    dbMonitor = new DbFileMonitor(context);

                }
            }
        }
    }

    public synchronized void deleteEventsBefore(Context context, long timeStamp) {
        try {
            ensureHelper(context);
            // Passes the value straight to trimEvents; DbFileMonitor.deleteOldEvents calls this
            // method with the number of events to remove.
            pieceDao.trimEvents(timeStamp);
        } catch (Exception e) {
            Logger2.logError(StringUtils2.stackTraceToString(e));
            Map<String, String> data = new HashMap<>();
            data.put("stackTrace", StringUtils2.stackTraceToString(e));
            reportException(context, Thread.currentThread().getStackTrace()[2].getMethodName(),
                    1010, e,
                    data);
        }
    }

    public synchronized boolean insertEvent(final Context context, final AppEvent event) {
        boolean isSuccess = false;
        try {
            ensureHelper(context);
            // Success means insertIfAbsent returned a non-null result.
            isSuccess = (appEventDao.insertIfAbsent(event) != null);
        } catch (Exception e) {
            Logger2.logError(StringUtils2.stackTraceToString(e));
            Map<String, String> data = new HashMap<>();
            data.put("event", event.toString());
            data.put("exception", e.toString());
            data.put("stackTrace", StringUtils2.stackTraceToString(e));
            reportException(context, Thread.currentThread().getStackTrace()[2].getMethodName(),
                    1008, e,
                    data);
        }
        return isSuccess;
    }

    public synchronized boolean insertAppEvent(Context context, final TraceEvent event) {
        boolean isSuccess = false;
        try {
            ensureHelper(context);
            // Same success rule as insertEvent, applied to TraceEvent rows in the AppDBHelper
            // database.
            isSuccess = (appDataDao.insertIfAbsent(event) != null);
        } catch (Exception e) {
            Logger2.logError(StringUtils2.stackTraceToString(e));
            Map<String, String> data = new HashMap<>();
            data.put("event", event.toString());
            data.put("exception", e.toString());
            data.put("stackTrace", StringUtils2.stackTraceToString(e));
            reportException(context, Thread.currentThread().getStackTrace()[2].getMethodName(),
                    1008, e,
                    data);
        }
        return isSuccess;
    }

    public synchronized boolean insertSession(Context context, DeviceInfo session) {
        boolean isSuccess = false;
        try {
            ensureHelper(context);
            // Success means createDeviceInfo returned a non-null result.
            isSuccess = (deviceInfoDao.createDeviceInfo(session) != null);
        } catch (Exception e) {
            Logger2.logError(StringUtils2.stackTraceToString(e));
            Map<String, String> data = new HashMap<>();
            data.put("exception", e.toString());
            data.put("stackTrace", StringUtils2.stackTraceToString(e));
            reportException(context, Thread.currentThread().getStackTrace()[2].getMethodName(),
                    1008, e,
                    data);
        }
        return isSuccess;
    }

    public synchronized boolean insertSessionWithTime(Context context, DeviceInfo session, long time) {
        boolean isSuccess = false;
        try {
            ensureHelper(context);
            // Success here means updateDeviceInfo returned 0, the opposite of the non-null test
            // the insert methods use.
            isSuccess = (deviceInfoDao.updateDeviceInfo(session, time) == 0);
        } catch (Exception e) {
            Logger2.logError(StringUtils2.stackTraceToString(e));
            Map<String, String> data = new HashMap<>();
            data.put("exception", e.toString());
            data.put("stackTrace", StringUtils2.stackTraceToString(e));
            reportException(context, Thread.currentThread().getStackTrace()[2].getMethodName(),
                    1008, e,
                    data);
        }
        return isSuccess;
    }

    public synchronized boolean insertPiece(Context context, Event event) {
        boolean isSuccess = false;
        try {
            ensureHelper(context);
            isSuccess = (pieceDao.insertEvent(event) != null);
        } catch (Exception e) {
            Logger2.logError(StringUtils2.stackTraceToString(e));
            Map<String, String> data = new HashMap<>();
            data.put("event", event.toString());
            data.put("exception", e.toString());
            data.put("stackTrace", StringUtils2.stackTraceToString(e));
            reportException(context, Thread.currentThread().getStackTrace()[2].getMethodName(),
                    1008, e,
                    data);
        }
        return isSuccess;
    }

    public synchronized boolean insertPieces(Context context, final List<Event> events) {
        boolean isSuccess = false;
        try {
            ensureHelper(context);
            // An empty list, or an insert count of zero, gives false.
            isSuccess = (pieceDao.insertAll(events) > 0);
        } catch (Exception e) {
            Logger2.logError(StringUtils2.stackTraceToString(e));
            Map<String, String> data = new HashMap<>();
            // The whole event list is written into the report, one toString per element.
            data.put("events", Arrays.toString(events.toArray()));
            data.put("stackTrace", StringUtils2.stackTraceToString(e));
            reportException(context, Thread.currentThread().getStackTrace()[2].getMethodName(),
                    1010, e,
                    data);
        }
        return isSuccess;
    }

    public synchronized long getEventCount(Context context) {
        long count;
        try {
            ensureHelper(context);
            // Returns -1 on failure; DbFileMonitor uses this count as the event total both before
            // and after deleting.
            count = pieceDao.countAllEvents();
        } catch (Exception e) {
            Logger2.logError(StringUtils2.stackTraceToString(e));
            Map<String, String> data = new HashMap<>();
            data.put("stackTrace", StringUtils2.stackTraceToString(e));
            reportException(context, Thread.currentThread().getStackTrace()[2].getMethodName(),
                    1009, e,
                    data);
            return -1;
        }
        return count;
    }

    public synchronized long getCountBySourceType(Context context, int sourceType) {
        long count;
        try {
            ensureHelper(context);
            count = pieceDao.countEventsByRef2(sourceType);
        } catch (Exception e) {
            Logger2.logError(StringUtils2.stackTraceToString(e));
            Map<String, String> data = new HashMap<>();
            data.put("sourceType", String.valueOf(sourceType));
            data.put("stackTrace", StringUtils2.stackTraceToString(e));
            reportException(context, Thread.currentThread().getStackTrace()[2].getMethodName(),
                    1009, e,
                    data);
            return -1;
        }
        return count;
    }

    public synchronized long getCountByType(Context context, String type) {

        long count;
        try {
            ensureHelper(context);
            count = pieceDao.countEventsByType(type);
        } catch (Exception e) {
            Logger2.logError(StringUtils2.stackTraceToString(e));
            Map<String, String> data = new HashMap<>();
            data.put("type", type);
            data.put("stackTrace", StringUtils2.stackTraceToString(e));
            reportException(context, Thread.currentThread().getStackTrace()[2].getMethodName(),
                    1009, e,
                    data);
            return -1;
        }
        return count;
    }

    public synchronized List<AppEvent> queryEventsByPiece(Context context, Long timeStamp,
                                                          String type) {
        List<AppEvent> appEvents = null;
        try {
            ensureHelper(context);
            appEvents = appEventDao.queryRecentByType(timeStamp, type);
        } catch (Exception e) {
            Logger2.logError(StringUtils2.stackTraceToString(e));
            Map<String, String> data = new HashMap<>();
            data.put("piece", String.valueOf(timeStamp));
            data.put("type", type);
            reportException(context, Thread.currentThread().getStackTrace()[2].getMethodName(),
                    1009, e,
                    data);
        }
        return appEvents;
    }

    /**
     * Requires startDbMonitor to have run first, because dbMonitor is null until then. This method
     * is not synchronized, so each DbManager call made during the deletion takes the lock on its
     * own.
     */
    public void flushMonitor() {
        dbMonitor.deleteOldEvents();
    }

    /**
     * Not synchronized, unlike deleteEventsBefore; only ensureHelper runs under the instance lock,
     * and the DAO call does not.
     */
    public void deleteEventsByTime(Context context, long timeStamp) {
        try {
            ensureHelper(context);
            pieceDao.deleteEventsBefore(timeStamp);
        } catch (Exception e) {
            Logger2.logError(StringUtils2.stackTraceToString(e));
            Map<String, String> data = new HashMap<>();
            data.put("timeStamp", String.valueOf(timeStamp));
            data.put("stackTrace", StringUtils2.stackTraceToString(e));
            reportException(context, Thread.currentThread().getStackTrace()[2].getMethodName(),
                    1008, e,
                    data);
        }
    }

    public synchronized boolean deleteEvents(Context context, List<AppEvent> events) {
        boolean deleteSuccess = false;
        try {
            ensureHelper(context);
            // true only when the DAO reports more than zero rows removed.
            deleteSuccess = appEventDao.deleteEvents(events) > 0;
        } catch (Exception e) {
            Logger2.logError(StringUtils2.stackTraceToString(e));
            Map<String, String> data = new HashMap<>();
            data.put("events", Arrays.toString(events.toArray()));
            data.put("stackTrace", StringUtils2.stackTraceToString(e));
            reportException(context, Thread.currentThread().getStackTrace()[2].getMethodName(),
                    1010, e,
                    data);
        }
        return deleteSuccess;
    }

    public synchronized boolean deletePieces(Context context, List<Event> events) {
        boolean deleteSuccess = false;
        try {
            ensureHelper(context);
            deleteSuccess = pieceDao.deleteEvents(events) > 0;
        } catch (Exception e) {
            Logger2.logError(StringUtils2.stackTraceToString(e));
            Map<String, String> data = new HashMap<>();
            data.put("events", Arrays.toString(events.toArray()));
            data.put("stackTrace", StringUtils2.stackTraceToString(e));
            reportException(context, Thread.currentThread().getStackTrace()[2].getMethodName(),
                    1010, e,
                    data);
        }
        return deleteSuccess;
    }

    /**
     * Returns whatever appEventDao.trimExcess returns, not a count of all events, and 0 on
     * failure; only ensureHelper runs under the instance lock.
     */
    public long getAppEventCount(Context context) {
        long deletedNumber = 0;
        try {
            ensureHelper(context);
            deletedNumber = appEventDao.trimExcess();
        } catch (Exception e) {
            Logger2.logError(StringUtils2.stackTraceToString(e));
            Map<String, String> data = new HashMap<>();
            data.put("stackTrace", StringUtils2.stackTraceToString(e));
            reportException(context, Thread.currentThread().getStackTrace()[2].getMethodName(),
                    1008, e,
                    data);
        }
        return deletedNumber;
    }

    public synchronized long getAppCountBySourceType(Context context, int sourceType) {
        // Starts at 0, but a failure returns -1.
        long count = 0;
        try {
            ensureHelper(context);
            count = appEventDao.countBySourceType(sourceType);
        } catch (Exception e) {
            Logger2.logError(StringUtils2.stackTraceToString(e));
            Map<String, String> data = new HashMap<>();
            data.put("sourceType", String.valueOf(sourceType));
            data.put("stackTrace", StringUtils2.stackTraceToString(e));
            reportException(context, Thread.currentThread().getStackTrace()[2].getMethodName(),
                    1009, e,
                    data);
            return -1;
        }
        return count;
    }

    public synchronized long getAppCountByType(Context context, String type) {
        long count = 0;
        try {
            ensureHelper(context);
            count = appEventDao.countByType(type);
        } catch (Exception e) {
            Logger2.logError(StringUtils2.stackTraceToString(e));
            Map<String, String> data = new HashMap<>();
            data.put("type", type);
            data.put("stackTrace", StringUtils2.stackTraceToString(e));
            reportException(context, Thread.currentThread().getStackTrace()[2].getMethodName(),
                    1009, e,
                    data);
            return -1;
        }
        return count;
    }

    /**
     * Not synchronized; it removes AppEvent rows through deleteExpired with the given limit and
     * reports failures with code 1008.
     */
    public void deleteAppEventsBefore(Context context, long maxExpireTime) {
        try {
            ensureHelper(context);
            appEventDao.deleteExpired(maxExpireTime);
        } catch (Exception e) {
            Logger2.logError(StringUtils2.stackTraceToString(e));
            Map<String, String> data = new HashMap<>();
            data.put("timeStamp", String.valueOf(maxExpireTime));
            data.put("stackTrace", StringUtils2.stackTraceToString(e));
            reportException(context, Thread.currentThread().getStackTrace()[2].getMethodName(),
                    1008, e,
                    data);
        }
    }

    public synchronized boolean deleteAppEvents(Context context, List<TraceEvent> events) {
        boolean deleteSuccess = false;
        try {
            ensureHelper(context);
            // true only when deleteRecords reports more than zero rows removed.
            deleteSuccess = appDataDao.deleteRecords(events) > 0;
        } catch (Exception e) {
            Logger2.logError(StringUtils2.stackTraceToString(e));
            Map<String, String> data = new HashMap<>();
            data.put("events", Arrays.toString(events.toArray()));
            data.put("stackTrace", StringUtils2.stackTraceToString(e));
            reportException(context, Thread.currentThread().getStackTrace()[2].getMethodName(),
                    1010, e,
                    data);
        }
        return deleteSuccess;
    }

    public synchronized long getAppTotalCount(Context context) {
        long count = 0L;
        try {
            ensureHelper(context);
            // Counts all TraceEvent rows and returns -1 on failure.
            count = appDataDao.countAll();
        } catch (Exception e) {
            Logger2.logError(StringUtils2.stackTraceToString(e));
            Map<String, String> data = new HashMap<>();
            data.put("stackTrace", StringUtils2.stackTraceToString(e));
            reportException(context, Thread.currentThread().getStackTrace()[2].getMethodName(),
                    1009, e,
                    data);
            return -1;
        }
        return count;
    }

    /**
     * The instance is created when this holder class is first initialized, normally through
     * getInstance, and class initialization makes that creation happen only once across threads.
     */
    public static class SingletonHolder {
        /**
         * Silences Android Lint's static-field leak warning, because the instance's helpers and
         * DAOs are built from a Context.
         */
        @SuppressLint("StaticFieldLeak")
        public static final DbManager INSTANCE = new DbManager();

        public static DbManager getInstance() {
            return INSTANCE;
        }
    }


}
