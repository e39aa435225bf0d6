/*
 * Holds one signaling payload as parsed from JSON: a numeric type, a content string and an
 * extension string. Each JSON key matches its field name, and @Expose on every field lets
 * JsonHelper's Expose-only Gson read them too.
 */
package com.sdk.mxsdk.im.core.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IMSignalingResult {
    /**
     * 信令类型
     */
    @Expose
    @SerializedName(value = "signalType")
    public int signalType;

    /**
     * 信令内容
     */
    @Expose
    @SerializedName(value = "signalContent")
    public String signalContent;

    /**
     * 扩展字段
     */
    @Expose
    @SerializedName(value = "ext")
    public String ext;

    public String getExt() {
        return ext;
    }

    public String getSignalContent() {
        return signalContent;
    }

    /**
     * Reads 0 when signalType is absent from the JSON, because the field is a primitive int.
     */
    public int getSignalType() {
        return signalType;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setSignalContent(String signalContent) {
        this.signalContent = signalContent;
    }

    public void setSignalType(int signalType) {
        this.signalType = signalType;
    }

    @Override
    public String toString() {
        return "IMSingalingResult{" +
                "signalType=" + signalType +
                ", signalContent='" + signalContent + '\'' +
                ", ext='" + ext + '\'' +
                '}';
    }
}
