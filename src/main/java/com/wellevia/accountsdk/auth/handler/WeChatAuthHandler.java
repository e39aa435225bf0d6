/*
 * Logs in with WeChat through the shared IWXAPI from WeChatManager. start records the callback,
 * reports onStart, and sends a SendAuth request carrying a fresh random state. The WeChat reply
 * reaches onResp through AuthManager.onWeChatResp, and only send-auth responses go on to
 * handleResponse. handleResponse maps the error code to onError, onCancel or onSuccess, and
 * success requires the returned state to equal the stored one. A successful login hands the
 * authorization code to the callback under the ticket key.
 */
package com.wellevia.accountsdk.auth.handler;

import android.app.Activity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.wellevia.accountsdk.auth.AuthCallback;
import com.wellevia.accountsdk.auth.AuthException;
import com.wellevia.accountsdk.auth.AuthPlatform;
import com.wellevia.accountsdk.auth.AuthTokenStore.AuthToken;
import com.wellevia.accountsdk.models.StatusInfo;
import com.wellevia.accountsdk.utils.Logger2;
import com.wellevia.accountsdk.utils.WeChatManager;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class WeChatAuthHandler extends AuthHandler implements IWXAPIEventHandler {

    public static final String KEY_TICKET = "ticket";

    public IWXAPI api;

    public AuthCallback callback;

    /**
     * State of the outstanding request: set by start and cleared when an ERR_OK reply is checked.
     */
    private String state;

    private static String newState() {
        // Sixteen SecureRandom bytes become 32 lowercase hex characters.
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff keeps the value in 0–255, so byte -1 prints as "ff" and byte 10 as
            // "0a".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private void handleResponse(SendAuth.Resp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED: {  // 授权拒绝
                Logger2.info("拒绝授权");
                // Without a callback, the denied and unsupported cases return early; the other
                // cases skip only the notification.
                if (callback == null)
                    return;
                StatusInfo status = new StatusInfo();
                status.setCode(resp.errCode);
                status.setMessage("拒绝授权");
                callback.onError(AuthPlatform.WeChat, status, new AuthException(status));
                break;
            }

            case BaseResp.ErrCode.ERR_UNSUPPORT: { // 不支持
                Logger2.info("不支持");
                if (callback == null)
                    return;
                StatusInfo status = new StatusInfo();
                status.setCode(resp.errCode);
                status.setMessage("不支持");
                callback.onError(AuthPlatform.WeChat, status, new AuthException(status));
                break;
            }

            case BaseResp.ErrCode.ERR_USER_CANCEL: { // 取消
                Logger2.info("操作取消");
                if (callback != null) {
                    callback.onCancel(AuthPlatform.WeChat);
                }
                break;
            }

            case BaseResp.ErrCode.ERR_OK: {   // 成功
                String expectedState = this.state;
                // Cleared before comparing so a state can match at most once; a repeated reply
                // finds null and fails.
                this.state = null;
                // A null expected state, meaning no request is pending here, also fails, reported
                // with ERR_OK as the code.
                if (expectedState == null || !expectedState.equals(resp.state)) {
                    Logger2.warn("授权失败: state 不匹配");
                    if (callback != null) {
                        StatusInfo status = new StatusInfo();
                        status.setCode(resp.errCode);
                        status.setMessage("授权失败");
                        callback.onError(AuthPlatform.WeChat, status, new AuthException(status));
                    }
                    break;
                }
                Logger2.info("授权成功");
                String code = resp.code;
                if (callback != null) {
                    Map<String, String> data = new HashMap<String, String>();
                    // The authorization code is passed on as-is; it is not exchanged here.
                    data.put(KEY_TICKET, code);
                    callback.onSuccess(AuthPlatform.WeChat, data);
                }
                break;
            }
            default: {
                // Every other error code becomes onError carrying that code.
                Logger2.info("授权失败" + resp.code);
                if (callback != null) {
                    StatusInfo status = new StatusInfo();
                    status.setCode(resp.errCode);
                    status.setMessage("未安装微信");
                    callback.onError(AuthPlatform.WeChat, status, new AuthException(status));
                }
                break;
            }
        }
    }

    @Override
    public void start(Activity activity, AuthCallback callback) {
        this.callback = callback;
        if (callback != null) {
            callback.onStart(AuthPlatform.WeChat);
        }
        // AuthManager calls isAvailable first, which fails when api is null.
        if (api != null) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // A new state for each request replaces the earlier one, so only the reply to the
            // latest request can succeed.
            this.state = newState();
            req.state = this.state;
            api.sendReq(req);
        }
    }

    @Override
    public void attach(Activity activity, AuthToken token) {
        super.attach(activity, token);
        // Reuses the IWXAPI held by WeChatManager; if it is null, isAvailable reports false.
        this.api = WeChatManager.getInstance().getWxApi();
    }

    @Override
    public boolean isAvailable() {
        return this.api != null && this.api.isWXAppInstalled();
    }

    public IWXAPI getApi() {
        return api;
    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only COMMAND_SENDAUTH responses are handled; other types are ignored and the callback is
        // not told.
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                handleResponse(resp);
                break;
        }
    }
}
