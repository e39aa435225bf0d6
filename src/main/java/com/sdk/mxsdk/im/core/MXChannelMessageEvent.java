package com.sdk.mxsdk.im.core;

/**
 * 频道消息回调（由底层 im 库调用）
 */
public interface MXChannelMessageEvent {
    void onMessageEvent(int instanceId, long id, String clientMsgId, String msgSeq, long msgTime,
                        boolean isFromMe, String from, String channelId, boolean atAll, boolean atMe,
                        int msgType, String msgBody, String ext, int sendStatus, Object ctx);
}
