/*
 * Third-party login response: the tickets received, plus two int codes that say whether to prompt
 * for phone binding and whether the user already has a phone bound. Being Serializable, it can be
 * written out with Java serialization.
 */
package com.wellevia.accountsdk.network.httpbeans.thirdlogin;

import java.io.Serializable;

public class ThirdLogin implements Serializable {
    public static final int BUSINESS_TYPE_LOGIN_SUC_NOT_SHOW_BIND = 1;//登录成功，但不需要显示弹窗绑定手机号
    public static final int BUSINESS_TYPE_SHOW_BIND_WITH_SKIP = 2;//登录成功，显示弹窗绑定手机号,并提供跳过按钮，用户可以跳过绑定
    public static final int BUSINESS_TYPE_SHOW_BIND_WITHOUT_SKIP = 3;//登录成功，强制显示弹窗绑定手机号，没有跳过绑定按钮

    public static final int USER_TYPE_PHONE_UNBOUND = 1;//用户未绑定手机号
    public static final int USER_TYPE_PHONE_BOUND = 2;//用户绑定手机号
    public String ticket;//登录成功的票据ticket

    public String loginTicket;//第三方登录+注册ticket 票据
    public String bindMobileTicket;//标记用户在登录成功后去绑定手机号的时候的票据
    /**
     * Expected to hold one of the BUSINESS_TYPE constants above; nothing here checks that, and an
     * unset field reads 0, which matches none of them.
     */
    public int businessType;//第三方登录是否需要显示弹窗绑定手机号的类型
    /**
     * Same rule with the USER_TYPE constants: 1 means unbound, 2 means bound, and 0 means the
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
