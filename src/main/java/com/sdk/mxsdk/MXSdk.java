package com.sdk.mxsdk;

import android.content.Context;

import com.sdk.mxsdk.api.MXSdkApi;
import com.sdk.mxsdk.bean.MXConfig;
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
import com.sdk.mxsdk.im.core.SdkVersion;
import com.sdk.mxsdk.im.core.api.MXAccountAPI;
import com.sdk.mxsdk.im.core.api.MXChannelAPI;
import com.sdk.mxsdk.im.core.api.MXGroupAPI;
import com.sdk.mxsdk.im.core.api.MXMessageAPI;
import com.sdk.mxsdk.im.core.api.MXSessionAPI;
import com.sdk.mxsdk.im.core.api.MXSignalingAPI;
import com.sdk.mxsdk.im.core.impl.MXAccountImpl;
import com.sdk.mxsdk.im.core.impl.MXChannelImpl;
import com.sdk.mxsdk.im.core.impl.MXCoreImpl;
import com.sdk.mxsdk.im.core.impl.MXGroupImpl;
import com.sdk.mxsdk.im.core.impl.MXMessageImpl;
import com.sdk.mxsdk.im.core.impl.MXSessionImpl;
import com.sdk.mxsdk.im.core.impl.MXSignalingImpl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;

/**
 * One SDK object per user. Every instance method forwards to a shared API object and passes
 * instanceId first, so listeners, login state and queries stay scoped to this instance. The static
 * methods go straight to the MXCoreImpl singleton and belong to no instance.
 */
public class MXSdk implements MXSdkApi {
    /**
     * These fields are final and set once in the constructor. getAppId and getUid always return
     * the values the instance was built with.
     */
    public final int appId;
    public final String uid;
    public final int instanceId;
    public final MXAccountAPI mMXAccountAPI;
    public final MXMessageAPI mMXMessageAPI;
    public final MXSessionAPI mMXSessionAPI;
    public final MXGroupAPI mMXGroupAPI;
    public final MXSignalingAPI mMXSignalingAPI;
    public final MXChannelAPI mxChannelAPI;

    /**
     * The boxed Integer arguments are unboxed into int fields, so a null appId or instanceId
     * throws NullPointerException here.
     */
    public MXSdk(Integer appId, String uid, Integer instanceId) {
        this.appId = appId;
        this.uid = uid;
        this.instanceId = instanceId;

        // Each instance gets its own implementation objects wrapped in dynamic proxies. The casts
        // only succeed if the implementation class itself declares the target interface, because
        // initProxy only exposes interfaces declared directly on that class.
        mMXAccountAPI = (MXAccountAPI) initProxy(new MXAccountImpl());
        mMXSessionAPI = (MXSessionAPI) initProxy(new MXSessionImpl());
        mMXMessageAPI = (MXMessageAPI) initProxy(new MXMessageImpl());
        mMXGroupAPI = (MXGroupAPI) initProxy(new MXGroupImpl());
        mMXSignalingAPI = (MXSignalingAPI) initProxy(new MXSignalingImpl());
        mxChannelAPI = (MXChannelAPI) initProxy(new MXChannelImpl());
    }

    /**
     * 用实现对象自身作为调用处理器，生成其所有接口的动态代理
     */
    private Object initProxy(Object impl) {
        // The implementation must also implement InvocationHandler, or the cast throws
        // ClassCastException. getInterfaces() returns only the interfaces declared directly on the
        // implementation class, not those inherited from a superclass, so the proxy implements
        // exactly those. Every call on the proxy goes through impl.invoke rather than straight to
        // the method.
        return Proxy.newProxyInstance(impl.getClass().getClassLoader(), impl.getClass().getInterfaces(),
                (InvocationHandler) impl);
    }

    /**
     * 获取 sdk 版本号
     */
    public static String getSDKVersion() {
        return SdkVersion.getShowVersionInfo();
    }

    /**
     * 获取子应用 id
     * @param context 上下文对象
     */
    public static String getSubAppId(Context context) {
        // A null context gives null instead of throwing, so callers must handle a null result.
        return context != null ? context.getPackageName() : null;
    }

    /**
     * 初始化
     */
    public static synchronized void init(Context context, MXConfig config, final MXValueCallBack<String> back) {
        // The static synchronized lock is on MXSdk.class. Concurrent init calls are serialized,
        // but the other static entry points (unInit, createUserInstance, and so on) do not take
        // this lock.
        MXCoreImpl.getInstance().init(context, config, back);
    }

