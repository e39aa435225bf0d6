package com.sdk.mxsdk.im.core.api;

import com.sdk.mxsdk.MXCallBack;
import com.sdk.mxsdk.MXDownloadCallback;
import com.sdk.mxsdk.MXListener;
import com.sdk.mxsdk.MXProgressCallback;
import com.sdk.mxsdk.MXValueCallBack;
import com.sdk.mxsdk.bean.MXMessage;
import com.sdk.mxsdk.bean.MXMessageCallbackResult;
import com.sdk.mxsdk.bean.MXMessageResult;
import com.sdk.mxsdk.bean.MXOfflinePushInfo;
import com.sdk.mxsdk.bean.MXSynMessageCallBackResult;

import java.util.List;

/**
 * One-to-one and group messaging per appid. Send, resend and insert methods return a result at
 * once and report completion through the callback.
 */
public interface MXMessageAPI {

    /**
     * 设置群消息回调
     * @param appid int
     * @param groupMessageListener MXListener.MXGroupMessageListener
     */
    void setGroupMessageListener(int appid, MXListener.MXGroupMessageListener groupMessageListener);

    /**
     * 设置单人聊天消息回调
     * @param appid int
     * @param singleMessageListener MXListener.MXSingleMessageListener
     */
    void setSingleMessageListener(int appid, MXListener.MXSingleMessageListener singleMessageListener);

    /**
     * 发送群消息
     * @param appid int
     * @param groupId String
     * @param isAtAll boolean
     * @param atUserIdList List<String>
     * @param msg MXMessage
     * @param priority int
     * @param offlineInfo MXOfflinePushInfo
     * @param cloudCustomData String
     * @param callback MXValueCallBack<MXMessageCallbackResult>
     * @return MXMessageResult
     */
    MXMessageResult sendGroupMessage(int appid, String groupId, boolean isAtAll, List<String> atUserIdList, MXMessage msg, int priority, MXOfflinePushInfo offlineInfo, String cloudCustomData, MXValueCallBack<MXMessageCallbackResult> callback);


    /**
     * 发送单人聊天消息
     * @param appid int
     * @param receiverId String
     * @param msg MXMessage
     * @param priority int
     * @param offlineInfo MXOfflinePushInfo
     * @param cloudCustomData String
     * @param callback MXValueCallBack<MXMessageCallbackResult>
     * @return MXMessageResult
     */
    MXMessageResult sendSingleMessage(int appid, String receiverId, MXMessage msg, int priority, MXOfflinePushInfo offlineInfo, String cloudCustomData, MXValueCallBack<MXMessageCallbackResult> callback);

    /**
     * 重发失败消息
     * @param appid int
     * @param messageKey String
     * @param callback MXValueCallBack<MXMessageCallbackResult>
     * @return MXMessageResult
     */
    MXMessageResult resendMessage(int appid, String messageKey, MXValueCallBack<MXMessageCallbackResult> callback);

    /**
     * 设置消息扩展
     * @param appid int
     * @param msgList List<String>
     * @param ext String
     * @param callback MXCallBack
     */
    void setMessagesLocalExt(int appid, List<String> msgList, String ext, MXCallBack callback);

    /**
     * 插入消息
     * @param appid int
     * @param receiverId String
     * @param msg MXMessage
     * @param conversationType String
     * @param callback MXValueCallBack<MXMessageCallbackResult>
     * @return MXMessageResult
     */
    MXMessageResult insertLocalSingleMessage(int appid, String receiverId, MXMessage msg, String conversationType, MXValueCallBack<MXMessageCallbackResult> callback);

    /**
     * 消息撤回
     * @param appid int
     * @param messageKey long
     * @param callback MXCallBack
     */
    void cancelMessage(int appid, long messageKey, MXCallBack callback);

    /**
     * 消息是否可以撤回
     * @param appid int
     * @param messageKey String
     * @return boolean
     */
    boolean isCancelableMessage(int appid, String messageKey);

    /**
     * 删除本地消息
     * @param appid int
     * @param messageKeys List<String>
     * @param callback MXCallBack
     */
    void deleteLocalMessage(int appid, List<String> messageKeys, MXCallBack callback);

