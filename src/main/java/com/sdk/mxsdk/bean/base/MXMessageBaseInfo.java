/*
 * Holds the ids shared by message beans, a string clientMsgId, a string msgSeq and a long msgTime,
 * mapped by Gson. MXBaseMessage extends it.
 */
package com.sdk.mxsdk.bean.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MXMessageBaseInfo {
    @SerializedName("clientMsgId")
    @Expose
    public String clientMsgId;
    @SerializedName("msgSeq")
    @Expose
    public String msgSeq;
    /**
     * msgTime is primitive and reads 0 when its key is absent.
     */
    @SerializedName("msgTime")
    @Expose
    public long msgTime;

    public String getClientMsgId() {
        return clientMsgId;
    }

    public String getMsgSeq() {
        return msgSeq;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setClientMsgId(String clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    public void setMsgSeq(String msgSeq) {
        this.msgSeq = msgSeq;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    /**
     * The label printed is MXMessageBaseResult. MXBaseMessage overrides this method and prints
     * these three fields itself.
     */
    @Override
    public String toString() {
        return "MXMessageBaseResult{" +
                "clientMsgId='" + clientMsgId + '\'' +
                ", msgSeq='" + msgSeq + '\'' +
                ", msgTime=" + msgTime +
                '}';
    }
}
