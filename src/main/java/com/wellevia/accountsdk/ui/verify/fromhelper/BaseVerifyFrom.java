/*
 * Holds the verification-screen state that the login and bind flows share. parseIntent reads it
 * from the launching Intent and the VerifyFrom getters expose it, so parseIntent must run before
 * they return anything but null.
 */
package com.wellevia.accountsdk.ui.verify.fromhelper;

import android.content.Intent;

public abstract class BaseVerifyFrom implements VerifyFrom {

    public int verifyFromType;
    public String loginWay;
    public String thirdLoginSource;
    public String action;
    public String eventName;

    @Override
    public String getLoginWay() {
        return loginWay;
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    public void parseIntent(Intent intent) {
        // A missing extra counts as 1, the login flow.
        verifyFromType = intent.getIntExtra("verify_from_type", 1);
        loginWay = intent.getStringExtra("log_all_login_way");

        thirdLoginSource = intent.getStringExtra("log_all_third_login_source");

        // Only the third-login source becomes empty when absent; loginWay may stay null.
        if (thirdLoginSource == null) {
            thirdLoginSource = "";
        }

        // Any type other than 1 or 2 leaves action and eventName null.
        if (verifyFromType == 1) {
            action = "login";
            eventName = "login";
        } else if (verifyFromType == 2) {
            action = "bind";
            eventName = "third_bind";
        }
    }

    @Override
    public String getThirdLoginSource() {
        return thirdLoginSource;
    }
}