    /**
     * 设置当前 im 网络状态监听器
     */
    public static void setConnectListener(MXListener.MXConnectListener listener) {
        MXCoreImpl.getInstance().setConnectListener(listener);
    }

    /**
     * 创建具备 sdk 能力的对象实例
     *
     * @param appId           应用id
     * @param uid             用户 id
     * @param token           用户签名信息
     * @param enableImLog     是否启用 sdk 日志
     * @param enableSdkServer 是否启用本地存储 SDK + 本地 Server 服务
     * @return MXSdk 对象
     */
    public static MXSdk createUserInstance(int appId, String uid, String token, boolean enableImLog, boolean enableSdkServer) {
        // Instances are meant to be obtained here rather than through the public constructor. The
        // core singleton builds the MXSdk and owns its instanceId.
        return MXCoreImpl.getInstance().createUserInstance(appId, uid, token, enableImLog, enableSdkServer);
    }

    /**
     * 销毁指定的 MXSdk 实例
     *
     * @param mxSdk MXSdk 实例对象
     * @param back  回调接口
     */
    public static void destroyUserInstance(MXSdk mxSdk, final MXCallBack back) {
        // Destroying goes through the core singleton. The MXSdk object keeps its final fields and
        // proxies afterwards, so a caller should not keep using it.
        MXCoreImpl.getInstance().destroyUserInstance(mxSdk, back);
    }

    /**
     * 反初始化，此方法调用之后 sdk 不再可用
     */
    public static void unInit(final MXCallBack back) {
        MXCoreImpl.getInstance().unInit(back);
    }

    /**
     * The message factories are static and need no user instance. The message they return is then
     * passed to an instance's send or insert methods.
     */
    public static MXMessage createTextMessage(String text) {
        return MXCoreImpl.getInstance().createTextMessage(text);
    }

    public static MXMessage createImageMessage(String imagePath) {
        return MXCoreImpl.getInstance().createImageMessage(imagePath);
    }

    public static MXMessage createSoundMessage(String filePath, int duration, byte[] snapShot, String transcription) {
        return MXCoreImpl.getInstance().createSoundMessage(filePath, duration, snapShot, transcription);
    }

    public static MXMessage createFileMessage(String file, String transcription) {
        return MXCoreImpl.getInstance().createFileMessage(file, transcription);
    }

    public static MXMessage createVideoMessage(String videoFilePath, String imageFilePath, int duration, String transcription) {
        return MXCoreImpl.getInstance().createVideoMessage(videoFilePath, imageFilePath, duration, transcription);
    }

    /**
     * 创建登录验证消息
     *
     * @param verifyData 验证数据
     */
    public static MXMessage createPassMessage(byte[] verifyData) {
        return MXCoreImpl.getInstance().createPassMessage(verifyData);
    }

    public static MXMessage createLocationMessage(String longitude, String latitude, String description) {
        return MXCoreImpl.getInstance().createLocationMessage(longitude, latitude, description);
    }

    /**
     * 创建表情消息
     *
     * @param faceType 表情类型
     * @param faceData 表情 data
     */
    public static MXMessage createFaceMessage(int faceType, byte[] faceData) {
        return MXCoreImpl.getInstance().createFaceMessage(faceType, faceData);
    }

    public static MXMessage createCustomMessage(byte[] customData) {
        return MXCoreImpl.getInstance().createCustomMessage(customData);
    }

    /**
     * 创建一个文本消息体
     *
     * @param text 消息内容
     * @return 消息体
     */
    public static MXChannelMessage createChannelTextMessage(String text) {
        return MXCoreImpl.getInstance().createChannelTextMessage(text);
    }

    /**
     * 创建图片消息体
     *
     * @param imagePath 图片路径
     */
    public static MXChannelMessage createChannelImageMessage(String imagePath) {
        return MXCoreImpl.getInstance().createChannelImageMessage(imagePath);
    }

    /**
     * 创建一个语音消息体
     *
     * @param filePath      消息体存放文件路径
     * @param duration      语音消息持续长度
     * @param snapShot      语音快照
     * @param transcription 语音转文字内容
     * @return 消息体
     */
    public static MXChannelMessage createChannelSoundMessage(String filePath, int duration, byte[] snapShot, String transcription) {
        return MXCoreImpl.getInstance().createChannelSoundMessage(filePath, duration, snapShot, transcription);
    }

