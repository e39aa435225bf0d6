/*
 * Holds one failed entry of a multi-channel join: the channel id, a numeric code and a text
 * message. Gson fills it from JSON, or code fills it through the setters.
 */
package com.sdk.mxsdk.bean.channel;

import com.google.gson.annotations.Expose;

public class MXJoinChannelFailedInfo {
    /**
     * With no SerializedName, the JSON keys are the field names under Gson's default naming, so
     * renaming a field changes the key it reads.
     */
    @Expose
    public String cid;
    @Expose
    public int code;
    @Expose
    public String message;

    public String getCid() {
        return cid;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "MXJoinChannelFailedInfo{" +
                "cid='" + cid + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
