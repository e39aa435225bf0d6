/*
 * Carries out the login page's JavaScript bridge requests, keeping the application context for
 * preferences and the login view for closing and platform checks. Five methods (replyData,
 * replyStatus, goBack, logout, replyClose) only pass the request JSON to resultCallback.onResult.
 * callbackOnJsAction passes that JSON and the JsCallback to onResultWithConfig. All six skip a
 * null callback. saveMobile writes to PrefsStore under "js_mobile" and getSavedMobile reads the
 * same key back. Replies to JavaScript are JsonResponse objects built from 0, an empty string and
 * a data map.
 */
package com.wellevia.accountsdk.js;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.wellevia.accountsdk.auth.AuthManager;
import com.wellevia.accountsdk.auth.AuthPlatform;
import com.wellevia.accountsdk.auth.AuthTokenStore;
import com.wellevia.accountsdk.auth.handler.AuthHandler;
import com.wellevia.accountsdk.callback.ResultCallback;
import com.wellevia.accountsdk.core.SdkState;
import com.wellevia.accountsdk.jsbridge.JsCallback;
import com.wellevia.accountsdk.models.BaseInfo2;
import com.wellevia.accountsdk.models.DataInfo;
import com.wellevia.accountsdk.models.JsonResponse;
import com.wellevia.accountsdk.utils.Logger2;
import com.wellevia.accountsdk.utils.PrefsStore;
import com.wellevia.accountsdk.utils.WeChatManager;
import com.wellevia.accountsdk.widget.AccountLoginView;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * 处理js交互
 */
public final class LoginJsHandler implements JsHandler {
    public AccountLoginView loginView;
    public final Context appContext;

    public LoginJsHandler(Context context, AccountLoginView loginView) {
        this.loginView = loginView;
        // Keeping the application context means storing it does not hold an Activity; only
        // loginView ties this handler to a screen.
        appContext = context.getApplicationContext();
    }

    @Override
    public void release() {
        Logger2.debug("js release");
        // After release, close and sendSdkVersion do nothing; sendThirdOauthConfig reports QQ as
        // not installed.
        if (loginView != null) {
            loginView = null;
        }
    }

    @Override
    public void sendThirdOauthConfig(JsCallback jsCallback) {
        Map<String, Object> data = new HashMap<>();
        data.put("is_installed_weixin", WeChatManager.getInstance().isWxAppInstalled());
        // Support here means a non-empty wxAppId in the SDK config, which is separate from whether
        // the WeChat app is installed.
        data.put("is_support_weixin", !TextUtils.isEmpty(SdkState.getInstance().getConfig().wxAppId));

        boolean qqInstalled;
        // Preparing the QQ handler needs an Activity, taken from the view's context. With no view,
        // or with a context that is not an Activity, QQ counts as not installed.
        Context context = loginView != null ? loginView.getContext() : null;
        if (context instanceof Activity) {
            AuthHandler qqHandler = AuthManager.getInstance()
                    .prepareHandler((Activity) context, AuthPlatform.QQ);
            qqInstalled = qqHandler != null && qqHandler.isAvailable();
        } else {
            qqInstalled = false;
        }
        data.put("is_installed_qq", qqInstalled);
        // QQ support comes from AuthTokenStore rather than from the SDK config used for WeChat
        // above.
        data.put("is_support_qq", AuthTokenStore.hasToken(AuthPlatform.QQ));

        Logger2.debug("ThirdOauthConfig: " + data.toString());

        jsCallback.onResult(new JsonResponse(0, "", data).toJsonString());
    }

    @Override
    public void saveMobile(BaseInfo2 baseInfo) {
        DataInfo info = new DataInfo(baseInfo);
        // Stored under the same key that getSavedMobile reads, so each save replaces the previous
        // one.
        PrefsStore.getInstance().putString(appContext, "js_mobile", info.getDataJson());
    }

    @Override
    public void replyData(BaseInfo2 baseInfo, ResultCallback resultCallback) {
        if (resultCallback != null) {
            resultCallback.onResult(baseInfo.getJson());
        }
    }

    @Override
    public void callbackOnJsAction(BaseInfo2 baseInfo, JsCallback jsCallback, ResultCallback resultCallback) {
        Logger2.debug("js callbackOnJsAction");
        if (resultCallback != null) {
            resultCallback.onResultWithConfig(baseInfo.getJson(), jsCallback);
        }
    }

    @Override
    public void close() {
        Logger2.debug("js close");
        if (loginView != null) {
            loginView.close();
        }
    }

    @Override
    public void replyStatus(BaseInfo2 baseInfo, ResultCallback resultCallback) {
        if (resultCallback != null) {
            resultCallback.onResult(baseInfo.getJson());
        }
    }

    @Override
    public void sendSdkVersion(JsCallback jsCallback) {
        Logger2.debug("js getSdkVersion");

        // Without a view the JavaScript callback is never invoked, so the caller gets no reply at
        // all.
        if (loginView == null) {
            Logger2.debug("js getSdkVersion mAccountLoginView==null");
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("sdk_version", "1.6.4.2");
        jsCallback.onResult(new JsonResponse(0, "", data).toJsonString());
    }

    @Override
    public void goBack(BaseInfo2 baseInfo, ResultCallback resultCallback) {
        Logger2.debug("js goBack");

        if (resultCallback != null) {
            resultCallback.onResult(baseInfo.getJson());
        }
    }

    @Override
    public void getSavedMobile(JsCallback jsCallback) {
        String json = PrefsStore.getInstance().getString2(appContext, "js_mobile");

        // Stays null if parsing throws, and Gson also returns null for null input. With nothing
        // saved, the reply is still sent, with a null data map.
        Map<String, Object> map = null;
        try {
            map = new GsonBuilder().create().fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        jsCallback.onResult(new JsonResponse(0, "", map).toJsonString());
    }

    @Override
    public void logout(BaseInfo2 baseInfo, ResultCallback resultCallback) {
        Logger2.debug("js logout");
        if (resultCallback != null) {
            resultCallback.onResult(baseInfo.getJson());
        }
    }

    @Override
    public void replyClose(BaseInfo2 baseInfo, ResultCallback resultCallback) {
        if (resultCallback != null) {
            resultCallback.onResult(baseInfo.getJson());
        }
    }

}
