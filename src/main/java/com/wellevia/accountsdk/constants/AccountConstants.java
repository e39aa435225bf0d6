/*
 * Gathers shared string constants for the account SDK: its name, the key-value store name,
 * preference keys for tokens, mobile numbers and the protocol dialog flag, and a default list of
 * phone country codes. getMobileCodes is its only behaviour: it asks PrefsStore for the list saved
 * under MOBILE_CODES_KEY, reading through the application context held by the SdkState singleton,
 * and passes the built-in JSON as the fallback.
 */
package com.wellevia.accountsdk.constants;

import com.wellevia.accountsdk.core.SdkState;
import com.wellevia.accountsdk.utils.PrefsStore;

public class AccountConstants {

    /**
     * LogConstants builds LOG_APP_NAME from this, so changing it changes that value too.
     */
    public static final String SDK_NAME = "accountsdk";

    /**
     * Like the other static final Strings here, this is a compile-time constant, so classes that
     * reference it get the value inlined and must be recompiled after a change.
     */
    public static final String KV_STORE_NAME = "wellevia_account_kv";

    /**
     * Nested static class so token keys read as TokenKeys.ACCESS_TOKEN_KEY and so on, with no
     * AccountConstants instance needed.
     */
    public static class TokenKeys {
        public static final String ACCESS_TOKEN_KEY = "access_token";
        public static final String OPEN_ID_KEY = "openid";
        public static final String EXPIRES_IN_KEY = "expires_in";
        public static final String TICKET_KEY = "ticket";
    }

    public static final String JS_MOBILE_KEY = "js_mobile";
    public static final String PROTOCOL_DIALOG_SHOWED_KEY = "sp_protocol_dialog_showed";
    public static final String LAST_MOBILE_KEY = "as_last_mobile";
    public static final String LAST_MOBILE_AREA_CODE_KEY = "as_last_mobile_area_code";

    public static final String LAST_LOGIN_INFO_KEY = "as_last_login_info";

    /**
     * Key under which a replacement country-code list may be stored; getMobileCodes reads it and
     * falls back to DEFAULT_MOBILE_CODES.
     */
    public static final String MOBILE_CODES_KEY = "sp_mobile_codes";

    /**
     * Returns the JSON as a raw string without parsing it, so a malformed stored value reaches the
     * caller unchanged; its result depends on the context SdkState currently holds.
     */
    public static String getMobileCodes() {
        // DEFAULT_MOBILE_CODES is declared below, which is legal because the reference sits in a
        // method body, not a field initializer.
        return PrefsStore.getInstance().getStringWithDefault(SdkState.getInstance().getAppContext(), MOBILE_CODES_KEY, DEFAULT_MOBILE_CODES);
    }

