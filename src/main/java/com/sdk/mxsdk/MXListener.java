package com.sdk.mxsdk;

import com.sdk.mxsdk.bean.MXMessage;
import com.sdk.mxsdk.bean.channel.MXChannelMessage;

/**
 * SDK 的事件监听器
 */
public interface MXListener {

    /**
     * im 连接状态，status 0~3
     */
    interface MXConnectListener {
        void onConnectStatus(int status, String info);
    }

    interface MXSingleMessageListener {
        void onRecvNewSingleMessage(MXMessage message);
    }

    interface MXGroupMessageListener {
        void onRecvNewGroupMessage(MXMessage message);
    }

    interface MXGroupEventListener {
        void onGroupEvent(int event, String eventJson);
    }

    interface MXGroupAnnouncementListener {
        void onGroupAnnouncement(String gid, String announcement);
    }

    interface MXSessionEventListener {
        void onSessionEvent(int event, String sessionJson);
    }

    interface MXSignalingListener {
        void onSignaling(int signalType, String signalContent, String ext);
    }

    interface MXChannelMessageListener {
        void onRecvNewChannelMessage(MXChannelMessage message);
    }

    interface MXChannelEventListener {
        void onChannelEvent(int event, String eventJson);
    }

    interface MXMessageCancelListener {
        void onRecvMessageCancel(long msgId);
    }

    interface MXMessageAuditListener {
    }

    interface MXChannelMessageAuditListener {
    }

    interface MXNotificationMessageListener {
    }

    interface MXNotificationSessionEventListener {
    }

    interface MXNotificationMessageCancelListener {
    }
}
