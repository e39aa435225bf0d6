/*
 * Shared constants. DefaultValue.NULL is the empty string the utilities return on failure, and
 * NULL_MAP is an empty JSON object. EventPriority holds the levels passed when sending events,
 * such as LEVEL_3 for deep-link opens.
 */
package com.wellevia.dfga.sdk.utils;

public class Constant {

    /**
     * Public, static and non-final, so any caller can change this -1 marker.
     */
    public static int unsetId = -1;

    public static final class DefaultValue {
        public static final String NULL = "";
        public static final String NULL_MAP = "{}";
        public static final String DEVICE_ROOTED = "1";

        public static final String INVALID_MAC_0 = "02:00:00:00:00:00";
        public static final String INVALID_MAC_1 = "02:00:00:00:00:FF";
        public static final String INVALID_MAC_2 = "02:00:00:00:00:FE";
        public static final String INVALID_MAC_3 = "02:00:00:00:00:FD";
    }

    public static final class EventPriority {
        public static final int LEVEL_1 = 1;
        public static final int LEVEL_2 = 2;
        public static final int LEVEL_3 = 3;
    }
}
