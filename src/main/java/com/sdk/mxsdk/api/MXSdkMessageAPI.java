package com.sdk.mxsdk.api;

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
 * One-to-one and group messaging. The send, insert and resend methods return an MXMessageResult
 * immediately and deliver the final outcome through the callback. isVo is an int here but is
 * documented as a yes/no overseas flag.
 */
public interface MXSdkMessageAPI {

    /**
     * 发送单聊消息
     *
     * @param toUid    接收者Id
     * @param pushInfo 离线推送信息,详见{@link com.sdk.mxsdk.bean.MXOfflinePushInfo}
     * @param message  消息体
     * @param appExt   应用扩展字段
     * @param callback 发送消息回调
     */
    MXMessageResult sendSingleMessage(String toUid, MXMessage message, int isVo, MXOfflinePushInfo pushInfo, String appExt, MXValueCallBack<MXMessageCallbackResult> callback);

    /**
     * 向本地数据库插入单聊消息
     *
     * @param uid      用户Id
     * @param message  消息体
     * @param appExt   应用扩展字段
     * @param callback 发送消息回调
     */
    MXMessageResult insertLocalSingleMessage(String uid, MXMessage message, String appExt, MXValueCallBack<MXMessageCallbackResult> callback);

    /**
     * 发送群聊消息
     *
     * @param gid      群聊Id
     * @param isVo     是否为海外群组
     * @param atUsers  @用户列表
     * @param message  消息体
     * @param pushInfo 离线推送信息,详见{@link com.sdk.mxsdk.bean.MXOfflinePushInfo}
     * @param appExt   应用扩展字段
     * @param callback 发送消息回调
     */
    MXMessageResult sendGroupMessage(String gid, boolean isOffline, List<String> atUsers, MXMessage message, int isVo, MXOfflinePushInfo pushInfo, String appExt, MXValueCallBack<MXMessageCallbackResult> callback);

    /**
     * 向本地数据库插入群聊消息
     *
     * @param gid      群聊Id
     * @param message  消息体
     * @param appExt   应用扩展字段
     * @param callback 发送消息回调
     */
    MXMessageResult insertLocalGroupMessage(String gid, MXMessage message, String appExt, MXValueCallBack<MXMessageCallbackResult> callback);

    /**
     * 重发消息
     *
     * @param msgSeq   消息Seq
     * @param callback 回调
     */
    MXMessageResult resendMessage(String msgSeq, MXValueCallBack<MXMessageCallbackResult> callback);

    /**
     * 撤回消息
     *
     * @param msgId    消息Id
     * @param callback 取消消息回调
     */
    void cancelMessage(long msgId, MXCallBack callback);

    /**
     * 删除本地消息：只删除本地数据库消息,不向后台申请删除消息
     *
     * @param msgSeqList 消息Seq列表
     * @param callback   回调
     */
    void deleteLocalMessage(List<String> msgSeqList, MXCallBack callback);

    /**
     * 设置消息应用层扩展字段：此方法只更改本地数据库消息,不向后台申请修改消息
     *
     * @param msgSeqList 消息Seq列表
     * @param appExt     需要修改的应用层扩展字段
     *                   修改成功后：MXCallBack.onSuccess()只表示设置成功
     *                   如果需要获取修改结果，需要调用getLocalSingleMessageList()/getLocalGroupMessageList()后，在回调中获取
     * @param callback   回调
     */
    void setMessagesLocalExt(List<String> msgSeqList, String appExt, MXCallBack callback);

    /**
     * 消息未读条数
     *
     * @param callback 返回未读消息条数
     */
    void getTotalUnReadMessageCount(MXValueCallBack<Integer> callback);

    /**
     * 标记某一个用户聊天消息为已读状态
     *
     * @param uid      用户Id
     * @param callback 回调
     */
    void markMessageAsRead(int isVo, String uid, MXCallBack callback);

    /**
     * 标记所有用户聊天消息为已读状态
     *
     * @param callback 回调
     */
    void markAllMessageAsRead(MXCallBack callback);

