package com.sdk.mxsdk.api;

import com.sdk.mxsdk.MXCallBack;
import com.sdk.mxsdk.MXListener;
import com.sdk.mxsdk.MXValueCallBack;
import com.sdk.mxsdk.bean.notification.MXNotificationMessage;
import com.sdk.mxsdk.bean.notification.MXNotificationSession;

import java.util.List;

/**
 * System notification sessions and their messages. Session lists page by offset and limit, while
 * message lists page from beginMsgId and count, so the two paging styles cannot be swapped.
 */
public interface MXSdkNotificationAPI {

    /**
     * 根据会话Id查询会话
     *
     * @param sessionId 会话Id
     * @param callback  回调
     */
    void queryNotificationSession(String sessionId, MXValueCallBack<MXNotificationSession> callback);

    /**
     * 获取会话列表
     *
     * @param offset   偏移量
     * @param limit    每页数量
     * @param callback 回调
     */
    void queryNotificationSessionList(int offset, int limit, MXValueCallBack<List<MXNotificationSession>> callback);

    /**
     * 删除会话
     *
     * @param sessionId 会话
     * @param callback  回调
     */
    void deleteNotificationSession(String sessionId, MXCallBack callback);

    /**
     * 设置会话扩展字段
     *
     * @param sessionId 会话Id
     * @param appExt    扩展字段
     * @param callback  回调
     */
    void setNotificationSessionAppExt(String sessionId, String appExt, MXCallBack callback);

    /**
     * 设置会话置顶
     *
     * @param sessionId 会话Id
     * @param isTop     是否置顶
     * @param callback  回调
     */
    void setNotificationSessionTop(String sessionId, boolean isTop, MXCallBack callback);

    /**
     * 设置会话免打扰
     *
     * @param sessionId  会话Id
     * @param notDisturb 是否免打扰
     * @param callback   回调
     */
    void setNotificationSessionNotDisturb(String sessionId, boolean notDisturb, MXCallBack callback);

    /**
     * 获取消息未读条数
     *
     * @param callback 消息未读条数
     */
    void getTotalUnReadNotificationMessageCount(MXValueCallBack<Integer> callback);


    /**
     * 标记所有会话消息为已读
     *
     * @param callback 回调
     */
    void markAllNotificationMessageAsRead(MXCallBack callback);

    /**
     * 标记会话消息列表为已读
     *
     * @param sessionId 会话Id
     * @param callback  回调
     */
    void markNotificationMessageAsRead(String sessionId, MXCallBack callback);

    /**
     * 获取本地系统会话消息列表
     *
     * @param sessionId  会话Id
     * @param beginMsgId 起始消息Id
     * @param count      每页最大数量
     * @param callback   回调
     */
    void getLocalNotificationMessageList(String sessionId, String beginMsgId, int count, MXValueCallBack<List<MXNotificationMessage>> callback);

    /**
     * 删除系统会话消息:只删除本地数据库消息，不向后台申请删除消息
     *
     * @param msgIds   消息ID
     * @param callback 回调
     */
    void deleteLocalNotificationMessage(List<String> msgIds, MXCallBack callback);

    /**
     * 设置系统消息监听
     *
     * @param listener 回调
     */
    void setNotificationMessageListener(MXListener.MXNotificationMessageListener listener);

    /**
     * 设置系统会话相关监听
     *
     * @param listener 回调
     */
    void setNotificationSessionEventListener(MXListener.MXNotificationSessionEventListener listener);

    /**
     * 设置取消系统消息监听
     *
     * @param listener 回调
     */
    void setNotificationMessageCancelListener(MXListener.MXNotificationMessageCancelListener listener);

}
