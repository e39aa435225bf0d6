/*
 * Handles an independent bind started with a verify ticket: it copies the ticket, bind type and
 * logging fields from the intent and never counts as a business bind, so no skip button is shown.
 * Cancelling logs the back event, reports LOGIN_USER_CANCEL to the inner bind listener when one is
 * set, and finishes the page.
 */
package com.wellevia.accountsdk.ui.bind;

import android.content.Intent;

import com.wellevia.accountsdk.ui.ASBaseActivity;
import com.wellevia.accountsdk.ui.ErrorCode;
import com.wellevia.accountsdk.utils.LoginEvents;
import com.wellevia.accountsdk.utils.LoginManager;

public class VerifyTicketBindHandler implements BindHandler {

    public int bindType;   // bindType为2，独立绑定
    public String verifyTicket;
    public BindLoginInfo bindInfo;

    public ASBaseActivity activity = null;

    @Override
    public int getBindType() {
        return bindType;
    }

    @Override
    public void parseIntent(Intent intent) {
        // Created first because the following lines write into it.
        bindInfo = new BindLoginInfo();
        this.bindType = intent.getIntExtra("bind_type", -1);
        this.verifyTicket = intent.getStringExtra("verify_ticket");
        this.bindInfo.loginWay = intent.getStringExtra("log_all_login_way");
        bindInfo.thirdLoginSource = intent.getStringExtra("log_all_third_login_source");
    }

    @Override
    public void attachActivity(ASBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getVerifyTicket() {
        return this.verifyTicket;
    }

    @Override
    public boolean isBusinessBind() {
        // Always false, so onCancel below has a single path.
        return false;
    }

    @Override
    public BindLoginInfo getBindInfo() {
        return bindInfo;
    }

    @Override
    public void onCancel() {
        LoginEvents.reportBindPageBack(bindInfo.thirdLoginSource);
        // With no listener registered, the cancel is only logged and the page still finishes.
        if (LoginManager.getInstance().getInnerBindListener() != null) {
            LoginManager.getInstance().getInnerBindListener().onBindFail(ErrorCode.LOGIN_USER_CANCEL.getCode(),
                    ErrorCode.LOGIN_USER_CANCEL.getMessage());
        }
        activity.finish();
    }
}
