/*
 * Adds the chat-specific fields to MXBaseMessage: type, gid, to, the cancel and audit flags, and
 * pushType. Each is bound by @SerializedName and @Expose to a JSON key of the same name. The
 * shared body fields, such as clientMsgId, msgId and the typed content parts, live in the base
 * class, and toString reads them directly as inherited fields. Instances travel through the send,
 * resend, insert and query calls of MXSdkApi.
 */
package com.sdk.mxsdk.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sdk.mxsdk.bean.base.MXBaseMessage;

/**
 * 单聊或群聊消息结构，包括 type, msgId, msgSeq, msgTime, from, to, atMe, isFromMe, gid, textMsg, passMsg, customMsg, eventMsg等
 **/


public class MXMessage extends MXBaseMessage {

    /**
     * 消息类型
     */
    @SerializedName("type")
    @Expose
    public int type;

    /**
     * 群id
     */
    @SerializedName("gid")
    @Expose
    public String gid;

    /**
     * 接收方用户id
     */
    @SerializedName("to")
    @Expose
    public String to;

    /**
     * 是否撤回
     */
    @SerializedName("isCancel")
    @Expose
    public boolean isCancel;

    /**
     * Has a setter but no getter here; it maps to the JSON key pushType and is printed by
     * toString.
     */
    @SerializedName("pushType")
    @Expose
    public int pushType;

    /**
     * Whether the message failed the server's content audit (its media is then not served).
     */
    @SerializedName("auditFailed")
    @Expose
    public boolean auditFailed;


    public String getGid() {
        return gid;
    }

    public String getTo() {
        return to;
    }

    public int getType() {
        return type;
    }

    /**
     * The field and this getter share the name isCancel, which Java allows because fields and
     * methods live in separate namespaces.
     */
    public boolean isCancel() {
        return isCancel;
    }

    /**
     * There is no matching setter, so the flag changes only when the public field is assigned or
     * Gson fills it from the auditFailed key.
     */
    public boolean isAuditFailed() {
        return auditFailed;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Covers the inherited fields and the local ones, but not auditFailed.
     */
    @Override
    public String toString() {
        return "MXMessage{" +
            "clientMsgId='" + clientMsgId + '\'' +
            ", msgId=" + msgId +
            ", msgSeq='" + msgSeq + '\'' +
            ", msgTime=" + msgTime +
            ", type=" + type +
            ", isFromMe=" + isFromMe +
            ", from='" + from + '\'' +
            ", isCancel=" + isCancel +
            ", to='" + to + '\'' +
            ", gid='" + gid + '\'' +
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
            ", announcementMsg=" + announcementMsg +
            ", customMsg=" + customMsg +
            ", eventMsg='" + eventMsg + '\'' +
            ", pushType=" + pushType +
            ", ext='" + ext + '\'' +
            ", sendStatus=" + sendStatus +
            ", isRead=" + isRead +
            ", localExt='" + localExt + '\'' +
            '}';
    }
}
