/*
 * Holds one user's online flag from a presence query; the JSON key queryUid is stored in queryId,
 * and both fields carry @Expose.
 */
package com.sdk.mxsdk.im.core.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IMUserOnlineState {
    @Expose
    @SerializedName(value = "queryUid")
    public String queryId;

    @Expose
    @SerializedName(value = "online")
    public boolean online;

    public String getQueryId() {
        return queryId;
    }

    /**
     * A missing online key in the JSON leaves this false.
     */
    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    @Override
    public String toString() {
        return "IMUserOnlineState{" +
                ", online=" + online +
                ", queryId='" + queryId + '\'' +
                '}';
    }
}
