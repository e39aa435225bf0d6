package com.sdk.mxsdk.api;

import com.sdk.mxsdk.MXCallBack;
import com.sdk.mxsdk.MXDownloadCallback;
import com.sdk.mxsdk.MXListener;
import com.sdk.mxsdk.MXProgressCallback;
import com.sdk.mxsdk.MXValueCallBack;
import com.sdk.mxsdk.bean.MXFriendInfo;
import com.sdk.mxsdk.bean.MXGroupInfo;
import com.sdk.mxsdk.bean.MXGroupMember;
import com.sdk.mxsdk.bean.MXGroupMemberResult;
import com.sdk.mxsdk.bean.MXMessage;
import com.sdk.mxsdk.bean.MXMessageCallbackResult;
import com.sdk.mxsdk.bean.MXMessageResult;
import com.sdk.mxsdk.bean.MXOfflinePushInfo;
import com.sdk.mxsdk.bean.MXSession;
import com.sdk.mxsdk.bean.MXSessionResult;
import com.sdk.mxsdk.bean.MXSynMessageCallBackResult;
import com.sdk.mxsdk.bean.MXUserInfo;
import com.sdk.mxsdk.bean.channel.MXChannelInfo;
import com.sdk.mxsdk.bean.channel.MXChannelMemberResult;
import com.sdk.mxsdk.bean.channel.MXChannelMessage;
import com.sdk.mxsdk.bean.channel.MXJoinChannelCallbackResult;

import java.util.List;

/**
 * IM sdk 提供的api
 **/

public interface MXSdkApi {

    //region 工具类接口

    /**
     *注册Push token
     * platform,[in]参数 厂商的appid
     * pushType,[in]参数 厂商的push类型
     * token,[in] 用户的token
     * callBack,[in] 回调结果
     */
    void reportPushToken(int platform, int pushType, String token, MXCallBack callBack);

    // endregion

    // region 登录登出相关接口

    /**
     *登录IMsdk
     * uid,[in]参数 当前登录用户的uid
     * callBack,[in] 回调结果
     */
    void login(String uid, MXCallBack callBack);

    /**
     *登出IMsdk
     * callBack,[in] 回调结果
     */
    void logout(MXCallBack callBack);

    /**
     *获取当前登录用户
     */
    String getUid();

    /**
     *获取当前登录的appId
     */
    int getAppId();

    /**
     *获取当前登录状态
     */
    int getLoginStatus();

    // endregion

    // region 会话相关

    /**
     *查询用户信息
     */
    void queryUserInfo(String uid, MXValueCallBack<MXUserInfo> callBack);

    /**
     *依据updateTime 同步会话列表
     * updateTime,[in]参数 MXSession.updateTime
     * count,[in] 参数,同步会话条数
     * ascending,[in] 参数,true 为升序,false 降序
     * includeTop,[in]参数 是否包含置顶会话
     * callBack,[in] 回调会话列表
     */
    void querySessionList(long updateTime, int count, boolean ascending, boolean includeTop, MXValueCallBack<List<MXSession>> callBack);

    /**
     *分页获取MXSession列表
     * offset,[in]参数 起始偏移
     * count,[in] 参数,会话条数
     * ascending,[in] 参数,true 为升序,false 降序
     * callBack,[in] 回调会话列表
     */
    void querySessionList(int offset, int count, boolean ascending, MXValueCallBack<List<MXSession>> callBack);

    /**
     *查询或创建新会话
     * toUidOrGid,[in] 如果为单聊 传对向uid,如果为群聊传group.gid
     */
    void querySession(int sessionType, String toUidOrGid, boolean isCreate, MXValueCallBack<MXSession> callBack);
    /**
     * Creates a session and reports the outcome as an MXSessionResult, unlike querySession, which
     * returns the MXSession itself. toUidOrGid follows the same rule as the other session calls:
     * the peer uid for a single chat, the group gid for a group chat.
     */
    void createSession(String toUidOrGid, boolean isTop, boolean DND, int sessionType, String ext, MXValueCallBack<MXSessionResult> callBack);

