package com.sdk.mxsdk.im.core.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IMUnreadResult {
    @SerializedName("unreadCount")
    @Expose
    public int unreadCount;

    public int getUnreadCount() {
        return unreadCount;
    }
}
