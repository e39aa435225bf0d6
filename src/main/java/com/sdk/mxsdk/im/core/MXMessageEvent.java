package com.sdk.mxsdk.im.core;

/**
 * 单聊消息回调（由底层 im 库调用）
 */
public interface MXMessageEvent {
    void onMessageEvent(int instanceId, long id, String clientMsgId, String msgSeq, long msgTime,
                        boolean isFromMe, String from, String to, int msgType, String msgBody,
                        boolean isCancel, int pushType, String ext, int sendStatus, Object ctx);
}
