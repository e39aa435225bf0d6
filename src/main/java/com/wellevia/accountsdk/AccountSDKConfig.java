/*
 * Holds the settings handed to IAccountSDK.init, filled once from a Builder and then readable
 * through public fields and getters. The constructor copies the builder's values and derives two
 * lists of third-party login types. An explicit array from the builder is filtered: wechat and qq
 * stay only when their app id is non-empty, and visitor always stays. A null array falls back to
 * defaults listing wechat and qq for whichever app ids are set. The public setters apply the same
 * filtering later against the app ids current at that moment.
 */
package com.wellevia.accountsdk;

import android.text.TextUtils;

import java.util.ArrayList;

public class AccountSDKConfig {
    /**
     * The constructor always replaces this initializer with the builder's value, which also
     * defaults to true.
     */
    public boolean showPasswordLogin = true;
    /**
     * 是否显示上一次登陆方式和登陆结果
     */
    public boolean showLastLoginWay = true;
    /**
     * Carries the runtime-retained FieldAnnotation, as does appVersion; these are the only two
     * fields here that reflection can pick out by that annotation.
     */
    @FieldAnnotation
    public String appName;
    @FieldAnnotation
    public String appVersion;
    public String wxAppId;
    public String fastLoginAppId;
    public String fastLoginKey;
    public String qqAppId;
    public int logoId;
    /**
     * ProtocolLevel names the values HIGH = 1 and LOW = 2; a builder that never calls
     * setProtocolLevel leaves 0, which is copied as is.
     */
    public int protocolLevel;
    public boolean isShowFastLogin;
    public UIConfig uiConfig;

    /**
     * Final, so the list object itself never changes: the setters clear and refill it in place,
     * and the getter returns this same list, so holders of it see later changes.
     */
    public final ArrayList<String> mobileQuickSupportThirdTypes = new ArrayList<>();

    public final ArrayList<String> supportThirdTypes = new ArrayList<>();

    /**
     * wxAppId and qqAppId are copied before the lists are derived, because both the filtering
     * setters and the default initializers read them. Example: wxAppId "wx1", qqAppId null and
     * builder array {"wechat","qq"} give supportThirdTypes [wechat]; a null array gives the same
     * result through the defaults.
     */
    private AccountSDKConfig(Builder builder) {
        wxAppId = builder.wxAppId;
        qqAppId = builder.qqAppId;
        appName = builder.appName;
        appVersion = builder.appVersion;
        fastLoginAppId = builder.fastLoginAppId;
        fastLoginKey = builder.fastLoginKey;
        logoId = builder.logoId;
        protocolLevel = builder.protocolLevel;
        isShowFastLogin = builder.isShowFastLogin;
        uiConfig = builder.uiConfig;
        showPasswordLogin = builder.showPasswordLogin;
        // A non-null but empty array, such as the one setSupportThirdTypes(false, false) produces,
        // leaves the list empty instead of applying the defaults.
        if (builder.supportThirdTypes != null) {
            setSupportThirdTypes2(builder.supportThirdTypes);
        } else {
            initDefaultSupportThirdTypes();
        }
        if (builder.mobileQuickSupportThirdTypes != null) {
            setMobileQuickSupportThirdTypes2(builder.mobileQuickSupportThirdTypes);
        } else {
            initDefaultMobileQuickSupportThirdTypes();
        }
        showLastLoginWay = builder.showLastLoginWay;
    }

    /**
     * Decides whether a type may enter either list: wechat and qq need a non-empty app id, visitor
     * is always accepted, and any other value, including null, is rejected.
     */
    private boolean isSupportedThirdType(String thirdType) {
        if (ThirdSupport.WECHAT.equals(thirdType)) {
            return !TextUtils.isEmpty(wxAppId);
        } else if (ThirdSupport.QQ.equals(thirdType)) {
            return !TextUtils.isEmpty(qqAppId);
        } else if (ThirdSupport.VISITOR.equals(thirdType)) {
            return true;
        } else {
            return false;
        }
    }

