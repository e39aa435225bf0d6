package com.wellevia.accountsdk;

/**
 * loginSuccess receives the ticket that the other APIs take as input.
 */
public interface AccountSDKListener {
    /**
     * 登录成功
     *
     * @param ticket ticket值
     */
    void loginSuccess(String ticket);

    /**
     * 关闭登录页面
     */
    void close();
}
