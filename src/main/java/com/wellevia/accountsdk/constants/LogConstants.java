/*
 * Holds logging constants; LOG_APP_NAME resolves at compile time to "paccountsdk".
 */
package com.wellevia.accountsdk.constants;

public class LogConstants {

    public static final String LOG_URL = "https://clog.telemetry.example";

    public static final String LOG_APP_NAME = "p" + AccountConstants.SDK_NAME;

    public static final String DEFAULT_CHANNEL = "default";

}
