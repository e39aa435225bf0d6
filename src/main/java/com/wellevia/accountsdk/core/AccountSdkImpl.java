/*
 * Implements the public account SDK entry points on top of the shared SdkState singleton and
 * LoginManager. init checks the context, ticket and config, stores them, optionally registers
 * WeChat and one-key login, starts device ID and analytics setup, marks the SDK initialized and
 * then fetches the server switches and mobile code list. login, bindPhone and showUserInfo all
 * need init first; each throws on bad input in debug mode and otherwise reports through its
 * listener. login prefers one-key login when it is configured, enabled and online, posts SDK
 * callbacks to the main thread and falls back to the login activity, while loginStartTime feeds
 * the duration reports.
 */
package com.wellevia.accountsdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.wellevia.accountsdk.AccountSDKConfig;
import com.wellevia.accountsdk.AccountSDKListener;
import com.wellevia.accountsdk.IAccountSDK;
import com.wellevia.accountsdk.R;
import com.wellevia.accountsdk.auth.AuthManager;
import com.wellevia.accountsdk.callback.open.AccountBindListener;
import com.wellevia.accountsdk.models.UserInfoPageParams;
import com.wellevia.accountsdk.network.AccountApi;
import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.network.httpbeans.ASConfigBean;
import com.wellevia.accountsdk.network.httpbeans.mobilecode.MobileCode;
import com.wellevia.accountsdk.ui.ErrorCode;
import com.wellevia.accountsdk.ui.ASLoginActivity;
import com.wellevia.accountsdk.ui.bind.BindLauncher;
import com.wellevia.accountsdk.unisdk.OneKeyLoginManager;
import com.wellevia.accountsdk.utils.AnalyticsHelper;
import com.wellevia.accountsdk.utils.DeviceIdProvider;
import com.wellevia.accountsdk.utils.DeviceUtils2;
import com.wellevia.accountsdk.utils.DialogManager;
import com.wellevia.accountsdk.utils.EmptyFieldChecker;
import com.wellevia.accountsdk.utils.LoginEvents;
import com.wellevia.accountsdk.utils.LoginManager;
import com.wellevia.accountsdk.utils.Logger2;
import com.wellevia.accountsdk.utils.NetworkChecker;
import com.wellevia.accountsdk.utils.PrefsStore;
import com.wellevia.accountsdk.utils.ResourceHelper;
import com.wellevia.accountsdk.utils.ToastUtils2;
import com.wellevia.accountsdk.utils.WeChatManager;
import com.wellevia.accountsdk.widget.AccountLoginActivity;
import com.wellevia.framework.base.device.MiitSDKListener;
import com.google.gson.Gson;

import java.util.List;

import cn.emay.ql.listeners.LoginCallback;

/**
 * 账号SDK对外接口实现
 */
public class AccountSdkImpl implements IAccountSDK {
    /**
     * Returned by getTag and used as the log tag in the one-key login callbacks.
     */
    public static final String TAG = "com.wellevia.accountsdk.core.b";
    /**
     * Bound to the main looper so that callbacks from the one-key login SDK handle dialogs and
     * activities on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set when a one-key login attempt begins and stays 0 until then; reportLoginDuration reports
     * nothing while it is 0. This class never sets it back to 0, so later reports measure from the
     * most recent attempt.
     */
    public long loginStartTime;


