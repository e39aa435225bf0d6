/*
 * Handles a bind triggered by a third-party login: it takes the ThirdLogin result from the intent,
 * treats business type 2 as a business bind, and uses that result's bind ticket for verification.
 * On cancel, a non-business bind just closes the page, while a business bind is skipped and
 * completes login with the result's login ticket.
 */
package com.wellevia.accountsdk.ui.bind;

import android.content.Intent;

import com.wellevia.accountsdk.network.httpbeans.thirdlogin.ThirdLogin;
import com.wellevia.accountsdk.ui.ASBaseActivity;
import com.wellevia.accountsdk.utils.LoginEvents;

public class ThirdLoginBindHandler implements BindHandler {

    // 用户登录结果
    public ThirdLogin thirdLogin;
    public int bindType;   // bindType为1，三方登录触发绑定
    public boolean businessBind;
    public BindLoginInfo bindInfo;

    /**
     * Set by attachActivity after parseIntent; onCancel uses it to finish the page or complete
     * login.
     */
    public ASBaseActivity activity = null;

    @Override
    public int getBindType() {
        return bindType;
    }

    @Override
    public void parseIntent(Intent intent) {
        bindType = intent.getIntExtra("bind_type", -1);
        thirdLogin = (ThirdLogin) intent.getSerializableExtra("third_login_result");
        // The third_login_result extra must be present, since it is dereferenced right away.
        businessBind = thirdLogin.getBusinessType() == 2;

        bindInfo = new BindLoginInfo();
        bindInfo.loginWay = intent.getStringExtra("log_all_login_way");
        bindInfo.thirdLoginSource = intent.getStringExtra("log_all_third_login_source");
    }

    @Override
    public void attachActivity(ASBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getVerifyTicket() {
        return thirdLogin.getBindMobileTicket();
    }

    @Override
    public boolean isBusinessBind() {
        return businessBind;
    }

    @Override
    public BindLoginInfo getBindInfo() {
        return bindInfo;
    }

    @Override
    public void onCancel() {
        // Only business binds show a skip button in ASBindActivity, so this branch decides what
        // Back and skip mean.
        if (!businessBind) {
            LoginEvents.reportBindPageBack(bindInfo.thirdLoginSource);
            // 非业务绑定
            activity.finish();
        } else {
            LoginEvents.reportBindPageSkip(bindInfo.thirdLoginSource);
            // 业务绑定
            activity.onLoginSuccess(bindInfo.loginWay, thirdLogin.getLoginTicket());
        }
    }
}
