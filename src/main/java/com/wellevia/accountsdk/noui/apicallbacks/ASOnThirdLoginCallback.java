package com.wellevia.accountsdk.noui.apicallbacks;

import com.wellevia.accountsdk.noui.apibeans.thirdlogin.ASThirdLoginResult;

/**
 * 三方登录回调
 */
public interface ASOnThirdLoginCallback extends NPBaseApiCallback {
    /**
     * 三方授权成功
     */
    void onThirdPartyAuthSuc();

    /**
     * 三方登陆动作结束，若成功则返回登陆票据
     */
    void onLoginResult(ASThirdLoginResult loginResult);
}
