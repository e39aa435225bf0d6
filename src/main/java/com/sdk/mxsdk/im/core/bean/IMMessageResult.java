/*
 * Carries the outcome of a message send as read from or written to JSON: the client-side message
 * id, the server-assigned id, a result code and its text. Every field has @Expose, so both Gson
 * instances in JsonHelper handle it, and each JSON key equals its field name.
 */
package com.sdk.mxsdk.im.core.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IMMessageResult {
    /**
     * 客户端消息id
     */
    @Expose
    @SerializedName(value = "clientMsgId")
    public String clientMsgId;

    /**
     * 服务端消息id
     */
    @Expose
    @SerializedName(value = "msgId")
    public long msgId;

    /**
     * 结果码
     */
    @Expose
    @SerializedName(value = "code")
    public int code;

    /**
     * 结果信息
     */
    @Expose
    @SerializedName(value = "message")
    public String message;

    /**
     * Null when the JSON had no clientMsgId key, since this is a reference field.
     */
    public String getClientMsgId() {
        return clientMsgId;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A primitive long, so it reads 0 when the JSON omits msgId.
     */
    public long getMsgId() {
        return msgId;
    }

    public void setClientMsgId(String clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    @Override
    public String toString() {
        return "IMMessageResult{" +
                "clientMsgId='" + clientMsgId + '\'' +
                ", msgId=" + msgId +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
