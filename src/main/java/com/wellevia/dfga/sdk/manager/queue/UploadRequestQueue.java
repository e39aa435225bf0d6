package com.wellevia.dfga.sdk.manager.queue;

import android.content.Context;

import com.wellevia.dfga.sdk.db.DbManager;
import com.wellevia.dfga.sdk.event2.EventRouter;
import com.wellevia.dfga.sdk.manager.PreferencesManager;
import com.wellevia.dfga.sdk.manager.UploadScheduler;
import com.wellevia.dfga.sdk.manager.request.UploadRequest;
import com.wellevia.dfga.sdk.service.EventDbAction;
import com.wellevia.dfga.sdk.upload.EventUploadManager;
import com.wellevia.dfga.sdk.utils.AppContextHolder;
import com.wellevia.dfga.sdk.utils.Logger2;
import com.wellevia.dfga.sdk.utils.StringUtils2;
import com.wellevia.dfga.sdk.utils.TimeUtils;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Runs the scheduled database and upload actions one after another on a worker thread.
 */
public class UploadRequestQueue {
    private final LinkedBlockingQueue<UploadRequest> queue = new LinkedBlockingQueue<>();
    private Context context;
    private Thread worker;

    public synchronized void start(Context context) {
        this.context = context;
        if (worker != null) {
            return;
        }
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    UploadRequest request;
                    try {
                        request = queue.take();
                    } catch (InterruptedException e) {
                        return;
                    }
                    try {
                        perform((EventDbAction) request.action);
                    } catch (Throwable t) {
                        Logger2.logError(StringUtils2.stackTraceToString(t));
                    }
                }
            }
        }, "DfgaUpload-Thread");
        worker.setDaemon(true);
        worker.start();
    }

    public void enqueue(UploadRequest request) {
        queue.add(request);
    }

    private void perform(EventDbAction action) {
        Context ctx = context != null ? context : AppContextHolder.getContext();
        Logger2.logInfo("perform action: " + action);
        switch (action) {
            case CLIENT:
                EventUploadManager.getInstance().uploadAppEvents(ctx);
                UploadScheduler.getInstance().handleAlarm(action);
                break;
            case MONITOR:
                EventUploadManager.getInstance().uploadAppOrNetEvents(ctx, false);
                UploadScheduler.getInstance().handleAlarm(action);
                break;
            case CLIENT_AND_MONITOR:
                EventUploadManager.getInstance().uploadAppEvents(ctx);
                EventUploadManager.getInstance().uploadAppOrNetEvents(ctx, false);
                UploadScheduler.getInstance().handleAlarm(action);
                break;
            case CLIENT_OR_MONITOR:
                UploadScheduler.getInstance().handleAlarm(action);
                break;
            case DELETE_OLDER_EVENTS:
                // Same seven-day window the uploader reads from.
                DbManager.getInstance().deleteAppEventsBefore(ctx, TimeUtils.timestampDaysAgo(7));
                break;
            case REACHED_DB_FILE_LIMITATION:
                DbManager.getInstance().flushMonitor();
                break;
            case UPLOAD_APP_TRACE_EVENT:
                EventRouter.getInstance().sendAppEvent(PreferencesManager.getProjectName(ctx),
                        "$AppSDKTraceEvent", new HashMap<String, Object>(), 2, 1);
                break;
            default:
                break;
        }
    }
}
