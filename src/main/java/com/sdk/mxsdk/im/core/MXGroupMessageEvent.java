package com.sdk.mxsdk.im.core;

/**
 * 群聊消息回调（由底层 im 库调用）
 */
public interface MXGroupMessageEvent {
    void onMessageEvent(int instanceId, long id, String clientMsgId, String msgSeq, long msgTime,
                        boolean isFromMe, String from, String gid, boolean isAtAll, boolean isAtMe,
                        int msgType, String msgBody, boolean isCancel, int pushType, String ext,
                        int sendStatus, Object ctx);
}