    /**
     *标记会话消息为已读
     * sessionType, [in] 参数 会话类型
     * toUidOrGid, [in] 参数 如果为单聊 传对向uid,如果为群聊传group.gid
     * callBack,[in] 回调结果
     */
    void markMessageAsRead(int sessionType, String toUidOrGid, MXCallBack callBack);

    /**
     *保存草稿箱
     * sessionType, [in] 参数 会话类型
     * toUidOrGid, [in] 参数 如果为单聊 传对向uid,如果为群聊传group.gid
     * draft, [in] 参数 草稿内容
     * callBack,[in] 回调结果
     */
    void saveSessionDraft(int sessionType, String toUidOrGid, String draft, MXCallBack callBack);

    /**
     *设置或取消置顶
     * toUidOrGid, [in] 参数 如果为单聊 传对向uid,如果为群聊传group.gid
     * isTop, [in] 参数 是否置顶
     * sessionType, [in] 参数 会话类型
     * callBack,[in] 回调结果
     */
    void setSessionTop(String toUidOrGid, boolean isTop, int sessionType, MXValueCallBack<MXSessionResult> callBack);

    /**
     *设置或取消免打扰
     * toUidOrGid, [in] 参数 如果为单聊 传对向uid,如果为群聊传group.gid
     * isNotDisturb, [in] 参数 是否免打扰
     * sessionType, [in] 参数 会话类型
     * callBack,[in] 回调结果
     */
    void setSessionNotDisturb(String toUidOrGid, boolean isNotDisturb, int sessionType, MXValueCallBack<MXSessionResult> callBack);

    /**
     *设置应用层透传消息
     * toUidOrGid, [in] 参数 如果为单聊 传对向uid,如果为群聊传group.gid
     * appExt, [in] 参数
     * type, [in] 参数 会话类型
     * callBack,[in] 回调结果
     */
    void setSessionAppExt(String toUidOrGid, String appExt, int type, MXValueCallBack<MXSessionResult> callBack);

    /**
     *删除会话
     * type, [in] 参数 会话类型
     * toUidOrGid, [in] 参数 如果为单聊 传对向uid,如果为群聊传group.gid
     * isDeleteCacheMessage, [in] 参数 是否删除本地消息
     * callBack,[in] 回调结果
     */
    void deleteSession(int type, String toUidOrGid, boolean isDeleteCacheMessage, MXCallBack callBack);

    /**
     *获取总的会话未读数量
     * callBack,[in] 回调未读数量
     */
    void getTotalUnReadMessageCount(MXValueCallBack<Integer> callBack);

    /**
     *同步历史消息
     * count,[in] 参数,同步消息条数
     * startMsgId,[in]
     * callBack,[in] 回调结果
     */
    void synchronizeHistorySingleMessage(String toUid, int count, String startMsgId, MXValueCallBack<MXSynMessageCallBackResult> callBack);
    /**
     * The group counterpart of synchronizeHistorySingleMessage. It takes a gid instead of a peer
     * uid and reports through the same MXSynMessageCallBackResult type.
     */
    void synchronizeHistoryGroupMessage (String gid, int count, String startMsgId, MXValueCallBack<MXSynMessageCallBackResult> callBack);

    /**
     *查询每个会话本地缓存消息
     * toUid/gid/channelId,[in] 单聊 对向 uid, 群聊 groupId, 频道 channelId
     * count,[in] 参数,单次查询消息条数
     * seqKey,[in]
     * callBack,[in] 回调消息列表
     */
    void getLocalSingleMessageList(String toUid, int count, String seqKey, MXValueCallBack<List<MXMessage>> callBack);
    /**
     * The group form of the local cache query. It pages by the same seqKey cursor and returns
     * MXMessage items.
     */
    void getLocalGroupMessageList(String gid, int count, String seqKey, MXValueCallBack<List<MXMessage>> callBack);
    /**
     * Channel messages come back as MXChannelMessage, not MXMessage, so the callback type differs
     * from the single and group forms.
     */
    void getLocalChannelMessageList(String channelId, int count, String seqKey, MXValueCallBack<List<MXChannelMessage>> callBack);

