package com.wellevia.accountsdk.network.httpbeans;

/**
 * appConfig 接口返回的开发者功能开关
 */
public class ASConfigBean {
    public boolean supportMobileQuickLogin;
    public boolean showPasswordLogin;
    public String[] mobileQuickSupportThirdTypes;
    public String[] supportThirdTypes;

    public boolean isSupportMobileQuickLogin() {
        return supportMobileQuickLogin;
    }

    public boolean isShowPasswordLogin() {
        return showPasswordLogin;
    }

    public String[] getMobileQuickSupportThirdTypes() {
        return mobileQuickSupportThirdTypes;
    }

    public String[] getSupportThirdTypes() {
        return supportThirdTypes;
    }
}