    /**
     * 获取本地单聊消息列表
     *
     * @param uid         获取消息的uid
     * @param count       每页条数
     * @param beginMsgSeq 起始消息序列号
     * @param callback    回调
     */
    void getLocalSingleMessageList(String uid, int count, String beginMsgSeq, MXValueCallBack<List<MXMessage>> callback);


    /**
     * 获取本地群聊消息列表
     *
     * @param gid         获取消息的gid
     * @param count       每页条数
     * @param beginMsgSeq 起始消息序列号
     * @param callback    回调
     */
    void getLocalGroupMessageList(String gid, int count, String beginMsgSeq, MXValueCallBack<List<MXMessage>> callback);


    /**
     * 从后台获取历史单聊消息列表
     *
     * @param beginSeq 消息起始序列号
     * @param uid      单聊用户Id
     * @param callback 回调
     */
    void getHistorySingleMessageList(int beginSeq, String uid, MXValueCallBack<List<MXMessage>> callback);

    /**
     * 从后台获取历史群聊消息列表
     *
     * @param beginSeq 消息起始序列号
     * @param gid      群聊Id
     * @param callback 回调
     */
    void getHistoryGroupMessageList(int beginSeq, String gid, MXValueCallBack<List<MXMessage>> callback);

    /**
     * 同步单聊历史消息
     *
     * @param uid        用户，用于获取指定用户消息
     * @param beginSeq   消息起始序列号
     * @param lastMsgSeq 消息序列号
     * @param brief      回调
     */
    void synchronizeHistorySingleMessage(String uid, int beginSeq, String lastMsgSeq, MXValueCallBack<MXSynMessageCallBackResult> brief);

    /**
     * 同步群聊历史消息
     *
     * @param gid        群聊Id
     * @param beginSeq   消息起始序列号
     * @param lastMsgSeq 消息序列号
     * @param brief      回调
     */
    void synchronizeHistoryGroupMessage(String gid, int beginSeq, String lastMsgSeq, MXValueCallBack<MXSynMessageCallBackResult> brief);

    /**
     * 同步所有类型的历史离线消息
     *
     * @param callBack 同步进度回调
     */
    void synchronizeAllHistoryMessage(boolean pullAll, MXProgressCallback callBack);

    /**
     * 下载资源文件
     *
     * @param uid          消息用户id
     * @param sequenceId   消息序列号
     * @param isVo         是否为海外消息
     * @param messageType  消息类型
     * @param resourcePath 下载资源另存为路径【不要包含文件名】
     * @param callback     回调
     */
    void downloadCOSResource(String uid, String sequenceId, int isVo, int messageType, String resourcePath, MXDownloadCallback callback);


    /**
     * 取消下载资源文件
     *
     * @param uid          消息用户id
     * @param sequenceId   消息序列号
     * @param isVo         是否为海外消息
     * @param messageType  消息类型
     * @param resourcePath 下载资源另存为路径【不要包含文件名】
     * @param callback     回调
     */
    void cancelDownloadCOSResource(String uid, String sequenceId, int isVo, int messageType, String resourcePath, MXCallBack callback);


    /**
     * 设置单聊相关监听
     *
     * @param listener 回调监听
     */
    void setSingleMessageListener(MXListener.MXSingleMessageListener listener);


    /**
     * 设置群聊相关监听
     *
     * @param listener 回调监听
     */
    void setGroupMessageListener(MXListener.MXGroupMessageListener listener);

    /**
     * 获取消息是否可撤回
     *
     * @param msgId 消息Seq
     */
    boolean isCancelableMessage(String msgId);

    /**
     * 设置消息审核回调
     *
     * @param listener 回调监听
     */
    void setMessageAuditResultListener(MXListener.MXMessageAuditListener listener);

    /**
     * 设置消息取消监听
     *
     * @param listener 回调监听
     */
    void setMessageCancelListener(MXListener.MXMessageCancelListener listener);
}
