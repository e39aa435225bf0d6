package com.sdk.mxsdk.im.core;

/**
 * SDK 级事件回调（由底层 im 库调用），event 0 为连接状态
 */
public interface MXImSDKEvent {
    void onEvent(int event, int cmd, String param1, Object param2);
}
