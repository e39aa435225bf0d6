/*
 * Describes a third-party login and is created only through the nested Builder, since the
 * constructor is private. build copies the builder's login type, id and extras. appLoginId is not
 * set by the builder and is filled in afterwards with setAppLoginId. getLoginType turns the enum
 * into a lowercase or fixed string tag.
 */
package com.wellevia.dfga.sdk.bean;

import com.wellevia.dfga.sdk.manager.third.LoginType;
import com.wellevia.dfga.sdk.utils.IProguard;

import java.util.HashMap;
import java.util.Map;

/**
 * 三方登录
 */
public class ThirdLoginInfo implements IProguard {

    public LoginType loginType;

    public String loginId;
    /**
     * 其他登录信息
     */
    public Map<String, String> extras = new HashMap<>();

    /**
     * APP登录ID
     */
    public String appLoginId;

    private ThirdLoginInfo(Builder builder) {
        this.loginType = builder.loginType;
        this.loginId = builder.loginId;
        // Entries are copied into this object's own map. A null or empty builder map therefore
        // leaves extras as an empty map, and later changes to the builder's map do not reach the
        // built info.
        if (builder.extras != null && !builder.extras.isEmpty()) {
            this.extras.putAll(builder.extras);
        }
    }

    public String getAppLoginId() {
        return appLoginId;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getLoginType() {
        // The fallback "usersdk" is returned when loginType is null or is a value the switch does
        // not list. For example, QQ gives "QQ" in capitals while WEIXIN gives "weixin".
        String type = "usersdk";
        if (loginType != null) {
            switch (loginType) {
                case WEIXIN:
                    return "weixin";
                case QQ:
                    return "QQ";
                case APPLE:
                    return "apple";
                case SINA:
                    return "sina";
                case OTHER:
                    return "other";
                default:
                    break;
            }
        }
        return type;
    }

    public void setAppLoginId(String appLoginId) {
        this.appLoginId = appLoginId;
    }

    public static class Builder implements IProguard {
        public LoginType loginType;
        public String loginId;
        public Map<String, String> extras = new HashMap<>();

        public Builder setLoginType(LoginType loginType) {
            this.loginType = loginType;
            return this;
        }

        public Builder setLoginId(String loginId) {
            this.loginId = loginId;
            return this;
        }

        /**
         * 可以为空
         *
         * @param extras extra
         * @return Builder
         */
        public Builder setExtras(Map<String, String> extras) {
            this.extras = extras;
            return this;
        }

        public ThirdLoginInfo build() {
            return new ThirdLoginInfo(this);
        }
    }
}