    /**
     * 创建一个文件消息体
     *
     * @param file          消息体存放文件路径
     * @param transcription 文字描述
     * @return 消息体
     */
    public static MXChannelMessage createChannelFileMessage(String file, String transcription) {
        return MXCoreImpl.getInstance().createChannelFileMessage(file, transcription);
    }

    /**
     * 创建一个视频消息体
     *
     * @param videoFilePath 视频路径
     * @param imageFilePath 封面路径
     * @param duration      时长
     * @param transcription 文字描述
     * @return 消息体
     */
    public static MXChannelMessage createChannelVideoMessage(String videoFilePath, String imageFilePath, int duration, String transcription) {
        return MXCoreImpl.getInstance().createChannelVideoMessage(videoFilePath, imageFilePath, duration, transcription);
    }

    /**
     * 创建登录验证消息
     *
     * @param verifyData 验证数据
     */
    public static MXChannelMessage createChannelPassMessage(byte[] verifyData) {
        return MXCoreImpl.getInstance().createChannelPassMessage(verifyData);
    }

    /**
     * 创建位置消息
     *
     * @param longitude   经度
     * @param latitude    纬度
     * @param description 描述
     */
    public static MXChannelMessage createChannelLocationMessage(String longitude, String latitude, String description) {
        return MXCoreImpl.getInstance().createChannelLocationMessage(longitude, latitude, description);
    }

    /**
     * 创建表情消息
     *
     * @param faceType 表情类型
     * @param faceData 表情 data
     */
    public static MXChannelMessage createChannelFaceMessage(int faceType, byte[] faceData) {
        return MXCoreImpl.getInstance().createChannelFaceMessage(faceType, faceData);
    }

    /**
     * 创建自定义消息
     *
     * @param customData 消息体
     */
    public static MXChannelMessage createChannelCustomMessage(byte[] customData) {
        return MXCoreImpl.getInstance().createChannelCustomMessage(customData);
    }

    /**
     * 设置群聊消息监听器
     */
    @Override
    public void setGroupMessageListener(MXListener.MXGroupMessageListener listener) {
        mMXMessageAPI.setGroupMessageListener(instanceId, listener);
    }

    /**
     * 设置群事件监听器
     */
    @Override
    public void setGroupEventListener(MXListener.MXGroupEventListener listener) {
        mMXGroupAPI.setGroupEventListener(instanceId, listener);
    }

    /**
     * 设置群公告变更事件监听器
     */
    @Override
    public void setGroupAnnouncementListener(MXListener.MXGroupAnnouncementListener listener) {
        mMXGroupAPI.setGroupAnnouncementListener(instanceId, listener);
    }

    /**
     * 设置单聊消息监听器
     */
    @Override
    public void setSingleMessageListener(MXListener.MXSingleMessageListener listener) {
        mMXMessageAPI.setSingleMessageListener(instanceId, listener);
    }


    /**
     * 设置信令监听器
     */
    @Override
    public void setSignalingListener(MXListener.MXSignalingListener listener) {
        mMXSignalingAPI.setSignalingListener(instanceId, listener);
    }

    /**
     * 用户登录
     *
     * @param token 用户签名信息
     * @param back  登录结果回调
     */
    @Override
    public void login(String token, MXCallBack back) {
        // Login always uses the uid fixed at construction. Only the token varies per call, so
        // switching users means creating another instance.
        mMXAccountAPI.login(instanceId, uid, token, back);
    }

    /**
     * 用户注销
     *
     * @param back 注销回调
     */
    @Override
    public void logout(MXCallBack back) {
        mMXAccountAPI.logout(instanceId, back);
    }

    /**
     * 获取用户登录状态
     *
     * @return 连接状态
     */
    @Override
    public int getLoginStatus() {
        return mMXAccountAPI.getLoginStatus(instanceId);
    }

    /**
     * 查询用户在线状态
     *
     * @param uid     要查询的用户id
     * @param isOline 用户是否在线回调
     */
    @Override
    public void queryUserIsOnline(String uid, MXValueCallBack<Boolean> isOline) {
        // This uid parameter shadows the field. The queried user is the argument, not the
        // logged-in user.
        mMXAccountAPI.queryUserIsOnline(instanceId, uid, isOline);
    }

    /**
     * 查询用户信息
     *
     * @param uid        用户 id
     * @param userIfCall 回调接口
     */
    @Override
    public void queryUserInfo(String uid, MXValueCallBack<MXUserInfo> userIfCall) {
        mMXAccountAPI.queryUserInfo(instanceId, uid, userIfCall);
    }

