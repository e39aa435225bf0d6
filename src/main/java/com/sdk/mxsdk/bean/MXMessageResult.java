package com.sdk.mxsdk.bean;

import com.sdk.mxsdk.bean.base.MXMessageBaseInfo;

/**
 * 发送或插入消息时立即返回的结果：clientMsgId、msgSeq、msgTime
 */
public class MXMessageResult extends MXMessageBaseInfo {
}
