/*
 * Routes each call the page makes through the bridge to one action on the js-package
 * JsBridgeManager, chosen by the function name BridgeActions.parseResponse reads from the message
 * data. Each action gets the page's JsCallback, the host's ResultCallback held by the base class,
 * or both; a name matching no branch gets an immediate reply to the page.
 */
package com.wellevia.accountsdk.jsbridge;

import com.wellevia.accountsdk.models.BaseInfo2;
import com.wellevia.accountsdk.models.BridgeActions;
import com.wellevia.accountsdk.utils.Logger2;


public final class AccountWebViewBridge extends BaseWebViewBridge {

    /**
     * Returns true once any given name equals the parsed function name and stops there; with no
     * names given it returns false, and a null function name matches nothing.
     */
    private boolean isMethod(BaseInfo2 baseInfo, String... strings) {
        boolean is = false;
        for (String string : strings) {
            is = string.equals(baseInfo.getFuncName());
            if (is) {
                break;
            }
        }
        return is;
    }

    @Override
    public void handleMessage(String url, JsCallback callback) {
        callJsWithCallback(url, callback);
    }

    /**
     * The string is the message data handed on by the base class's registered handler, not a URL
     * to load. Branches are tried in order and the first match wins; "bind_qq" and "bind_wechat"
     * share one.
     */
    private void callJsWithCallback(String url, JsCallback callback) {
        Logger2.debug("js", "dispatchEvent data --> " + url);
        BaseInfo2 dispatchEvent = BridgeActions.parseResponse(url);
        Logger2.debug(dispatchEvent.toString() + "-" + dispatchEvent.getFuncName());
        if (isMethod(dispatchEvent, "close")) {
            com.wellevia.accountsdk.js.JsBridgeManager.getInstance().close();
        } else if (isMethod(dispatchEvent, "login_result")) {
            com.wellevia.accountsdk.js.JsBridgeManager.getInstance().replyStatus(dispatchEvent, this.callback);
        } else if (isMethod(dispatchEvent, "go_back")) {
            com.wellevia.accountsdk.js.JsBridgeManager.getInstance().goBack(dispatchEvent, this.callback);
        } else if (isMethod(dispatchEvent, "logout")) {
            com.wellevia.accountsdk.js.JsBridgeManager.getInstance().logout(dispatchEvent, this.callback);
        } else if (isMethod(dispatchEvent, "sdk_version")) {
            com.wellevia.accountsdk.js.JsBridgeManager.getInstance().sendSdkVersion(callback);
        } else if (isMethod(dispatchEvent, "weixin_login")) {
            com.wellevia.accountsdk.js.JsBridgeManager.getInstance().replyClose(dispatchEvent, callback, this.callback);
        } else if (isMethod(dispatchEvent, "get_third_oauth_config")) {
            com.wellevia.accountsdk.js.JsBridgeManager.getInstance().sendThirdOauthConfig(callback);
        } else if (isMethod(dispatchEvent, "upload_event")) {
            com.wellevia.accountsdk.js.JsBridgeManager.getInstance().replyData(dispatchEvent, this.callback);
        } else if (isMethod(dispatchEvent, "qq_login")) {
            com.wellevia.accountsdk.js.JsBridgeManager.getInstance().replyCloseResult(dispatchEvent, callback, this.callback);
        } else if (isMethod(dispatchEvent, "put_mobile")) {
            com.wellevia.accountsdk.js.JsBridgeManager.getInstance().saveMobile(dispatchEvent);
        } else if (isMethod(dispatchEvent, "get_mobile")) {
            com.wellevia.accountsdk.js.JsBridgeManager.getInstance().getSavedMobile(callback);
        } else if (isMethod(dispatchEvent, "bind_qq", "bind_wechat")) {
            com.wellevia.accountsdk.js.JsBridgeManager.getInstance().callbackOnJsAction(dispatchEvent, callback, this.callback);
        } else {
            // Unknown names still answer the page with a fixed message saying the method is
            // unimplemented, so a caller waiting on a callbackId is not left hanging.
            callback.onResult("方法未实现");
        }


    }
}
