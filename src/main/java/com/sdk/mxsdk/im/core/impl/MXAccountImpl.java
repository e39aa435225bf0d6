/*
 * Carries out account operations for an IM client by passing each request to the Native layer,
 * keyed by an instance id. Login and logout register the caller's callback with CorePlatform
 * before the native call. Their results then arrive through that registry rather than through an
 * inline listener. The query, push-token and blacklist methods instead pass an anonymous
 * MXResponseEvent. Its onResponse parses the JSON result string into a StandardBaseResult with
 * JsonHelper and hands it to CorePlatform for delivery. The class is also an InvocationHandler, so
 * calls made through a proxy are logged before they reach these methods.
 */
package com.sdk.mxsdk.im.core.impl;

import android.text.TextUtils;

import com.sdk.mxsdk.MXCallBack;
import com.sdk.mxsdk.MXValueCallBack;
import com.sdk.mxsdk.bean.MXFriendInfo;
import com.sdk.mxsdk.bean.MXUserInfo;
import com.sdk.mxsdk.im.core.CorePlatform;
import com.sdk.mxsdk.im.core.MXResponseEvent;
import com.sdk.mxsdk.im.core.Native;
import com.sdk.mxsdk.im.core.api.MXAccountAPI;
import com.sdk.mxsdk.im.core.bean.IMUserOnlineState;
import com.sdk.mxsdk.im.core.bean.StandardBaseResult;
import com.sdk.mxsdk.im.core.helpler.JsonHelper;
import com.sdk.mxsdk.im.core.util.DeviceUtil;
import com.sdk.mxsdk.im.core.util.Logger;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 *
 * @description Function class, including login, logout, query user information
 */
public class MXAccountImpl implements MXAccountAPI, InvocationHandler {
    /**
     * The canonical class name serves as the log tag for every Logger call in this class.
     */
    public static final String TAG = MXAccountImpl.class.getCanonicalName();
    public static final int SAND_BOX = 1;
    public static final int NO_SAND_BOX = 0;

    /*
     * Sign in; the result is delivered through the registered login callback.
     *
     * @param uid User ID
     * @param token Login token
     * @param callBack Event callback
     */
    @Override
    public void login(final int instanceId, String uid, String token, final MXCallBack callBack) {
        // TextUtils.isEmpty treats null and "" alike. An empty uid or token fails with code -3
        // before any callback is registered or native call is made. The uid is only validated
        // here: just instanceId and token reach pwim_login.
        if (TextUtils.isEmpty(uid)) {
            CorePlatform.getInstance().onError(callBack, -3, "uid is null");
            return;
        }
        if (TextUtils.isEmpty(token)) {
            CorePlatform.getInstance().onError(callBack, -3, "token is null");
            return;
        }

        // The callback is registered before pwim_login, so a login result reported by the native
        // side has a registered callback to reach.
        CorePlatform.getInstance().addLoginCallBack(instanceId, callBack);//Callback event
        Logger.d(TAG, "login 0000000000000");
        Native.pwim_login(instanceId, token);
    }

    /*
     * Sign out; the result is delivered through the registered logout callback.
     *
     * @param callBack Event callback
     */
    @Override
    public void logout(final int instanceId, final MXCallBack callBack) {
        // The callback is registered before the native logout for the same reason as in login.
        // There is no argument check here, so the native call always runs.
        CorePlatform.getInstance().addLogoutCallBack(instanceId, callBack);//Callback event
        Native.pwim_logout(instanceId);
    }

