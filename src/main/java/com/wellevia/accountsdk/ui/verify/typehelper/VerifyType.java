/*
 * Defines one verification method: its type code, the string resources for the screen text, the
 * visibility of the voice entry, how the code is sent and which events get logged.
 */
package com.wellevia.accountsdk.ui.verify.typehelper;

import android.content.Context;

import com.wellevia.accountsdk.network.ResultCallback;

public interface VerifyType {
    /**
     * verify type 0，短信，4，语音
     */
    int getVerifyType();

    /**
     * These return string resource ids for the screen's title, subtitle and description.
     */
    int getTitleRes();

    int getSubTitleRes();

    int getDescRes();

    /**
     * 倒计时结束后“语音验证码”入口的可见性
     */
    int getVoiceVisibility();

    /**
     * 发送验证码
     */
    void sendCode(Context context, String mobileCode, String mobileNumber, String accountTicket, ResultCallback<String> callback);

    /**
     * log
     */
    void logRetry(String loginWay, String action);

    void logSuccess(String loginWay, String action);

    void logFailure(String loginWay, String action);

    void logRequest(String loginWay, String action);
}
