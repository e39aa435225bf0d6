/*
 * Shows the third-party login buttons that the SDK config allows and, when enabled, a tip naming
 * the last login method. The constructor reads the as_is_ymay attribute, picks either the
 * quick-login or the general type list from SdkState's config and reveals the matching buttons. It
 * also parses the last-login JSON from PrefsStore into a LoginInfo to build the tip text. The host
 * wires clicks afterwards through setViewClickListener.
 */
package com.wellevia.accountsdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellevia.accountsdk.R;
import com.wellevia.accountsdk.cache.LoginType2;
import com.wellevia.accountsdk.core.SdkState;
import com.wellevia.accountsdk.network.httpbeans.logininfo.LoginInfo;
import com.wellevia.accountsdk.utils.PhoneFormatter;
import com.wellevia.accountsdk.utils.PrefsStore;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ThirdIconView4YMay extends LinearLayout {
    /**
     * Read from the as_is_ymay attribute, default true; it chooses which type list applies and
     * whether other_login is shown.
     */
    public boolean isYMay;

    public ThirdIconView4YMay(Context context) {
        this(context, null);
    }

    public ThirdIconView4YMay(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThirdIconView4YMay(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.thirdviews, this, true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ASThirdIconView4YMay, defStyleAttr, 0);
        isYMay = typedArray.getBoolean(R.styleable.ASThirdIconView4YMay_as_is_ymay, true);
        typedArray.recycle();

        // 遍历可用的三方登录方式
        ArrayList<String> loginTypes = SdkState.getInstance().getConfig().getMobileQuickSupportThirdTypes();
        // When isYMay is false, the general supported list replaces the quick-login list for both
        // the buttons and the tip background check.
        if (!isYMay) {
            loginTypes = SdkState.getInstance().getConfig().getSupportThirdTypes();
        }
        // Buttons are only ever made VISIBLE here. Types other than qq, wechat and visitor are
        // ignored, and a duplicate entry sets the same button again.
        for (String loginType : loginTypes) {
            if ("qq".equals(loginType)) {
                findViewById(R.id.btn_qq).setVisibility(VISIBLE);
            } else if ("wechat".equals(loginType)) {
                findViewById(R.id.btn_wx).setVisibility(VISIBLE);
            } else if ("visitor".equals(loginType)) {
                findViewById(R.id.btn_visitor).setVisibility(VISIBLE);
            }
        }

        findViewById(R.id.other_login).setVisibility(isYMay ? VISIBLE : GONE);

        TextView lastLoginTip = findViewById(R.id.tv_last_tip);
        lastLoginTip.setVisibility(GONE);

        // 如果开启了上次登录提醒
        if (SdkState.getInstance().getConfig().showLastLoginWay) {
            String LoginInfoJsonStr = PrefsStore.getInstance().getString2(context, "as_last_login_info");
            if (!TextUtils.isEmpty(LoginInfoJsonStr)) {
                // Gson returns null for the JSON literal null, which is checked next; malformed
                // JSON throws JsonSyntaxException.
                LoginInfo loginInfo = new Gson().fromJson(LoginInfoJsonStr, LoginInfo.class);
                if (loginInfo != null) {
                    lastLoginTip.setVisibility(VISIBLE);
                    String loginStr = describeLoginInfo(loginInfo);
                    // For a WeChat login with nickname Tom, the tip reads 上次使用微信 Tom 登录过; with an
                    // empty nickname it reads 上次使用微信登录过.
                    lastLoginTip.setText(String.format("上次使用%s登录过", loginStr));
                    // The tip gets its own background only when the chosen list is empty and
                    // isYMay is false.
                    if (loginTypes.size() == 0 && !isYMay) {
                        lastLoginTip.setBackgroundResource(R.drawable.as_bg_last_login_tip);
                    }
                }
            }
        }

    }

    /**
     * Compares the stored loginWay with the QQ, WECHAT and VISITOR codes; any other code is shown
     * as a phone login with the formatted mobile number.
     */
    private String describeLoginInfo(LoginInfo lastLoginInfo) {
        String loginStr = "";
        if (lastLoginInfo.getLoginWay() == LoginType2.QQ.getCode()) {
            loginStr = "QQ" + wrapWithSpaces(lastLoginInfo.getSessionInfo().getNickname());
        } else if (lastLoginInfo.getLoginWay() == LoginType2.WECHAT.getCode()) {
            loginStr = "微信" + wrapWithSpaces(lastLoginInfo.getSessionInfo().getNickname());
        } else if (lastLoginInfo.getLoginWay() == LoginType2.VISITOR.getCode()) {
            loginStr = "游客" + wrapWithSpaces(lastLoginInfo.getSessionInfo().getNickname());
        } else {
            loginStr = "手机号" + wrapWithSpaces(PhoneFormatter.format(lastLoginInfo.getMobile()));
        }
        return loginStr;
    }

    /**
     * Pads non-empty text with one space on each side so it stands apart from the Chinese words
     * around it; null or empty text yields an empty string.
     */
    private String wrapWithSpaces(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return SPACE + str + SPACE;
    }

    /**
     * An id not found inside this view is ignored rather than failing.
     */
    public void setViewClickListener(int id, OnClickListener onClickListener) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(onClickListener);
        }
    }

    private static final String SPACE = " ";
}
