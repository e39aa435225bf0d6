package com.sdk.mxsdk.bean.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 文本消息体类
 */
public class MXTextMsg {
    @SerializedName(value = "text")
    @Expose
    public String text;

    public MXTextMsg(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "MXTextMsg{" +
                "text='" + text + '\'' +
                '}';
    }
}
