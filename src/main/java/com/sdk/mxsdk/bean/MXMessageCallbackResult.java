/*
 * Pairs the two ids that the send, resend and insert callbacks of MXSdkApi report for a message.
 * clientMsgId is the String form taken by isCancelableMessage and resendMessage, and msgId is the
 * long form taken by cancelMessage.
 */
package com.sdk.mxsdk.bean;

public class MXMessageCallbackResult {


    public String clientMsgId;
    public long msgId;

    public MXMessageCallbackResult() {
    }

    public String getClientMsgId() {
        return clientMsgId;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setClientMsgId(String clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    @Override
    public String toString() {
        return "MXMessageCallbackResult{" +
            "clientMsgId='" + clientMsgId + '\'' +
            ", msgId=" + msgId +
            '}';
    }
}
