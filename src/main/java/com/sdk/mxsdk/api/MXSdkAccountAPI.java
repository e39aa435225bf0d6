package com.sdk.mxsdk.api;

import com.sdk.mxsdk.MXCallBack;
import com.sdk.mxsdk.MXValueCallBack;
import com.sdk.mxsdk.bean.MXFriendInfo;
import com.sdk.mxsdk.bean.MXUserInfo;

import java.util.List;

/**
 * Account-level entry points. Per the existing doc on login, the other features are meant to be
 * used only after login succeeds, so callers should wait for its callback before issuing other
 * requests.
 */
public interface MXSdkAccountAPI {

    /**
     * 登录，登录成功后，可使用其他所需功能
     *
     * @param accessToken 校验信息令牌
     * @param callback    登录成功回调
     */
    void login(String accessToken, MXCallBack callback);

    /**
     * 登出
     */
    void logout(MXCallBack callback);

    /**
     * 获取SDK登录状态，通过此函数可获取当前登录状态
     *
     * @return 登录状态码
     */
    int getLoginStatus();

    /**
     * 获取当前用户uid
     *
     * @return uid
     */
    String getUid();

    /**
     * 获取appId
     *
     * @return appId
     */
    int getAppId();

    /**
     * 查询用户资料
     *
     * @param uid      用户ID
     * @param callback 回调
     */
    void queryUserInfo(String uid, MXValueCallBack<MXUserInfo> callback);

    /**
     * 查询用户资料
     *
     * @param uid      用户ID列表
     * @param callback 回调
     */
    void queryUserInfoList(List<String> uid, MXValueCallBack<List<MXUserInfo>> callback);

    /**
     * 查询用户是否在线
     *
     * @param uid      用户ID
     * @param callback 回调
     */
    void queryUserIsOnline(String uid, MXValueCallBack<Boolean> callback);

    /**
     * 设置是否接收推送
     *
     * @param enable   true:接受推送，false:不接受推送
     * @param callback 回调
     */
    void setPushReceiveStatus(boolean enable, MXCallBack callback);

    /**
     * 获取是否接收推送
     *
     * @param callback true:接受推送，false:不接受推送
     */
    void getPushReceiveStatus(MXValueCallBack<Boolean> callback);

    /**
     * 拉黑某用户
     *
     * @param uid      用户ID
     * @param blackUid 黑名单用户ID
     * @param callback 回调
     */
    void addToBlackList(String uid, String blackUid, MXCallBack callback);

    /**
     * 从黑名单中删除某用户
     *
     * @param uid      被删除用户Id
     * @param callback 回调
     */
    void deleteFromBlackList(String uid, MXCallBack callback);

    /**
     * 获取黑名单
     *
     * @param page     页数
     * @param pageSize 每页条数
     * @param callback 黑名单列表
     */
    void getBlackList(int page, int pageSize, MXValueCallBack<List<MXFriendInfo>> callback);

    /**
     * 上报推送token
     *
     * @param isVo          是否为海外用户
     * @param pushTokenType push token 类型
     * @param pushToken     push token
     * @param callback      上报结果
     */
    void reportPushToken(int isVo, int pushTokenType, String pushToken, MXCallBack callback);

}