    /*
     * Query users' information
     *
     * @param uid User ID
     * @param callBack Actual callback of query result, returning user information MXUserInfo
     */
    @Override
    public void queryUserInfo(final int instanceId, String uid,
                              final MXValueCallBack<MXUserInfo> callBack) {
        // A null callback logs an error and returns without sending any native request, since
        // nothing could receive the result.
        if (callBack == null) {
            Logger.e(TAG, "callback is null");
            return;
        }

        // The handler receives tag (logged as the instance id), requestId, a native code and the
        // raw result string. The native code is only logged; the outcome is taken from the parsed
        // result.
        Native.pwim_request_userinfo(instanceId, uid, new MXResponseEvent() {
            @Override
            public void onResponse(int tag, int requestId, int code, String result,
                                   Object userData) {
                Logger.d(TAG, "instanceId = "+tag+"request = " + requestId
                        + " code = " + code + " result = " + result);
                // The anonymous TypeToken subclass keeps the generic type
                // StandardBaseResult<MXUserInfo> at runtime, so Gson can build the nested
                // MXUserInfo.
                StandardBaseResult<MXUserInfo> standardBaseResult =
                        JsonHelper.fromJson(result, new TypeToken<StandardBaseResult<MXUserInfo>>() {});
                // Whether this counts as success or error is decided by CorePlatform.callBack from
                // the parsed StandardBaseResult.
                CorePlatform.getInstance().callBack(callBack, standardBaseResult);
            }
        }, MXCoreImpl.sContext);

    }

    /*
     * Query user online status
     *
     * @param uid User ID
     * @param callBack Query result callback for returning user online status
     */
    @Override
    public void queryUserIsOnline(final int instanceId, String uid, final MXValueCallBack<Boolean> callBack) {
        if (callBack == null) {
            Logger.e(TAG, "callback is null");
            return;
        }
        Logger.d(TAG, "queryUid = " + uid);


        Native.pwim_request_userState(instanceId, uid, new MXResponseEvent() {
            @Override
            public void onResponse(int tag, int requestId, int code, String result,
                                   Object userData) {
                Logger.d(TAG, "instanceId = "+tag +" request = " + requestId
                        + " code = " + code + " result = " + result);
                StandardBaseResult<IMUserOnlineState> standardBaseResult =
                        JsonHelper.fromJson(result, new TypeToken<StandardBaseResult<IMUserOnlineState>>() {});
                // There are four outcomes. A null parse gives error -1 "result is null". Code 0
                // with a result gives its isOnline flag. Code 0 with no result object gives false,
                // so a body with only a zero code reports the user as offline. Any non-zero code
                // is passed on with the server's message.
                if (standardBaseResult != null) {
                    if (standardBaseResult.getCode() == 0) {
                        if (standardBaseResult.getResult() != null) {
                            CorePlatform.getInstance().onSuccess(callBack, standardBaseResult.getResult().isOnline());
                        } else {
                            CorePlatform.getInstance().onSuccess(callBack, false);
                        }
                    } else {
                        CorePlatform.getInstance().onError(callBack, standardBaseResult.getCode(),
                                standardBaseResult.getMessage());
                    }
                } else {
                    CorePlatform.getInstance().onError(callBack, -1, "result is null");
                }
            }
        }, MXCoreImpl.sContext);

    }

    /*
     * Returns the native login status of the instance.
     */
    @Override
    public int getLoginStatus(final int instanceId) {


        // The native status code is returned synchronously, with no callback involved.
        return Native.pwim_getLoginStatus(instanceId);
    }

    /**
     * Reports the device push token together with the system version.
     *
     * @param deviceToken The device token value.
     */
    @Override
    public void reportPushToken(final int instanceId, int appId, int bizType,
                                String deviceToken, final MXCallBack callBack) {
        // An empty or null device token fails with code -3, and the token value is added to the
        // message. No native registration is attempted.
        if (TextUtils.isEmpty(deviceToken)) {
            CorePlatform.getInstance().onError(callBack, -3, "deviceToken is " + deviceToken);
            return;
        }

        // The system version comes from DeviceUtil and is sent alongside the token. The null check
        // on callBack runs only inside the response handler, so the native request is sent even
        // without a callback.
        Native.pwim_request_register_deviceinfo(instanceId, appId, bizType, deviceToken,
                DeviceUtil.getSystemVersion(), 0, new MXResponseEvent() {
                    @Override
                    public void onResponse(int tag, int requestId, int code, String result,
                                           Object userData) {
                        Logger.d(TAG, "instanceId = "+tag+"request = " + requestId
                                + " code = " + code + " result = " + result);
                        // With no callback, the response is logged and then dropped.
                        if (callBack == null) {
                            Logger.e(TAG, "callback is null");
                            return;
                        }

                        // A raw StandardBaseResult with no type argument is used, because the
                        // caller only needs the status, not a typed payload.
                        StandardBaseResult standardBaseResult =
                                JsonHelper.fromJson(result, new TypeToken<StandardBaseResult>() {});
                        CorePlatform.getInstance().callBack(callBack,
                                standardBaseResult);
                    }
                }, MXCoreImpl.sContext);
    }

