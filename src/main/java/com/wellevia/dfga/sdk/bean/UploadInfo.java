/*
 * Gson payload that pairs one device record under the key "device" with a list of events under
 * "events".
 */
package com.wellevia.dfga.sdk.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * upload info: device info and events
 */
public class UploadInfo {
    /**
     * device info
     */
    @Expose
    @SerializedName("device")
    public SimpleDeviceInfo deviceInfo;

    @Expose
    @SerializedName("events")
    public List<Event> events;

    /**
     * Keeps the given list reference as is, so later changes to that list show up in this payload.
     */
    public UploadInfo(SimpleDeviceInfo deviceInfo, List<Event> events) {
        this.deviceInfo = deviceInfo;
        this.events = events;
    }

    @Override
    public String toString() {
        return "UploadInfo{" +
                "deviceInfo=" + deviceInfo +
                ", eventList=" + events +
                '}';
    }
}