    @Override
    public void init(Context context, String ticket, AccountSDKConfig config) {
        // 参数检查
        if (context == null) {
            throw new RuntimeException("AccountSdk init error,info: context 为空");
        }

        // A second init call returns here, so a later config or ticket is ignored while the
        // initialized flag stays set.
        if (SdkState.getInstance().isInitialized()) {
            return;
        }

        // Stored before the ticket and config checks, so the context is kept even when one of the
        // checks below throws.
        SdkState.getInstance().setAppContext(context.getApplicationContext());

        if (TextUtils.isEmpty(ticket)) {
            throw new RuntimeException("AccountSdk init error,info: appId 为空");
        }

        // Throws for a null config or for any field EmptyFieldChecker reports as empty, which
        // keeps the later reads of config fields from failing.
        checkConfig(config);

        SdkState.getInstance().setTicket(ticket);

        // 微信
        if (!TextUtils.isEmpty(config.wxAppId)) {
            WeChatManager.getInstance().registerApp2(context, config.wxAppId);
        }

        // Setting the config also copies the QQ and WeChat app IDs into AuthTokenStore.
        SdkState.getInstance().setConfig(config);

        // 初始化设备信息
        DeviceIdProvider.getInstance().init(context);
        // Starts analytics; when its device identifier validation finishes, the pending
        // DeviceIdProvider timeout is cancelled.
        validateDevice(context, ticket, config);

        String fastLoginAppId = config.fastLoginAppId;
        String fastLoginKey = config.fastLoginKey;
        if (!TextUtils.isEmpty(fastLoginAppId) &&
                !TextUtils.isEmpty(fastLoginKey)) {
            // One-key login is configured only when both credentials are present, and the flag
            // passed is true only for protocolLevel 1.
            OneKeyLoginManager.getInstance().configure(fastLoginAppId, fastLoginKey, config.protocolLevel == 1);
        }

        // Marked initialized before the remote config returns, so an early login still uses the
        // caller's isShowFastLogin until applyServerConfig overwrites it.
        SdkState.getInstance().setInitialized(true);
        loadRemoteConfig(context);
    }

    @Override
    public void login(Activity activity, AccountSDKListener listener) {
        // SDK 初始化检查
        if (!SdkState.getInstance().isInitialized()) {
            // In debug mode setup mistakes throw; otherwise the listener is told to close.
            if (SdkState.getInstance().isDebug()) {
                throw new RuntimeException("AccountSdk init error,info: sdk 未初始化");
            }
            listener.close();
            return;
        }

        // 参数检查
        if (activity == null) {
            if (SdkState.getInstance().isDebug()) {
                throw new RuntimeException("AccountSdk init error,info: activity is null");
            }
            listener.close();
            return;
        }

        // 防止重复登录
        if (LoginManager.getInstance().isEnabled()) {
            return;
        }
        LoginManager.getInstance().setEnabled(true);
        LoginManager.getInstance().setLoginListener(listener);

        startLogin(activity);
    }

    @Override
    public void bindPhone(Activity activity, String ticket, AccountBindListener listener) {
        // SDK 初始化检查
        if (!SdkState.getInstance().isInitialized()) {
            if (SdkState.getInstance().isDebug()) {
                throw new RuntimeException("AccountSdk init error,info: sdk 未初始化");
            } else {
                // Unlike login, the bind listener may be null here, and failures report an
                // ErrorCode code and message instead of closing.
                if (listener != null) {
                    listener.onBindFail(ErrorCode.SDK_NOT_INIT.getCode(), ErrorCode.SDK_NOT_INIT.getMessage());
                }
                return;
            }
        }

        // 参数检查
        if (activity == null || TextUtils.isEmpty(ticket)) {
            if (SdkState.getInstance().isDebug()) {
                throw new RuntimeException("context or bindTicket can not be null or empty!");
            } else {
                if (listener != null) {
                    listener.onBindFail(ErrorCode.PARAMS_ERROR.getCode(), ErrorCode.PARAMS_ERROR.getMessage());
                }
                return;
            }
        }

        LoginManager.getInstance().setPendingActivity(activity);
        LoginManager.getInstance().setBindListener(listener);
        // Only a positive result from adjustDisplayDensity is saved as the pending code; 0 or less
        // leaves the earlier value in place.
        int orientationCode = DeviceUtils2.adjustDisplayDensity(activity);
        if (orientationCode > 0) {
            LoginManager.getInstance().setPendingCode(orientationCode);
        }
        BindLauncher.startTicketBind(activity, ticket);
    }

    @Override
    public void showUserInfo(Context context, String ticket, AccountSDKListener listener) {
        // SDK 初始化检查
        if (!SdkState.getInstance().isInitialized()) {
            if (SdkState.getInstance().isDebug()) {
                throw new RuntimeException("AccountSdk init error,info: sdk 未初始化");
            } else {
                if (listener != null) {
                    listener.close();
                }
                return;
            }
        }

        // 参数检查
        if (context == null) {
            if (SdkState.getInstance().isDebug()) {
                throw new RuntimeException("context can not be null!");
            } else {
                if (listener != null) {
                    listener.close();
                }
                return;
            }
        }
        // 空检查
        if (TextUtils.isEmpty(ticket)) {
            // An empty ticket is not treated as a debug error: it closes the listener and shows
            // the network error toast.
            Logger2.warn("showUserInfo: webTicket is empty");
            if (listener != null) {
                listener.close();
            }
            ToastUtils2.showToast(context, context.getResources().getString(R.string.as_net_error));
            return;
        }

        // 注册监听
        DeviceUtils2.registerConfigListener(context, new DeviceIdProvider.DeviceIdCallback() {
            @Override
            public void onDeviceId(String deviceId) {
                LoginManager.getInstance().setLoginListener(listener);
                openLoginPageFor(AccountSdkImpl.this, context, ticket);
            }
        });
    }

