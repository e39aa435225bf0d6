/*
 * Seven named event-database actions, with no fields or behavior.
 */
package com.wellevia.dfga.sdk.service;

public enum EventDbAction {
    REACHED_DB_FILE_LIMITATION,
    DELETE_OLDER_EVENTS,
    CLIENT_AND_MONITOR,
    CLIENT,
    MONITOR,
    CLIENT_OR_MONITOR,
    UPLOAD_APP_TRACE_EVENT
}
