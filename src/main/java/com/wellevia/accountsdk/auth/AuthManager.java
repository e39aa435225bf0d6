/*
 * Runs a third-party login: login checks that the platform has an app token in AuthTokenStore,
 * gets or creates a handler through prepareHandler, checks that the handler can run, then starts
 * it with the caller's callback. Handlers are built by reflection from the static
 * platform-to-class table and cached in the handlers map. Results arrive later through the host
 * Activity's onActivityResult or through onWeChatResp. They are forwarded to the cached handler,
 * which is then dropped from the map. One shared instance is reached through getInstance.
 */
package com.wellevia.accountsdk.auth;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.wellevia.accountsdk.auth.handler.AuthHandler;
import com.wellevia.accountsdk.auth.handler.QqAuthHandler;
import com.wellevia.accountsdk.auth.handler.WeChatAuthHandler;
import com.wellevia.accountsdk.models.StatusInfo;
import com.wellevia.accountsdk.utils.Logger2;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class AuthManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    public static volatile AuthManager instance;
    /**
     * Each class needs an accessible no-argument constructor because createHandler instantiates it
     * reflectively; a platform missing here makes login report UNSUPPORTED.
     */
    public static final Map<AuthPlatform, Class<? extends AuthHandler>> handlerClasses;

    static {
        handlerClasses = new HashMap<>();
        handlerClasses.put(AuthPlatform.QQ, QqAuthHandler.class);
        handlerClasses.put(AuthPlatform.WeChat, WeChatAuthHandler.class);
    }

    public static AuthManager getInstance() {
        if (instance == null) {
            synchronized (AuthManager.class) {
                // Checked again under the lock so two threads that both saw null create one
                // instance.
                if (instance == null) {
                    instance = new AuthManager();
                }
            }
        }
        return instance;
    }

    /**
     * Handlers waiting for a result, keyed by platform; an entry is removed once its result has
     * been forwarded.
     */
    public final Map<AuthPlatform, AuthHandler> handlers = new HashMap<>();

    private AuthHandler getHandler(AuthPlatform platform) {
        if (handlers.containsKey(platform)) {
            return handlers.get(platform);
        }
        return null;
    }

    private void notifyError(AuthCallback callback, AuthPlatform platform, AuthErrorCode errorCode) {
        StatusInfo statusInfo = new StatusInfo();
        statusInfo.setCode(errorCode.getCode());
        statusInfo.setMessage(errorCode.getMessage());
        callback.onError(platform, statusInfo, new AuthException(statusInfo));
    }

    private AuthHandler createHandler(AuthPlatform platform) {
        try {
            Class<? extends AuthHandler> clazz = handlerClasses.get(platform);
            if (clazz != null) {
                // Any reflective failure is printed and yields null, which callers treat the same
                // as an unknown platform.
                AuthHandler handler = clazz.newInstance();
                return handler;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public AuthHandler prepareHandler(Activity activity, AuthPlatform platform) {
        if (platform == null) {
            return null;
        }

        // Handlers are attached with the platform token, so none is built without one.
        if (!AuthTokenStore.hasToken(platform)) {
            return null;
        }

        AuthHandler handler = getHandler(platform);
        if (handler == null) {
            handler = createHandler(platform);
            if (handler != null) {
                // The map is cleared first, so a handler cached for an earlier platform no longer
                // receives forwarded results.
                handlers.clear();
                handlers.put(platform, handler);
            }
        }
        if (handler != null) {
            // Runs on reuse too, so a cached handler is rebound to the current Activity and token.
            handler.attach(activity, AuthTokenStore.getToken(platform));
        }
        return handler;
    }

    /**
     * @param requestCode       请求码
     * @param resultCode        结果码
     * @param data              数据
     */
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data) {

        Logger2.debug("onActivityResult: requestCode=" + requestCode + " resultCode=" + resultCode);
        // Only handlers whose handlesActivityResult is true get the result, and each is removed
        // after one delivery.
        for (Map.Entry<AuthPlatform, AuthHandler> entry : handlers.entrySet()) {
            AuthHandler handler = entry.getValue();
            if (handler.handlesActivityResult()) {
                handler.onActivityResult(requestCode, resultCode, data);
                handlers.remove(entry.getKey());
            }
        }
    }


    public void onWeChatResp(BaseResp resp) {
        // The cached WeChat handler processes the response once and is then discarded.
        if (handlers.containsKey(AuthPlatform.WeChat)) {
            WeChatAuthHandler authHandler = (WeChatAuthHandler) handlers.get(AuthPlatform.WeChat);
            authHandler.onResp(resp);
            handlers.remove(AuthPlatform.WeChat);
        }
    }

    public boolean login(Activity activity,
                         @NonNull AuthPlatform platform,
                         AuthCallback callback) {

        // Checked here as well as in prepareHandler so a missing token is reported as
        // MISSING_MEDIA_CONFIG rather than UNSUPPORTED.
        if (!AuthTokenStore.hasToken(platform)) {
            if (callback != null) {
                this.notifyError(callback, platform, AuthErrorCode.MISSING_MEDIA_CONFIG);
            }
            return false;
        }

        AuthHandler handler = prepareHandler(activity, platform);
        if (handler != null) {
            // For example, QQ without SSO support or WeChat not installed gives NOT_INSTALLED; the
            // handler stays cached.
            if (!handler.isAvailable()) {
                if (callback != null) {
                    this.notifyError(callback, platform, AuthErrorCode.NOT_INSTALLED);
                }
                return false;
            }
            // True means the handler was started; the outcome comes later through the callback.
            handler.start(activity, callback);
            return true;
        } else {
            if (callback != null) {
                this.notifyError(callback, platform, AuthErrorCode.UNSUPPORTED);
            }
            Logger2.warn("Not currently support" + platform);
            return false;
        }

    }
}
