/*
 * Drives the verification screen for a phone-number login. The code is checked with
 * getMobileTicket, and success forwards the returned login info to LoginManager's login listener.
 * Both outcomes are reported as login events under the stored login way.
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

public class LoginVerifyFrom extends BaseVerifyFrom {

    @Override
    public void sendVerifyCode(Context context, MobileCode mobileCode, String mobileNumber) {
        // Verify type 1 switches the new screen to the voice method, as VerifyTypeFactory maps it.
        startVerifyActivity(context, 1, mobileCode, mobileNumber);
    }

    @Override
    public void onVerifyFailed(ASBaseActivity activity, int errorCode, String message) {
        LoginEvents.reportLoginFailed(getLoginWay(), errorCode, message);
    }

    @Override
    public void requestVerify(ASBaseActivity activity, MobileCode mobileCode, String mobileNumber, String code, ResultCallback<String> callback) {
        AccountApi.getNativeInstance().getMobileTicket(activity, mobileCode.getMobileCode(), mobileNumber, code, callback);
    }

    @Override
    public void onVerifySuccess(ASBaseActivity activity, String loginInfo) {

        LoginEvents.reportLoginSuccess(getLoginWay());

        // With no login listener registered, success is only reported, not delivered.
        if (LoginManager.getInstance().getInnerLoginListener() != null) {
            LoginManager.getInstance().getInnerLoginListener().loginSuccess(loginInfo);
        }
    }

    /**
     * Writes only the keys a login flow needs, and the login way is fixed rather than passed in;
     * with no third-login source extra, parseIntent later sets that field to empty.
     */
    public static void startVerifyActivity(Context context, int verifyType, MobileCode mobileCode, String mobileNumber) {
        Intent intent = new Intent(context, ASVerifyActivity.class);
        intent.putExtra("verify_verify_type", verifyType);
        intent.putExtra("verify_mobile_code", mobileCode);
        intent.putExtra("verify_mobile_number", mobileNumber);
        intent.putExtra("verify_from_type", 1);
        intent.putExtra("log_all_login_way", "账号验证码");

        // Non-Activity contexts need FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
