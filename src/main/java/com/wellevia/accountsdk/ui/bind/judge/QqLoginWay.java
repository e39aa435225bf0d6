/*
 * Logs in with QQ credentials carried in the launching intent. readExtras must run before login,
 * because login passes the accessToken and openId fields to AccountApi and they stay null until
 * then.
 */
package com.wellevia.accountsdk.ui.bind.judge;

import android.content.Context;
import android.content.Intent;

import com.wellevia.accountsdk.network.AccountApi;
import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.network.httpbeans.thirdlogin.ThirdLogin;
import com.wellevia.accountsdk.utils.LoginEvents;

public class QqLoginWay implements ThirdLoginWay {

    public String accessToken;
    public String openId;

    @Override
    public String getDisplayName() {
        return "QQ";
    }

    @Override
    public String getWayCode() {
        return "qq";
    }

    @Override
    public void login(Context context, ResultCallback<ThirdLogin> callback) {
        AccountApi.getNativeInstance().loginWithQq(context, accessToken, openId, callback);
    }

    @Override
    public void readExtras(Intent intent) {
        // A missing extra leaves the matching field null.
        accessToken = intent.getStringExtra("third_login_way_qq_accesstoken");
        openId = intent.getStringExtra("third_login_way_qq_openid");
    }

    @Override
    public void reportLogin() {
        LoginEvents.reportQqLoginSuccess();
    }


}
