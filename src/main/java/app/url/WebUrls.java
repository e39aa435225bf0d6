/*
 * Collects fixed web addresses as string constants and builds one address at call time from the
 * current user id. The static final Strings with constant initializers, SUPPORT_URL's
 * concatenation included, are compile-time constants. Java inlines such constants into the classes
 * that read them, so a change here reaches those classes only when they are recompiled as well.
 */
package app.url;

import com.brimemex.focuscafe.managers.UserManager;

public class WebUrls {

    //隐私协议
    public static final String PRIVACY_POLICY_URL = "https://www.vendor-site.example/help/privacy-focus?nohd";

    //使用协议
    public static final String TERMS_URL = "https://www.vendor-site.example/help/terms-focus?nohd";

    public static final String API_BASE_URL = "https://api.vendor-site.example";

    public static final String CLOG_URL = "https://log.analytics-site.example";

    public static final String ACCOUNT_AGREEMENT_URL = "https://static.account-site.example/account/m/agreement-account.html";

    public static final String PRIVACY_AGREEMENT_URL = "https://static.account-site.example/account/m/agreement-privacy-policy.html";


    public static final String TEMPLATE_URL = "https://app.vendor-site.example/h5/html/template.html";

    public static final String TEMPLATE_SEARCH_URL = "https://app.vendor-site.example/h5/html/templateSearch.html";

    public static final String STATISTICS_URL = "https://app.vendor-site.example/plan/statistics";

    /**
     * Ends with an empty templateId parameter, so callers append the id; an id of 7 gives the
     * address ending in templateId=7.
     */
    public static final String TEXTBOOK_LIST_URL = "https://app.vendor-site.example/h5/html/textbookList.html?templateId=";

    public static final String ZHUANZHU_BASE_URL = "https://portal.vendor-site.example";

    public static final String PDCA_INTRO_URL = "https://app.vendor-site.example/plan/introduce?page=pdca";

    public static final String TOMATO_INTRO_URL = "https://app.vendor-site.example/plan/introduce?page=tomato";

    /**
     * Reads the user id on every call instead of storing it in a constant, so the result follows
     * the current UserManager value. An id of 42 yields the base address followed by ?userId=42.
     */
    public static String getZhuanzhuUrl() {
        return ZHUANZHU_BASE_URL + "?userId=" + UserManager.Companion.getInstance().getUserId();
    }

    /**
     * The app's download page, which the QR code on every share poster leads to.
     */
    public static String getShareUrl4QR() {
        return "https://app.vendor-site.example/h5/html/download.html";
    }

    public static final String SUPPORT_PRODUCT_ID = "YOUR_SUPPORT_PRODUCT_ID";

    /**
     * Starts with a question mark, so it can only be appended to an address that has no query of
     * its own, as SUPPORT_URL does.
     */
    public static final String WX_PUSH_QUERY = "?d-wx-push=1";

    public static final String SUPPORT_URL = "https://support.qq.com/product/" + SUPPORT_PRODUCT_ID + WX_PUSH_QUERY;

}
