/*
 * Middle link of the upload chain; it handles type "2" events using the base batch size from
 * UploadScheduler. Each batch is read from the database and sent with uploadEventsNow unless the
 * scheduler reports that monitor upload is stopped. It is deleted only after a successful
 * response. This uploader neither checks nor updates FailureCounter, so its failures never block
 * the other uploaders.
 */
package com.wellevia.dfga.sdk.upload;

import android.content.Context;

import com.wellevia.dfga.sdk.bean.DeviceInfo;
import com.wellevia.dfga.sdk.bean.Event;
import com.wellevia.dfga.sdk.bean.OpsResult2;
import com.wellevia.dfga.sdk.config.UploadScheduler;
import com.wellevia.dfga.sdk.db.DbManager;
import com.wellevia.dfga.sdk.network.NetService;
import com.wellevia.dfga.sdk.utils.Logger2;

import java.util.List;

public final class NetEventUploader extends EventUploader {

    public NetEventUploader(EventUploader next) {
        super(next);
    }

    @Override
    public long getEventCount() {
        long eventSize = countEvents("2");
        Logger2.logDebug("eventSize = " + eventSize);
        return eventSize;
    }

    @Override
    public void uploadType(Context context, String type) {
        if ("2".equals(type)) {
            super.upload(context);
            return;
        }

        super.uploadType(context, type);
    }

    @Override
    public void uploadBatch(DeviceInfo info, long piece) {
        String type = "2";
        List<Event> events = queryEvents(piece, type);
        // The query runs before this check, so events are read even when sending is stopped, but
        // none are sent or deleted.
        boolean isStop = UploadScheduler.getInstance().isMonitorUploadStopped(context);

        Logger2.logDebug("" + (events == null ? "event is empty" : events.size()));
        if (events != null && events.size() > 0 && !isStop) {
            OpsResult2 result = NetService.uploadEventsNow(context, events);
            onUploadResult(result, events);
        }
    }

    public void onUploadResult(OpsResult2 result, List<Event> events) {
        // A null result or a nonzero code leaves the events stored for a later run.
        boolean flag = (null != result && result.getResult() == 0);
        if (flag) {
            deleteEvents(events);

            Logger2.logDebug("upload net event succeed.");
        } else {
            Logger2.logError("upload net event failed.");
        }
    }

    public void deleteEvents(List<Event> events) {
        boolean result = DbManager.getInstance().deletePieces(context, events);
        Logger2.logDebug("delete result: " + result);
        if (!result) {
            result = DbManager.getInstance().deletePieces(context, events);
        }
    }
}
