/*
 * Describes the SMS verification method: type code 0, the SMS title, subtitle and description
 * strings, an SMS send request and the SMS event reports. Unlike VoiceVerifyType, it shows the
 * voice-code entry.
 */
package com.wellevia.accountsdk.ui.verify.typehelper;

import android.content.Context;
import android.view.View;

import com.wellevia.accountsdk.R;
import com.wellevia.accountsdk.network.AccountApi;
import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.utils.LoginEvents;

public class SmsVerifyType implements VerifyType {
    @Override
    public int getVerifyType() {
        // 0 matches the intent value that VerifyTypeFactory reads for SMS.
        return 0;
    }

    @Override
    public int getTitleRes() {
        return R.string.as_verify_sms_title;
    }

    @Override
    public int getSubTitleRes() {
        return R.string.as_verify_sms_title_sub;
    }

    @Override
    public int getDescRes() {
        return R.string.as_verify_sms_des;
    }

    @Override
    public int getVoiceVisibility() {
        return View.VISIBLE;
    }

    @Override
    public void sendCode(Context context, String mobileCode, String mobileNumber, String accountTicket, ResultCallback<String> callback) {
        // accountTicket and callback go straight to AccountApi.sendSms.
        AccountApi.getNativeInstance().sendSms(context, mobileCode, mobileNumber, accountTicket, callback);
    }

    @Override
    public void logRetry(String loginWay, String action) {
        // Each log hook maps to one event: retry to the get-code button, success to submit,
        // failure to back, and request to page entry.
        LoginEvents.reportSmsVerCodeBtnClick(loginWay, action);
    }

    @Override
    public void logSuccess(String loginWay, String action) {
        LoginEvents.reportSmsSubmitBtnClick(loginWay, action);
    }

    @Override
    public void logFailure(String loginWay, String action) {
        LoginEvents.reportSmsBackBtnClick(loginWay, action);
    }

    @Override
    public void logRequest(String loginWay, String action) {
        LoginEvents.reportSmsVerCodePageEntry(loginWay, action);
    }
}
