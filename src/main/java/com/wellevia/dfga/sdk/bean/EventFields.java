/*
 * Minimal read contract for events: key, type, timestamp and combined key.
 */
package com.wellevia.dfga.sdk.bean;

public interface EventFields {
    String getEventKey();

    String getType();

    String getTimestamp();

    String getKey();
}
