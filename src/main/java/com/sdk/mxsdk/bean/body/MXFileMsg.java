package com.sdk.mxsdk.bean.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 文件消息体类
 */
public class MXFileMsg {
    /**
     * 文件地址
     */
    @SerializedName(value = "path")
    @Expose
    public String path;

    /**
     * 文件名称
     */
    @SerializedName(value = "fileName")
    @Expose
    public String fileName;

    public MXFileMsg(String path, String fileName) {
        this.path = path;
        this.fileName = fileName;
    }

    public String getName() {
        return fileName;
    }
}