    /**
     * 上报推送 token
     *
     * @param plat  平台类型
     * @param token 推送 token
     * @param back  回调接口
     */
    @Override
    public void reportPushToken(int pid, int plat, String token, MXCallBack back) {
        mMXAccountAPI.reportPushToken(instanceId, pid, plat, token, back);
    }

    /**
     * 获取用户 id
     */
    @Override
    public String getUid() {
        return uid;
    }

    /**
     * 获取 SDK 分配的用户应用程序 Id
     */
    @Override
    public int getAppId() {
        return appId;
    }

    /**
     * 阻止会话用户
     *
     * @param blackId 黑名单用户 id
     * @param remark  备注
     * @param back    回调结果
     */
    @Override
    public void addToBlackList(String blackId, String remark, MXCallBack back) {
        mMXAccountAPI.addToBlackList(instanceId, blackId, remark, back);
    }

    /**
     * 取消阻止用户
     *
     * @param blackId 黑名单用户 id
     * @param back    回调接口
     */
    @Override
    public void deleteFromBlackList(String blackId, MXCallBack back) {
        mMXAccountAPI.deleteFromBlackList(instanceId, blackId, back);
    }

    /**
     * 获取黑名单列表
     *
     * @param offset   偏移量，首次查询传 0
     * @param count    分页数
     * @param listCall 回调结果集合
     */
    @Override
    public void getBlackList(int offset, int count, MXValueCallBack<List<MXFriendInfo>> listCall) {
        mMXAccountAPI.getBlackList(instanceId, offset, count, listCall);
    }

    /**
     * 创建群聊天会话
     *
     * @param peerId    会话 id
     * @param call      回调接口通过 MXSessionResult  类中的 error ，Session 获取会话实例
     */
    @Override
    public void createSession(String peerId, boolean retry, boolean notDisturb, int topTimeStamp, String exStr, MXValueCallBack<MXSessionResult> call) {
        // The session calls pass every argument through unchanged. Defaults or range checks, such
        // as for topTimeStamp, are not applied in this class.
        mMXSessionAPI.createSession(instanceId, peerId, retry, notDisturb, topTimeStamp, exStr, call);
    }

    /**
     * 查询会话
     *
     * @param peerId    会话id
     * @param sessionId 会话 id
     * @param callBack  回调接口
     */
    @Override
    public void querySession(int sessionId, String peerId, boolean retry, MXValueCallBack<MXSession> callBack) {
        mMXSessionAPI.querySession(instanceId, sessionId, peerId, retry, callBack);
    }

    /**
     * 获取已加入的群组列表
     *
     * @param offset 起始位置，从 0 开始
     * @param count  结束位置，从 0 开始
     * @param result 获取消息列表是否有错误，如果 error 为 0，数据为 List<MXGroupInfo>
     */
    @Override
    public void getJoinedGroupList(int offset, int count, MXValueCallBack<List<MXGroupInfo>> result) {
        mMXGroupAPI.getJoinedGroupList(instanceId, offset, count, result);
    }

    /**
     * Looks groups up by an explicit id list, unlike getJoinedGroupList, which pages by offset and
     * count.
     */
    @Override
    public void getGroupList(List<String> groupIdList, MXValueCallBack<List<MXGroupInfo>> result) {
        mMXGroupAPI.getGroupList(instanceId, groupIdList, result);
    }

    /**
     * 获取群成员列表
     *
     * @param type    群成员列表类型，参见 { {@link MXGroupMember }}
     * @param groupId 群 id
     * @param count   群成员类型
     * @param call    回调接口
     */
    @Override
    public void getGroupMemberList(String groupId, int type, long nextSeq, int count, MXValueCallBack<MXGroupMemberResult> call) {
        // This overload pages by member type with a nextSeq cursor. The overload below fetches
        // specific members by uid instead, and its result is a plain list with no cursor.
        mMXGroupAPI.getGroupMemberList(instanceId, groupId, type, nextSeq, count, call);
    }

    /**
     * This overload fetches specific members by uid rather than paging.
     */
    @Override
    public void getGroupMemberList(String groupId, List<String> uidList, MXValueCallBack<List<MXGroupMember>> result) {
        mMXGroupAPI.getGroupMemberList(instanceId, groupId, uidList, result);
    }

    /**
     * Pages online members with the same nextSeq and count cursor style as getGroupMemberList.
     */
    @Override
    public void getGroupMemberOnlineList(String groupId, long nextSeq, int count, MXValueCallBack<MXGroupMemberResult> call) {
        mMXGroupAPI.getGroupMemberOnlineList(instanceId, groupId, nextSeq, count, call);
    }

