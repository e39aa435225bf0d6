/*
 * Carries the outcome of a session update as JSON: which session changed and its new update time,
 * both primitive longs.
 */
package com.sdk.mxsdk.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MXSessionResult {

    //更新的会话id
    @SerializedName("sessionId")
    @Expose
    public long sessionId;

    /**
     * When the key is absent, Gson leaves this at 0, so a 0 reads the same as a missing time when
     * comparing update times.
     */
    @SerializedName("updateTime")
    @Expose
    public long updateTime;

    public long getSessionId() {
        return sessionId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return "MXSessionResult{" +
                "sessionId=" + sessionId +
                ", updateTime=" + updateTime +
                '}';
    }
}
