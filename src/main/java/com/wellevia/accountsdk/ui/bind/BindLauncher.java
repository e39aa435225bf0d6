/*
 * Opens ASBindActivity in a new task with the extras its handlers read, and the bind_type value
 * selects the handler in BindHandlerFactory, so keys and values here must match those readers.
 * startJudge hands off to BindJudgeLauncher instead.
 */
package com.wellevia.accountsdk.ui.bind;

import android.content.Context;
import android.content.Intent;

import com.wellevia.accountsdk.auth.AuthPlatform;
import com.wellevia.accountsdk.network.httpbeans.thirdlogin.ThirdLogin;
import com.wellevia.accountsdk.ui.ASBaseActivity;
import com.wellevia.accountsdk.ui.bind.judge.BindJudgeLauncher;

import java.util.Map;

public class BindLauncher {

    public static void startJudge(Context context, AuthPlatform platform, Map<String, String> params) {
        BindJudgeLauncher.launch(context, platform, params);
    }

    public static void startThirdLoginBind(Context context, ThirdLogin thirdLogin, String loginWay, String sourceType) {
        Intent intent = new Intent(context, ASBindActivity.class);
        // ThirdLoginBindHandler reads this back with getSerializableExtra under the same key.
        intent.putExtra("third_login_result", thirdLogin);
        intent.putExtra("log_all_login_way", loginWay);
        intent.putExtra("bind_type", 1);
        intent.putExtra("log_all_third_login_source", sourceType);
        ASBaseActivity.startActivityNewTask(context, intent);
    }

    public static void startTicketBind(Context context, String verifyTicket) {
        Intent intent = new Intent(context, ASBindActivity.class);
        // No login-way extra is added here, so the ticket handler's loginWay stays null, and its
        // logging source is the fixed "other_bind".
        intent.putExtra("verify_ticket", verifyTicket);
        intent.putExtra("bind_type", 2);
        intent.putExtra("log_all_third_login_source", "other_bind");
        ASBaseActivity.startActivityNewTask(context, intent);
    }
}
