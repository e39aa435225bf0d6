/*
 * Carries one system notification message as a Gson-mapped record: a numeric id and a string
 * sequence, a time, the sender, a type, a body and read and cancel flags. Instances come out of
 * JSON through the SerializedName keys or are built through the setters, and MXNotificationSession
 * nests one as its last message. Every field is public, so the getters and setters are a
 * convenience, not a guard.
 */
package com.sdk.mxsdk.bean.notification;

import com.sdk.mxsdk.bean.body.MXCustomMsg;
import com.sdk.mxsdk.bean.body.MXTextMsg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MXNotificationMessage {
    /**
     * Expose only takes effect when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; the SerializedName keys match the field names, so
     * renaming a field keeps the JSON key.
     */
    @SerializedName("msgId")
    @Expose
    public long msgId;

    @SerializedName("msgSeq")
    @Expose
    public String msgSeq;

    @SerializedName("msgTime")
    @Expose
    public long msgTime;

    @SerializedName("isCancel")
    @Expose
    public boolean isCancel;

    @SerializedName("from")
    @Expose
    public String from;

    @SerializedName("msgType")
    @Expose
    public int msgType;

    /**
     * The text, custom and event bodies sit in separate fields; nothing in this class ties which
     * one is set to msgType or clears the others.
     */
    @SerializedName("textMsg")
    @Expose
    public MXTextMsg textMsg;

    @SerializedName("customMsg")
    @Expose
    public MXCustomMsg customMsg;

    @SerializedName("eventMsg")
    @Expose
    public String eventMsg;

    @SerializedName("ext")
    @Expose
    public String ext;

    @SerializedName("isRead")
    @Expose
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

    /**
     * Boolean setters drop the is prefix, matching JavaBean naming for the isCancel() and isRead()
     * getters.
     */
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
        // isCancel is printed in quotes, as isCancel='true', while isRead prints bare, as
        // isRead=true.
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