    /**
     * 获取会话列表
     *
     * @param offset     起始位置，首次拉取传 0
     * @param count      个数
     * @param isNeedSync 是否需要从服务端同步最新的会话信息到缓存
     * @param block      回调接口
     */
    @Override
    public void querySessionList(int offset, int count, boolean isNeedSync, MXValueCallBack<List<MXSession>> block) {
        mMXSessionAPI.querySessionList(instanceId, offset, count, isNeedSync, block);
    }

    /**
     * This overload differs from the one above by a long offset and an extra exclude flag.
     * Overload resolution picks by argument types, so passing an int offset with three other
     * arguments selects the int version, not this one.
     */
    @Override
    public void querySessionList(long offset, int count, boolean isNeedForceSync, boolean exclude, MXValueCallBack<List<MXSession>> block) {
        mMXSessionAPI.querySessionList(instanceId, offset, count, isNeedForceSync, exclude, block);
    }

    /**
     * 设置会话置顶
     *
     * @param sessionId   会话 id
     * @param topStatus   置顶状态
     * @param topTimeStamp 消息置顶时间
     * @param call        回调结果，会话实例
     */
    @Override
    public void setSessionTop(String sessionId, boolean topStatus, int topTimeStamp, MXValueCallBack<MXSessionResult> call) {
        mMXSessionAPI.setSessionTop(instanceId, sessionId, topStatus, topTimeStamp, call);
    }

    /**
     * 设置会话免打扰
     *
     * @param sessionId     会话 id
     * @param notDisturb    是否开启免打扰
     * @param notDisturbTimestamp   免打扰时间戳
     * @param call          回调结果，会话实例
     */
    @Override
    public void setSessionNotDisturb(String sessionId, boolean notDisturb, int notDisturbTimestamp, MXValueCallBack<MXSessionResult> call) {
        mMXSessionAPI.setSessionNotDisturb(instanceId, sessionId, notDisturb, notDisturbTimestamp, call);
    }

    /**
     * 标记会话为已读
     *
     * @param sessionId   会话 id
     * @param sessionType 链接类型 1. 单聊，2.群聊
     * @param callBack    回调接口
     */
    @Override
    public void markMessageAsRead(int sessionType, String sessionId, MXCallBack callBack) {
        // sessionType comes before sessionId here, while most other session calls take the id
        // first, so check the argument order when editing callers.
        mMXMessageAPI.markMessageAsRead(instanceId, sessionType, sessionId, callBack);
    }

    /**
     * 删除会话
     *
     * @param peerId    会话 id
     * @param isSave    是否同时删除数据库的会话消息
     * @param call      回调接口
     */
    @Override
    public void deleteSession(int sessionId, String peerId, boolean isSave, MXCallBack call) {
        // sessionId and peerId are both forwarded, so the implementation receives both identifiers
        // for the session.
        mMXSessionAPI.deleteSession(instanceId, sessionId, peerId, isSave, call);
    }

    /**
     * 获取本地消息回调
     */
    @Override
    public void getLocalSingleMessageList(String anchor, int count, String peerId, MXValueCallBack<List<MXMessage>> block) {
        mMXMessageAPI.getLocalSingleMessageList(instanceId, anchor, count, peerId, block);
    }

    /**
     * 获取历史消息回调
     */
    @Override
    public void getHistorySingleMessageList(int count, String peerId, MXValueCallBack<List<MXMessage>> block) {
        mMXMessageAPI.getHistorySingleMessageList(instanceId, count, peerId, block);
    }

    @Override
    public void getLocalGroupMessageList(String anchor, int count, String peerId, MXValueCallBack<List<MXMessage>> block) {
        mMXMessageAPI.getLocalGroupMessageList(instanceId, anchor, count, peerId, block);
    }

    @Override
    public void getHistoryGroupMessageList(int count, String peerId, MXValueCallBack<List<MXMessage>> block) {
        mMXMessageAPI.getHistoryGroupMessageList(instanceId, count, peerId, block);
    }

    /**
     * Insert and send methods return an MXMessageResult straight away and also report completion
     * through the callback, so callers get two results, one immediate and one asynchronous.
     */
    @Override
    public MXMessageResult insertLocalGroupMessage(String peerId, MXMessage message, String condition,
            MXValueCallBack<MXMessageCallbackResult> call) {
        return mMXMessageAPI.insertLocalGroupMessage(instanceId, peerId, message, condition, call);
    }

