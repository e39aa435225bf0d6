package com.sdk.mxsdk.im.core.api;

import com.sdk.mxsdk.MXListener;

/**
 * Signaling per appid. Events arrive only through the listener registered here.
 */
public interface MXSignalingAPI {
    /**
     * 设置信令回调
     * @param appid int
     * @param signalingListener MXListener.MXSignalingListener
     */
    void setSignalingListener(int appid, MXListener.MXSignalingListener signalingListener);
}
