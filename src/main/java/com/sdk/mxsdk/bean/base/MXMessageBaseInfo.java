package com.sdk.mxsdk.bean.base;

import g.s.c.a.v.a;
import g.s.c.a.v.c;

/**
 * Fields shared by every message: the client id, the sequence and the time.
 */
public class MXMessageBaseInfo {
    @c("clientMsgId")
    @a
    public String clientMsgId;
    /**
     * Sequence is a String, as are lastMsgSeq and nextFromMsgSeq elsewhere; compare values as
     * text, not as numbers.
     */
    @c("msgSeq")
    @a
    public String msgSeq;
    @c("msgTime")
    @a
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

    @Override
    public String toString() {
        // The label says "MXMessageBaseResult", not this class name, so search logs for that text.
        return "MXMessageBaseResult{" +
                "clientMsgId='" + clientMsgId + '\'' +
                ", msgSeq='" + msgSeq + '\'' +
                ", msgTime=" + msgTime +
                '}';
    }
}
