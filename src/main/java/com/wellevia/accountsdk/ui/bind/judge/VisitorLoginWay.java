/*
 * Guest login that needs no intent data, so readExtras and reportLogin do nothing. login only
 * forwards the callback to AccountApi.visitorLogin.
 */
package com.wellevia.accountsdk.ui.bind.judge;

import android.content.Context;
import android.content.Intent;

import com.wellevia.accountsdk.network.AccountApi;
import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.network.httpbeans.thirdlogin.ThirdLogin;

/**
 * 游客登录
 */
public class VisitorLoginWay implements ThirdLoginWay {

    @Override
    public String getDisplayName() {
        // Shown in failure reports and passed to the binding page like the other ways' names.
        return "游客";
    }

    @Override
    public String getWayCode() {
        return "visitor";
    }

    @Override
    public void login(Context context, ResultCallback<ThirdLogin> callback) {
        AccountApi.getNativeInstance().visitorLogin(context, callback);
    }

    @Override
    public void readExtras(Intent intent) {

    }

    @Override
    public void reportLogin() {

    }


}
