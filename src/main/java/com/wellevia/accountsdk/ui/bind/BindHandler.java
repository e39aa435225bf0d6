/*
 * One kind of phone binding: the factory calls parseIntent and then attachActivity, after which
 * ASBindActivity reads bind data and delegates cancel here.
 */
package com.wellevia.accountsdk.ui.bind;

import android.content.Intent;

import com.wellevia.accountsdk.ui.ASBaseActivity;

public interface BindHandler {
    int getBindType();

    void parseIntent(Intent intent);

    void attachActivity(ASBaseActivity activity);

    String getVerifyTicket();

    boolean isBusinessBind();

    BindLoginInfo getBindInfo();

    void onCancel();
}
