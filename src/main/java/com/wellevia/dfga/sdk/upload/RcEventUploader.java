/*
 * First link of the upload chain; it handles type "1" events. A batch is blocked while
 * FailureCounter is at its limit; otherwise it is read from the database and sent with
 * uploadEventsWithParams unless the scheduler reports that client upload is stopped. On success
 * the events are deleted, the source-type "0" ones are added to GeneratedKeyStore and
 * FailureCounter is reset. On failure the counter is incremented, which can stop later batches in
 * the same upload loop.
 */
package com.wellevia.dfga.sdk.upload;

import android.content.Context;

import com.wellevia.dfga.sdk.bean.DeviceInfo;
import com.wellevia.dfga.sdk.bean.Event;
import com.wellevia.dfga.sdk.bean.OpsResult2;
import com.wellevia.dfga.sdk.config.UploadScheduler;
import com.wellevia.dfga.sdk.db.DbManager;
import com.wellevia.dfga.sdk.manager.stats.FailureCounter;
import com.wellevia.dfga.sdk.manager.stats.GeneratedKeyStore;
import com.wellevia.dfga.sdk.network.NetService;
import com.wellevia.dfga.sdk.utils.Logger2;

import java.util.List;

public final class RcEventUploader extends EventUploader {

    public RcEventUploader(EventUploader next) {
        super(next);
    }

    private void countUnsent(List<Event> events) {
        int count = 0;
        for (int i = 0; i < events.size(); i++) {
            Event event = events.get(i);
            // Counts only events whose source type is the string "0". For example, a batch with
            // three such events and two others adds 3.
            if (event.getSourceType().equals(String.valueOf(0))) {
                count++;
            }
        }

        GeneratedKeyStore.addUploadedEvents(context, count);
    }

    @Override
    public long getEventCount() {
        return countEvents("1");
    }

    @Override
    public void uploadType(Context context, String type) {
        if ("1".equals(type)) {
            super.upload(context);
            return;
        }

        super.uploadType(context, type);
    }

    @Override
    public void uploadBatch(DeviceInfo info, long piece) {
        if (FailureCounter.isLimitReached()) {
            Logger2.logDebug("uploadEvents() reached limitation. upload was blocked!");
            return;
        }

        String type = "1";
        List<Event> events = queryEvents(piece, type);

        boolean isStop = UploadScheduler.getInstance().isClientUploadStopped(context);
        if (events != null && events.size() > 0 && !isStop) {
            OpsResult2 result = NetService.uploadEventsWithParams(context, events);
            onUploadResult(result, events);
        }
    }

    public void onUploadResult(OpsResult2 result, List<Event> events) {
        boolean flag = (null != result && result.getResult() == 0);
        if (flag) {
            deleteEvents(events);
            countUnsent(events);
            FailureCounter.reset();
            Logger2.logDebug("upload rc event succeed.");
        } else {
            FailureCounter.increment();
            Logger2.logError("upload rc event failed.");
        }
    }

    public void deleteEvents(List<Event> events) {
        // A failed delete is tried once more. If the events remain stored, the next query can
        // return them and they would be sent again.
        boolean result = DbManager.getInstance().deletePieces(context, events);

        Logger2.logDebug("delete result: " + result);
        if (!result) {
            result = DbManager.getInstance().deletePieces(context, events);
        }
    }

    /**
     * Returns the same scheduler value the base class uses.
     */
    @Override
    public int getBatchSize() {
        return UploadScheduler.getInstance().getClientBatchSize(context);
    }
}
