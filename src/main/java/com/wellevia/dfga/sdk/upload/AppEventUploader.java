/*
 * Last link of the upload chain; it handles type "5" events from the app-event table in batches of
 * 10. A batch is skipped while the shared FailureCounter limit is reached. On a successful
 * response the batch is deleted, its source-type "0" events are added to GeneratedKeyStore and the
 * counter is reset; on a failure the counter is incremented.
 */
package com.wellevia.dfga.sdk.upload;

import android.content.Context;

import com.wellevia.dfga.sdk.bean.AppEvent;
import com.wellevia.dfga.sdk.bean.DeviceInfo;
import com.wellevia.dfga.sdk.bean.OpsResult2;
import com.wellevia.dfga.sdk.db.DbManager;
import com.wellevia.dfga.sdk.manager.stats.FailureCounter;
import com.wellevia.dfga.sdk.manager.stats.GeneratedKeyStore;
import com.wellevia.dfga.sdk.network.NetService;
import com.wellevia.dfga.sdk.utils.Logger2;

import java.util.List;

public final class AppEventUploader extends EventUploader {
    public AppEventUploader(EventUploader next) {
        super(next);
    }

    private void updateUnsentCount(List<AppEvent> appEvents) {
        int count = 0;
        for (int i = 0; i < appEvents.size(); i++) {
            AppEvent event = appEvents.get(i);
            // Only events whose source type is the string "0" are counted, and that count is added
            // to GeneratedKeyStore.
            if (event.getSourceType().equals(String.valueOf(0))) {
                count++;
            }
        }

        GeneratedKeyStore.addUploadedEvents(context, count);
    }

    @Override
    public long getEventCount() {
        return countEvents("5");
    }

    @Override
    public long countEvents(String type) {
        return DbManager.getInstance().getAppCountByType(context, type);
    }

    public List<AppEvent> queryAppEvents(long piece, String type) {
        return DbManager.getInstance().queryEventsByPiece(context, piece, type);
    }

    @Override
    public void uploadType(Context context, String type) {
        Logger2.logDebug("uploadEvent()type = " + type);
        // Type "5" starts the batch loop in EventUploader.upload. Any other type goes to next,
        // which the manager sets to null for this link, so it ends in the base class's log
        // message.
        if ("5".equals(type)) {
            super.upload(context);
            return;
        }

        super.uploadType(context, type);
    }

    @Override
    public void uploadBatch(DeviceInfo info, long batchSize) {
        if (FailureCounter.isLimitReached()) {
            Logger2.logDebug("uploadEvents() reached limitation. upload was blocked!");
            return;
        }

        String type = "5";
        List<AppEvent> appEvents = queryAppEvents(batchSize, type);
        Logger2.logDebug("uploadEvents() uploadRCInfoResult: " + (appEvents != null ? appEvents.size() : "null"));
        // A null or empty query sends nothing and leaves FailureCounter untouched, so the loop's
        // remaining runs simply query again.
        if (appEvents != null && appEvents.size() > 0) {
            OpsResult2 result = NetService.uploadAppEventsSync2(context, appEvents, true);
            Logger2.logDebug("uploadEvents() uploadRCInfoResult: " + appEvents);
            onUploadResult(result, appEvents);
        }
    }

    public void onUploadResult(OpsResult2 result, List<AppEvent> events) {
        // A null result counts as a failure. The events stay stored, so the next batch query can
        // return them again.
        boolean flag = (null != result && result.getResult() == 0);
        if (flag) {
            deleteEvents(events);
            updateUnsentCount(events);
            FailureCounter.reset();
            Logger2.logDebug("upload App event succeed.");
        } else {
            FailureCounter.increment();
            Logger2.logError("upload App event failed.");
        }
    }

    public void deleteEvents(List<AppEvent> appEvents) {
        boolean result = DbManager.getInstance().deleteEvents(context, appEvents);
        Logger2.logDebug("delete result: " + result);
        if (!result) {
            result = DbManager.getInstance().deleteEvents(context, appEvents);
        }
    }

    @Override
    public int getBatchSize() {
        return 10;
    }
}
