package com.sdk.mxsdk.im.core;

/**
 * 群公告回调（由底层 im 库调用）
 */
public interface MXGroupAnnouncementEvent {
    void OnGroupAnnouncement(int instanceId, String gid, String announcement, Object ctx);
}
