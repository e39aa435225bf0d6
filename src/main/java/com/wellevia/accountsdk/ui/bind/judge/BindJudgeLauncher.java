/*
 * Maps login platforms to the integer way code that ASBindJudgeActivity4ThirdLogin reads. launch
 * stores the platform's credentials and its code as intent extras and starts that activity.
 * createLoginWay reads the code back and builds the matching ThirdLoginWay, whose readExtras then
 * picks up the credentials.
 */
package com.wellevia.accountsdk.ui.bind.judge;

import android.content.Context;
import android.content.Intent;

import com.wellevia.accountsdk.auth.AuthPlatform;

import java.util.Map;

public class BindJudgeLauncher {

    public static ThirdLoginWay createLoginWay(Intent intent) {
        // Codes are 1 for QQ, 2 for WeChat and 3 for visitor. A missing extra defaults to 0 and,
        // like any other value, returns null.
        int way = intent.getIntExtra("third_login_way", 0);

        ThirdLoginWay loginWay = null;
        //wechat
        if (way == 2) {
            loginWay = new WeChatLoginWay();
        }
        //qq
        else if (way == 1) {
            loginWay = new QqLoginWay();
        }
        //visitor
        else if (way == 3) {
            loginWay = new VisitorLoginWay();
        }

        return loginWay;
    }

    /**
     * 启动
     */
    public static void launch(Context context, AuthPlatform localPlatform, Map<String, String> localData) {

        // A null platform means visitor login with no credentials. A non-null platform other than
        // QQ or WeChat writes no way code, so the activity later reads 0 and closes.
        Intent intent = new Intent(context, ASBindJudgeActivity4ThirdLogin.class);

        //qq
        if (localPlatform == AuthPlatform.QQ) {
            // These extra keys must match the ones QqLoginWay.readExtras reads.
            String accessToken = localData.get("access_token");
            String openId = localData.get("openid");
            intent.putExtra("third_login_way_qq_accesstoken", accessToken);
            intent.putExtra("third_login_way_qq_openid", openId);
            intent.putExtra("third_login_way", 1);
        }
        //wechat
        else if (localPlatform == AuthPlatform.WeChat) {
            String ticket = localData.get("ticket");
            intent.putExtra("third_login_way_wx_ticket", ticket);
            intent.putExtra("third_login_way", 2);
        }
        //visitor
        else if (localPlatform == null) {
            intent.putExtra("third_login_way", 3);
        }

        // 从非Activity上下文启动需要新任务
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);

    }
}
