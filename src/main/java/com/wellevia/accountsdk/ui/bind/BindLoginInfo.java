/*
 * Login way and third-party source copied from the bind intent, used for event logging and login
 * completion.
 */
package com.wellevia.accountsdk.ui.bind;

public class BindLoginInfo {
    public String loginWay;
    public String thirdLoginSource;
}
