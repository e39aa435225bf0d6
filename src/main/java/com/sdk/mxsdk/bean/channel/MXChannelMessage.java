/*
 * Extends the base message with cid, the channel the message belongs to, mapped by Gson under the
 * JSON key "cid". toString prints cid first and then the fields inherited from MXBaseMessage.
 */
package com.sdk.mxsdk.bean.channel;

import com.sdk.mxsdk.bean.base.MXBaseMessage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 频道消息体，每条消息中包含的数据
 */
public class MXChannelMessage extends MXBaseMessage {
    /**
     * 频道id
     */
    @SerializedName(value = "cid")
    @Expose
    public String cid;

    /**
     * The no-arg constructor leaves cid null until setCid or deserialization sets it.
     */
    public MXChannelMessage() {

    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    @Override
    public String toString() {
        // cid is printed without quotes, so a channel "c1" appears as cid=c1 while clientMsgId
        // appears quoted; a field added to the base class shows up here only if it is also listed
        // in this method.
        return "MXChannelMessage{" +
                "cid=" + cid +
                ", clientMsgId='" + clientMsgId + '\'' +
                ", msgId=" + msgId +
                ", msgSeq='" + msgSeq + '\'' +
                ", msgTime=" + msgTime +
                ", isFromMe=" + isFromMe +
                ", from='" + from + '\'' +
                ", atAll=" + atAll +
                ", atUserList=" + atUserList +
                ", atMe=" + atMe +
                ", msgType=" + msgType +
                ", textMsg=" + textMsg +
                ", faceMsg=" + faceMsg +
                ", imageMsg=" + imageMsg +
                ", locationMsg=" + locationMsg +
                ", soundMsg=" + soundMsg +
                ", videoMsg=" + videoMsg +
                ", fileMsg=" + fileMsg +
                ", passMsg=" + passMsg +
                ", customMsg=" + customMsg +
                ", eventMsg='" + eventMsg + '\'' +
                ", ext='" + ext + '\'' +
                ", sendStatus=" + sendStatus +
                ", isRead=" + isRead +
                ", localExt='" + localExt + '\'' +
                '}';
    }
}