    /**
     *查询服务器历史消息
     * count,[in] 参数,单次查询消息条数
     * startMsgId,[in]
     * callBack,[in] 回调消息列表
     */
    void getHistoryGroupMessageList(int count, String startMsgId, MXValueCallBack<List<MXMessage>> callBack);
    /**
     * Unlike the local queries, the server history calls take no peer id or gid. Only count and
     * startMsgId select the page.
     */
    void getHistorySingleMessageList(int count, String startMsgId, MXValueCallBack<List<MXMessage>> callBack);
    /**
     * Channel history returns MXChannelMessage items, matching getLocalChannelMessageList rather
     * than the single and group forms.
     */
    void getHistoryChannelMessageList(int count, String startMsgId, MXValueCallBack<List<MXChannelMessage>> callBack);

    /**
     *插入本地消息
     * toUid/gid,[in] 单聊 对向 uid, 群聊 groupId
     * msg, [in] 参数 消息主体
     * extra, [in] 参数
     * callBack,[in] 回调中为MXMessageCallbackResult
     */
    MXMessageResult insertLocalSingleMessage(String toUid, MXMessage msg, String extra, MXValueCallBack<MXMessageCallbackResult> callBack);
    /**
     * The group form of insertLocalSingleMessage. It returns an MXMessageResult at once and also
     * reports the MXMessageCallbackResult through the callback.
     */
    MXMessageResult insertLocalGroupMessage (String gid, MXMessage msg, String extra, MXValueCallBack<MXMessageCallbackResult> callBack);

    /**
     * 标记所有未读消息为已读
     */
    void markAllMessageAsRead(MXCallBack callBack);

    // endregion

    // region 群组操作相关接口

    /**
     *获取已加入的群列表
     * offset,[in] 起始位置
     * count,[in] 每次的数量
     * callBack,[in] 回调群列表
     */
    void getJoinedGroupList(int offset, int count, MXValueCallBack<List<MXGroupInfo>> callBack);

    /**
     *分页获取群成员列表
     * groupId,[in] 目标群id
     * role,[in] 群成员角色
     * fromId,[in] 起始id
     * count,[in] 一页的数量
     * callBack,[in] 回调群成员列表
     */
    void getGroupMemberList(String groupId, int role, long fromId, int count, MXValueCallBack<MXGroupMemberResult> callBack);


    /**
     *获取当前在线群员
     *
     * @param groupId  目标群id
     * @param fromId   起始id
     * @param count    一页的数量
     * @param callBack 回调群成员
     */
    void getGroupMemberOnlineList(String groupId, long fromId, int count, MXValueCallBack<MXGroupMemberResult> callBack);

    /**
     * 获取群列表
     * groupIds,[in] 目标群id列表
     * callBack,[in] 回调群列表
     */
    void getGroupList(List<String> groupIds, MXValueCallBack<List<MXGroupInfo>> callBack);

    /**
     * 获取群成员列表
     * groupId,[in] 目标群id
     * uids,[in] 成员uid列表
     * callBack,[in] 回调群成员列表
     */
    void getGroupMemberList(String groupId, List<String> uids, MXValueCallBack<List<MXGroupMember>> callBack);
    // endregion

    // region 黑名单相关接口

    /**
     * 分页获取黑名单列表
     * offset, [in]
     * count,[in]
     * callBack, 返回黑名单数组
     */
    void getBlackList(int offset, int count, MXValueCallBack<List<MXFriendInfo>> callBack);

