/*
 * Contract each login way fulfils for ASBindJudgeActivity4ThirdLogin: read intent extras, run the
 * login request, report it, and supply a display name and a way code.
 */
package com.wellevia.accountsdk.ui.bind.judge;

import android.content.Context;
import android.content.Intent;

import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.network.httpbeans.thirdlogin.ThirdLogin;

public interface ThirdLoginWay {
    String getDisplayName();

    //login
    void login(Context context, ResultCallback<ThirdLogin> callback);

    void readExtras(Intent intent);

    String getWayCode();

    //report
    void reportLogin();

}
