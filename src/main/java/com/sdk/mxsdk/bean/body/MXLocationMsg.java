package com.sdk.mxsdk.bean.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 位置消息体类
 */
public class MXLocationMsg {
    @SerializedName(value = "longitude")
    @Expose
    public String longitude;

    @SerializedName(value = "latitude")
    @Expose
    public String latitude;

    @SerializedName(value = "description")
    @Expose
    public String description;

    public MXLocationMsg(String longitude, String latitude, String description) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.description = description;
    }
}
