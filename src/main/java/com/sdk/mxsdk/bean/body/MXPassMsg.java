package com.sdk.mxsdk.bean.body;

import com.sdk.mxsdk.bean.base.MXBaseMessageData;

/**
 * 透传消息体类
 */
public class MXPassMsg extends MXBaseMessageData {
}
