package com.sdk.mxsdk.im.core;

/**
 * 用户实例事件回调（由底层 im 库调用）：登录、注销、消息回执、撤回、信令
 */
public interface MXImEvent {
    void onEvent(int instanceId, int event, int cmd, String param1, Object param2);
}
