/*
 * Holds an event received as JSON with a string-to-string data map, a numeric timestamp, a key and
 * a textual priority level, and turns that level into an integer code.
 */
package com.wellevia.dfga.sdk.bean;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * H5 event bean
 */
public class H5EventData {


    /**
     * event data
     */
    @SerializedName("data")
    @Expose
    public HashMap<String, String> data;

    /**
     * event timestamp
     */
    @SerializedName("ts")
    @Expose
    public long timestamp;

    /**
     * event key
     */
    @SerializedName("key")
    @Expose
    public String key;

    /**
     * priority high, middle, low, reserve
     */
    @SerializedName("priorityLevel")
    @Expose
    public String priorityLevel;

    /**
     * These are constant variables because they are final and initialised with string literals,
     * which is what lets getPriorityCode use them as case labels.
     */
    public final String highPriority = "high";
    public final String middlePriority = "middle";
    public final String lowPriority = "low";
    public final String reservePriority = "reserve";

    public H5EventData() {
    }

    public HashMap<String, String> getData() {
        return data;
    }

    /**
     * Maps "high" and "reserve" to 1, "middle" to 2 and "low" to 3; null, empty or any other text
     * such as "HIGH" returns 2, the same as middle.
     */
    public int getPriorityCode() {
        if (!TextUtils.isEmpty(priorityLevel)) {
            switch (priorityLevel) {
                case highPriority:
                case reservePriority:
                    return 1;
                case middlePriority:
                    return 2;
                case lowPriority:
                    return 3;
                default:
                    break;
            }
        }
        return 2;
    }

    @Override
    public String toString() {
        return "H5EventData{" +
                "mEventData=" + data +
                ", mTimeStamp=" + timestamp +
                ", mKey='" + key + '\'' +
                ", mPriority='" + priorityLevel + '\'' +
                '}';
    }
}
