/*
 * Carries the settings object the server returns, read by Gson from the keys tid, aid, piecesize,
 * sendinterval and serverTime into the fields below; OpsResult holds one under its data key.
 * Getters exist only for pieceSize, sendInterval and serverTime, so taskId and appId are read
 * through the public fields, and serverTime has no setter.
 */
package com.wellevia.dfga.sdk.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 配置
 */
public class Config2 {

    @Expose
    @SerializedName("tid")
    public int taskId;
    @Expose
    @SerializedName("aid")
    public String appId;
    @Expose
    @SerializedName("piecesize")
    public int pieceSize;
    @Expose
    @SerializedName("sendinterval")
    public int sendInterval;
    @Expose
    @SerializedName("serverTime")
    public long serverTime;

    public int getPieceSize() {
        return pieceSize;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getSendInterval() {
        return sendInterval;
    }

    public void setPieceSize(int pieceSize) {
        this.pieceSize = pieceSize;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setSendInterval(int sendInterval) {
        this.sendInterval = sendInterval;
    }

    /**
     * Labels the output Config and prints taskId, appId and sendInterval under the shorter names
     * tid, aid and interval.
     */
    @Override
    public String toString() {
        return "Config{" +
                "tid=" + taskId +
                ", aid='" + appId + '\'' +
                ", pieceSize=" + pieceSize +
                ", interval=" + sendInterval +
                ", serverTime=" + serverTime +
                '}';
    }
}
