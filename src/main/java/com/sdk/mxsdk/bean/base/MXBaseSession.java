package com.sdk.mxsdk.bean.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MXBaseSession {
    /**
     * 会话类型 1. 单聊，2.群聊
     */
    @SerializedName("type")
    @Expose
    public int type;
    @SerializedName("to")
    @Expose
    public String to;
    @SerializedName("updateTime")
    @Expose
    public long updateTime;

    public int getType() {
        return type;
    }

    public String getTo() {
        return to;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
