/*
 * Implements the page-less account API. Each request method checks that the SDK is initialized and
 * that its required strings are non-empty, then starts an asynchronous AccountApi call. It maps
 * that call's ResultCallback onto the caller's callback and reports a LoginEvents event on both
 * success and error. The third-party methods first run an AuthManager authorization in an
 * Activity, then send the tokens from its extraData map to the server. For third-party login, the
 * server result goes to whatever callback LoginManager holds when the server answers, not to a
 * parameter. Apart from that callback, shared state is read from SdkState at call time.
 */
package com.wellevia.accountsdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.wellevia.accountsdk.IAccountSDKNoPage;
import com.wellevia.accountsdk.auth.AuthCallback;
import com.wellevia.accountsdk.auth.AuthErrorCode;
import com.wellevia.accountsdk.auth.AuthManager;
import com.wellevia.accountsdk.auth.AuthPlatform;
import com.wellevia.accountsdk.models.StatusInfo;
import com.wellevia.accountsdk.network.AccountApi;
import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.network.httpbeans.mobilecode.MobileCode;
import com.wellevia.accountsdk.network.httpbeans.pubkey.PubKey;
import com.wellevia.accountsdk.network.httpbeans.thirdlogin.AppThirdInfo;
import com.wellevia.accountsdk.network.httpbeans.thirdlogin.AppThirdInfoResult;
import com.wellevia.accountsdk.network.httpbeans.thirdlogin.ThirdLogin;
import com.wellevia.accountsdk.noui.apibeans.ASApiErrorLocal;
import com.wellevia.accountsdk.noui.apibeans.mobilecode.ASMobileCode;
import com.wellevia.accountsdk.noui.apibeans.thirdlogin.ASThirdInfo;
import com.wellevia.accountsdk.noui.apibeans.thirdlogin.ASThirdLoginResult;
import com.wellevia.accountsdk.noui.apicallbacks.ASBooleanCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnMobileCodesGetCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnThirdInfoGetCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnThirdLoginCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnTicketGetCallback;
import com.wellevia.accountsdk.noui.apicallbacks.NPBaseApiCallback;
import com.wellevia.accountsdk.utils.LoginEvents;
import com.wellevia.accountsdk.utils.LoginManager;
import com.wellevia.accountsdk.utils.Logger2;
import com.wellevia.accountsdk.utils.SignUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The class has no fields of its own; all state comes from the SdkState, LoginManager, AuthManager
 * and AccountApi singletons each time a method runs.
 */
public class NoPageApiImpl implements IAccountSDKNoPage {

    /**
     * Fetches the application context from SdkState on every call instead of caching it, so
     * requests use whatever context SdkState holds at that moment.
     */
    private Context getContext() {
        return SdkState.getInstance().getAppContext();
    }

    /**
     * RSA-encrypts content with the server-issued public key through SignUtils;
     * npLoginWithPassword uses it so the password reaches requestPasswordTicket only as
     * ciphertext.
     */
    private String encodeValue(String content, String pubkeyStr) {
        return SignUtils.rsaEncryptWithPublicKey(content, pubkeyStr);
    }

    /**
     * Returns false for null and, when the result is a String, for an empty one, and reports
     * SERVER_ERROR to a non-null callback; any other object passes, so Boolean.FALSE or an empty
     * list returns true. Example: "" gives false plus SERVER_ERROR, while an empty List gives
     * true.
     */
    private boolean checkResult(Object result, NPBaseApiCallback callback) {
        // The instanceof test comes before the cast, so non-String results are never cast to
        // CharSequence.
        boolean ret = result != null && !(result instanceof String && TextUtils.isEmpty((CharSequence) result));
        if (!ret) {
            if (callback != null) {
                callback.onFail(ASApiErrorLocal.SERVER_ERROR.getCode(), ASApiErrorLocal.SERVER_ERROR.getMsg());
            }
        }
        return ret;
    }

