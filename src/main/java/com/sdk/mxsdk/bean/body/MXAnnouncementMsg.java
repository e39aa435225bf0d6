package com.sdk.mxsdk.bean.body;

/**
 * 群公告消息体类
 */
public class MXAnnouncementMsg {
}