    /**
     * 设置消息撤回回调
     * @param appid int
     * @param messageCancelListener MXListener.MXMessageCancelListener
     */
    void setMessageCancelListener(int appid, MXListener.MXMessageCancelListener messageCancelListener);


    /**
     * 同步历史全量消息
     * @param appid int
     * @param reset boolean
     * @param mxProgressCallback MXProgressCallback
     */
    void synchronizeAllHistoryMessage(int appid, boolean reset, MXProgressCallback mxProgressCallback);

    /**
     * 获取历史单人聊天消息List
     * @param appid int
     * @param count int
     * @param receiverId String
     * @param callback MXValueCallBack<List<MXMessage>>
     */
    void getHistorySingleMessageList(int appid, int count, String receiverId, MXValueCallBack<List<MXMessage>> callback);

    /**
     * 获取群聊历史消息列表
     * @param appid int
     * @param count int
     * @param groupId String
     * @param callback MXValueCallBack<List<MXMessage>>
     */
    void getHistoryGroupMessageList(int appid, int count, String groupId, MXValueCallBack<List<MXMessage>> callback);

    /**
     * 同步群聊历史消息列表
     * @param appid int
     * @param groupId String
     * @param count int
     * @param startMsgKey String
     * @param callback MXValueCallBack<MXSynMessageCallBackResult>
     */
    void synchronizeHistoryGroupMessage(int appid, String groupId, int count, String startMsgKey, MXValueCallBack<MXSynMessageCallBackResult> callback);

    /**
     * 同步单人聊天历史消息列表
     * @param appid int
     * @param receiverId String
     * @param count int
     * @param startMsgKey String
     * @param callback MXValueCallBack<MXSynMessageCallBackResult>
     */
    void synchronizeHistorySingleMessage(int appid, String receiverId, int count, String startMsgKey, MXValueCallBack<MXSynMessageCallBackResult> callback);

    /**
     * 获取本地单人聊天消息列表
     * @param appid int
     * @param receiverId String
     * @param count int
     * @param startMsgKey String
     * @param callback MXValueCallBack<List<MXMessage>>
     */
    void getLocalSingleMessageList(int appid, String receiverId, int count, String startMsgKey, MXValueCallBack<List<MXMessage>> callback);

    /**
     * 获取本地群聊消息列表
     * @param appid int
     * @param groupId String
     * @param count int
     * @param startMsgKey String
     * @param callback MXValueCallBack<List<MXMessage>>
     */
    void getLocalGroupMessageList(int appid, String groupId, int count, String startMsgKey, MXValueCallBack<List<MXMessage>> callback);

    /**
     *  消息单个下载
     * @param appid int
     * @param msgKey String
     * @param resourcesId String
     * @param conversationType int
     * @param resourcesType int
     * @param subFix String
     * @param downloadCallback MXDownloadCallback
     */
    void downloadCOSResource(int appid, String msgKey, String resourcesId, int conversationType, int resourcesType, String subFix, MXDownloadCallback downloadCallback);


    /**
     * 取消单个下载
     * @param appid int
     * @param msgKey String
     * @param resourcesId String
     * @param conversationType int
     * @param resourcesType int
     * @param subFix String
     * @param callback MXCallBack
     */
    void cancelDownloadCOSResource(int appid, String msgKey, String resourcesId, int conversationType, int resourcesType, String subFix, MXCallBack callback);

    /**
     * 设置消息全部已读
     * @param appid int
     * @param callback MXCallBack
     */
    void markAllMessageAsRead(int appid, MXCallBack callback);

    /**
     * 标记消息为已读
     * @param appid int
     * @param conType int
     * @param conId String
     * @param callback MXCallBack
     */
    void markMessageAsRead(int appid, int conType, String conId, MXCallBack callback);

    /**
     * 获取全部未读消息数量
     * @param appid int
     * @param callback MXValueCallBack<Integer>
     */
    void getTotalUnReadMessageCount(int appid, MXValueCallBack<Integer> callback);

    /**
     * 插入群消息
     * @param appid int
     * @param groupID String
     * @param msg MXMessage
     * @param conversationType String
     * @param callback MXValueCallBack<MXMessageCallbackResult>
     * @return MXMessageResult
     */
    MXMessageResult insertLocalGroupMessage(int appid, String groupID, MXMessage msg, String conversationType, MXValueCallBack<MXMessageCallbackResult> callback);

}
