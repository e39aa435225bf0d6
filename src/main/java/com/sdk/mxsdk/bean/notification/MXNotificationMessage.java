package com.sdk.mxsdk.bean.notification;

import com.sdk.mxsdk.bean.body.MXCustomMsg;
import com.sdk.mxsdk.bean.body.MXTextMsg;

import h.t.c.a.v.a;
import h.t.c.a.v.c;

public class MXNotificationMessage {
    @c("msgId")
    @a
    public long msgId;

    @c("msgSeq")
    @a
    public String msgSeq;

    @c("msgTime")
    @a
    public long msgTime;

    /**
     * The Gson JSON key for this field is "isCancel", while its accessors are isCancel() and
     * setCancel().
     */
    @c("isCancel")
    @a
    public boolean isCancel;

    @c("from")
    @a
    public String from;

    @c("msgType")
    @a
    public int msgType;

    @c("textMsg")
    @a
    public MXTextMsg textMsg;

    @c("customMsg")
    @a
    public MXCustomMsg customMsg;

    @c("eventMsg")
    @a
    public String eventMsg;

    @c("ext")
    @a
    public String ext;

    @c("isRead")
    @a
    public boolean isRead;


    public long getMsgId() {
        return msgId;
    }

    public String getMsgSeq() {
        return msgSeq;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public String getFrom() {
        return from;
    }

    public int getMsgType() {
        return msgType;
    }

    public MXTextMsg getTextMsg() {
        return textMsg;
    }

    public MXCustomMsg getCustomMsg() {
        return customMsg;
    }

    public String getEventMsg() {
        return eventMsg;
    }

    public String getExt() {
        return ext;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setMsgSeq(String msgSeq) {
        this.msgSeq = msgSeq;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setTextMsg(MXTextMsg textMsg) {
        this.textMsg = textMsg;
    }

    public void setCustomMsg(MXCustomMsg customMsg) {
        this.customMsg = customMsg;
    }

    public void setEventMsg(String eventMsg) {
        this.eventMsg = eventMsg;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    @Override
    public String toString() {
        // isCancel is printed with quotes around it, unlike the other booleans in this output.
        return "MXNotificationMessage{" +
                "msgId=" + msgId +
                ", msgSeq='" + msgSeq + '\'' +
                ", msgTime=" + msgTime +
                ", isCancel='" + isCancel + '\'' +
                ", from='" + from + '\'' +
                ", msgType=" + msgType +
                ", textMsg=" + textMsg +
                ", customMsg=" + customMsg +
                ", eventMsg='" + eventMsg + '\'' +
                ", ext='" + ext + '\'' +
                ", isRead=" + isRead +
                '}';
    }
}
