/*
 * Third-party login outcome handed to ASOnThirdLoginCallback.onLoginResult; it has the same five
 * fields as ThirdLogin but none of its constants.
 */
package com.wellevia.accountsdk.noui.apibeans.thirdlogin;

public class ASThirdLoginResult {
    public String ticket;//登录成功的票据ticket
    public String loginTicket;//第三方登录+注册ticket 票据
    public String bindMobileTicket;//标记用户在登录成功后去绑定手机号的时候的票据
    /**
     * Uses the codes defined as ThirdLogin.BUSINESS_TYPE_* constants; an unset value reads 0.
     */
    public int businessType;//第三方登录是否需要显示弹窗绑定手机号的类型类型，2，显示可跳过；3，显示不可跳过
    /**
     * Matches ThirdLogin.USER_TYPE_PHONE_UNBOUND (1) and USER_TYPE_PHONE_BOUND (2); 0 means the
     * field was never set.
     */
    public int userType;//用户是否绑定手机号，取值1，2

    public String getBindMobileTicket() {
        return bindMobileTicket;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getLoginTicket() {
        return loginTicket;
    }

    public String getTicket() {
        return ticket;
    }

    public int getUserType() {
        return userType;
    }

    public void setBindMobileTicket(String bindMobileTicket) {
        this.bindMobileTicket = bindMobileTicket;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setLoginTicket(String loginTicket) {
        this.loginTicket = loginTicket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
