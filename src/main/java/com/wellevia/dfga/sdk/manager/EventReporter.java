package com.wellevia.dfga.sdk.manager;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.dfga.sdk.event2.EventRouter;
import com.wellevia.dfga.sdk.utils.Logger2;
import com.wellevia.dfga.sdk.utils.StringUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * Event report related methods
 */
public class EventReporter {

    /**
     * Reports under event code "2005" with the stored task id and no extra properties.
     */
    static public void reportEvent(Context context, String eventName) {
        reportEventWithProperties(context, eventName, null);
    }

    /**
     * Report exception event
     *
     * @param method      Current method
     * @param errorCode   error code
     * @param e           Abnormal information
     * @param properties  Custom properties
     */
    static public void reportException(Context context, String method, String taskId
            , int errorCode, Exception e, Map<String, String> properties) {
        // Logging runs before the null-context check, so the exception is printed even when
        // nothing is reported.
        e.printStackTrace();

        Logger2.logError("m = " + method + ", msg = " + e.toString());

        if (context == null) {
            return;
        }

        // The stored task id is turned into a string here only to be parsed back below; a
        // non-numeric caller-supplied taskId makes Integer.parseInt throw.
        if (TextUtils.isEmpty(taskId)) {
            taskId = PreferencesManager.getTaskId(context) + "";
        }

        // A caller-supplied map is changed in place: "method" and "stackTrace" overwrite any
        // entries with those keys.
        if (null == properties) {
            properties = new HashMap<>();
        }
        properties.put("method", method);
        properties.put("stackTrace", StringUtils2.stackTraceToString(e));
        // The error code becomes the event code and the exception text becomes the event name,
        // e.g. errorCode 500 gives event code "500".
        EventRouter.getInstance().trackSimpleEvent(context, Integer.parseInt(taskId)
                , errorCode + "", e.toString(), properties);
    }

    /**
     * Report custom events with properties
     *
     * @param context   上下文
     * @param eventName 事件名称
     * @param properties 属性
     */
    static public void reportEventWithProperties(Context context, String eventName, Map<String, String> properties) {
        if (context == null) {
            Logger2.logError("Context is null");
            return;
        }
        // Task id falls back to 0 when none has been stored.
        int taskId = PreferencesManager.getTaskId(context);
        EventRouter.getInstance().trackSimpleEvent(context, taskId,
                "2005", eventName, properties);
    }
}