    @Override
    public void setDebug(boolean debug) {
        SdkState.getInstance().setDebug(debug);
        Logger2.setDebug(debug);
    }

    @Override
    public void finish() {
        // Finishes whichever activity LoginManager reports as current, and does nothing when none
        // is recorded.
        Activity activity = LoginManager.getInstance().getCurrentActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public IWXAPI getWXAPI() {
        return WeChatManager.getInstance().getWxApi();
    }

    @Override
    public void handleWeChatResult(Context context, BaseResp resp) {
        AuthManager.getInstance().onWeChatResp(resp);
    }

    private void checkConfig(AccountSDKConfig config) {
        if (config == null) {
            throw new RuntimeException("AccountSdk init error,info: config is null ");
        }

        String actionName = "AccountSdk init error,info:";
        // describeEmptyFields returns text naming the empty fields; any non-empty text becomes the
        // exception message after the prefix.
        String errorInfo = EmptyFieldChecker.describeEmptyFields(config);
        if (!TextUtils.isEmpty(errorInfo)) {
            throw new RuntimeException(actionName + errorInfo);
        }
    }

    // 启动登录流程：满足条件时先尝试一键登录，否则直接打开登录页
    private void startLogin(Activity activity) {
        LoginManager.getInstance().setPendingActivity(activity);

        // Reports the show-fast-login event on every start, whether or not one-key login is then
        // tried.
        resetLoginState();

        // One-key login is tried only with both credentials set, isShowFastLogin on and a network
        // connection; otherwise the login page opens directly.
        if (!TextUtils.isEmpty(SdkState.getInstance().getConfig().fastLoginAppId) &&
                !TextUtils.isEmpty(SdkState.getInstance().getConfig().fastLoginKey) &&
                SdkState.getInstance().getConfig().isShowFastLogin &&
                NetworkChecker.isConnected(activity)) {
            // The closed flag is reset for this attempt; the failure handler reads it to choose
            // how to end the flow.
            ThirdPartyLoginHelper.getInstance().setClosed(false);
            DialogManager.getInstance().show(activity);
            // Timing starts here, so later reports cover the one-key attempt, e.g. a start at
            // 1,000,000 ms and a report at 1,002,500 ms gives 2,500.
            loginStartTime = System.currentTimeMillis();
            OneKeyLoginManager.getInstance().startOneKeyLogin(activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks on the one-key page are mapped from view ID to resource entry name
                    // and passed to ThirdPartyLoginHelper; an ID with no resource is only logged.
                    int id = v.getId();
                    try {
                        String resourceEntryName = ResourceHelper.getResourceEntryName2(id);
                        ThirdPartyLoginHelper.getInstance().handleProtocolAction(activity, resourceEntryName);
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }, new LoginCallback() {
                @Override
                public void onFailed(final String error) {
                    // Handling is posted to mainHandler so that the dialog and activity work below
                    // runs on the main thread.
                    getMainHandler(AccountSdkImpl.this).post(new Runnable() {
                        @Override
                        public void run() {
                            Logger2.error(getTag(), "" + error);
                            // With the protocol box checked, a failure falls back to the full
                            // login page and records an other-login click.
                            if (OneKeyLoginManager.getInstance().isProtocolChecked()) {
                                DialogManager.getInstance().dismiss();
                                recordLoginStart();
                                openLoginActivityFor(AccountSdkImpl.this, activity, true);
                                return;
                            }
                            // Otherwise the error text chooses between ending the flow and opening
                            // the login page; ending either reports the duration when the helper
                            // is marked closed, or closes the listener and reports a cancel.
                            if (TextUtils.isEmpty(error) || error.contains("") || error.contains("")) {
                                if (ThirdPartyLoginHelper.getInstance().isClosed()) {
                                    reportLoginDurationFor(AccountSdkImpl.this);
                                } else {
                                    onLoginClosedFor(AccountSdkImpl.this);
                                    clearSessionFor(AccountSdkImpl.this);
                                }
                            } else {
                                // The fallback path opens the login page and then records either
                                // an other-login click or the error text as a fast-login failure.
                                DialogManager.getInstance().dismiss();
                                openLoginActivityFor(AccountSdkImpl.this, activity, true);
                                if (error.contains("")) {
                                    recordLoginStart();
                                } else {
                                    saveAccountIdFor(AccountSdkImpl.this, error);
                                }
                            }
                        }
                    });
                }

                @Override
                public void onSuccess(final String token) {
                    getMainHandler(AccountSdkImpl.this).post(new Runnable() {
                        @Override
                        public void run() {
                            Logger2.info(getTag(), "quick login token received");
                            // The token is exchanged with the server together with the ticket
                            // stored at init.
                            requestTicketFor(AccountSdkImpl.this, activity, SdkState.getInstance().getTicket(), token);
                        }
                    });
                }
            });
        } else {
            // Without a one-key attempt loginStartTime may still be 0, in which case the duration
            // report inside openLoginActivity is skipped.
            openLoginActivity(activity, true);
        }
    }

    // 加载远端配置
    private void loadRemoteConfig(Context context) {
        // 获取开发者配置
        fetchAppConfig(context);
        // 获取手机区号及所在区域码
        fetchMobileCodes(context);
    }

    // 展示用户信息页
    private void openLoginPage(Context context, String webTicket) {
        AccountLoginActivity.start(context, new UserInfoPageParams(webTicket));
    }

    // 设备信息检查
    private void validateDevice(Context context, String ticket, AccountSDKConfig config) {
        AnalyticsHelper.init(context, SdkState.getInstance().isDebug(), ticket, config.appName, config.appVersion, new MiitSDKListener() {
            @Override
            public void onMiitSDKFinishValidation(String oaid) {
                DeviceIdProvider.getInstance().cancelTimeout(context);
            }
        });
    }

    // 一键登录后请求服务端登录：失败时提示错误并打开登录页，成功时回调登录成功
    private void requestTicket(final Context context, final String ticket, String token) {
        AccountApi.getNativeInstance().mobileQuickLogin(context, token, new ResultCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                showErrorAndRetryFor(AccountSdkImpl.this, context, ticket, msg);
            }

            @Override
            public void onSuccess(String data) {
                // Reports fast-login success and login success before notifying the inner
                // listener; onLoginSuccess then posts again to the main thread.
                cancelPendingLoginFor(AccountSdkImpl.this);
                setSessionTokenFor(AccountSdkImpl.this, "");
                onLoginSuccessFor(AccountSdkImpl.this, data);
            }
        });
    }

    // 展示登录页
    private void openLoginActivity(Context context, boolean showLoading) {
        // Launched first, then the duration is reported when showLoading is true; every caller in
        // this class passes true.
        ASLoginActivity.launch(context);

        if (showLoading) {
            reportLoginDuration();
        }
    }

    // 提示错误并重新打开登录页
    private void showErrorAndRetry(final Context context, final String ticket, final String errMsg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The toast, the dialog dismissal and the relaunch all run on the main thread in
                // that order.
                ToastUtils2.showToastWithDuration(context, "" + errMsg, Toast.LENGTH_LONG);
                DialogManager.getInstance().dismiss();
                openLoginActivityFor(AccountSdkImpl.this, context, true);
            }
        });
    }

    // 上报快速登录耗时
    private void reportLoginDuration() {
        // 0 means no one-key attempt has started, so nothing is reported.
        if (loginStartTime == 0) {
            return;
        }

        long now = System.currentTimeMillis();
        // Milliseconds, e.g. a start at 5,000 and now at 7,300 reports 2,300.
        long duration = now - loginStartTime;
        LoginEvents.reportFastLoginDuration(duration);
    }

    // 记录快速登录失败信息
    private void saveAccountId(String accountId) {
        // Only passes the text on to LoginEvents as a fast-login failure event.
        LoginEvents.reportFastLoginFailed(accountId);
    }

    /**
     * Only reports a login-success event with the given text.
     */
    private void setSessionToken(String data) {
        LoginEvents.reportLoginSuccess(data);
    }

    /**
     * Only reports a fast-login success event.
     */
    private void cancelPendingLogin() {
        LoginEvents.reportFastLoginSuccess();
    }

    /**
     * Only reports a cancel-login event.
     */
    private void clearSession() {
        LoginEvents.reportCancelLogin();
    }

    /**
     * Only reports the show-fast-login event.
     */
    private void resetLoginState() {
        LoginEvents.reportShowFastLogin();
    }

    /**
     * Only reports an other-login button click.
     */
    public void recordLoginStart() {
        LoginEvents.reportOtherLoginBtnClick();
    }

    private void logEvent(String reqName, String reason) {
        LoginEvents.reportRequestFailed(reqName, reason);
    }

    /**
     * 获取手机区号列表并缓存
     */
    private void fetchMobileCodes(final Context context) {
        AccountApi.getNativeInstance().getMobileCodeList(context, new ResultCallback<List<MobileCode>>() {
            @Override
            public void onError(int code, String msg) {
                // ignore
            }

            @Override
            public void onSuccess(List<MobileCode> data) {
                // Only a non-empty list overwrites the cache, so an empty or null reply, or an
                // error, keeps the codes stored earlier.
                if (data != null && data.size() > 0) {
                    PrefsStore.getInstance().putString(context, "sp_mobile_codes", new Gson().toJson(data));
                }
            }
        });
    }

    /**
     * 获取开发者设置的功能开关
     */
    private void fetchAppConfig(final Context context) {
        // Errors are ignored, leaving the caller's switches from init in force; a successful reply
        // overwrites them through applyServerConfig.
        AccountApi.getNativeInstance().getAppConfig(context, new ResultCallback<ASConfigBean>() {
            @Override
            public void onError(int code, String msg) {
                // ignore
            }

            @Override
            public void onSuccess(ASConfigBean data) {
                SdkState.getInstance().applyServerConfig(data);
            }
        });
    }

    /**
     * Static pass-throughs that run the matching private member on the given instance; the
     * anonymous callbacks in this class call through them.
     */
    public static Handler getMainHandler(AccountSdkImpl obj) {
        return obj.mainHandler;
    }

    public static void clearSessionFor(AccountSdkImpl obj) {
        obj.clearSession();
    }

    public static void openLoginActivityFor(AccountSdkImpl obj, Context context, boolean showLoading) {
        obj.openLoginActivity(context, showLoading);
    }

    public static void openLoginPageFor(AccountSdkImpl obj, Context context, String webTicket) {
        obj.openLoginPage(context, webTicket);
    }

    public static void setSessionTokenFor(AccountSdkImpl obj, String data) {
        obj.setSessionToken(data);
    }

    public static void reportLoginDurationFor(AccountSdkImpl obj) {
        obj.reportLoginDuration();
    }

    public static void saveAccountIdFor(AccountSdkImpl obj, String accountId) {
        obj.saveAccountId(accountId);
    }

    public static String getTag() {
        return TAG;
    }

    public static void onLoginSuccessFor(AccountSdkImpl obj, String userInfo) {
        obj.onLoginSuccess(userInfo);
    }

    public static void cancelPendingLoginFor(AccountSdkImpl obj) {
        obj.cancelPendingLogin();
    }

    public static void showErrorAndRetryFor(AccountSdkImpl obj, Context context, String ticket, String errMsg) {
        obj.showErrorAndRetry(context, ticket, errMsg);
    }

    public static void onLoginClosedFor(AccountSdkImpl obj) {
        obj.onLoginClosed();
    }

    public static void requestTicketFor(AccountSdkImpl obj, Context context, String ticket, String token) {
        obj.requestTicket(context, ticket, token);
    }

    /**
     * Posted to the main thread so the dialog and listener are handled there; the duration is
     * reported after the listener, from the same loginStartTime.
     */
    private void onLoginSuccess(final String data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DialogManager.getInstance().dismiss();
                LoginManager.getInstance().getInnerLoginListener().loginSuccess(data);
                AccountSdkImpl.reportLoginDurationFor(AccountSdkImpl.this);
            }
        });
    }

    /**
     * Mirrors onLoginSuccess but calls close on the inner listener.
     */
    private void onLoginClosed() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DialogManager.getInstance().dismiss();
                LoginManager.getInstance().getInnerLoginListener().close();
                AccountSdkImpl.reportLoginDurationFor(AccountSdkImpl.this);
            }
        });
    }
}
