package com.wellevia.accountsdk.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wellevia.accountsdk.auth.AuthPlatform;
import com.wellevia.accountsdk.auth.EmptyAuthCallback;
import com.wellevia.accountsdk.auth.AuthManager;
import com.wellevia.accountsdk.models.StatusInfo;
import com.wellevia.accountsdk.ui.bind.BindLauncher;
import com.wellevia.accountsdk.utils.LoginEvents;

import java.util.Map;

/**
 * 透明页：在自己身上发起三方授权（2 为 QQ），授权结果经 onActivityResult 交回 AuthManager，
 * 成功后进入三方登录判断页。
 */
public class PlatformStartUpActivity extends Activity {
    private static final String EXTRA_PLATFORM = "platform_code";
    public static final int PLATFORM_QQ = 2;

    public static void start(Activity activity, int code) {
        Intent intent = new Intent(activity, PlatformStartUpActivity.class);
        intent.putExtra(EXTRA_PLATFORM, code);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getIntExtra(EXTRA_PLATFORM, 0) != PLATFORM_QQ) {
            finish();
            return;
        }
        AuthManager.getInstance().login(this, AuthPlatform.QQ, new EmptyAuthCallback() {
            @Override
            public void onSuccess(AuthPlatform platform, Map<String, String> data) {
                super.onSuccess(platform, data);
                BindLauncher.startJudge(PlatformStartUpActivity.this, AuthPlatform.QQ, data);
                finish();
            }

            @Override
            public void onError(AuthPlatform platform, StatusInfo status, Throwable cause) {
                super.onError(platform, status, cause);
                LoginEvents.reportQqLoginError(status.getMessage());
                finish();
            }

            @Override
            public void onCancel(AuthPlatform platform) {
                super.onCancel(platform);
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AuthManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
