/*
 * Drives periodic upload alarms and forwards upload requests to a queue started when the singleton
 * is created. init stores the context and, only on its first call with a non-null action,
 * schedules that action two seconds out. Later alarms go through handleAlarm: the first schedules
 * follow-ups at a fixed 5 seconds, and each one after reschedules at the client or monitor
 * interval read, using the stored context, from the config class of the same simple name.
 */
package com.wellevia.dfga.sdk.manager;

import android.content.Context;
import android.os.Build;

import com.wellevia.dfga.sdk.manager.queue.UploadRequestQueue;
import com.wellevia.dfga.sdk.manager.request.UploadRequest;
import com.wellevia.dfga.sdk.service.EventDbAction;
import com.wellevia.dfga.sdk.utils.AppContextHolder;
import com.wellevia.dfga.sdk.utils.DeviceInfo;
import com.wellevia.dfga.sdk.utils.Logger2;

import java.util.concurrent.TimeUnit;

public class UploadScheduler {
    public boolean initialized = false;
    public UploadRequestQueue dispatcher;
    public EventDbAction serviceType;
    public Context context;
    /**
     * Static and shared across all calls; once nonzero, handleAlarm never takes the start path
     * again.
     */
    public static int alarmCount = 0;
    public static class SingletonHolder {
        public static final UploadScheduler UPLOAD_SCHEDULER = new UploadScheduler();

        public static UploadScheduler getInstance() {
            return UPLOAD_SCHEDULER;
        }
    }

    public static UploadScheduler getInstance() {
        return SingletonHolder.getInstance();
    }

    private UploadScheduler() {
        // Runs during holder-class initialization, so the queue starts with the application
        // context on the first getInstance call.
        dispatcher = new UploadRequestQueue();
        dispatcher.start(AppContextHolder.getContext());
    }

    /**
     * Stores the context and, on the first call with a non-null type, schedules that action.
     *
     * @param context     stored for later interval lookups
     * @param serviceType may null
     */
    public synchronized void init(Context context, EventDbAction serviceType) {
        this.context = context;
        Logger2.logInfo("isInit = " + initialized + ", currentTime = " + DeviceInfo.getCurrentDateTime()
                + ", type = " + serviceType);
        // A null action leaves initialized false, so a later call with a real action can still
        // schedule.
        if (initialized || serviceType == null) {
            return;
        }

        initialized = true;

        this.serviceType = serviceType;

        // first run after two seconds
        ActionScheduler.schedule(serviceType, 2000L);
    }

    public void enqueueRequest2(UploadRequest request) {
        Logger2.logInfo("enqueueRequest() request:" + request);

        dispatcher.enqueue(request);
    }

    private void startAlarm() {
        Logger2.logInfo("startAlarm action:" + serviceType
                + ", upload service interval = " + 5000);

        // The either-or action is split into two separate CLIENT and MONITOR alarms; null and
        // values outside the four listed schedule nothing.
        if (serviceType == EventDbAction.CLIENT_OR_MONITOR) {
            ActionScheduler.schedule(EventDbAction.CLIENT, 5000);
            ActionScheduler.schedule(EventDbAction.MONITOR, 5000);
        } else if (serviceType == EventDbAction.CLIENT_AND_MONITOR
                || serviceType == EventDbAction.CLIENT
                || serviceType == EventDbAction.MONITOR) {
            ActionScheduler.schedule(serviceType, 5000);
        }
    }

    private void repeatAlarm(EventDbAction serviceActionType) {
        Logger2.logInfo("repeatAlarm action:" + serviceActionType);

        // Below API 19 no repeat is scheduled here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }

        int interval = 0;
        switch (serviceActionType) {
            case CLIENT_AND_MONITOR:
            case CLIENT:
            case CLIENT_OR_MONITOR:
                interval = com.wellevia.dfga.sdk.config.UploadScheduler.getInstance().getClientInterval(context);
                break;
            case MONITOR:
                interval = com.wellevia.dfga.sdk.config.UploadScheduler.getInstance().getMonitorInterval(context);
                break;
            default:
                break;
        }

        // The config value is in seconds: 30 becomes 30,000 ms; zero, negative values and unlisted
        // actions schedule nothing.
        if (interval > 0) {
            ActionScheduler.schedule(serviceActionType, TimeUnit.SECONDS.toMillis(interval));

            Logger2.logInfo("action:" + serviceActionType
                    + ", upload service interval = " + TimeUnit.SECONDS.toMillis(interval));
        }
    }

    public void handleAlarm(EventDbAction serviceActionType) {

        if (alarmCount == 0) {
            startAlarm();
            alarmCount++;
        } else {
            repeatAlarm(serviceActionType);
        }
    }

}