    /**
     * Returns false and reports SDK_NOT_INIT when SdkState is not initialized. Callers run it
     * before their argument checks, so an uninitialized SDK yields SDK_NOT_INIT even when the
     * arguments are also bad.
     */
    private boolean checkInit(NPBaseApiCallback callback) {
        if (!SdkState.getInstance().isInitialized()) {
            if (callback != null) {
                callback.onFail(ASApiErrorLocal.SDK_NOT_INIT.getCode(), ASApiErrorLocal.SDK_NOT_INIT.getMsg());
            }
            return false;
        }
        return true;
    }
    /**
     * TextUtils.isEmpty treats null and "" alike. Callers chain these checks and return at the
     * first failure, so the caller gets exactly one onFail. Example: mobile "" with smsCode null
     * reports only PARAMS_ERROR_MOBILE_NULL.
     */
    private boolean checkParam(String param, ASApiErrorLocal apiErrorLocal, NPBaseApiCallback callback) {
        if (TextUtils.isEmpty(param)) {
            if (callback != null) {
                callback.onFail(apiErrorLocal.getCode(), apiErrorLocal.getMsg());
            }
            return false;
        }
        return true;
    }

    /**
     * Exchanges a QQ access token and openid for a ThirdLogin. The outcome goes to the callback
     * stored in LoginManager, so npLoginWithThirdParty must have stored one first; if none is
     * stored, only events are reported.
     */
    private void loginWithQq(String accessToken, String openId) {
        AccountApi.getDefaultInstance().loginWithQq(SdkState.getInstance().getAppContext(),accessToken,openId, new ResultCallback<ThirdLogin>() {
            @Override
            public void onSuccess(ThirdLogin thirdLogin) {
                // A null result sends SERVER_ERROR to the stored callback and records -1 in the QQ
                // event; otherwise the same event records 0 for success.
                if (!checkResult(thirdLogin, LoginManager.getInstance().getThirdLoginCallback())) {
                    LoginEvents.reportLoginByQqNp(-1,"服务器错误");
                    return;
                } else {
                    LoginEvents.reportLoginByQqNp(0,"");
                }

                // Only a userType of 2 adds the general login-success event; other values report
                // only the QQ-specific event.
                if(thirdLogin.getUserType() == 2){
                    LoginEvents.reportLoginSuccess("QQ");
                }

                // Copies five fields from the http bean into the public ASThirdLoginResult. The
                // callback is looked up again from LoginManager here, not captured when the
                // request started.
                if (LoginManager.getInstance().getThirdLoginCallback() != null) {
                    ASThirdLoginResult thirdLoginResult = new ASThirdLoginResult();
                    thirdLoginResult.setTicket(thirdLogin.getTicket());
                    thirdLoginResult.setUserType(thirdLogin.getUserType());
                    thirdLoginResult.setBindMobileTicket(thirdLogin.getBindMobileTicket());
                    thirdLoginResult.setBusinessType(thirdLogin.getBusinessType());
                    thirdLoginResult.setLoginTicket(thirdLogin.getLoginTicket());

                    LoginManager.getInstance().getThirdLoginCallback().onLoginResult(thirdLoginResult);
                }
            }

            @Override
            public void onError(int code, String message) {
                // Server error codes and messages pass unchanged to both the event and the stored
                // callback.
                LoginEvents.reportLoginByQqNp(code,message);
                if (LoginManager.getInstance().getThirdLoginCallback() != null) {
                    LoginManager.getInstance().getThirdLoginCallback().onFail(code, message);
                }
            }
        });
    }

