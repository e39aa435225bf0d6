/*
 * Holds the SDK's shared login state in one process-wide instance: the activity in use, a pending
 * density code and activity, a tag, an enabled flag, and the caller's login, bind and third-party
 * login callbacks. Callers hand their listeners to the setters, which wrap them in inner
 * listeners. The SDK fires the inner listeners, fetched through the getters, so each outcome
 * resets this state first and then reaches the caller. clearPending is the reset step that both
 * wrappers share.
 */
package com.wellevia.accountsdk.utils;

import android.app.Activity;

import com.wellevia.accountsdk.AccountSDKListener;
import com.wellevia.accountsdk.callback.open.AccountBindListener;
import com.wellevia.accountsdk.core.SdkState;
import com.wellevia.accountsdk.network.AccountApi;
import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.network.httpbeans.logininfo.LoginInfo;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnThirdLoginCallback;
import com.google.gson.Gson;

/**
 * LoginManager:
 * 登录相关管理
 */
public class LoginManager {
    private LoginManager() {
    }

    public boolean enabled;
    public String pendingTag;
    public Activity pendingActivity;
    public Activity currentActivity;
    public ASOnThirdLoginCallback thirdLoginCallback;
    public AccountSDKListener loginListener;
    public AccountBindListener bindListener;
    public AccountSDKListener innerLoginListener;
    public AccountBindListener innerBindListener;
    public int pendingCode;

    public static LoginManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The holder class loads on the first getInstance call, and class initialization creates
     * INSTANCE exactly once without explicit locking.
     */
    public static class SingletonHolder {
        public final static LoginManager INSTANCE = new LoginManager();

        public static LoginManager getInstance() {
            return INSTANCE;
        }
    }

    public void setPendingCode(int pendingCode) {
        this.pendingCode = pendingCode;
    }

    public void setPendingActivity(Activity pendingActivity) {
        this.pendingActivity = pendingActivity;
    }

    /**
     * Stores the caller's listener and builds innerLoginListener around it. Calling this again
     * replaces both, and a null listener still yields a wrapper that only resets state.
     */
    public void setLoginListener(final AccountSDKListener listener) {
        this.loginListener = listener;
        this.innerLoginListener = new AccountSDKListener() {
            @Override
            public void close() {
                // getInstance() here is this same singleton, so both close and success switch the
                // enabled flag off before the caller is told.
                getInstance().setEnabled(false);
                clearPending();
                if (listener != null) {
                    listener.close();
                }
            }

            @Override
            public void loginSuccess(final String openId) {
                getInstance().setEnabled(false);
                clearPending();
                // The cached login info is emptied before the refresh request. Since onError does
                // nothing, a failed refresh leaves an empty value rather than an earlier account's
                // JSON.
                PrefsStore.getInstance().putString(SdkState.getInstance().getAppContext(), "as_last_login_info", "");
                // 实时更新登录信息
                AccountApi.getNativeInstance().getLoginInfo(SdkState.getInstance().getAppContext(), openId, new ResultCallback<LoginInfo>() {
                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onSuccess(LoginInfo loginInfo) {
                        // A non-null LoginInfo is serialized with Gson under the same key,
                        // replacing the empty value.
                        if (loginInfo != null) {
                            Gson gson = new Gson();
                            String json = gson.toJson(loginInfo);
                            PrefsStore.getInstance().putString(SdkState.getInstance().getAppContext(), "as_last_login_info", json);
                        }
                    }
                });
                // The caller is notified right after the request is issued, without waiting for
                // onSuccess or onError.
                if (listener != null) {
                    listener.loginSuccess(openId);
                }
            }
        };
    }

    public void setBindListener(final AccountBindListener listener) {
        this.bindListener = listener;
        // Unlike the login wrapper, bind outcomes clear the pending density state but leave the
        // enabled flag unchanged.
        this.innerBindListener = new AccountBindListener() {
            @Override
            public void onBindFail(int errorCode, String message) {
                clearPending();
                if (listener != null) {
                    listener.onBindFail(errorCode, message);
                }
            }

            @Override
            public void onBindSuccess() {
                clearPending();
                if (listener != null) {
                    listener.onBindSuccess();
                }
            }
        };
    }

    public void setThirdLoginCallback(ASOnThirdLoginCallback thirdLoginCallback) {
        this.thirdLoginCallback = thirdLoginCallback;
    }

    public void setPendingTag(String pendingTag) {
        this.pendingTag = pendingTag;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public AccountSDKListener getInnerLoginListener() {
        return innerLoginListener;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    /**
     * Restores density only when a positive code was saved. For example, code 420 with an activity
     * set calls DeviceUtils2.setDensityDpi(activity, 420) and resets the code to 0, so a second
     * call does nothing. The activity reference is dropped in every case.
     */
    public void clearPending() {
        if (pendingCode > 0) {
            if (pendingActivity != null) {
                DeviceUtils2.setDensityDpi(pendingActivity, pendingCode);
            }
            pendingCode = 0;
        }
        pendingActivity = null;
    }

    public AccountBindListener getInnerBindListener() {
        return innerBindListener;
    }

    public ASOnThirdLoginCallback getThirdLoginCallback() {
        return thirdLoginCallback;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public String getPendingTag() {
        return pendingTag;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
