/*
 * Runs a third-party or visitor login and routes the server's answer. onPreCreate builds a
 * ThirdLoginWay from the launching intent and lets it read its own extras. loadData then has the
 * way report the attempt, shows a loading dialog and calls the way's login. The callback does one
 * of three things: it finishes with an error, passes a login ticket to onLoginSuccess, or opens
 * the phone-binding page and finishes. The loginWay field is the state every step shares.
 */
package com.wellevia.accountsdk.ui.bind.judge;

import android.os.Bundle;
import android.text.TextUtils;

import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.network.httpbeans.thirdlogin.ThirdLogin;
import com.wellevia.accountsdk.noui.apibeans.ASApiErrorLocal;
import com.wellevia.accountsdk.ui.ASBaseActivity;
import com.wellevia.accountsdk.ui.bind.BindLauncher;
import com.wellevia.accountsdk.utils.LoginEvents;
import com.wellevia.accountsdk.utils.ToastUtils2;

import androidx.annotation.Nullable;

public class ASBindJudgeActivity4ThirdLogin extends ASBaseActivity {

    /**
     * Set once in onPreCreate; loadData, the callbacks and the helpers below read it without a
     * null check.
     */
    public ThirdLoginWay loginWay;

    @Override
    public boolean onPreCreate(@Nullable Bundle savedInstanceState) {
        //create ThirdLoginWay
        loginWay = BindJudgeLauncher.createLoginWay(getIntent());
        // An unknown or missing way code yields null, so the activity closes at once and returns
        // false.
        if (loginWay == null) {
            finish();
            return false;
        }

        //init loginWay
        loginWay.readExtras(getIntent());

        return true;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void loadData() {

        //report event
        loginWay.reportLogin();

        //show loading dialog
        showLoadingDialog();

        //login
        loginWay.login(this, new ResultCallback<ThirdLogin>() {
            @Override
            public void onError(int code, String msg) {
                hideLoadingDialog();
                finishWithError(code, msg);
            }

            @Override
            public void onSuccess(ThirdLogin result) {
                hideLoadingDialog();

                // A successful call with a null body is treated the same as a server error.
                if (result == null) {
                    finishWithError(ASApiErrorLocal.SERVER_ERROR.getCode(), ASApiErrorLocal.SERVER_ERROR.getMsg());
                    return;
                }

                handleLoginResult(result);

            }
        });
    }


    /**
     * 处理第三方登录结果
     */
    private void handleLoginResult(ThirdLogin result) {

        String wayName = loginWay.getDisplayName();

        // businessType 1 accepts only a login ticket. Any other value checks the bind-mobile
        // ticket first, so a result carrying both tickets opens the binding page rather than
        // logging in. With neither ticket, the login fails.
        if (result.getBusinessType() == 1) {
            //第三方登录，登录成功
            if (!TextUtils.isEmpty(result.getLoginTicket())) {
                onLoginSuccess(wayName, result.getLoginTicket());
            }
            //error
            else {
                finishWithError(ASApiErrorLocal.SERVER_ERROR.getCode(), ASApiErrorLocal.SERVER_ERROR.getMsg());
            }


        } else {
            //第三方绑定手机号
            if (!TextUtils.isEmpty(result.getBindMobileTicket())) {
                openBindPage(result);
            }
            //已经绑定，返回loginTicket
            else if (!TextUtils.isEmpty(result.getLoginTicket())) {
                onLoginSuccess(wayName, result.getLoginTicket());
            }
            //error
            else {
                finishWithError(ASApiErrorLocal.SERVER_ERROR.getCode(), ASApiErrorLocal.SERVER_ERROR.getMsg());
            }
        }


    }

    /**
     * 打开绑定页
     */
    private void openBindPage(ThirdLogin result) {
        BindLauncher.startThirdLoginBind(this, result, loginWay.getDisplayName(), loginWay.getWayCode());
        // Closes this screen once the binding page has been started, so the flow continues only
        // there.
        finish();
    }


    /**
     * 登录失败并关闭
     */
    private void finishWithError(int code, String msg) {

        // The way's display name is used in the failure report. The toast comes first, then the
        // report, then finish().
        String wayName = loginWay.getDisplayName();

        //登录失败Toast
        ToastUtils2.showToastOrNetError(ASBindJudgeActivity4ThirdLogin.this, code, msg);

        //report
        LoginEvents.reportLoginFailed(wayName, code, msg);

        finish();
    }
}