    /**
     * 微信登陆
     *
     * @param wechatTicket 微信登陆要的ticket
     */
    public void loginWithWeChat(String wechatTicket) {
        Logger2.debug("登录", "ticket  为" + (TextUtils.isEmpty(wechatTicket) ? wechatTicket : "***"));
        // Follows the same flow as loginWithQq, but sends the single ticket produced by WeChat
        // authorization. Although public, it delivers results only to LoginManager's stored
        // callback, so a caller sees nothing unless a third-party login callback was stored.
        AccountApi.getDefaultInstance().loginWithWechat(SdkState.getInstance().getAppContext(),wechatTicket, new ResultCallback<ThirdLogin>() {
            @Override
            public void onSuccess(ThirdLogin thirdLogin) {
                if (!checkResult(thirdLogin, LoginManager.getInstance().getThirdLoginCallback())) {
                    LoginEvents.reportLoginByWechatNp(-1,"服务器错误");
                    return;
                } else {
                    LoginEvents.reportLoginByWechatNp(0,"");
                }

                // Uses the same userType 2 rule as the QQ path, labelled with the WeChat name.
                if(thirdLogin.getUserType() == 2){
                    LoginEvents.reportLoginSuccess("微信");
                }

                if (LoginManager.getInstance().getThirdLoginCallback() != null) {
                    ASThirdLoginResult thirdLoginResult = new ASThirdLoginResult();
                    thirdLoginResult.setTicket(thirdLogin.getTicket());
                    thirdLoginResult.setUserType(thirdLogin.getUserType());
                    thirdLoginResult.setBindMobileTicket(thirdLogin.getBindMobileTicket());
                    thirdLoginResult.setBusinessType(thirdLogin.getBusinessType());
                    thirdLoginResult.setLoginTicket(thirdLogin.getLoginTicket());

                    LoginManager.getInstance().getThirdLoginCallback().onLoginResult(thirdLoginResult);
                }
            }

            @Override
            public void onError(int code, String message) {
                LoginEvents.reportLoginByWechatNp(code,message);
                if (LoginManager.getInstance().getThirdLoginCallback() != null) {
                    LoginManager.getInstance().getThirdLoginCallback().onFail(code, message);
                }
            }
        });
    }





    @Override
    public void npBindMobileWithThirdPartyTicket(String ticket, String thirdToken, final String mobile, String smsCode, final ASOnTicketGetCallback callback) {
        if (!checkInit(callback)) {
            return;
        }
        if (!checkParam(ticket, ASApiErrorLocal.PARAMS_ERROR_TICKET_NULL, callback)) {
            return;
        }
        if (!checkParam(mobile, ASApiErrorLocal.PARAMS_ERROR_MOBILE_NULL, callback)) {
            return;
        }
        if (!checkParam(smsCode, ASApiErrorLocal.PARAMS_ERROR_SMSCODE_NULL, callback)) {
            return;
        }

        AccountApi.getDefaultInstance().bindMobileToThirdLogin(getContext(), ticket, thirdToken, mobile, smsCode, new ResultCallback<String>() {
            @Override
            public void onSuccess(String ticket) {
                // The ticket here is the server's result and shadows the method's input ticket. It
                // goes to onTicketGet without the checkResult test the login methods apply.
                LoginEvents.reportThirdBindMobileNp(0,"");
                LoginEvents.reportLoginSuccess("三方绑定");
                if (callback != null) {
                    callback.onTicketGet(ticket);
                }
            }

            @Override
            public void onError(int code, String message) {
                LoginEvents.reportThirdBindMobileNp(code,message);
                if (callback != null) {
                    callback.onFail(code, message);
                }
            }
        });
    }