    @Override
    public MXMessageResult insertLocalSingleMessage(String peerId, MXMessage message, String condition,
            MXValueCallBack<MXMessageCallbackResult> call) {
        return mMXMessageAPI.insertLocalSingleMessage(instanceId, peerId, message, condition, call);
    }


    /**
     * 设置会话扩展参数
     *
     * @param sessionId 会话 id
     * @param appExt    扩展参数
     * @param call      回调接口
     */
    @Override
    public void setSessionAppExt(String sessionId, String appExt, int appExtTimestamp, MXValueCallBack<MXSessionResult> call) {
        mMXSessionAPI.setSessionAppExt(instanceId, sessionId, appExt, appExtTimestamp, call);
    }

    /**
     * 发送单聊消息，消息体通过 createXxxMessage 系列方法创建
     */
    @Override
    public MXMessageResult sendSingleMessage(String peerId, MXMessage message, int urgent, MXOfflinePushInfo pushInfo, String condition, MXValueCallBack<MXMessageCallbackResult> call) {
        // The message should come from one of the static factory methods. The urgent, pushInfo and
        // condition arguments are forwarded unchanged.
        return mMXMessageAPI.sendSingleMessage(instanceId, peerId, message, urgent, pushInfo, condition, call);
    }

    /**
     * 发送群消息，消息体通过 createXxxMessage 系列方法创建
     */
    @Override
    public MXMessageResult sendGroupMessage(String peerId, boolean notify, List<String> toMembers, MXMessage message, int urgent, MXOfflinePushInfo pushInfo, String condition, MXValueCallBack<MXMessageCallbackResult> call) {
        // toMembers and notify are passed through without checks. An empty or null list is left to
        // the message implementation to interpret.
        return mMXMessageAPI.sendGroupMessage(instanceId, peerId, notify, toMembers, message, urgent, pushInfo, condition, call);
    }

    /**
     * 重发消息
     *
     * @param messageId 原消息 id
     * @param call      回调接口
     */
    @Override
    public MXMessageResult resendMessage(String messageId, MXValueCallBack<MXMessageCallbackResult> call) {
        // Resending is keyed by a String message id, while cancelMessage takes a long. The two
        // identifiers are different kinds of value and cannot be swapped.
        return mMXMessageAPI.resendMessage(instanceId, messageId, call);
    }

    /**
     * 撤销消息
     *
     * @param messageId 撤销消息 id
     * @param call      回调接口
     */
    @Override
    public void cancelMessage(long messageId, MXCallBack call) {
        mMXMessageAPI.cancelMessage(instanceId, messageId, call);
    }

    /**
     * 是否可以撤销消息
     *
     * @param clientMsgID 消息 id ，可以通过  MXMessageResult 对象的 clientMessageID 参数获取
     */
    @Override
    public boolean isCancelableMessage(String clientMsgID) {
        // Synchronous check with no callback. It uses the client message id from MXMessageResult,
        // not the long id that cancelMessage takes.
        return mMXMessageAPI.isCancelableMessage(instanceId, clientMsgID);
    }

    @Override
    public void saveSessionDraft(int sessionId, String peerId, String draft, MXCallBack call) {
        mMXSessionAPI.saveSessionDraft(instanceId, sessionId, peerId, draft, call);
    }

    /**
     * 同步所有消息
     *
     * @param needMessageReadInfo 是否需要消息已读信息
     * @param call                回调接口
     */
    @Override
    public void synchronizeAllHistoryMessage(boolean needMessageReadInfo, MXProgressCallback call) {
        // Reports progress through MXProgressCallback instead of a single value callback.
        mMXMessageAPI.synchronizeAllHistoryMessage(instanceId, needMessageReadInfo, call);
    }

    /**
     * 同步历史消息
     *
     * @param clientMsgId 消息起始 id
     * @param count       个数
     * @param sessionId   会话id，为空表示所有会话
     * @param block       回调接口
     */
    @Override
    public void synchronizeHistorySingleMessage(String sessionId, int count, String clientMsgId, MXValueCallBack<MXSynMessageCallBackResult> block) {
        mMXMessageAPI.synchronizeHistorySingleMessage(instanceId, sessionId, count, clientMsgId, block);
    }

