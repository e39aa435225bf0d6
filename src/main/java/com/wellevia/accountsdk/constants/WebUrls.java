/*
 * Holds fixed web addresses as constants: a log endpoint, the account agreement page, the privacy
 * policy page and a safety page.
 */
package com.wellevia.accountsdk.constants;

public class WebUrls {
    public static final String CLOG_URL = "https://clog.example";
    public static final String AGREEMENT_URL = "https://account-games.example/account/m/agreement-account.html";
    public static final String PRIVACY_POLICY_URL = "https://account-games.example/account/m/agreement-privacy-policy.html";
    public static final String SAFETY_URL = "https://account.example/safety";
}
