/*
 * Mutable holder for an account's access token, open ID and logged-in flag; the fields are public,
 * so the setters are not the only way they change.
 */
package com.wellevia.accountsdk.config;

public class AccountInfo {
    public String accessToken;

    public String openId;

    public boolean loggedIn;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
