package com.wellevia.accountsdk.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.wellevia.accountsdk.callback.ResultCallback;
import com.wellevia.accountsdk.callback.VoidCallback;
import com.wellevia.accountsdk.jsbridge.JsBridgeManager;

/**
 * 承载 H5 账号页（账号安全页、用户信息页）的视图，页面消息经 JS 桥交给 setOnJsActionListener 的回调。
 */
public class AccountLoginView extends FrameLayout {
    /**
     * 用户信息页，按 ticket 打开
     */
    public static final String USER_INFO_URL = "https://account.example/userinfo";

    public final Brower brower;
    public VoidCallback loginCallback;

    public AccountLoginView(Context context) {
        super(context);
        brower = new Brower(context);
        addView(brower, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadLogin(String pageUrl, String url) {
        brower.loadUrl(TextUtils.isEmpty(url) ? pageUrl : url);
    }

    public void loadTicket(String pageUrl, String ticket) {
        brower.loadUrl(Uri.parse(USER_INFO_URL).buildUpon().appendQueryParameter("ticket", ticket).build().toString());
    }

    /**
     * 原生微信授权完成后，把授权码交给当前 H5 页继续登录
     */
    public void loadWechatLogin(String code, String from) {
        loadCurrentWith(Uri.parse(currentUrl()).buildUpon()
                .appendQueryParameter("code", code)
                .appendQueryParameter("from", from));
    }

    /**
     * 原生 QQ 授权完成后，把 access_token/openid 交给当前 H5 页继续登录
     */
    public void loadQqLogin(String accessToken, String openId, String from) {
        loadCurrentWith(Uri.parse(currentUrl()).buildUpon()
                .appendQueryParameter("access_token", accessToken)
                .appendQueryParameter("openid", openId)
                .appendQueryParameter("from", from));
    }

    private String currentUrl() {
        String url = brower.getCurrentUrl();
        return TextUtils.isEmpty(url) ? USER_INFO_URL : url;
    }

    private void loadCurrentWith(Uri.Builder builder) {
        brower.loadUrl(builder.build().toString());
    }

    public Brower getBrower() {
        return brower;
    }

    /**
     * @return true 表示页面已后退
     */
    public boolean handleBackPress() {
        return brower.goBack();
    }

    public void close() {
        JsBridgeManager.getInstance().release();
        if (loginCallback != null) {
            loginCallback.onComplete();
        }
    }

    public void setLoginCallback(VoidCallback callback) {
        loginCallback = callback;
    }

    public void setOnJsActionListener(ResultCallback callback) {
        JsBridgeManager.getInstance().init(brower.getWebView(), this, callback);
    }
}
