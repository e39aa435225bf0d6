package com.sdk.mxsdk.im.core;

/**
 * 底层 im 库发送（或插入）消息的同步结果
 */
public class MXMessageResult {
    public String clientMsgId;
    public String msgSeq;
    public long time;
    public int code;
    public String message;
}
