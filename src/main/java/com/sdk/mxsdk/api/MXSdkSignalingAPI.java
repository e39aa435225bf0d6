/*
 * Declares the one call that registers a listener for signaling events.
 */
package com.sdk.mxsdk.api;

import com.sdk.mxsdk.MXListener;

public interface MXSdkSignalingAPI {

    /**
     * 设置信令监听回调
     *
     * @param listener 回调监听
     */
    void setSignalingListener(MXListener.MXSignalingListener listener);

}
