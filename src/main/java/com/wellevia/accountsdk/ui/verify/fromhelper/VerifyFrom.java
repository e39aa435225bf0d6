package com.wellevia.accountsdk.ui.verify.fromhelper;

import android.content.Context;
import android.content.Intent;

import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.network.httpbeans.mobilecode.MobileCode;
import com.wellevia.accountsdk.ui.ASBaseActivity;

/**
 * Strategy for where a verification came from (login or bind); picks the send, verify and result
 * handling for the verify screen.
 */
public interface VerifyFrom {

    /**
     * 获取登录方式
     *
     * @return 登录方式
     */
    String getLoginWay();

    /**
     * 获取第三方登录action
     * login or bind
     *
     * @return action
     */
    String getAction();

    /**
     * 获取埋点event name
     *
     * @return event name
     */
    String getEventName();

    /**
     * 解析Intent携带的参数
     */
    void parseIntent(Intent intent);

    /**
     * 发送验证码给venifyActivity
     */
    void sendVerifyCode(Context context, MobileCode mobileCode, String mobileNumber);

    /**
     * 校验验证码
     */
    void requestVerify(ASBaseActivity activity, MobileCode mobileCode, String mobileNumber, String code, ResultCallback<String> callback);

    /**
     * 校验成功回调方法
     *
     * @param loginInfo 校验成功以后的用户信息
     */
    void onVerifySuccess(ASBaseActivity activity, String loginInfo);

    /**
     * 校验失败回调方法
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    void onVerifyFailed(ASBaseActivity activity, int code, String msg);

    /**
     * 获取第三方登录来源
     *
     * @return 第三方登录来源
     */
    String getThirdLoginSource();
}
