package com.wellevia.dfga.sdk.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellevia.dfga.sdk.manager.request.UploadRequest;
import com.wellevia.dfga.sdk.service.EventDbAction;
import com.wellevia.dfga.sdk.utils.Logger2;

import java.util.HashSet;
import java.util.Set;

/**
 * Schedules delayed upload actions on the main looper.
 */
public class ActionScheduler {

    /**
     * Bound to the main looper, so handleMessage, and so enqueueing the upload, always runs on the
     * main thread.
     */
    public static Handler handler;
    public static Set<EventDbAction> pendingActions;

    static {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message m) {
                super.handleMessage(m);

                Logger2.logDebug("handleMessage() action: " + m.obj);

                // Messages whose obj is not an EventDbAction are ignored.
                if (m.obj == null || !(m.obj instanceof EventDbAction)) {
                    return;
                }

                EventDbAction eventDbDealType = (EventDbAction) m.obj;
                UploadRequest uploadRequest = new UploadRequest<EventDbAction>(eventDbDealType);
                uploadRequest.setTag((Object) "tag_request");
                UploadScheduler.getInstance().enqueueRequest2(uploadRequest);
            }
        };
        // Actions are added here but never removed in this class, so the set only grows, up to the
        // number of EventDbAction values.
        pendingActions = new HashSet<>(5);
    }

    /**
     * The message "what" is the enum ordinal, so hasMessages matches any pending message for the
     * same action. Only UPLOAD_APP_TRACE_EVENT is deduplicated; other actions can be queued more
     * than once.
     */
    public static synchronized void schedule(EventDbAction eventDbAction, long delayMillis) {
        // An app trace upload that is already pending is not queued again
        if (eventDbAction == EventDbAction.UPLOAD_APP_TRACE_EVENT &&
                handler.hasMessages(eventDbAction.ordinal())) {
            return;
        }
        pendingActions.add(eventDbAction);
        Message message = handler.obtainMessage();
        message.what = eventDbAction.ordinal();
        message.obj = eventDbAction;
        handler.sendMessageDelayed(message, delayMillis);
    }
}
