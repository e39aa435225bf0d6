/*
 * Declares the bridge operations that JsBridgeManager forwards to. Requests arrive as BaseInfo2
 * and answers go back through ResultCallback or JsCallback; saveMobile, close and release send no
 * answer.
 */
package com.wellevia.accountsdk.js;

import com.wellevia.accountsdk.callback.ResultCallback;
import com.wellevia.accountsdk.jsbridge.JsCallback;
import com.wellevia.accountsdk.models.BaseInfo2;

public interface JsHandler {
    void sendThirdOauthConfig(JsCallback jsCallback);
    void saveMobile(BaseInfo2 baseInfo);
    void replyStatus(BaseInfo2 baseInfo, ResultCallback resultCallback);
    void close();
    void sendSdkVersion(JsCallback jsCallback);
    void goBack(BaseInfo2 baseInfo, ResultCallback resultCallback);
    void release();
    void getSavedMobile(JsCallback jsCallback);
    void logout(BaseInfo2 baseInfo, ResultCallback resultCallback);
    void replyClose(BaseInfo2 baseInfo, ResultCallback resultCallback);
    void callbackOnJsAction(BaseInfo2 baseInfo, JsCallback jsCallback, ResultCallback resultCallback);
    void replyData(BaseInfo2 baseInfo, ResultCallback resultCallback);
}
