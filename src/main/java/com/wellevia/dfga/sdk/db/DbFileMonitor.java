/*
 * Watches the SDK database file for modifications and keeps it near the size limit in DbConfig.
 * Each MODIFY event compares the file length with maxDbSize and, when the file is over the limit,
 * schedules a REACHED_DB_FILE_LIMITATION action. deleteOldEvents, which runs separately, estimates
 * how many events to drop, removes them through DbManager and reports the sizes before and after.
 * deleteFinished marks whether a deletion is in progress.
 */
package com.wellevia.dfga.sdk.db;

import android.content.Context;
import android.os.FileObserver;
import android.util.Log;

import com.wellevia.dfga.sdk.manager.ActionScheduler;
import com.wellevia.dfga.sdk.service.EventDbAction;
import com.wellevia.dfga.sdk.utils.Logger2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class DbFileMonitor extends FileObserver {

    public Context context;

    public String dbPath;

    public volatile boolean deleteFinished = true;

    public DbFileMonitor(Context context) {
        // Watching starts in the constructor through startWatching, so a new instance reacts to
        // writes at once.
        super(context.getDatabasePath("dfga_sdk_db1.db").getAbsolutePath(), FileObserver.MODIFY);
        this.context = context;
        dbPath = context.getDatabasePath("dfga_sdk_db1.db").getAbsolutePath();
        startWatching();
        Logger2.logDebug("db monitor path = " + dbPath);
    }

    /**
     * 上报本地日志到达最大存储限制
     */
    private void reportDbLimit(long lengthBeforeDelete, File file, long totalEventSize,
                               long deleteEventSize, boolean result) {
        Map<String, String> data = new HashMap<>();
        data.put("class", DbFileMonitor.class.getName());
        data.put("method", "monitorWriteData");
        data.put("lengthBeforeDelete", String.valueOf(lengthBeforeDelete));
        // The length after deletion is read from the file at the moment the report is built.
        data.put("lengthAfterDelete", String.valueOf(file.length()));
        data.put("totalEventSize", String.valueOf(totalEventSize));
        data.put("deleteEventSize", String.valueOf(deleteEventSize));
        data.put("deleteResult", result ? "success" : "fail");
        data.put("totalSpace", String.valueOf(file.getTotalSpace()));
        data.put("usableSpace", String.valueOf(file.getUsableSpace()));
        data.put("lastModified", String.valueOf(file.lastModified()));
        DatabaseUtil.reportError(context, 1011, "本地日志到达最大存储限制", data);
    }

    private void checkLimit() {
        long size = new File(dbPath).length();
        if (size > DbConfig.maxDbSize) {
            Log.e("DBObserver", "dbmax, monitorWriteData() reached max limitation");
            ActionScheduler.schedule(EventDbAction.REACHED_DB_FILE_LIMITATION, 0L);
        }
    }

    public void deleteOldEvents() {
        long lengthBeforeDelete;
        long totalEventSize;
        long deleteEventSize;
        boolean result;
        File file = new File(dbPath);
        totalEventSize = DbManager.getInstance().getEventCount(context);
        lengthBeforeDelete = file.length();
        // Assumes events take about equal space and keeps the share of them that fits in
        // maxDbSize. Example: 1000 events in a 41943040-byte file against 20971520 gives 1000 -
        // 20971520 * 1000 / 41943040 = 1000 - 500 = 500 to delete. A file under the limit gives a
        // negative number, so nothing is deleted.
        deleteEventSize = totalEventSize - (DbConfig.maxDbSize * totalEventSize)
                / lengthBeforeDelete;
        Logger2.logDebug(
                "dbmax, deleteEventSize = " + deleteEventSize + ", mDeleteFinish = "
                        + deleteFinished);
        // deleteFinished is cleared before deleting and set again only after the report, so a call
        // that arrives in the meantime skips the deletion.
        if (deleteFinished && deleteEventSize >= 1) {
            deleteFinished = false;
            DbManager.getInstance().deleteEventsBefore(context, deleteEventSize);
            long eventSizeAfterDelete = DbManager.getInstance().getEventCount(context);
            result = eventSizeAfterDelete < DbConfig.maxDbSize;
            Logger2.logError(
                    "dbmax, result = " + result + ", eventSize = " + eventSizeAfterDelete);
            reportDbLimit(lengthBeforeDelete, file, totalEventSize, deleteEventSize, result);
            deleteFinished = true;
        }
    }

    @Override
    public void onEvent(int event, String path) {
        if (event == FileObserver.MODIFY) {
            checkLimit();
        }
    }
}
