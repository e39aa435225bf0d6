package com.sdk.mxsdk.im.core.api;

import com.sdk.mxsdk.MXCallBack;
import com.sdk.mxsdk.MXValueCallBack;
import com.sdk.mxsdk.bean.MXFriendInfo;
import com.sdk.mxsdk.bean.MXUserInfo;

import java.util.List;

/**
 * Account operations for one app instance; every call is scoped by appid, so one process can serve
 * several apps.
 */
public interface MXAccountAPI {
    /**
     * 注册消息推送设备token
     * @param appid int
     * @param platform int
     * @param pushChannel int
     * @param token String
     * @param callback MXCallBack
     */
    void reportPushToken(int appid, int platform, int pushChannel, String token, MXCallBack callback);
    /**
     * 查询用户信息
     * @param appid int
     * @param customUserId String
     * @param callback MXValueCallBack<MXUserInfo>
     */
    void queryUserInfo(int appid, String customUserId, MXValueCallBack<MXUserInfo> callback);

    /**
     * 登录
     * @param appid int
     * @param userId String
     * @param password String
     * @param callback MXCallBack
     */
    void login(int appid, String userId, String password, MXCallBack callback);
    /**
     * 登出
     * @param appid int
     * @param callback MXCallBack
     */
    void logout(int appid, MXCallBack callback);
    /**
     * 获取登录状态
     * @param appid int
     * @return int
     */
    int getLoginStatus(int appid);

    /**
     * 查询用户是否在线
     * @param appid int
     * @param userIdList String
     * @param callBack MXValueCallBack<Boolean>
     */
    void queryUserIsOnline(int appid, String userIdList, MXValueCallBack<Boolean> callBack);

    /**
     * 加入黑名单
     * @param appid int
     * @param blackId String
     * @param ids String
     * @param callBack MXCallBack
     */
    void addToBlackList(int appid, String blackId, String ids, MXCallBack callBack);

    /**
     * 获取黑名单列表
     * @param appid int
     * @param pageindex int
     * @param pagesize int
     * @param callBack MXValueCallBack<List<MXFriendInfo>>
     */
    void getBlackList(int appid, int pageindex, int pagesize, MXValueCallBack<List<MXFriendInfo>> callBack);

    /**
     * 移出黑名单
     * @param appid int
     * @param ids String
     * @param callBack MXCallBack
     */
    void deleteFromBlackList(int appid, String ids, MXCallBack callBack);
}
