/*
 * Supported login platforms; each selects a token and a handler class.
 */
package com.wellevia.accountsdk.auth;

public enum AuthPlatform {
    QQ,
    WeChat,
}
