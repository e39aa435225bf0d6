/*
 * Collects the extra keys used to pass data between SDK screens: the mobile code, login way and
 * source logging, third-party login results, verification and binding details, and a web page's
 * address and title. LoginWayCodes adds small integer codes to store under those keys.
 */
package com.wellevia.accountsdk.constants;

/**
 * 参数 Key 常量
 */
public class IntentKeys {
    public static final String MOBILE_CODE_KEY = "mobileCode";

    public static final String LOG_ALL_LOGIN_WAY = "log_all_login_way";
    public static final String LOG_ALL_THIRD_LOGIN_SOURCE = "log_all_third_login_source";
    public static final String THIRD_LOGIN_RESULT = "third_login_result";

    public static final String THIRD_LOGIN_WAY = "third_login_way";
    public static final String THIRD_LOGIN_WAY_WX_TICKET = "third_login_way_wx_ticket";
    public static final String THIRD_LOGIN_WAY_QQ_OPEN_ID = "third_login_way_qq_openid";
    public static final String THIRD_LOGIN_WAY_QQ_ACCESS_TOKEN = "third_login_way_qq_accesstoken";

    public static final String VERIFY_TICKET = "verify_ticket";
    public static final String VERIFY_FROM_TYPE = "verify_from_type";
    public static final String VERIFY_VERIFY_TYPE = "verify_verify_type";
    public static final String VERIFY_MOBILE_CODE = "verify_mobile_code";
    public static final String VERIFY_MOBILE_NUMBER = "verify_mobile_number";

    public static final String BIND_TYPE = "bind_type";

    public static final String URL_KEY = "url";
    public static final String TITLE_KEY = "title";

    /**
     * The WAY, SOURCE and RESULT groups reuse the values 1 and 2, so a stored code can only be
     * read correctly together with the key it was stored under.
     */
    public static class LoginWayCodes {
        public static final int WAY_ONE = 1;
        public static final int WAY_TWO = 2;
        public static final int WAY_THREE = 3;

        public static final int SOURCE_ONE = 1;
        public static final int SOURCE_TWO = 2;

        public static final int RESULT_ONE = 1;
        public static final int RESULT_TWO = 2;
    }
}