    /**
     * 同步历史消息
     *
     * @param clientMsgId 消息起始 id
     * @param count       个数
     * @param sessionId   会话id，为空表示所有会话
     * @param block       回调接口
     */
    @Override
    public void synchronizeHistoryGroupMessage(String sessionId, int count, String clientMsgId, MXValueCallBack<MXSynMessageCallBackResult> block) {
        mMXMessageAPI.synchronizeHistoryGroupMessage(instanceId, sessionId, count, clientMsgId, block);
    }

    /**
     * 强制删除本地消息
     *
     * @param messageIdList 消息 id 列表
     * @param call          回调接口
     */
    @Override
    public void deleteLocalMessage(List<String> messageIdList, MXCallBack call) {
        mMXMessageAPI.deleteLocalMessage(instanceId, messageIdList, call);
    }

    /**
     * 设置会话消息监听器
     *
     * @param listener 会话监听器
     */
    @Override
    public void setSessionEventListener(MXListener.MXSessionEventListener listener) {
        mMXSessionAPI.setSessionEventListener(instanceId, listener);
    }

    /**
     * 下载文件资源
     *
     * @param uniqKey  资源 key
     * @param url      资源 url
     * @param width    宽度，图片专用
     * @param height   高度，图片专用
     * @param fileID   消息 id
     * @param callback 进度回调
     */
    @Override
    public void downloadCOSResource(String uniqKey, String url, int width, int height, String fileID, MXDownloadCallback callback) {
        // Cancelling a download takes the same key, url, size and fileID arguments as starting it,
        // so pass identical values to match the earlier download.
        mMXMessageAPI.downloadCOSResource(instanceId, uniqKey, url, width, height, fileID, callback);
    }

    /**
     * 取消下载文件资源
     *
     * @param uniqKey  资源 key
     * @param url      资源 url
     * @param width    宽度，图片专用
     * @param height   高度，图片专用
     * @param fileID   消息 id
     * @param callBack 回调接口
     */
    @Override
    public void cancelDownloadCOSResource(String uniqKey, String url, int width, int height, String fileID, MXCallBack callBack) {
        mMXMessageAPI.cancelDownloadCOSResource(instanceId, uniqKey, url, width, height, fileID, callBack);
    }

    /**
     * 获取全部未读消息
     */
    @Override
    public void getTotalUnReadMessageCount(MXValueCallBack<Integer> calback) {
        mMXMessageAPI.getTotalUnReadMessageCount(instanceId, calback);
    }

    /**
     * 标记所有消息为已读
     */
    @Override
    public void markAllMessageAsRead(MXCallBack callBack) {
        mMXMessageAPI.markAllMessageAsRead(instanceId, callBack);
    }

    /**
     * 加入频道
     *
     * @param channelId 频道 id
     * @param call      回调接口
     */
    @Override
    public void joinChannel(String channelId, MXValueCallBack<MXChannelInfo> call) {
        // The channel calls go through mxChannelAPI, which has a different naming pattern from the
        // other API fields.
        mxChannelAPI.joinChannel(instanceId, channelId, call);
    }

    /**
     * 加入频道
     *
     * @param channelIdList 频道 id
     * @param call          回调接口
     */
    @Override
    public void joinChannelList(List<String> channelIdList, MXValueCallBack<MXJoinChannelCallbackResult> call) {
        mxChannelAPI.joinChannelList(instanceId, channelIdList, call);
    }

    /**
     * 退出频道
     *
     * @param channelID 频道 id
     * @param call      回调接口
     */
    @Override
    public void quitChannel(String channelID, MXCallBack call) {
        mxChannelAPI.quitChannel(instanceId, channelID, call);
    }

    /**
     * 退订所有以加入的频道
     *
     * @param call 回调接口
     */
    @Override
    public void quitAllChannels(MXCallBack call) {
        mxChannelAPI.quitAllChannels(instanceId, call);
    }

    /**
     * 标记频道消息为已读
     */
    @Override
    public void markChannelMessageAsRead(String channelIdList, MXCallBack callback) {
        mxChannelAPI.markChannelMessageAsRead(instanceId, channelIdList, callback);
    }

    /**
     * 获取本地频道消息
     *
     * @param channelID    频道 id
     * @param count        消息条数
     * @param messageID    本地消息最后一条 id
     * @param valueCallBack 回调接口，数据为 MXChannelMessage 类型
     */
    @Override
    public void getLocalChannelMessageList(String channelID, int count, String messageID, MXValueCallBack<List<MXChannelMessage>> valueCallBack) {
        mxChannelAPI.getLocalChannelMessageList(instanceId, channelID, count, messageID, valueCallBack);
    }

