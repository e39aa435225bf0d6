package com.sdk.mxsdk.bean.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 自定义消息体类
 */
public class MXCustomMsg {
    /**
     * 自定义数据
     */
    @SerializedName(value = "data")
    @Expose
    public byte[] data;

    public MXCustomMsg(byte[] data) {
        this.data = data;
    }
}