    /**
     * 获取黑名单列表
     */
    @Override
    public void getBlackList(final int instanceId, int skip, int limit, final MXValueCallBack<List<MXFriendInfo>> callBack) {
        // Without a callback the request is not sent. skip and limit are passed to the native
        // layer unchanged, with no range checks here.
        if (callBack == null) {
            Logger.e(TAG, "callback is null");
            return;
        }

        Native.pwim_request_blacklist(instanceId, skip, limit, new MXResponseEvent() {
            @Override
            public void onResponse(int tag, int requestId, int code, String result, Object userData) {
                Logger.d(TAG, "request = " + requestId
                        + " code = " + code + " result = " + result);
                // The TypeToken keeps the List<MXFriendInfo> element type, so each entry is
                // deserialized as an MXFriendInfo rather than a generic map.
                StandardBaseResult<List<MXFriendInfo>> standardBaseResult = JsonHelper.fromJson(result,
                        new TypeToken<StandardBaseResult<List<MXFriendInfo>>>() {
                        });
                CorePlatform.getInstance().callBack(callBack, standardBaseResult);
            }
        }, MXCoreImpl.sContext);
    }

    /**
     * Adds a user to the blacklist.
     */
    @Override
    public void addToBlackList(final int instanceId, String token, String to, final MXCallBack callBack) {
        // Unlike getBlackList, the request is always sent. A null callback only causes the
        // response to be logged and discarded.
        Native.pwim_request_add_to_blacklist(instanceId, token, to, new MXResponseEvent() {
            @Override
            public void onResponse(int tag, int requestId, int code, String result, Object userData) {
                Logger.d(TAG, "request = " + requestId
                        + " code = " + code + " result = " + result);
                if (callBack == null) {
                    Logger.e(TAG, "callback is null");
                    return;
                }

                StandardBaseResult standardBaseResult =
                        JsonHelper.fromJson(result, new TypeToken<StandardBaseResult>() {});
                CorePlatform.getInstance().callBack(callBack, standardBaseResult);
            }
        }, MXCoreImpl.sContext);
    }

    /**
     * Removes a user from the blacklist.
     */
    @Override
    public void deleteFromBlackList(final int instanceId, String to, final MXCallBack callBack) {
        // As with adding, removal is sent whatever the callback is. The null check runs only when
        // the response arrives.
        Native.pwim_request_remove_from_blacklist(instanceId, to, new MXResponseEvent() {
            @Override
            public void onResponse(int tag, int requestId, int code, String result, Object userData) {
                Logger.d(TAG, "request = " + requestId
                        + " code = " + code + " result = " + result);
                if (callBack == null) {
                    Logger.e(TAG, "callback is null");
                    return;
                }

                StandardBaseResult standardBaseResult =
                        JsonHelper.fromJson(result, new TypeToken<StandardBaseResult>() {});
                CorePlatform.getInstance().callBack(callBack, standardBaseResult);
            }
        }, MXCoreImpl.sContext);
    }




    /**
     * api对象的代理回调
     *
     * @param proxy  代理对象
     * @param method 执行方法
     * @param args   参数数组
     * @return 返回
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException,
            InvocationTargetException {
        // The method name and arguments are logged first. The same method is then invoked
        // reflectively on this instance, so a proxy built with this handler behaves like a direct
        // call with logging added. An exception thrown by the target surfaces here wrapped in
        // InvocationTargetException.
        Logger.printMethodInfo(TAG, method, args);
        return method.invoke(this, args);
    }
}