    /**
     * 获取历史频道消息
     *
     * @param count         消息条数
     * @param channelID     频道 id
     * @param valueCallBack 回调接口，数据为 MXChannelMessage 类型
     */
    @Override
    public void getHistoryChannelMessageList(int count, String channelID, MXValueCallBack<List<MXChannelMessage>> valueCallBack) {
        mxChannelAPI.getHistoryChannelMessageList(instanceId, count, channelID, valueCallBack);
    }

    /**
     * 发送频道消息
     *
     * @param channelID            频道 id
     * @param isSendMessageToOnline 消息是否发送在线用户
     * @param message               消息体
     * @param callback              回调接口
     */
    @Override
    public MXMessageResult sendChannelMessage(String channelID, boolean isSendMessageToOnline, List<String> messageId, MXChannelMessage message, String businessId, MXValueCallBack<MXMessageCallbackResult> callback) {
        // The channel send needs a channel-specific message built by the createChannel...
        // factories, not an MXMessage.
        return mxChannelAPI.sendChannelMessage(instanceId, channelID, isSendMessageToOnline, messageId, message, businessId, callback);
    }

    /**
     * 设置频道消息监听器
     *
     * @param listener 监听器，为 {@link MXListener.MXChannelMessageListener}
     */
    @Override
    public void setChannelMessageListener(MXListener.MXChannelMessageListener listener) {
        mxChannelAPI.setChannelMessageListener(instanceId, listener);
    }

    /**
     * 下载频道消息资源
     *
     * @param uniqKey  资源 key
     * @param url      资源 url
     * @param fileID   消息 id
     * @param callback 回调接口
     */
    @Override
    public void downloadChannelCOSResource(String uniqKey, String url, int type, String fileID, MXDownloadCallback callback) {
        // The channel download takes a type instead of width and height. Cancelling it needs the
        // same arguments as starting it.
        mxChannelAPI.downloadChannelCOSResource(instanceId, uniqKey, url, type, fileID, callback);
    }

    /**
     * 取消下载频道消息资源
     *
     * @param uniqKey  资源 key
     * @param url      资源 url
     * @param fileID   消息 id
     * @param callback 回调接口
     */
    @Override
    public void cancelDownloadChannelCOSResource(String uniqKey, String url, int type, String fileID, MXCallBack callback) {
        mxChannelAPI.cancelDownloadChannelCOSResource(instanceId, uniqKey, url, type, fileID, callback);
    }

    /**
     * 获取已经加入的频道列表
     *
     * @param offset    偏移量
     * @param count     结果取最大数量
     * @param block     回调接口
     */
    @Override
    public void getJoinedChannelList(int offset, int count, MXValueCallBack<List<MXChannelInfo>> block) {
        mxChannelAPI.getJoinedChannelList(instanceId, offset, count, block);
    }

    /**
     * 获取频道成员列表
     *
     * @param channelID 频道 id
     * @param block     回调接口
     */
    @Override
    public void getChannelMemberList(String channelID, long nextSeq, int count, MXValueCallBack<MXChannelMemberResult> block) {
        mxChannelAPI.getChannelMemberList(instanceId, channelID, nextSeq, count, block);
    }

    /**
     * 设置本地消息扩展字段
     *
     * @param messageIdList     消息 id 数组
     * @param appLocalExt 本地扩展数据
     * @param call        回调接口
     */
    @Override
    public void setChannelMessagesLocalExt(List<String> messageIdList, String appLocalExt, MXCallBack call) {
        mxChannelAPI.setChannelMessagesLocalExt(instanceId, messageIdList, appLocalExt, call);
    }

    /**
     * 设置频道监听器
     */
    @Override
    public void setChannelEventListener(MXListener.MXChannelEventListener listener) {
        mxChannelAPI.setChannelEventListener(instanceId, listener);
    }

    /**
     * 设置消息取消监听器
     *
     * @param listener 监听器
     */
    @Override
    public void setMessageCancelListener(MXListener.MXMessageCancelListener listener) {
        mMXMessageAPI.setMessageCancelListener(instanceId, listener);
    }

    @Override
    public void setMessagesLocalExt(List<String> messageIdList, String appLocalExt, MXCallBack call) {
        // Same shape as setChannelMessagesLocalExt, but it goes to the message API, so it applies
        // to chat messages rather than channel messages.
        mMXMessageAPI.setMessagesLocalExt(instanceId,messageIdList,appLocalExt,call);
    }
}