    /**
     * 添加到黑名单
     * uid,[in]
     * blackUid,[in]
     * callBack, 返回结果
     */
    void addToBlackList(String uid, String blackUid, MXCallBack callBack);


    /**
     * 从黑名单取消
     * uid,[in]
     * callBack, 返回结果
     */
    void deleteFromBlackList(String uid, MXCallBack callBack);


    // endregion

    // region 资源下载

    void downloadCOSResource(String fileID, String localSavePath, int width, int height, String outputFileInfo, MXDownloadCallback callBack);

    /**
     * Takes the same fileID, localSavePath, width, height and outputFileInfo as
     * downloadCOSResource, so the arguments should match those of the download being cancelled.
     */
    void cancelDownloadCOSResource (String fileID, String localSavePath, int width, int height, String outputFileInfo, MXCallBack callBack);

    /**
     * The channel form of the download takes a type in place of width and height.
     */
    void downloadChannelCOSResource(String fileID, String localSavePath, int type, String outputFileInfo, MXDownloadCallback callBack);

    /**
     * Takes the same fileID, localSavePath, type and outputFileInfo as downloadChannelCOSResource,
     * so the arguments should match the download being cancelled.
     */
    void cancelDownloadChannelCOSResource(String fileID, String localSavePath, int type, String outputFileInfo, MXCallBack callBack);
    // endregion

    //region 消息相关操作
    /**
     *查询用户是否在线
     *
     * @param uid 目标用户id
     */
    void queryUserIsOnline(String uid, MXValueCallBack<Boolean> callBack);
    /**
     *发送单聊消息
     *
     * @param uid 参数目标用户id
     * @param mxMessage 消息体
     * @param offlinePushType 离线推送类型
     * @param offlinePushInfo 离线推送配置信息 参考MXOfflinePushInfo
     * @param extra 附加信息
     * @param callBack 回调中为MXMessageCallbackResult(包含clientMsgId和msgId)
     */
    MXMessageResult sendSingleMessage(String uid, MXMessage mxMessage, int offlinePushType, MXOfflinePushInfo offlinePushInfo, String extra, MXValueCallBack<MXMessageCallbackResult> callBack);

    /**
     *发送群组消息
     *
     * @param gid 参数目标群gid
     * @param isCanceled 是否可撤回
     * @param atUidList @的用户id列表
     * @param mxMessage 消息体
     * @param offlinePushType 离线推送类型
     * @param offlinePushInfo 离线推送配置信息 参考MXOfflinePushInfo
     * @param extra 附加信息
     * @param callBack 回调中为MXMessageCallbackResult(包含clientMsgId和msgId)
     */
    MXMessageResult sendGroupMessage(String gid, boolean isCanceled, List<String> atUidList, MXMessage mxMessage, int offlinePushType, MXOfflinePushInfo offlinePushInfo, String extra, MXValueCallBack<MXMessageCallbackResult> callBack);

    /**
     * 判断消息是否可撤回
     */
    boolean isCancelableMessage(String clientMsgId);

    /**
     * 撤回消息
     */
    void cancelMessage(long msgId, MXCallBack callBack);


    /**
     *删除本地消息
     *
     * @param clientMsgId 删除的消息list
     */
    void deleteLocalMessage(List<String> clientMsgId, MXCallBack callBack);

    /**
     *设置本地消息扩展字段
     *
     * @param clientMsgIdList 设置的消息list
     * @param localExt 本地扩展字段
     */
    void setMessagesLocalExt(List<String> clientMsgIdList, String localExt, MXCallBack callBack);

    /**
     *重新发送消息
     * clientMsgId,[in] 发送消息的clientMsgId
     * callBack,[in] 回调中为MXMessageCallbackResult
     */
    MXMessageResult resendMessage(String clientMsgId, MXValueCallBack<MXMessageCallbackResult> callBack);

    /**
     *设置会话事件监听；
     * listener,[in]  接收会话事件的callback；
     */
    void setSessionEventListener(MXListener.MXSessionEventListener listener);