    @Override
    public void npBindThird(final Activity activity, int thirdType, final String ticket,final ASBooleanCallback callback) {
        final String source;
        final AuthPlatform authPlatform;
        // 1 为微信，2 为 QQ
        if (thirdType == 1) {
            authPlatform = AuthPlatform.WeChat;
            source = "wechat";
        } else if (thirdType == 2) {
            authPlatform = AuthPlatform.QQ;
            source = "qq";
        }else{
            // A null platform plus a placeholder source lets the failure event below still carry a
            // source label.
            authPlatform = null;
            source = "source错误";
        }

        // The init check runs after the mapping but before the bad-type rejection, so with an
        // uninitialized SDK even thirdType 3 reports SDK_NOT_INIT.
        if (!checkInit(callback)) {
            return;
        }

        if (authPlatform == null) {
            if (callback != null) {
                callback.onFail(ASApiErrorLocal.PARAMS_ERROR.getCode(), ASApiErrorLocal.PARAMS_ERROR.getMsg());
            }
            LoginEvents.reportThirdPartyAuthFailedNp(source,"bind", ASApiErrorLocal.PARAMS_ERROR.getCode(), ASApiErrorLocal.PARAMS_ERROR.getMsg());
            return;
        }

        AuthManager.getInstance().login(activity, authPlatform, new AuthCallback() {
            @Override
            public void onStart(AuthPlatform platform) {
            }

            @Override
            public void onSuccess(AuthPlatform platform, Map<String, String> extraData) {
                // QQ authorization supplies "access_token" and "openid" in extraData; a missing
                // key yields null, which is passed to bindQq unchecked. The Activity serves as the
                // request context.
                if(platform == AuthPlatform.QQ){
                    final String accessToken = extraData.get("access_token");
                    final String openId = extraData.get("openid");
                    AccountApi.getDefaultInstance().bindQq(activity, ticket, accessToken, openId, new ResultCallback<Boolean>() {
                        @Override
                        public void onError(int code, String message) {
                            LoginEvents.reportThirdBindNp(source,code,message);
                            if (callback != null) {
                                callback.onFail(code, message);
                            }
                        }

                        @Override
                        public void onSuccess(Boolean result) {
                            // Any successful response is reported as true; the Boolean the server
                            // returns is not read.
                            LoginEvents.reportThirdBindNp(source,0,"");
                            if (callback != null) {
                                callback.onBooleanResult(true);
                            }
                        }
                    });

                } else if (platform == AuthPlatform.WeChat) {
                    // WeChat authorization supplies one "ticket" entry, which is sent with the
                    // account ticket to bindWechat.
                    final String wechatTicket = extraData.get("ticket");
                    AccountApi.getDefaultInstance().bindWechat(activity, ticket, wechatTicket, new ResultCallback<Boolean>() {
                        @Override
                        public void onError(int code, String message) {
                            LoginEvents.reportThirdBindNp(source,code,message);
                            if (callback != null) {
                                callback.onFail(code, message);
                            }
                        }

                        @Override
                        public void onSuccess(Boolean result) {
                            LoginEvents.reportThirdBindNp(source,0,"");
                            if (callback != null) {
                                callback.onBooleanResult(true);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(AuthPlatform platform, StatusInfo statusInfo, Throwable t) {
                ASApiErrorLocal e = ASApiErrorLocal.THIRD_PARTY_AUTH_ERROR;
                // The event records the raw authorization status before it is mapped. statusInfo
                // is dereferenced directly, so AuthManager must pass a non-null one.
                LoginEvents.reportThirdPartyAuthFailedNp(source,"bind",statusInfo.getCode(),statusInfo.getMessage());

                // NOT_INSTALLED maps to the platform's uninstall error and MISSING_MEDIA_CONFIG to
                // its missing-config error; any other code keeps THIRD_PARTY_AUTH_ERROR. Example:
                // QQ with NOT_INSTALLED gives THIRD_PARTY_QQ_UNINSTALL.
                if(platform == AuthPlatform.QQ ){
                    if(statusInfo.getCode() == AuthErrorCode.NOT_INSTALLED.getCode()){
                        e = ASApiErrorLocal.THIRD_PARTY_QQ_UNINSTALL;
                    }else if(statusInfo.getCode() == AuthErrorCode.MISSING_MEDIA_CONFIG.getCode()){
                        e = ASApiErrorLocal.THIRD_PARTY_QQ_MISSING_CONFIG;
                    }

                    if(callback != null){
                        callback.onFail(e.getCode(), e.getMsg());
                    }
                }else if(platform == AuthPlatform.WeChat){
                    if(statusInfo.getCode() == AuthErrorCode.NOT_INSTALLED.getCode()){
                        e = ASApiErrorLocal.THIRD_PARTY_WX_UNINSTALL;
                    }else if(statusInfo.getCode() == AuthErrorCode.MISSING_MEDIA_CONFIG.getCode()){
                        e = ASApiErrorLocal.THIRD_PARTY_WX_MISSING_CONFIG;
                    }

                    if(callback != null){
                        callback.onFail(e.getCode(), e.getMsg());
                    }
                }
            }

            @Override
            public void onCancel(AuthPlatform platform) {
                // A cancel is logged as AUTH_CANCEL, but the caller receives the generic
                // THIRD_PARTY_AUTH_ERROR, so its code alone does not tell a cancel apart from
                // other authorization failures.
                LoginEvents.reportThirdPartyAuthFailedNp(source,"bind", AuthErrorCode.AUTH_CANCEL.getCode(),AuthErrorCode.AUTH_CANCEL.getMessage());
                if (callback != null) {
                    callback.onFail(ASApiErrorLocal.THIRD_PARTY_AUTH_ERROR.getCode(), ASApiErrorLocal.THIRD_PARTY_AUTH_ERROR.getMsg());
                }
            }
        });
    }

    @Override
    public void npGetAppThirdInfo(String ticket, final ASOnThirdInfoGetCallback callback) {
        AccountApi.getDefaultInstance().getAppThirdInfo(getContext(), ticket, new ResultCallback<AppThirdInfoResult>() {
            @Override
            public void onSuccess(AppThirdInfoResult appThirdInfoResult) {
                if (!checkResult(appThirdInfoResult, callback)) {
                    LoginEvents.reportThirdInformationNp(-1,"服务器错误");
                    return;
                }else{
                    LoginEvents.reportThirdInformationNp(0,"");
                }

                if (callback != null) {
                    ArrayList<ASThirdInfo> asThirdInfoList = new ArrayList<>();

                    // A null bind list produces an empty list for the callback rather than a
                    // failure.
                    if (appThirdInfoResult != null && appThirdInfoResult.getBindThirdType() != null) {
                        for (AppThirdInfo thirdInfo : appThirdInfoResult.getBindThirdType()) {
                            ASThirdInfo asThirdInfo = new ASThirdInfo();
                            // Name "qq" maps to 2 and "wechat" to 1, the same numbering as
                            // thirdType in npBindThird and npLoginWithThirdParty. Other names
                            // leave thirdType unset but are still added. getName must be non-null
                            // because equals is called on it.
                            if(thirdInfo.getName().equals("qq")){
                                asThirdInfo.setThirdType(2);
                            }else if(thirdInfo.getName().equals("wechat")){
                                asThirdInfo.setThirdType(1);
                            }
                            asThirdInfo.setBound(thirdInfo.isBind());
                            asThirdInfoList.add(asThirdInfo);
                        }
                    }

                    callback.onThirdInfoGet(asThirdInfoList);
                }
            }

            @Override
            public void onError(int code, String message) {
                LoginEvents.reportThirdInformationNp(code,message);
                if (callback != null) {
                    callback.onFail(code, message);
                }
            }
        });
    }


    @Override
    public void npGetMobileCodeList(final ASOnMobileCodesGetCallback callback) {
        if (!checkInit(callback)) {
            return;
        }
        AccountApi.getDefaultInstance().getMobileCodeList(getContext(),new ResultCallback<List<MobileCode>>() {
            @Override
            public void onSuccess(List<MobileCode> mobileCodeList) {
                if (!checkResult(mobileCodeList, callback)) {
                    LoginEvents.reportMobileCodeListNp(-1,"服务器错误");
                    return;
                }else{
                    LoginEvents.reportMobileCodeListNp(0,"");
                }

                if (callback != null) {
                    ArrayList<ASMobileCode> asMobileCodeList = new ArrayList<>();
                    for (MobileCode mobileCode : mobileCodeList) {
                        asMobileCodeList.add(mobileCode.toApiMobileCode());
                    }

                    callback.onMobileCodesGet(asMobileCodeList);
                }
            }

            @Override
            public void onError(int code, String message) {
                LoginEvents.reportMobileCodeListNp(code,message);
                if (callback != null) {
                    callback.onFail(code, message);
                }
            }
        });
    }

    @Override
    public void npIsAccountPasswordSet(String ticket, String mobileCode, final ASBooleanCallback callback) {
        if (!checkInit(callback)) {
            return;
        }
        if (!checkParam(mobileCode, ASApiErrorLocal.PARAMS_ERROR_MOBILE_NULL, callback)) {
            return;
        }
        AccountApi.getDefaultInstance().isSetPassword(getContext(), ticket, mobileCode, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isSet) {
                // Boolean.FALSE passes checkResult and reaches onBooleanResult as false; only null
                // becomes SERVER_ERROR.
                if (!checkResult(isSet, callback)) {
                    LoginEvents.reportIsSetPasswordNp(-1,"服务器错误");
                    return;
                }else{
                    LoginEvents.reportIsSetPasswordNp(0,"");
                }

                if (callback != null) {
                    callback.onBooleanResult(isSet);
                }
            }

            @Override
            public void onError(int code, String message) {
                LoginEvents.reportIsSetPasswordNp(code,message);
                if (callback != null) {
                    callback.onFail(code, message);
                }
            }
        });
    }

    @Override
    public void npLoginWithMobileQuickToken(String token, final ASOnTicketGetCallback callback) {
        if (!checkInit(callback)) {
            return;
        }
        if (!checkParam(token, ASApiErrorLocal.PARAMS_ERROR_TOKEN_NULL, callback)) {
            return;
        }

        // The attempt event is reported before the request starts, so it is recorded even when the
        // request later fails.
        LoginEvents.reportShowFastLoginNp("一键登录");
        AccountApi.getDefaultInstance().mobileQuickLogin(getContext(), token, new ResultCallback<String>() {
            @Override
            public void onSuccess(String ticket) {
                // An empty or null ticket reports -1; otherwise the same error event records 0,
                // followed by the general login-success event.
                if (!checkResult(ticket, callback)) {
                    LoginEvents.reportFastLoginNpError(-1,"服务器错误");
                    return;
                }else{
                    LoginEvents.reportFastLoginNpError(0,"");
                }
                LoginEvents.reportLoginSuccess("一键登录");
                if (callback != null) {
                    callback.onTicketGet(ticket);
                }
            }

            @Override
            public void onError(int code, String message) {
                LoginEvents.reportFastLoginNpError(code,message);
                if (callback != null) {
                    callback.onFail(code, message);
                }
            }
        });
    }



    @Override
    public void npLoginWithMobileVerifyCode(String ticket, final String mobile, String smsCode, final ASOnTicketGetCallback callback) {
        if (!checkInit(callback)) {
            return;
        }
        if (!checkParam(mobile, ASApiErrorLocal.PARAMS_ERROR_MOBILE_NULL, callback)) {
            return;
        }
        if (!checkParam(smsCode, ASApiErrorLocal.PARAMS_ERROR_SMSCODE_NULL, callback)) {
            return;
        }

        // As with quick login, the attempt event is reported before the request, labelled with
        // this method's name.
        LoginEvents.reportShowFastLoginNp("账号验证码");
        AccountApi.getDefaultInstance().getMobileTicket(getContext(), ticket, mobile, smsCode, new ResultCallback<String>() {
            @Override
            public void onSuccess(String ticket) {
                if (!checkResult(ticket, callback)) {
                    LoginEvents.reportLoginByMessageNp(-1,"服务器错误");
                    return;
                }else{
                    LoginEvents.reportLoginByMessageNp(0,"");
                }
                LoginEvents.reportLoginSuccess("账号验证码");
                if (callback != null) {
                    callback.onTicketGet(ticket);
                }
            }

            @Override
            public void onError(int code, String message) {
                LoginEvents.reportLoginByMessageNp(code,message);
                if (callback != null) {
                    callback.onFail(code, message);
                }
            }
        });
    }

    @Override
    public void npLoginWithPassword(final String ticket, final String mobile, final String password, final ASOnTicketGetCallback callback) {
        if (!checkInit(callback)) {
            return;
        }
        if (!checkParam(mobile, ASApiErrorLocal.PARAMS_ERROR_MOBILE_NULL, callback)) {
            return;
        }

        if (!checkParam(password, ASApiErrorLocal.PARAMS_ERROR_PASSWORD_NULL, callback)) {
            return;
        }

        LoginEvents.reportShowFastLoginNp("账号密码");
        // 先拿到pubkey
        AccountApi.getDefaultInstance().getPubKey(getContext(), new ResultCallback<PubKey>() {
            @Override
            public void onSuccess(PubKey pubKey) {
                // A null key ends the flow with SERVER_ERROR before the ticket request; the 0
                // success event is reported only once a ticket arrives.
                if (!checkResult(pubKey, callback)) {
                    LoginEvents.reportLoginByPasswordNp(-1,"服务器错误");
                    return;
                }

                AccountApi.getDefaultInstance().requestPasswordTicket(getContext(), ticket, mobile, encodeValue(password, pubKey.getPubKey()), pubKey.getRsaKey(), new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String ticket) {
                        // The ticket parameter here is the server's result, shadowing the caller's
                        // input ticket that was sent in the request.
                        if (!checkResult(ticket, callback)) {
                            LoginEvents.reportLoginByPasswordNp(-1,"服务器错误");
                            return;
                        }
                        LoginEvents.reportLoginByPasswordNp(0,"");
                        LoginEvents.reportLoginSuccess("账号密码");
                        if (callback != null) {
                            callback.onTicketGet(ticket);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        LoginEvents.reportLoginByPasswordNp(code,message);
                        if (callback != null) {
                            callback.onFail(code, message);
                        }
                    }
                });
            }

            @Override
            public void onError(int code, String message) {
                // Errors from either request report the same event and reach the same onFail, so
                // the caller cannot tell which step failed.
                LoginEvents.reportLoginByPasswordNp(code,message);
                if (callback != null) {
                    callback.onFail(code, message);
                }
            }
        });
    }

    @Override
    public void npLoginWithThirdParty(final Activity activity, final int thirdType, final ASOnThirdLoginCallback thirdLoginCallback) {
        final String thirdName;
        final String source;
        final AuthPlatform authPlatform;
        // 1 为微信，2 为 QQ
        if (thirdType == 1) {
            authPlatform = AuthPlatform.WeChat;
            thirdName = "微信";
            source = "wechat";
        } else if (thirdType == 2) {
            authPlatform = AuthPlatform.QQ;
            thirdName = "QQ";
            source = "qq";
        }else{
            authPlatform = null;
            thirdName = "错误的第三方调用";
            source = "source错误";
        }

        // As in npBindThird, the init check precedes the invalid-type rejection.
        if (!checkInit(thirdLoginCallback)) {
            return;
        }

        if (authPlatform == null) {
            if (thirdLoginCallback != null) {
                thirdLoginCallback.onFail(ASApiErrorLocal.PARAMS_ERROR.getCode(), ASApiErrorLocal.PARAMS_ERROR.getMsg());
            }
            LoginEvents.reportThirdPartyAuthFailedNp(source,"login", ASApiErrorLocal.PARAMS_ERROR.getCode(), ASApiErrorLocal.PARAMS_ERROR.getMsg());
            return;
        }

        // The callback is stored only after validation passes, so a rejected call leaves any
        // previously stored callback in place. It must be stored before authorization starts,
        // because the server step reads it from LoginManager.
        LoginManager.getInstance().setThirdLoginCallback(thirdLoginCallback);
        LoginEvents.reportShowFastLoginNp(thirdName);

        AuthManager.getInstance().login(activity, authPlatform, new AuthCallback() {
            @Override
            public void onStart(AuthPlatform platform) {
            }

            @Override
            public void onSuccess(AuthPlatform platform, Map<String, String> extraData) {

                // onThirdPartyAuthSuc fires when authorization finishes, before the server
                // exchange; the final outcome arrives later through onLoginResult or onFail.
                if (thirdLoginCallback != null) {
                    thirdLoginCallback.onThirdPartyAuthSuc();
                }
                // Uses the same extraData keys as the bind flow: "access_token" and "openid" for
                // QQ, "ticket" for WeChat.
                if(platform == AuthPlatform.QQ){
                    final String accessToken = extraData.get("access_token");
                    final String openId = extraData.get("openid");
                    NoPageApiImpl.this.loginWithQq(accessToken, openId);
                } else if (platform == AuthPlatform.WeChat) {
                    final String wechatTicket = extraData.get("ticket");
                    NoPageApiImpl.this.loginWithWeChat(wechatTicket);
                }
            }

            @Override
            public void onError(AuthPlatform platform, StatusInfo statusInfo, Throwable t) {
                // Uses the same status-to-error mapping as npBindThird. Here the event is reported
                // inside each platform branch, so only QQ and WeChat failures are logged.
                ASApiErrorLocal e = ASApiErrorLocal.THIRD_PARTY_AUTH_ERROR;
                if(platform == AuthPlatform.QQ){
                    LoginEvents.reportThirdPartyAuthFailedNp(source,"login",statusInfo.getCode(),statusInfo.getMessage());
                    if(statusInfo.getCode() == AuthErrorCode.NOT_INSTALLED.getCode()){
                        e = ASApiErrorLocal.THIRD_PARTY_QQ_UNINSTALL;
                    }else if(statusInfo.getCode() == AuthErrorCode.MISSING_MEDIA_CONFIG.getCode()){
                        e = ASApiErrorLocal.THIRD_PARTY_QQ_MISSING_CONFIG;
                    }

                    if (thirdLoginCallback != null) {
                        thirdLoginCallback.onFail(e.getCode(), e.getMsg());
                    }
                }else if(platform == AuthPlatform.WeChat){
                    if(statusInfo.getCode() == AuthErrorCode.NOT_INSTALLED.getCode()){
                        e = ASApiErrorLocal.THIRD_PARTY_WX_UNINSTALL;
                    }else if(statusInfo.getCode() == AuthErrorCode.MISSING_MEDIA_CONFIG.getCode()){
                        e = ASApiErrorLocal.THIRD_PARTY_WX_MISSING_CONFIG;
                    }

                    LoginEvents.reportThirdPartyAuthFailedNp(source,"login",statusInfo.getCode(),statusInfo.getMessage());

                    if (thirdLoginCallback != null) {
                        thirdLoginCallback.onFail(e.getCode(), e.getMsg());
                    }
                }

            }

            @Override
            public void onCancel(AuthPlatform platform) {
                // A cancel from either platform logs AUTH_CANCEL and gives the caller the generic
                // THIRD_PARTY_AUTH_ERROR, as in the bind flow.
                if(platform == AuthPlatform.QQ){
                    LoginEvents.reportThirdPartyAuthFailedNp(source,"login", AuthErrorCode.AUTH_CANCEL.getCode(),AuthErrorCode.AUTH_CANCEL.getMessage());
                    if (thirdLoginCallback != null) {
                        thirdLoginCallback.onFail(ASApiErrorLocal.THIRD_PARTY_AUTH_ERROR.getCode(), ASApiErrorLocal.THIRD_PARTY_AUTH_ERROR.getMsg());
                    }
                }else if(platform == AuthPlatform.WeChat){
                    LoginEvents.reportThirdPartyAuthFailedNp(source,"login", AuthErrorCode.AUTH_CANCEL.getCode(),AuthErrorCode.AUTH_CANCEL.getMessage());
                    if (thirdLoginCallback != null) {
                        thirdLoginCallback.onFail(ASApiErrorLocal.THIRD_PARTY_AUTH_ERROR.getCode(), ASApiErrorLocal.THIRD_PARTY_AUTH_ERROR.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void npSendSmsVerificationCode(String ticket, String mobile, String mobileCode, final ASCallback callback) {
        if (!checkInit(callback)) {
            return;
        }
        if (!checkParam(mobile, ASApiErrorLocal.PARAMS_ERROR_MOBILE_NULL, callback)) {
            return;
        }
        AccountApi.getDefaultInstance().sendSms(getContext(), ticket, mobile, mobileCode, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LoginEvents.reportSendSmsNp(0,"");
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String message) {
                LoginEvents.reportSendSmsNp(code,message);
                if (callback != null) {
                    callback.onFail(code, message);
                }
            }
        });
    }

    @Override
    public void npSendVoiceVerificationCode(String ticket, String mobile, String mobileCode, final ASCallback callback) {
        if (!checkInit(callback)) {
            return;
        }
        if (!checkParam(mobile, ASApiErrorLocal.PARAMS_ERROR_MOBILE_NULL, callback)) {
            return;
        }
        AccountApi.getDefaultInstance().sendVoiceCode(getContext(), ticket, mobile, mobileCode, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LoginEvents.reportSendVoiceNp(0,"");
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String message) {
                LoginEvents.reportSendVoiceNp(code,message);
                if (callback != null) {
                    callback.onFail(code, message);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AuthManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

}
