package com.wellevia.accountsdk.network.httpbeans.logininfo;

/**
 * getLoginInfo 接口返回的登录信息；loginWay 取值见 LoginType2。
 */
public class LoginInfo {
    public int loginWay;
    public String mobile;
    public SessionInfo sessionInfo;

    public int getLoginWay() {
        return loginWay;
    }

    public String getMobile() {
        return mobile;
    }

    public SessionInfo getSessionInfo() {
        return sessionInfo;
    }

    public static class SessionInfo {
        public String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