    // 默认支持，需要配置过对应appId
    private void initDefaultSupportThirdTypes() {
        // Clearing first drops any earlier entries; the defaults never include visitor, which can
        // appear only when it is passed explicitly in an array.
        supportThirdTypes.clear();
        if (!TextUtils.isEmpty(wxAppId)) {
            supportThirdTypes.add(ThirdSupport.WECHAT);
        }
        if (!TextUtils.isEmpty(qqAppId)) {
            supportThirdTypes.add(ThirdSupport.QQ);
        }
    }

    /**
     * Same default rule as the support list, kept separate so the two lists can differ when the
     * builder sets only one of them.
     */
    private void initDefaultMobileQuickSupportThirdTypes() {
        mobileQuickSupportThirdTypes.clear();
        if (!TextUtils.isEmpty(wxAppId)) {
            mobileQuickSupportThirdTypes.add(ThirdSupport.WECHAT);
        }
        if (!TextUtils.isEmpty(qqAppId)) {
            mobileQuickSupportThirdTypes.add(ThirdSupport.QQ);
        }
    }

    public ArrayList<String> getMobileQuickSupportThirdTypes() {
        return mobileQuickSupportThirdTypes;
    }

    /**
     * A null argument is ignored and leaves the current list untouched. Otherwise the list is
     * rebuilt in the array's order, dropping rejected types; duplicates are kept, so {"qq","qq"}
     * with qqAppId set yields [qq, qq].
     */
    public void setMobileQuickSupportThirdTypes2(String[] mobileQuickSupportThirdTypes) {
        if (mobileQuickSupportThirdTypes != null) {
            this.mobileQuickSupportThirdTypes.clear();
            for (String type : mobileQuickSupportThirdTypes) {
                if (isSupportedThirdType(type)) {
                    this.mobileQuickSupportThirdTypes.add(type);
                }
            }
        }
    }

    public ArrayList<String> getSupportThirdTypes() {
        return supportThirdTypes;
    }

    /**
     * Same filtering as setMobileQuickSupportThirdTypes2. Because the app ids are read at call
     * time, changing wxAppId afterwards does not update a list that was already built.
     */
    public void setSupportThirdTypes2(String[] supportThirdTypes) {
        if (supportThirdTypes != null) {
            this.supportThirdTypes.clear();
            for (String type : supportThirdTypes) {
                if (isSupportedThirdType(type)) {
                    this.supportThirdTypes.add(type);
                }
            }
        }
    }

    /**
     * Collects values in public fields; every build call creates a new config from the current
     * values, so one builder can produce several configs.
     */
    public static class Builder {
        public String wxAppId;
        public String qqAppId;
        public String appName;
        public String appVersion;
        public String fastLoginAppId;
        public String fastLoginKey;
        public int fastLogoWidth;
        public int fastLogoHeight;
        public int logoId;
        public int protocolLevel;
        public boolean isShowFastLogin;
        public UIConfig uiConfig;
        public boolean showPasswordLogin = true;
        public String[] supportThirdTypes;
        public String[] mobileQuickSupportThirdTypes;
        public boolean showLastLoginWay = true;

        public Builder setWxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
            return this;
        }

