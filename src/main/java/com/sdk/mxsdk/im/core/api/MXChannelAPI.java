package com.sdk.mxsdk.im.core.api;

import com.sdk.mxsdk.MXCallBack;
import com.sdk.mxsdk.MXDownloadCallback;
import com.sdk.mxsdk.MXListener;
import com.sdk.mxsdk.MXValueCallBack;
import com.sdk.mxsdk.bean.MXMessageCallbackResult;
import com.sdk.mxsdk.bean.MXMessageResult;
import com.sdk.mxsdk.bean.channel.MXChannelInfo;
import com.sdk.mxsdk.bean.channel.MXChannelMemberResult;
import com.sdk.mxsdk.bean.channel.MXChannelMessage;
import com.sdk.mxsdk.bean.channel.MXJoinChannelCallbackResult;

import java.util.List;

/**
 * Channel operations per appid. Sending returns an MXMessageResult at once, while the server
 * outcome arrives later through the callback.
 */
public interface MXChannelAPI {
    /**
     * 发送频道消息
     * @param appid int
     * @param channelID String
     * @param isAtAll boolean
     * @param atUserIdList List<String>
     * @param msg MXChannelMessage
     * @param msgId String
     * @param callback MXValueCallBack<MXMessageCallbackResult>
     * @return MXMessageResult
     */
    MXMessageResult sendChannelMessage(int appid, String channelID, boolean isAtAll, List<String> atUserIdList, MXChannelMessage msg, String msgId, MXValueCallBack<MXMessageCallbackResult> callback);

    /**
     * 取消下载频道资源
     * @param appid int
     * @param channelId String
     * @param resourcesId String
     * @param resourcesType int
     * @param suffixName String
     * @param callback MXCallBack
     */
    void cancelDownloadChannelCOSResource(int appid, String channelId, String resourcesId, int resourcesType, String suffixName, MXCallBack callback);

    /**
     * 下载频道资源
     * @param appid int
     * @param channelId String
     * @param resourcesId String
     * @param resourcesType int
     * @param suffixName String
     * @param downloadCallback MXDownloadCallback
     */
    void downloadChannelCOSResource(int appid, String channelId, String resourcesId, int resourcesType, String suffixName, MXDownloadCallback downloadCallback);

    /**
     * 设置频道消息回调
     * @param appid int
     * @param channelMessageListener MXListener.MXChannelMessageListener
     */
    void setChannelMessageListener(int appid, MXListener.MXChannelMessageListener channelMessageListener);

    /**
     * 获取已经加入的频道列表
     * @param appid int
     * @param offset int
     * @param count int
     * @param callback MXValueCallBack<List<MXChannelInfo>>
     */
    void getJoinedChannelList(int appid, int offset, int count, MXValueCallBack<List<MXChannelInfo>> callback);

    /**
     * 加入单个频道
     * @param appid int
     * @param channelId String
     * @param callback MXValueCallBack<MXChannelInfo>
     */
    void joinChannel(int appid, String channelId, MXValueCallBack<MXChannelInfo> callback);

    /**
     * 加入多个频道
     * @param appid int
     * @param channelIds List<String>
     * @param callback MXValueCallBack<MXJoinChannelCallbackResult>
     */
    void joinChannelList(int appid, List<String> channelIds, MXValueCallBack<MXJoinChannelCallbackResult> callback);

    /**
     * 退出频道
     * @param appid int
     * @param channelId String
     * @param callback MXCallBack
     */
    void quitChannel(int appid, String channelId, MXCallBack callback);

    /**
     *  退出所有频道
     * @param appid int
     * @param callback MXCallBack
     */
    void quitAllChannels(int appid, MXCallBack callback);

    /**
     * 获取频道成员列表
     * @param appid int
     * @param channelId String
     * @param identifyToken long
     * @param dir int
     * @param callback MXValueCallBack<MXChannelMemberResult>
     */
    void getChannelMemberList(int appid, String channelId, long identifyToken, int dir, MXValueCallBack<MXChannelMemberResult> callback);

    /**
     * 设置频道本地扩展
     * @param appid int
     * @param msgKeyList List<String>
     * @param ext String
     * @param callback MXCallBack
     */
    void setChannelMessagesLocalExt(int appid, List<String> msgKeyList, String ext, MXCallBack callback);

    /**
     * 设置频道事件监听
     * @param appid int
     * @param channelEventListener MXListener.MXChannelEventListener
     */
    void setChannelEventListener(int appid, MXListener.MXChannelEventListener channelEventListener);

    /**
     *  获取历史消息
     * @param appid int
     * @param count int
     * @param channelId String
     * @param callback MXValueCallBack<List<MXChannelMessage>>
     */
    void getHistoryChannelMessageList(int appid, int count, String channelId, MXValueCallBack<List<MXChannelMessage>> callback);

    /**
     * 获取本地消息
     * @param appid int
     * @param channelId String
     * @param count int
     * @param startMsgId String
     * @param callback MXValueCallBack<List<MXChannelMessage>>
     */
    void getLocalChannelMessageList(int appid, String channelId, int count, String startMsgId, MXValueCallBack<List<MXChannelMessage>> callback);

    /**
     *  标记频道消息为已读
     * @param appid int
     * @param channelId String
     * @param callback MXCallBack
     */
    void markChannelMessageAsRead(int appid, String channelId, MXCallBack callback);

}
