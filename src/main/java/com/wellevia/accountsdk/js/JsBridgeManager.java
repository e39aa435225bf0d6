/*
 * Forwards every JavaScript-bridge call from the login page to one JsHandler held by a
 * process-wide singleton. init must run before any other method, because each one dereferences
 * handler without a null check. Calling init again replaces the handler with a new LoginJsHandler
 * bound to the given context and login view. release lets that handler drop its view reference,
 * while the manager keeps the handler itself.
 */
package com.wellevia.accountsdk.js;

import android.annotation.SuppressLint;
import android.content.Context;

import com.wellevia.accountsdk.callback.ResultCallback;
import com.wellevia.accountsdk.jsbridge.JsCallback;
import com.wellevia.accountsdk.models.BaseInfo2;
import com.wellevia.accountsdk.widget.AccountLoginView;

/**
 * js 与 native 的交互实现
 */
public class JsBridgeManager {

    public static class InstanceHolder {
        /**
         * Suppressed because the static instance reaches an AccountLoginView through handler.
         * LoginJsHandler.release clears that view reference.
         */
        @SuppressLint("StaticFieldLeak")
        public static JsBridgeManager instance = new JsBridgeManager();

        public static JsBridgeManager getInstance() {
            return instance;
        }
    }

    public static JsBridgeManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Volatile so that a handler set by init on one thread is seen by bridge calls made on
     * another.
     */
    public volatile JsHandler handler;

    private JsBridgeManager() {
    }

    public void init(Context context, AccountLoginView loginView) {
        handler = new LoginJsHandler(context, loginView);
    }

    public void saveMobile(BaseInfo2 baseInfo) {
        handler.saveMobile(baseInfo);
    }

    public void replyData(BaseInfo2 baseInfo, ResultCallback resultCallback) {
        handler.replyData(baseInfo, resultCallback);
    }

    public void callbackOnJsAction(BaseInfo2 baseInfo, JsCallback jsCallback, ResultCallback resultCallback) {
        handler.callbackOnJsAction(baseInfo, jsCallback, resultCallback);
    }

    public void close() {
        handler.close();
    }

    public void replyStatus(BaseInfo2 baseInfo, ResultCallback resultCallback) {
        handler.replyStatus(baseInfo, resultCallback);
    }

    /**
     * Both replyClose and replyCloseResult go to handler.replyClose, which takes only the request
     * and the ResultCallback, so the two methods behave the same.
     */
    public void replyClose(BaseInfo2 baseInfo, JsCallback jsCallback, ResultCallback resultCallback) {
        handler.replyClose(baseInfo, resultCallback);
    }

    public void replyCloseResult(BaseInfo2 baseInfo, JsCallback jsCallback, ResultCallback resultCallback) {
        handler.replyClose(baseInfo, resultCallback);
    }

    public void sendSdkVersion(JsCallback jsCallback) {
        handler.sendSdkVersion(jsCallback);
    }

    public void goBack(BaseInfo2 baseInfo, ResultCallback resultCallback) {
        handler.goBack(baseInfo, resultCallback);
    }

    public void release() {
        handler.release();
    }

    public void getSavedMobile(JsCallback jsCallback) {
        handler.getSavedMobile(jsCallback);
    }

    public void logout(BaseInfo2 baseInfo, ResultCallback resultCallback) {
        handler.logout(baseInfo, resultCallback);
    }

    public void sendThirdOauthConfig(JsCallback jsCallback) {
        handler.sendThirdOauthConfig(jsCallback);
    }

}
