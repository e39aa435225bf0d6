/*
 * Single entry point for the account SDK. One shared instance is created when SingletonHolder is
 * first initialized. That instance forwards every IAccountSDK call to an AccountSdkImpl and every
 * IAccountSDKNoPage call to a NoPageApiImpl. The calls do not reach these implementations
 * directly: they pass through java.lang.reflect.Proxy wrappers built in the constructor. Each
 * wrapper's handler invokes the same method on the wrapped object, prints any exception, and then
 * rethrows that exception's cause.
 */
package com.wellevia.accountsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.wellevia.accountsdk.callback.open.AccountBindListener;
import com.wellevia.accountsdk.core.AccountSdkImpl;
import com.wellevia.accountsdk.core.NoPageApiImpl;
import com.wellevia.accountsdk.noui.apicallbacks.ASBooleanCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnMobileCodesGetCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnThirdInfoGetCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnThirdLoginCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnTicketGetCallback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class AccountSDK implements IAccountSDK, IAccountSDKNoPage {

    /**
     * Public and non-final, so whatever is assigned here receives every page-based call below;
     * replacing it reroutes the whole IAccountSDK surface.
     */
    public IAccountSDK mProxy;
    /**
     * Receives every np-prefixed call and onActivityResult; it is public and non-final like
     * mProxy, so reassigning it reroutes all of them.
     */
    public IAccountSDKNoPage mProxyNoPage;

    /**
     * Private, so instances come only from SingletonHolder; instance fields start as null, so on
     * construction both checks pass and each proxy is built once.
     */
    private AccountSDK() {
        if(mProxy == null) {
            mProxy = getProxy(new AccountSdkImpl());
        }
        if (mProxyNoPage == null) {
            mProxyNoPage = getProxyNoPage(new NoPageApiImpl());
        }
    }

    /**
     * The JVM initializes SingletonHolder once, on first access, so the instance and its proxies
     * are built lazily and only once per class loader.
     */
    public static AccountSDK getInstance() {
        return SingletonHolder.getSdk();
    }

    @Override
    public void init(Context context, String appId, AccountSDKConfig config) {
        mProxy.init(context, appId, config);
    }

    @Override
    public void setDebug(boolean enable) {
        mProxy.setDebug(enable);
    }

    @Override
    public void login(Activity activity, AccountSDKListener listener) {
        mProxy.login(activity, listener);
    }

    @Override
    public void finish() {
        mProxy.finish();
    }

    @Override
    public IWXAPI getWXAPI() {
        return mProxy.getWXAPI();
    }

    @Override
    public void handleWeChatResult(Context context, BaseResp baseResp) {
        mProxy.handleWeChatResult(context, baseResp);
    }

    @Override
    public void showUserInfo(Context context, String ticket, AccountSDKListener listener) {
        mProxy.showUserInfo(context, ticket, listener);
    }

    @Override
    public void bindPhone(Activity context, String ticket, AccountBindListener listener) {
        mProxy.bindPhone(context, ticket, listener);
    }

    @Override
    public void npGetMobileCodeList(ASOnMobileCodesGetCallback callback) {
        mProxyNoPage.npGetMobileCodeList(callback);
    }

    @Override
    public void npIsAccountPasswordSet(String mobilePhoneNum, String mobileCode, ASBooleanCallback callback) {
        mProxyNoPage.npIsAccountPasswordSet(mobilePhoneNum, mobileCode, callback);
    }

    @Override
    public void npLoginWithPassword(String mobilePhoneNum, String mobileCode, String password, ASOnTicketGetCallback callback) {
        mProxyNoPage.npLoginWithPassword(mobilePhoneNum, mobileCode, password, callback);
    }

    @Override
    public void npSendSmsVerificationCode(String mobilePhoneNumber, String mobileCode, String vcType, ASCallback callback) {
        mProxyNoPage.npSendSmsVerificationCode(mobilePhoneNumber, mobileCode, vcType, callback);
    }

    @Override
    public void npSendVoiceVerificationCode(String mobilePhoneNumber, String mobileCode, String vcType, ASCallback callback) {
        mProxyNoPage.npSendVoiceVerificationCode(mobilePhoneNumber, mobileCode, vcType, callback);
    }

    @Override
    public void npLoginWithMobileQuickToken(String token, ASOnTicketGetCallback callback) {
        mProxyNoPage.npLoginWithMobileQuickToken(token, callback);
    }

    @Override
    public void npLoginWithMobileVerifyCode(String mobilePhoneNumber, String mobileCode, String verificationCode, ASOnTicketGetCallback callback) {
        mProxyNoPage.npLoginWithMobileVerifyCode(mobilePhoneNumber, mobileCode, verificationCode, callback);
    }

    @Override
    public void npLoginWithThirdParty(Activity activity, int tctype, ASOnThirdLoginCallback callback) {
        mProxyNoPage.npLoginWithThirdParty(activity, tctype, callback);
    }

    @Override
    public void npBindThird(Activity activity, int tctype, String ticket, ASBooleanCallback callback) {
        mProxyNoPage.npBindThird(activity, tctype, ticket, callback);
    }

    @Override
    public void npGetAppThirdInfo(String ticket, ASOnThirdInfoGetCallback callback) {
        mProxyNoPage.npGetAppThirdInfo(ticket, callback);
    }

    @Override
    public void npBindMobileWithThirdPartyTicket(String mobilePhoneNumber, String mobileCode, String verificationCode, String thirdPartyToken, ASOnTicketGetCallback callback) {
        mProxyNoPage.npBindMobileWithThirdPartyTicket(mobilePhoneNumber, mobileCode, verificationCode, thirdPartyToken, callback);
    }

    /**
     * Goes to the no-page implementation rather than the page-based one, so Activity results
     * passed in here reach NoPageApiImpl only.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mProxyNoPage.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns a dynamic proxy that implements only IAccountSDK; each call is reflected onto the
     * same Method of sdk with the original arguments, so results pass through unchanged and the
     * proxy only adds exception logging.
     */
    private IAccountSDK getProxy(final IAccountSDK sdk) {
        return (IAccountSDK) Proxy.newProxyInstance(AccountSDK.class.getClassLoader(), new Class<?>[]{IAccountSDK.class}, new InvocationHandler() {

            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                try {
                    // For no-argument methods such as finish and getWXAPI, args is null, which
                    // Method.invoke treats as an empty argument list.
                    return method.invoke(sdk, args);
                } catch (InvocationTargetException e) {
                    // 底层抛出异常会被包装成InvocationTargetException，需要处理
                    e.printStackTrace();
                    // Rethrowing the cause lets callers see the implementation's own exception
                    // type instead of the reflection wrapper; a checked cause that the interface
                    // method does not declare reaches the caller wrapped in
                    // UndeclaredThrowableException.
                    throw e.getCause();
                } catch (Exception e) {
                    // Handles reflective failures other than an exception thrown by the target; as
                    // in the branch above, the stack trace is printed before the cause is
                    // rethrown.
                    e.printStackTrace();
                    throw e.getCause();
                }
            }
        });
    }

    /**
     * Same forwarding and exception handling as getProxy, applied to IAccountSDKNoPage and the
     * NoPageApiImpl instance.
     */
    private IAccountSDKNoPage getProxyNoPage(final IAccountSDKNoPage sdk) {
        return (IAccountSDKNoPage) Proxy.newProxyInstance(AccountSDK.class.getClassLoader(), new Class<?>[]{IAccountSDKNoPage.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                try {
                    return method.invoke(sdk, args);
                } catch (InvocationTargetException e) {
                    // 底层抛出异常会被包装成InvocationTargetException，需要处理
                    e.printStackTrace();
                    throw e.getCause();
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e.getCause();
                }
            }
        });
    }

    /**
     * The static field is set during class initialization, which gives one AccountSDK per class
     * loader; because the field is public and non-final, other code can reassign it.
     */
    public static class SingletonHolder {
        public static AccountSDK sdk = new AccountSDK();

        public static AccountSDK getSdk() {
            return sdk;
        }

    }
}