    /**
     * JSON array of country entries, each with a display name, an index letter, mobileCode in
     * parentheses as "(86)", mobileCodeShow with a plus as "+86", a regex rule and a hotUse flag;
     * the first ten entries have hotUse true and the rest false. Several entries have an empty
     * rule, and "(1)" appears twice with the same rule. Each \\\\d in the source is \\d in the
     * Java string and \d after JSON parsing, so "^1\\d{10}$" matches an eleven-digit number
     * starting with 1, such as 13000000000.
     */
    public static final String DEFAULT_MOBILE_CODES = "[ {    \"country\" : \"中国大陆\",    \"firstLetter\" : \"Z\",    \"mobileCode\" : \"(86)\",    \"mobileCodeShow\" : \"+86\",    \"rule\" : \"^1\\\\d{10}$\",    \"hotUse\" : true  }, {    \"country\" : \"中国香港\",    \"firstLetter\" : \"Z\",    \"mobileCode\" : \"(852)\",    \"mobileCodeShow\" : \"+852\",    \"rule\" : \"^(5|6|8|9)\\\\d{7}$\",    \"hotUse\" : true  }, {    \"country\" : \"中国台湾\",    \"firstLetter\" : \"Z\",    \"mobileCode\" : \"(886)\",    \"mobileCodeShow\" : \"+886\",    \"rule\" : \"^0?9\\\\d{8}$\",    \"hotUse\" : true  }, {    \"country\" : \"中国澳门\",    \"firstLetter\" : \"Z\",    \"mobileCode\" : \"(853)\",    \"mobileCodeShow\" : \"+853\",    \"rule\" : \"^6\\\\d{7}$\",    \"hotUse\" : true  }, {    \"country\" : \"日本\",    \"firstLetter\" : \"R\",    \"mobileCode\" : \"(81)\",    \"mobileCodeShow\" : \"+81\",    \"rule\" : \"^0?[1-9]\\\\d{9}$\",    \"hotUse\" : true  }, {    \"country\" : \"韩国\",    \"firstLetter\" : \"H\",    \"mobileCode\" : \"(82)\",    \"mobileCodeShow\" : \"+82\",    \"rule\" : \"^0?1\\\\d{9}$\",    \"hotUse\" : true  }, {    \"country\" : \"澳大利亚\",    \"firstLetter\" : \"A\",    \"mobileCode\" : \"(61)\",    \"mobileCodeShow\" : \"+61\",    \"rule\" : \"^0?[45]\\\\d{8}$\",    \"hotUse\" : true  }, {    \"country\" : \"新加坡\",    \"firstLetter\" : \"X\",    \"mobileCode\" : \"(65)\",    \"mobileCodeShow\" : \"+65\",    \"rule\" : \"^[89]\\\\d{7}$\",    \"hotUse\" : true  }, {    \"country\" : \"美国\",    \"firstLetter\" : \"M\",    \"mobileCode\" : \"(1)\",    \"mobileCodeShow\" : \"+1\",    \"rule\" : \"^[1-9]\\\\d{9}$\",    \"hotUse\" : true  }, {    \"country\" : \"英国\",    \"firstLetter\" : \"Y\",    \"mobileCode\" : \"(44)\",    \"mobileCodeShow\" : \"+44\",    \"rule\" : \"^0?7\\\\d{9}$\",    \"hotUse\" : true  }, {    \"country\" : \"比利时\",    \"firstLetter\" : \"B\",    \"mobileCode\" : \"(32)\",    \"mobileCodeShow\" : \"+32\",    \"rule\" : \"^4?\\\\d{8}$\",    \"hotUse\" : false  }, {    \"country\" : \"阿尔巴尼亚\",    \"firstLetter\" : \"A\",    \"mobileCode\" : \"(355)\",    \"mobileCodeShow\" : \"+355\",    \"rule\" : \"\",    \"hotUse\" : false  }, {    \"country\" : \"立陶宛\",    \"firstLetter\" : \"L\",    \"mobileCode\" : \"(370)\",    \"mobileCodeShow\" : \"+370\",    \"rule\" : \"\",    \"hotUse\" : false  }, {    \"country\" : \"奥地利\",    \"firstLetter\" : \"A\",    \"mobileCode\" : \"(43)\",    \"mobileCodeShow\" : \"+43\",    \"rule\" : \"\",    \"hotUse\" : false  }, {    \"country\" : \"阿尔及利亚\",    \"firstLetter\" : \"A\",    \"mobileCode\" : \"(213)\",    \"mobileCodeShow\" : \"+213\",    \"rule\" : \"\",    \"hotUse\" : false  }, {    \"country\" : \"巴林\",    \"firstLetter\" : \"B\",    \"mobileCode\" : \"(973)\",    \"mobileCodeShow\" : \"+973\",    \"rule\" : \"\",    \"hotUse\" : false  }, {    \"country\" : \"加拿大\",    \"firstLetter\" : \"J\",    \"mobileCode\" : \"(1)\",    \"mobileCodeShow\" : \"+1\",    \"rule\" : \"^[1-9]\\\\d{9}$\",    \"hotUse\" : false  }, {    \"country\" : \"阿鲁巴岛\",    \"firstLetter\" : \"A\",    \"mobileCode\" : \"(297)\",    \"mobileCodeShow\" : \"+297\",    \"rule\" : \"\",    \"hotUse\" : false  }, {    \"country\" : \"中非共和国\",    \"firstLetter\" : \"Z\",    \"mobileCode\" : \"(236)\",    \"mobileCodeShow\" : \"+236\",    \"rule\" : \"\",    \"hotUse\" : false  }, {    \"country\" : \"阿曼\",    \"firstLetter\" : \"A\",    \"mobileCode\" : \"(968)\",    \"mobileCodeShow\" : \"+968\",    \"rule\" : \"\",    \"hotUse\" : false  }, {    \"country\" : \"德国\",    \"firstLetter\" : \"D\",    \"mobileCode\" : \"(49)\",    \"mobileCodeShow\" : \"+49\",    \"rule\" : \"\",    \"hotUse\" : false  }, {    \"country\" : \"法国\",    \"firstLetter\" : \"F\",    \"mobileCode\" : \"(33)\",    \"mobileCodeShow\" : \"+33\",    \"rule\" : \"\",    \"hotUse\" : false  }, {    \"country\" : \"意大利\",    \"firstLetter\" : \"Y\",    \"mobileCode\" : \"(39)\",    \"mobileCodeShow\" : \"+39\",    \"rule\" : \"\",    \"hotUse\" : false  }, {    \"country\" : \"阿联酋\",    \"firstLetter\" : \"A\",    \"mobileCode\" : \"(971)\",    \"mobileCodeShow\" : \"+971\",    \"rule\" : \"0?5(0|2|5|6)\\\\d{7}$\",    \"hotUse\" : false  }, {    \"country\" : \"阿富汗\",    \"firstLetter\" : \"A\",    \"mobileCode\" : \"(93)\",    \"mobileCodeShow\" : \"+93\",    \"rule\" : \"\",    \"hotUse\" : false  }, {    \"country\" : \"阿根廷\",    \"firstLetter\" : \"A\",    \"mobileCode\" : \"(54)\",    \"mobileCodeShow\" : \"+54\",    \"rule\" : \"\",    \"hotUse\" : false  }, {    \"country\" : \"马来西亚\",    \"firstLetter\" : \"M\",    \"mobileCode\" : \"(60)\",    \"mobileCodeShow\" : \"+60\",    \"rule\" : \"0?1(([02346789]\\\\d{7})|(1\\\\d{8}))$\",    \"hotUse\" : false  }, {    \"country\" : \"新西兰\",    \"firstLetter\" : \"X\",    \"mobileCode\" : \"(64)\",    \"mobileCodeShow\" : \"+64\",    \"rule\" : \"^0?2[012579]\\\\d{7}$\",    \"hotUse\" : false  }, {    \"country\" : \"越南\",    \"firstLetter\" : \"Y\",    \"mobileCode\" : \"(84)\",    \"mobileCodeShow\" : \"+84\",    \"rule\" : \"0?[1-9]\\\\d{9}$\",    \"hotUse\" : false  } ]";
}
