package com.sdk.mxsdk.im.core;

/**
 * 会话、群、频道事件回调（由底层 im 库调用）
 */
public interface MXSessionEvent {
    void OnSessionEvent(int instanceId, String target, int type, int event, int cmd, String eventJson, Object ctx);
}
