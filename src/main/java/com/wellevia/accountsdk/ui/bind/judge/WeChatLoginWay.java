/*
 * Logs in with a WeChat ticket passed in the launching intent. readExtras stores the ticket that
 * login later sends to AccountApi, so it must run first. reportLogin records a WeChat login event.
 */
package com.wellevia.accountsdk.ui.bind.judge;

import android.content.Context;
import android.content.Intent;

import com.wellevia.accountsdk.network.AccountApi;
import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.network.httpbeans.thirdlogin.ThirdLogin;
import com.wellevia.accountsdk.utils.LoginEvents;

public class WeChatLoginWay implements ThirdLoginWay {
    
    public String ticket;

    @Override
    public String getDisplayName() {
        return "微信";
    }

    @Override
    public String getWayCode() {
        return "wechat";
    }

    @Override
    public void login(Context context, ResultCallback<ThirdLogin> callback) {
        AccountApi.getNativeInstance().loginWithWechat(context, ticket, callback);
    }

    @Override
    public void readExtras(Intent intent) {
        // The key matches the one BindJudgeLauncher.launch writes for WeChat; the ticket is null
        // when the extra is absent.
        ticket = intent.getStringExtra("third_login_way_wx_ticket");
    }

    @Override
    public void reportLogin() {
        LoginEvents.reportWeixinLoginSuccess();
    }

}
