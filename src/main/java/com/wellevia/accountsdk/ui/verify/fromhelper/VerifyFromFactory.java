/*
 * Picks the verification flow from the Intent's verify_from_type and fills it through parseIntent
 * before returning it.
 */
package com.wellevia.accountsdk.ui.verify.fromhelper;

import android.content.Intent;

public class VerifyFromFactory {

    public static VerifyFrom create(Intent intent) {
        VerifyFrom verifyFrom;

        int from = intent.getIntExtra("verify_from_type", 1);
        // A missing extra means 1, login; every other value, not just 2, selects binding.
        if (from == 1) {
            //登录
            verifyFrom = new LoginVerifyFrom();
        } else {
            //绑定手机号
            verifyFrom = new BindVerifyFrom();
        }
        verifyFrom.parseIntent(intent);
        return verifyFrom;
    }
}