    /**
     *设置消息接收监听；
     * listener,[in]  包含接收收到单聊/群聊消息的callback；
     */
    void setSingleMessageListener(MXListener.MXSingleMessageListener listener);
    /**
     * Each message listener setter takes one listener, so single chat and group chat messages are
     * delivered to separate listeners.
     */
    void setGroupMessageListener(MXListener.MXGroupMessageListener listener);

    /**
     *设置群组事件监听；
     * listener,[in]   接收收到群事件消息的callback；
     */
    void setGroupEventListener(MXListener.MXGroupEventListener listener);

    /**
     *设置群公告监听；
     */
    void setGroupAnnouncementListener(MXListener.MXGroupAnnouncementListener listener);

    /**
     *撤销消息监听；
     * listener，消息撤销监听；
     */
    void setMessageCancelListener(MXListener.MXMessageCancelListener listener);

    /**
     *设置信令消息监听；
     * signalingCallback,[in]  接收信令消息的callback；
     */
    void setSignalingListener(MXListener.MXSignalingListener signalingCallback);

    /**
     *全量同步历史消息；
     */
    void synchronizeAllHistoryMessage(boolean isSyncServiceMessage, MXProgressCallback callBack);


    //endregion

    //region 频道操作
    /**
     *设置频道事件监听
     * listener,[in]  接收频道事件的callback；
     */
    void setChannelEventListener(MXListener.MXChannelEventListener listener);

    /**
     *设置频道消息监听
     * listener,[in]  接收频道消息的callback；
     */
    void setChannelMessageListener(MXListener.MXChannelMessageListener listener);

    /**
     获取已经加入的频道列表
     * offset,[in]
     * count,[in] 每次的数量
     * callBack,[in] 回调频道列表
     */
    void getJoinedChannelList(int offset, int count, MXValueCallBack<List<MXChannelInfo>> callBack);



    /**
     加入频道
     * channelId,[in]
     * callBack,[in] 回调频道信息
     */
    void joinChannel(String channelId, MXValueCallBack<MXChannelInfo> callBack);


    /**
     加入多个频道
     * channelIdList,[in]
     * callBack,[in] 回调加入结果
     */
    void joinChannelList(List<String> channelIdList, MXValueCallBack<MXJoinChannelCallbackResult> callBack);

    /**
     退出频道
     * channelId,[in]
     * callBack,[in] 回调结果
     */
    void quitChannel(String channelId, MXCallBack callBack);

    /**
     * Leaves every joined channel in one call, with no channel id list given.
     */
    void quitAllChannels(MXCallBack callBack);

    /**
     获取频道成员列表
     * channelId,[in]
     * fromId,[in]
     * count,[in]
     * callBack,[in] 回调成员结果列表
     */
    void getChannelMemberList(String channelId, long fromId, int count, MXValueCallBack<MXChannelMemberResult> callBack);

    /**
     标记频道消息为已读
     * sessionId,[in]
     * callBack,[in] 回调结果
     */
    void markChannelMessageAsRead(String sessionId, MXCallBack callBack);

    /**
     设置频道消息本地扩展字段
     * msgBodies,[in] 设置的消息list
     * extra,[in] 本地扩展字段
     * callBack,[in] 回调结果
     */
    void setChannelMessagesLocalExt(List<String> msgBodies, String extra, MXCallBack callBack);

    /**
     发送频道消息
     channelId,[in] 频道id
     isCanceled,[in] 是否可撤回
     atUids,[in] @的用户id列表
     channelMessage 频道消息结构
     clientMsgId 客户端消息id

     callback, [in] 回调中为MXMessageCallbackResult(包含clientMsgId和msgId)
     */
    MXMessageResult sendChannelMessage(String channelId, boolean isCanceled, List<String> atUids, MXChannelMessage channelMessage, String clientMsgId, MXValueCallBack<MXMessageCallbackResult> callback);
    //endregion
}