        public Builder setQQAppId(String qqAppId) {
            this.qqAppId = qqAppId;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setFastLoginAppId(String fastLoginAppId) {
            this.fastLoginAppId = fastLoginAppId;
            return this;
        }

        public Builder setFastLoginKey(String fastLoginKey) {
            this.fastLoginKey = fastLoginKey;
            return this;
        }

        @Deprecated
        public Builder setFastLogoWidth(int fastLogoWidth) {
            this.fastLogoWidth = fastLogoWidth;
            return this;
        }

        @Deprecated
        public Builder setFastLogoHeight(int fastLogoHeight) {
            this.fastLogoHeight = fastLogoHeight;
            return this;
        }

        public Builder setLogoId(int logoId) {
            this.logoId = logoId;
            return this;
        }

        public Builder setProtocolLevel(int protocolLevel) {
            this.protocolLevel = protocolLevel;
            return this;
        }

        public Builder setShowFastLogin(boolean showFastLogin) {
            isShowFastLogin = showFastLogin;
            return this;
        }

        public Builder setUiConfig(UIConfig uiConfig) {
            this.uiConfig = uiConfig;
            return this;
        }

        public Builder setShowPasswordLogin(boolean showPasswordLogin) {
            this.showPasswordLogin = showPasswordLogin;
            return this;
        }

        /**
         * Builds the array in a fixed order, wechat then qq; the config still filters these
         * entries by app id. Passing false for both yields an empty, non-null array and therefore
         * an empty list.
         */
        public Builder setSupportThirdTypes(boolean wechat, boolean qq) {
            ArrayList<String> types = new ArrayList<>();
            if (wechat) {
                types.add(ThirdSupport.WECHAT);
            }
            if (qq) {
                types.add(ThirdSupport.QQ);
            }
            supportThirdTypes = types.toArray(new String[0]);
            return this;
        }

        /**
         * Same as setSupportThirdTypes, but fills the array for the mobile quick-login list.
         */
        public Builder setMobileQuickSupportThirdTypes(boolean wechat, boolean qq) {
            ArrayList<String> types = new ArrayList<>();
            if (wechat) {
                types.add(ThirdSupport.WECHAT);
            }
            if (qq) {
                types.add(ThirdSupport.QQ);
            }
            mobileQuickSupportThirdTypes = types.toArray(new String[0]);
            return this;
        }

        public Builder setShowLastLoginWay(boolean showLastLoginWay) {
            this.showLastLoginWay = showLastLoginWay;
            return this;
        }

        public AccountSDKConfig build() {
            return new AccountSDKConfig(this);
        }
    }

    /**
     * A holder of int values with chainable setters; any value that is never set stays 0.
     */
    public static class UIConfig {
        public int loadingId;
        public int textColorCountDown;
        public int btnResId;
        public int btnResIdDisable;
        public int cbProtocol;
        public int cbProtocolUnChecked;

        public int getLoadingId() {
            return loadingId;
        }

        public int getTextColorCountDown() {
            return textColorCountDown;
        }

        public int getBtnResId() {
            return btnResId;
        }

        public int getBtnResIdDisable() {
            return btnResIdDisable;
        }

        public int getCbProtocol() {
            return cbProtocol;
        }

        public int getCbProtocolUnChecked() {
            return cbProtocolUnChecked;
        }

        public UIConfig setLoadingId(int loadingId) {
            this.loadingId = loadingId;
            return this;
        }

        public UIConfig setTextColorCountDown(int textColorCountDown) {
            this.textColorCountDown = textColorCountDown;
            return this;
        }

        public UIConfig setBtnResId(int btnResId) {
            this.btnResId = btnResId;
            return this;
        }

        public UIConfig setBtnResIdDisable(int btnResIdDisable) {
            this.btnResIdDisable = btnResIdDisable;
            return this;
        }

        public UIConfig setCbProtocol(int cbProtocol) {
            this.cbProtocol = cbProtocol;
            return this;
        }

        public UIConfig setCbProtocolUnChecked(int cbProtocolUnChecked) {
            this.cbProtocolUnChecked = cbProtocolUnChecked;
            return this;
        }
    }

    /**
     * Used only as a namespace: its compile-time constants can be read as
     * AccountSDKConfig.ProtocolLevel.HIGH without creating any instance.
     */
    public class ProtocolLevel {
        public static final int LOW = 2;
        public static final int HIGH = 1;
    }

    /**
     * String keys stored in both support lists; isSupportedThirdType compares against them with
     * equals, so matching is exact and case-sensitive.
     */
    public class ThirdSupport {
        public static final String WECHAT = "wechat";
        public static final String QQ = "qq";
        public static final String VISITOR = "visitor";
    }

}
