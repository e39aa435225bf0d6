/*
 * Drives the verification screen when a phone number is being bound, either to finish a
 * third-party login (bindType 1) or for an already logged-in account (bindType 2). parseIntent
 * adds the ticket and bind type to the base fields, and requestVerify checks the code together
 * with that ticket. The success and failure hooks report events and notify whichever LoginManager
 * listener fits the bind type. startBindVerifyActivity writes the same extra keys that parseIntent
 * reads back, so the two sets must stay in step.
 */
package com.wellevia.accountsdk.ui.verify.fromhelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wellevia.accountsdk.network.AccountApi;
import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.network.httpbeans.mobilecode.MobileCode;
import com.wellevia.accountsdk.ui.ASBaseActivity;
import com.wellevia.accountsdk.ui.verify.ASVerifyActivity;
import com.wellevia.accountsdk.utils.LoginEvents;
import com.wellevia.accountsdk.utils.LoginManager;

public class BindVerifyFrom extends BaseVerifyFrom {
    public String ticket;
    public int bindType;

    @Override
    public void sendVerifyCode(Context context, MobileCode mobileCode, String mobileNumber) {
        // Opens a new verification screen with verify type 1, which VerifyTypeFactory maps to
        // voice, and carries the ticket, bind type and log fields forward.
        startBindVerifyActivity(context, bindType, loginWay, 1,
                mobileCode, mobileNumber, thirdLoginSource, ticket);
    }

    @Override
    public void parseIntent(Intent intent) {
        super.parseIntent(intent);
        ticket = intent.getStringExtra("verify_ticket");
        // Defaults to 0 when absent; neither the success nor the failure branch handles 0 beyond
        // the bind-mobile event.
        bindType = intent.getIntExtra("bind_type", 0);
    }

    @Override
    public void onVerifyFailed(ASBaseActivity activity, int errorCode, String message) {
        // Reported for every bind type and error code, before the branch below.
        LoginEvents.reportBindMobileFailed(thirdLoginSource, errorCode, message);

        //第三方登录验证
        if (bindType == 1) {

            LoginEvents.reportLoginFailed(getLoginWay(), errorCode, message);

        } else if (bindType == 2) {

            // 已登录绑定
            if (errorCode == 10040) {

                activity.logoutAndFinish();

                if (LoginManager.getInstance().getInnerBindListener() != null) {
                    LoginManager.getInstance().getInnerBindListener().onBindFail(errorCode, message);
                }

            } else if (errorCode == 10042) {

                activity.logoutAndFinish();

                if (LoginManager.getInstance().getInnerBindListener() != null) {
                    LoginManager.getInstance().getInnerBindListener().onBindFail(errorCode, message);
                }

            } else if (errorCode == 10041) {

                activity.finish();
            }
        }
    }

    @Override
    public void requestVerify(ASBaseActivity activity, MobileCode mobileCode, String mobileNumber, String code, ResultCallback<String> callback) {
        // The ticket from the launching Intent ties this check to the pending bind; mobileCode is
        // dereferenced, so it must not be null.
        AccountApi.getNativeInstance().bindMobileToThirdLogin(activity, ticket,
                mobileCode.getMobileCode(), mobileNumber, code, callback);
    }

    @Override
    public void onVerifySuccess(ASBaseActivity activity, String loginInfo) {

        LoginEvents.reportBindMobileSuccess(thirdLoginSource);

        // bindType 1 completes a login and hands loginInfo to the login listener; bindType 2 only
        // signals bind success and ignores loginInfo.
        if (bindType == 1) {

            LoginEvents.reportLoginSuccess(getLoginWay());

            if (LoginManager.getInstance().getInnerLoginListener() != null) {
                LoginManager.getInstance().getInnerLoginListener().loginSuccess(loginInfo);
            }

        } else if (bindType == 2) {

            if (LoginManager.getInstance().getInnerBindListener() != null) {
                LoginManager.getInstance().getInnerBindListener().onBindSuccess();
            }
        }
    }

    /**
     * context 上下文
     * bind_type 1，第三方登录验证，2，已登录绑定
     * verify_type，验证方式 短信0，语音1
     * verify_mobile_code 验证手机区号
     * verify_mobile_number 验证手机号
     */
    public static void startBindVerifyActivity(Context context, int bind_type, String loginWay, int verify_type,
                                               MobileCode verify_mobile_code, String verify_mobile_number, String third_login_source, String ticket) {
        Intent intent = new Intent(context, ASVerifyActivity.class);
        intent.putExtra("verify_verify_type", verify_type);
        intent.putExtra("verify_mobile_code", verify_mobile_code);
        intent.putExtra("verify_mobile_number", verify_mobile_number);
        intent.putExtra("log_all_third_login_source", third_login_source);
        intent.putExtra("log_all_login_way", loginWay);
        intent.putExtra("verify_ticket", ticket);
        // Type 2 makes VerifyFromFactory build a BindVerifyFrom for the new screen.
        intent.putExtra("verify_from_type", 2);
        intent.putExtra("bind_type", bind_type);

        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
