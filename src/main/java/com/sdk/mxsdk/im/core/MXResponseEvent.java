package com.sdk.mxsdk.im.core;

/**
 * 请求结果回调（由底层 im 库调用），result 为 json 字符串
 */
public interface MXResponseEvent {
    void onResponse(int instanceId, int request, int code, String result, Object ctx);
}
