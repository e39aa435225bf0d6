/*
 * Logs in with QQ through the Tencent SDK. attach creates the Tencent client from the platform
 * token, and isAvailable asks that client whether SSO login works for the Activity. start records
 * the callback, reports onStart and calls tencent.login with the shared listener. The SDK's reply
 * comes back through the host Activity's onActivityResult, which AuthManager forwards here, and
 * the listener turns it into a cancel, an error or a success. On success the access token, expiry
 * and openid are set on the Tencent client and returned to the callback as a map.
 */
package com.wellevia.accountsdk.auth.handler;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.tencent.connect.common.Constants;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.wellevia.accountsdk.auth.AuthCallback;
import com.wellevia.accountsdk.auth.AuthException;
import com.wellevia.accountsdk.auth.AuthPlatform;
import com.wellevia.accountsdk.auth.AuthTokenStore.AuthToken;
import com.wellevia.accountsdk.models.StatusInfo;
import com.wellevia.accountsdk.utils.Logger2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QqAuthHandler extends AuthHandler {

    public static final String KEY_OPEN_ID = "openid";
    public static final String KEY_EXPIRES_IN = "expires_in";
    public static final String KEY_ACCESS_TOKEN = "access_token";

    public Tencent tencent;
    /**
     * Set by start and read by the listener; when null, outcomes are only logged.
     */
    public AuthCallback callback;

    public class QqLoginListener extends DefaultUiListener {
        QqLoginListener() {}

        /**
         * Does nothing by default; the listener field overrides it to extract tokens and report
         * the outcome.
         */
        public void handleLogin(JSONObject obj) {}

        @Override
        public void onCancel() {
            Logger2.warn("onCancel:");
            if (callback != null)
                callback.onCancel(AuthPlatform.QQ);

        }

        @Override
        public void onComplete(Object response) {
            // A null response or an empty JSON object ends here with only a log line, so the
            // callback receives neither success nor error.
            if (response == null) {
                Logger2.warn("onComplete: 返回为空,登录失败");
                return;
            }

            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                Logger2.warn("onComplete: 返回为空,登录失败");
                return;
            }
            Logger2.info("onComplete: QQ授权登录成功");
            handleLogin(jsonResponse);
        }

        @Override
        public void onError(UiError e) {
            Logger2.error("onError:" + (e != null ? e.errorDetail : ""));
            if (callback != null) {
                StatusInfo status = new StatusInfo();
                // With a null UiError the status stays empty, but onError is still called.
                if (e != null) {
                    status.setCode(e.errorCode);
                    status.setMessage(e.errorMessage);
                    status.setDetail(e.errorDetail);
                }
                callback.onError(AuthPlatform.QQ, status, new AuthException(status));
            }
        }
    }


    /**
     * One listener instance serves both tencent.login and onActivityResultData, so both paths run
     * this handleLogin.
     */
    public final IUiListener listener = new QqLoginListener() {
        @Override
        public void handleLogin(JSONObject obj) {
            Map<String, String> data = new HashMap<String, String>();
            storeToken(obj, data);
            // An empty map means storeToken found a missing or empty field, which is reported as
            // an error with an empty status.
            if (data.size() > 0) {
                if (callback != null)
                    callback.onSuccess(AuthPlatform.QQ, data);

            } else {
                if (callback != null) {
                    StatusInfo status = new StatusInfo();
                    callback.onError(AuthPlatform.QQ, status, new AuthException(status));
                }
            }
        }
    };


    private void storeToken(JSONObject response, Map<String, String> data) {
        try {
            // getString throws on an absent key and the catch leaves data untouched; all three
            // values must be non-empty before any is stored, so data ends with all three keys or
            // none.
            String accessToken = response.getString(KEY_ACCESS_TOKEN);
            String expiresIn = response.getString(KEY_EXPIRES_IN);
            String openID = response.getString(KEY_OPEN_ID);

            if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expiresIn) && !TextUtils.isEmpty(openID)) {
                tencent.setAccessToken(accessToken, expiresIn);
                tencent.setOpenId(openID);
                data.put(KEY_ACCESS_TOKEN, accessToken);
                data.put(KEY_EXPIRES_IN, expiresIn);
                data.put(KEY_OPEN_ID, openID);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ SDK request codes whose results go to the login listener
        if (requestCode == 11101 ||
                requestCode == 10102) {
            Tencent.onActivityResultData(requestCode,resultCode,data, listener);
        }
    }

    @Override
    public void start(Activity activity, AuthCallback callback) {
        this.callback = callback;
        if (callback != null) {
            callback.onStart(AuthPlatform.QQ);
        }
        // AuthManager calls isAvailable first, which fails when the client is null.
        if (tencent != null) {
            HashMap<String, Object> params = new HashMap<>();
            // Only sensor-landscape Activities ask the SDK to restore landscape; other
            // orientations send the scope alone.
            if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {//处理横屏
                params.put(Constants.KEY_RESTORE_LANDSCAPE, true);
            }
            params.put(Constants.KEY_SCOPE, "all");
            tencent.login(activity, this.listener, params);
        }
    }

    @Override
    public void attach(Activity activity, AuthToken token) {
        super.attach(activity, token);
        // The token must be non-null here; AuthManager attaches only after hasToken succeeds.
        this.tencent = Tencent.createInstance(token.getToken(), activity);
    }

    @Override
    public boolean isAvailable() {
        return this.tencent != null && this.tencent.isSupportSSOLogin(this.getActivity());
    }

    @Override
    public boolean handlesActivityResult() {
        // True so AuthManager forwards activity results here and then drops this handler from its
        // map.
        return true;
    }
}
