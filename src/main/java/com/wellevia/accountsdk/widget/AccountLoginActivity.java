/*
 * Hosts the account web pages. It builds an AccountLoginView, loads either a plain login URL or a
 * ticket page depending on the AccountPageParams type, and answers messages the page sends over
 * the JS bridge. Those messages drive the rest: a login result passes the ticket on and closes the
 * screen, event messages are reported, and QQ or WeChat login and bind requests go through
 * AuthManager, whose results return via onActivityResult. Only type 3 pages report to the SDK
 * listener, both on login success and on close. The activity registers itself with LoginManager in
 * onCreate and clears that in onDestroy.
 */
package com.wellevia.accountsdk.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.wellevia.accountsdk.AccountSDKListener;
import com.wellevia.accountsdk.auth.AuthCallback;
import com.wellevia.accountsdk.auth.AuthManager;
import com.wellevia.accountsdk.auth.AuthPlatform;
import com.wellevia.accountsdk.auth.EmptyAuthCallback;
import com.wellevia.accountsdk.callback.ResultCallback;
import com.wellevia.accountsdk.callback.VoidCallback;
import com.wellevia.accountsdk.jsbridge.JsCallback;
import com.wellevia.accountsdk.models.AccountPageParams;
import com.wellevia.accountsdk.models.BaseInfo2;
import com.wellevia.accountsdk.models.EventInfo;
import com.wellevia.accountsdk.models.JsonResponse;
import com.wellevia.accountsdk.models.NormalUrlPageParams;
import com.wellevia.accountsdk.models.StatusInfo;
import com.wellevia.accountsdk.models.TicketInfo;
import com.wellevia.accountsdk.models.UserInfoPageParams;
import com.wellevia.accountsdk.utils.LoginEvents;
import com.wellevia.accountsdk.utils.LoginManager;
import com.wellevia.accountsdk.utils.Logger2;
import com.wellevia.accountsdk.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

public class AccountLoginActivity extends Activity {

    public static final String EXTRA_URL_PARAMS = "urlParams";
    /**
     * Key under which start stores the Parcelable page params and onCreate reads them back.
     */
    public static final String EXTRA_PAGE_PARAMS = "pageParams";

    public AccountPageParams pageParams;
    public AccountLoginView loginView;
    /**
     * Fetched once when the activity is constructed, so later changes to LoginManager's listener
     * are not seen by this instance.
     */
    public final AccountSDKListener sdkListener = LoginManager.getInstance().getInnerLoginListener();

    /**
     * Serves the page's qq_login and weixin_login requests: a successful auth reloads the web
     * login with that platform's credentials, while cancel and error are only logged.
     */
    public final AuthCallback authCallback = new EmptyAuthCallback() {
        @Override
        public void onCancel(AuthPlatform platform) {
            Logger2.info(platform + " auth onCancel: ");
        }

        @Override
        public void onError(AuthPlatform platform, StatusInfo status, Throwable throwable) {
            Logger2.info(platform + " auth onError: errorCode" + status.getCode());
        }

        @Override
        public void onSuccess(AuthPlatform platform, Map<String, String> info) {
            switch (platform) {
                case WeChat: {
                    String ticket = info.get("ticket");
                    // The WeChat "ticket" goes to the web login; both branches pass "h5" as the
                    // last argument.
                    loginView.loadWechatLogin(ticket, "h5");
                    break;
                }
                case QQ: {
                    String accessToken = info.get("access_token");
                    String openid = info.get("openid");
                    loginView.loadQqLogin(accessToken, openid, "h5");
                    break;
                }
                default:
                    break;
            }

        }
    };

    @Override
    public void onDestroy() {
        if (loginView != null && loginView.getBrower() != null) {
            loginView.getBrower().destroyWebView();
        }
        LoginManager.getInstance().setCurrentActivity(null);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StatusBarUtils.setActivityStatusBarDark(this,true);
        StatusBarUtils.setStatusBarDarkMode(this,true);

        super.onCreate(savedInstanceState);
        // The layout and container are looked up by name at runtime; getIdentifier returns 0 when
        // a name is missing, and the following calls then fail.
        int layoutId = getResources().getIdentifier("wmac_activity_account", "layout", getPackageName());
        setContentView(layoutId);

        loginView = new AccountLoginView(this);
        int containerId = getResources().getIdentifier("wmac_container", "id", getPackageName());
        ViewGroup container = findViewById(containerId);
        container.addView(loginView);

        Intent intent = getIntent();
        // A missing intent or missing page params finish the screen at once, and
        // setCurrentActivity is then never called.
        if (intent == null) {
            finish();
            return;
        }
        pageParams = intent.getParcelableExtra(EXTRA_PAGE_PARAMS);
        if (pageParams == null) {
            finish();
            return;
        }
        loadPageFromParams();

        // When the view reports completion, a type 3 page also tells the SDK listener to close
        // before the activity finishes.
        loginView.setLoginCallback(new VoidCallback() {
            @Override
            public void onComplete() {
                if (pageParams.getType() == 3 && sdkListener != null) {
                    sdkListener.close();
                }
                finish();
            }
        });

        LoginManager.getInstance().setCurrentActivity(this);
    }

