/*
 * Starts third-party and visitor login from the account SDK's login page, and tears that page
 * down. handleProtocolAction first shows the protocol dialog and, only after the user agrees,
 * sends the button action to WeChat, QQ or visitor login. Each of these paths reports a
 * LoginEvents click first. WeChat and QQ then check, in order, that a token is configured in
 * AuthTokenStore and that AuthManager can prepare an available handler; if either check fails they
 * report an error and return false. Successful WeChat authorization and visitor login both end in
 * BindLauncher.startJudge, and only WeChat passes platform data. The single instance comes from
 * InstanceHolder, and closeAuthPage sets its closed flag.
 */
package com.wellevia.accountsdk.core;

import android.app.Activity;

import cn.emay.ql.UniSDK;

import com.wellevia.accountsdk.auth.AuthErrorCode;
import com.wellevia.accountsdk.auth.AuthManager;
import com.wellevia.accountsdk.auth.AuthPlatform;
import com.wellevia.accountsdk.auth.AuthTokenStore;
import com.wellevia.accountsdk.auth.EmptyAuthCallback;
import com.wellevia.accountsdk.auth.handler.AuthHandler;
import com.wellevia.accountsdk.models.StatusInfo;
import com.wellevia.accountsdk.ui.ASProtocolDialogActivity;
import com.wellevia.accountsdk.ui.bind.BindLauncher;
import com.wellevia.accountsdk.utils.DialogManager;
import com.wellevia.accountsdk.utils.LoginEvents;
import com.wellevia.accountsdk.utils.Logger2;
import com.wellevia.accountsdk.utils.ToastUtils2;
import com.wellevia.accountsdk.widget.PlatformStartUpActivity;

import java.util.Map;

public class ThirdPartyLoginHelper {
    public static final String TAG = "ThirdPlatformHelper";
    /**
     * Only closeAuthPage and setClosed change this flag in this class, and isClosed is the only
     * reader here.
     */
    public boolean closed = false;

    public static ThirdPartyLoginHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    private ThirdPartyLoginHelper() {
    }

    /**
     * 第三方登录
     *
     * @param activity
     * @param action
     */
    public void handleProtocolAction(final Activity activity, final String action) {
        // The listener runs after the dialog reports. On refusal, or on an action other than the
        // three button keys, nothing happens and no login event is reported.
        ASProtocolDialogActivity.show(activity, new ASProtocolDialogActivity.ResultListener() {
            @Override
            public void onResult(boolean agree) {
                if (agree) {
                    switch (action) {
                        case "btn_wx":
                            // The static delegates take the outer instance explicitly, and the
                            // boolean result is discarded here.
                            delegateWeChatLogin(ThirdPartyLoginHelper.this, activity);
                            break;

                        case "btn_qq":
                            loginQq(activity);
                            break;

                        case "btn_visitor":
                            delegateFastLogin(ThirdPartyLoginHelper.this, activity);
                            break;
                    }
                }
            }
        });
    }

    public static boolean delegateWeChatLogin(ThirdPartyLoginHelper that, Activity activity) {
        return that.loginWeChat(activity);
    }

    public static void delegateFastLogin(ThirdPartyLoginHelper that, Activity activity) {
        that.startFastLogin(activity);
    }

    private void startFastLogin(final Activity activity) {
        LoginEvents.reportVisitorLoginClick("fast_login");

        // Null platform and data mark the visitor path. The WeChat success callback passes its
        // platform and auth data to this same method.
        BindLauncher.startJudge(activity, null, null);
    }

    private boolean loginWeChat(final Activity activity) {
        //登录：微信登录点击
        trackWeChatLogin();
        String errMessage = "";
        // 未配置Id
        if (!AuthTokenStore.hasToken(AuthPlatform.WeChat)) {
            Logger2.error("WX config: wxAppId is null");
            errMessage = "未配置Id";
        } else {
            // 未安装微信
            AuthHandler handler = AuthManager.getInstance().prepareHandler(activity, AuthPlatform.WeChat);
            // A null handler and an unavailable one are treated the same way: a toast is shown and
            // the error "未安装" is reported below.
            if (handler == null || !handler.isAvailable()) {
                Logger2.error("WX config: wxAppId is not installed");
                ToastUtils2.showToastWithDuration(activity, "未安装微信", 0);
                errMessage = "未安装";
            } else {
                // The method returns true as soon as this request is issued. The outcome arrives
                // later through this callback: success hands the data to BindLauncher, while error
                // or cancel reports a WeChat login error.
                AuthManager.getInstance().login(activity, AuthPlatform.WeChat, new EmptyAuthCallback() {
                    @Override
                    public void onError(AuthPlatform platform, StatusInfo status, Throwable cause) {
                        super.onError(platform, status, cause);
                        // 第三方授权错误：微信授权或QQ授权统一回调该方法，onError回调
                        LoginEvents.reportWeixinLoginError(status.getMessage());
                    }

                    @Override
                    public void onSuccess(AuthPlatform platform, Map<String, String> data) {
                        super.onSuccess(platform, data);
                        BindLauncher.startJudge(activity, AuthPlatform.WeChat, data);
                    }

                    @Override
                    public void onCancel(AuthPlatform platform) {
                        super.onCancel(platform);
                        // 第三方授权错误：微信授权或QQ授权统一回调该方法，onCancel回调
                        LoginEvents.reportWeixinLoginError(AuthErrorCode.AUTH_CANCEL.getMessage());
                    }
                });
                return true;
            }
        }
        // 登录：微信登录错误
        LoginEvents.reportWeixinLoginError(errMessage);
        return false;
    }

    public static void trackWeChatLogin() {
        // 埋点
        LoginEvents.reportFastLoginWechatClick();
    }

    public static void trackQqLogin() {
        // 登录：qq登录
        LoginEvents.reportQqClickOnFastLogin();
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    /**
     * Runs the same checks and error strings as loginWeChat, but on success it starts
     * PlatformStartUpActivity instead of calling AuthManager.login, and returns true without
     * waiting for a result.
     */
    public boolean loginQq(Activity activity) {
        trackQqLogin();

        String errMessage = "";
        // 未配置Id
        if (!AuthTokenStore.hasToken(AuthPlatform.QQ)) {
            errMessage = "未配置Id";
        } else {
            // 未安装Qq
            AuthHandler handler = AuthManager.getInstance().prepareHandler(activity, AuthPlatform.QQ);
            if (handler == null || !handler.isAvailable()) {
                errMessage = "未安装";
                ToastUtils2.showToastWithDuration(activity, "未安装QQ", 0);
            } else {
                PlatformStartUpActivity.start(activity, 2);
                return true;
            }
        }
        LoginEvents.reportQqLoginError(errMessage);
        return false;
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * The helper is marked closed before the UniSDK auth activity is closed and the DialogManager
     * dialog is dismissed, so isClosed already reports true while those calls run.
     */
    public void closeAuthPage() {
        Logger2.debug(TAG, "close YMay page");
        closed = true;
        UniSDK.getInstance().closeAuthActivity();
        DialogManager.getInstance().dismiss();
    }

    public static class InstanceHolder {
        /**
         * Created eagerly when the holder class is first loaded. The field is public and
         * non-final, so callers can reach it directly as well as through getInstance.
         */
        public static ThirdPartyLoginHelper instance = new ThirdPartyLoginHelper();

        public static ThirdPartyLoginHelper getInstance() {
            return instance;
        }
    }
}
