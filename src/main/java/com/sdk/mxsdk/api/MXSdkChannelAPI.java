package com.sdk.mxsdk.api;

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
 * Channel operations. sendChannelMessage returns an MXMessageResult synchronously and reports the
 * server outcome later through the callback, so the two results arrive at different times and
 * callers must handle both.
 */
public interface MXSdkChannelAPI {

    /**
     * 加入单个频道
     *
     * @param cid      频道Id
     * @param callback 回调
     */
    void joinChannel(String cid, MXValueCallBack<MXChannelInfo> callback);

    /**
     * 加入多个频道
     *
     * @param cidList  频道Id列表
     * @param callback 回调
     */
    void joinChannelList(List<String> cidList, MXValueCallBack<MXJoinChannelCallbackResult> callback);

    /**
     * 退出某个频道
     *
     * @param cid      频道Id
     * @param callback 回调
     */
    void quitChannel(String cid, MXCallBack callback);

    /**
     * 退出所有频道
     *
     * @param callback 回调
     */
    void quitAllChannels(MXCallBack callback);

    /**
     * 获取频道列表
     */
    void getChannelInfo(List<String> cidList, MXValueCallBack<List<MXChannelInfo>> callback);

    /**
     * 获取频道成员列表
     *
     * @param cid      频道id
     * @param offset   偏移量
     * @param count    每页条数
     * @param callback 回调
     */
    void getChannelMemberList(String cid, long offset, int count, MXValueCallBack<MXChannelMemberResult> callback);

    /**
     * 获取频道人数
     *
     * @param cid      频道id
     * @param callback 回调
     */
    void getChannelMemberCount(String cid, MXValueCallBack<Integer> callback);

    /**
     * 获取所有已加入的频道列表
     *
     * @param page     页数
     * @param pageSize 每页数量
     * @param callback 回调
     */
    void getJoinedChannelList(int page, int pageSize, MXValueCallBack<List<MXChannelInfo>> callback);

    /**
     * 获取频道消息未读条数
     *
     * @param callback 回调
     */
    void getTotalUnReadChannelMessageCount(MXValueCallBack<Integer> callback);

    /**
     * 标记频道所有消息已读
     *
     * @param cid      频道Id
     * @param callback 回调
     */
    void markChannelMessageAsRead(String cid, MXCallBack callback);

    /**
     * 发送消息
     *
     * @param cid      频道Id
     * @param atUsers  @用户列表
     * @param msg      消息体
     * @param appExt   发送消息应用层扩展字段
     * @param callback 发送消息回调
     */
    MXMessageResult sendChannelMessage(String cid, boolean isOffline, List<String> atUsers, MXChannelMessage msg, String appExt, MXValueCallBack<MXMessageCallbackResult> callback);

    /**
     * 下载资源文件
     *
     * @param cid          频道id
     * @param msgSeq       消息序列号
     * @param messageType  消息类型
     * @param resourcePath 下载资源另存为路径【不要包含文件名】
     * @param callback     回调
     */
    void downloadChannelCOSResource(String cid, String msgSeq, int messageType, String resourcePath, MXDownloadCallback callback);

    /**
     * 取消下载资源文件
     *
     * @param cid          频道ID
     * @param msgSeq       消息序列号
     * @param messageType  消息类型
     * @param resourcePath 下载资源另存为路径【不要包含文件名】
     * @param callback     回调
     */
    void cancelDownloadChannelCOSResource(String cid, String msgSeq, int messageType, String resourcePath, MXCallBack callback);

    /**
     * 获取本地消息列表
     *
     * @param cid         频道id
     * @param count       每页条数
     * @param beginMsgSeq 起始消息序列号
     * @param msgTypes    消息类型列表
     * @param callback    回调
     */
    void getLocalChannelMessageList(String cid, int count, String beginMsgSeq, List<Integer> msgTypes, MXValueCallBack<List<MXChannelMessage>> callback);

    /**
     * 从后台获取历史消息列表
     *
     * @param cid      频道id
     * @param msgTypes 消息类型列表
     * @param callback 回调
     */
    void getHistoryChannelMessageList(int page, String cid, List<Integer> msgTypes, MXValueCallBack<List<MXChannelMessage>> callback);

    /**
     * 设置消息应用层扩展字段：此方法只更改本地数据库消息,不向后台申请修改消息
     *
     * @param msgIds   消息ID列表
     * @param appExt   需要修改的应用层扩展字段
     *                 修改成功后：MXCallBack.onSuccess()只表示设置成功
     *                 如果需要获取修改结果，需要调用getLocalChannelMessageList()/getHistoryChannelMessageList()后，在回调中获取
     * @param callback 回调
     */
    void setChannelMessagesLocalExt(List<String> msgIds, String appExt, MXCallBack callback);

    /**
     * 设置频道事件相关监听
     *
     * @param listener 回调监听
     */
    void setChannelEventListener(MXListener.MXChannelEventListener listener);

    /**
     * 设置频道消息相关监听
     *
     * @param listener 回调监听
     */
    void setChannelMessageListener(MXListener.MXChannelMessageListener listener);

    /**
     * 设置频道审核结果监听
     *
     * @param listener 回调监听
     */
    void setChannelMessageAuditResultListener(MXListener.MXChannelMessageAuditListener listener);

}