    private void loadPageFromParams() {
        // Type 2 is cast to NormalUrlPageParams and type 3 to UserInfoPageParams, so each must
        // arrive as that subclass or the cast throws. Other types load no page but still get the
        // JS bridge.
        if (pageParams.getType() == 2) {
            // normal url
            NormalUrlPageParams pageParams2 = (NormalUrlPageParams) pageParams;
            loginView.loadLogin(pageParams2.getPageUrl(), pageParams2.getUrl());
        } else if (pageParams.getType() == 3) {
            // login ticket
            UserInfoPageParams pageParams3 = (UserInfoPageParams) pageParams;
            loginView.loadTicket(pageParams3.getPageUrl(), pageParams3.getUrl());
        }
        setupJsBridge();
    }

    @Override
    public void onBackPressed() {
        // The view handles the press first, for example with web history. If it declines, it is
        // asked to close instead of the activity finishing directly, and super runs only when
        // there is no view.
        if (loginView != null && loginView.handleBackPress()) {
            return;
        }
        if (loginView != null) {
            loginView.close();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so that third-party logins started through AuthManager can complete
        // and reach their callbacks.
        AuthManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public static void start(Context context, AccountPageParams pageParams) {
        Intent intent = new Intent(context, AccountLoginActivity.class);
        // Starting an activity from a non-Activity context throws unless FLAG_ACTIVITY_NEW_TASK is
        // set.
        if (!(context instanceof Activity)) {
            // added activity flag
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_PAGE_PARAMS, pageParams);
        context.startActivity(intent);
    }

    private void setupJsBridge() {
        loginView.setOnJsActionListener(new ResultCallback() {
            @Override
            public void onResult(String message) {
                Logger2.debug("accountsdk", "onJsAction: " + message);
                BaseInfo2 baseInfo = new BaseInfo2(message);
                if ("login_result".equals(baseInfo.getFuncName())) {
                    TicketInfo info = new TicketInfo(baseInfo);
                    Logger2.debug("accountsdk", "ticket" + info.getTicket());
                    // Only type 3 pages hand the ticket to the SDK listener, but every
                    // login_result is reported and finishes the activity.
                    if (sdkListener != null && pageParams.getType() == 3) {
                        sdkListener.loginSuccess(info.getTicket());
                    }
                    // 记录日志
                    LoginEvents.reportLoginSuccess("网页");
                    finish();
                } else if ("upload_event".equals(baseInfo.getFuncName())) {
                    // log event
                    EventInfo eventInfo = new EventInfo(baseInfo);
                    LoginEvents.reportEvent(eventInfo.getEvent(), eventInfo.getPropertyMap());
                } else if ("qq_login".equals(baseInfo.getFuncName())) {
                    AuthManager.getInstance().login(AccountLoginActivity.this,
                            AuthPlatform.QQ, authCallback);
                } else if ("weixin_login".equals(baseInfo.getFuncName())) {
                    AuthManager.getInstance().login(AccountLoginActivity.this,
                            AuthPlatform.WeChat, authCallback);
                }
            }

            @Override
            public void onResultWithConfig(String message, final JsCallback callback) {
                Logger2.debug("accountsdk", "onJsAction: " + message);
                BaseInfo2 baseInfo = new BaseInfo2(message);
                if ("bind_qq".equals(baseInfo.getFuncName())
                        || "bind_wechat".equals(baseInfo.getFuncName())) {
                    // bind
                    AuthPlatform platform = null;
                    if ("bind_wechat".equals(baseInfo.getFuncName())) {
                        platform = AuthPlatform.WeChat;
                    } else if ("bind_qq".equals(baseInfo.getFuncName())) {
                        platform = AuthPlatform.QQ;
                    }
                    if (platform == null) {
                        if (callback != null) {
                            JsonResponse response = new JsonResponse(
                                    -100, "不支持的三方类型", new HashMap<String, Object>());
                            callback.onResult(response.toJsonString());
                        }
                        return;
                    }
                    AuthManager.getInstance().login(AccountLoginActivity.this, platform, new AuthCallback() {
                        @Override
                        public void onStart(AuthPlatform authPlatform) {

                        }

                        @Override
                        public void onSuccess(AuthPlatform authPlatform, Map<String, String> map) {
                            Map<String, Object> args = new HashMap<>();
                            if (authPlatform == AuthPlatform.QQ) {
                                String accessToken = map.get("access_token");
                                String openid = map.get("openid");
                                args.put("access_token", accessToken);
                                // The page receives the QQ openid under the key "open_id" and the
                                // WeChat ticket under "code".
                                args.put("open_id", openid);
                            } else if (authPlatform == AuthPlatform.WeChat) {
                                String ticket = map.get("ticket");
                                args.put("code", ticket);
                            }
                            if (callback != null) {
                                JsonResponse response = new JsonResponse(
                                        0, "", args);
                                callback.onResult(response.toJsonString());
                            }
                        }

                        @Override
                        public void onError(AuthPlatform authPlatform, StatusInfo statusInfo, Throwable throwable) {
                            if (callback != null) {
                                JsonResponse response = new JsonResponse(
                                        statusInfo.getCode(), statusInfo.getMessage(), new HashMap<String, Object>());
                                callback.onResult(response.toJsonString());
                            }
                        }

                        @Override
                        public void onCancel(AuthPlatform authPlatform) {

                        }
                    });
                }
            }
        });
    }
}
