/*
 * Builds a TraceEvent from an AppEvent by copying its event key and formatting its timestamp as
 * the client time with the application context; the project name comes from the caller.
 */
package com.wellevia.dfga.sdk.utils;

import com.wellevia.dfga.sdk.bean.AppEvent;
import com.wellevia.dfga.sdk.bean.TraceEvent;

public class EventWrapper {

    public static TraceEvent createBean(String event_project, AppEvent event) {
        TraceEvent traceEvent = new TraceEvent();
        traceEvent.setProjectName(event_project);
        traceEvent.setClientTime(String.valueOf(TimeUtils.formatTime(AppContextHolder.getContext(),Long.valueOf(event.getTimestamp()))));
        traceEvent.setEventKey(event.getEventKey());

        return traceEvent;
    }

}
