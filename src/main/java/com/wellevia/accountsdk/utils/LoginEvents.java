/*
 * Names the account SDK's analytics events and wraps each report in a helper that builds a string
 * map and passes it to reportEvent, which hands it to AnalyticsHelper.uploadEvent2. Helpers
 * without parameters pass null, which the upload side swaps for an empty map before adding
 * sdk_version. Some helpers drop null or empty arguments; the rest put them as given, and
 * uploadEvent2 then sends an empty string and logs an error. The *_NP events share reportNpEvent
 * for a code and msg pair, and WeChat or QQ clicks share reportWechatClick and reportQqClick with
 * a page value.
 */
package com.wellevia.accountsdk.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class LoginEvents {
    /**
     * These values are passed as the eventName of uploadEvent2, so changing one changes the name
     * the analytics backend records.
     */
    public static final String PWD_LOGIN_SMS_LOG_BTN_CLICK = "pwd_login_page_sms_log_btn_click";
    public static final String PWD_LOGIN_BACK_BTN_CLICK = "pwd_login_page_back_btn_click";
    public static final String ENTRY_BIND_PAGE = "entry_bind_page";
    public static final String BIND_PAGE_BACK = "bind_page_back";
    public static final String BIND_PAGE_VER_CODE_BTN_CLICK = "bind_page_ver_code_btn_click";
    public static final String BIND_PAGE_SKIP = "bind_page_skip";
    public static final String BIND_MOBILE_SUCCESS = "bind_mobile_success";
    public static final String BIND_MOBILE_FAILED = "bind_mobile_failed";
    public static final String WEIXIN_LOGIN_SUCCESS = "weixin_login_success";
    public static final String WEIXIN_LOGIN_ERROR = "weixin_login_error";
    public static final String QQ_LOGIN_SUCCESS = "qq_login_success";
    public static final String QQ_LOGIN_ERROR = "qq_login_error";
    public static final String FAST_LOGIN_SUCCESS = "fast_login_success";
    public static final String WEBVIEW_PAGE_SHOW = "webview_page_show";
    public static final String WEBVIEW_PAGE_SHOW_FAILED = "webview_page_show_failed";
    public static final String VISITOR_LOGIN_CLICK = "visitor_login_click";
    //接口加的成功和失败的事件枚举
    public static final String NO_NETWORK = "无网络";
    public static final String SHOW_FAST_LOGIN_NP = "show_fast_login_np";//"一键登录是否启动"
    public static final String LOGIN_SUCCESS_NP = "login_success_np";//登录成功
    public static final String FAST_LOGIN_NP = "fast_login_np";//一键登录
    public static final String MOBILE_CODE_LIST_NP = "mobile_code_list_np";
    public static final String IS_SET_PASSWORD_NP = "is_set_password_np";//手机申请判断接口是否设置密码
    public static final String LOGIN_BY_PASSWORD_NP = "login_by_password_np";//密码登录
    public static final String SEND_SMS_NP = "send_sms_np";//发送验证码
    public static final String SEND_VOICE_NP = "send_voice_np";//发送语音验证码
    public static final String LOGIN_BY_MESSAGE_NP = "login_by_message_np";//验证码登录
    public static final String FAST_LOGIN_FAILED = "fast_login_failed";
    public static final String LOGIN_SOURCE = "login";
    public static final String BIND_SOURCE = "bind";
    public static final String OTHER_BIND_SOURCE = "other_bind";

    /**
     * Appended to int codes so that code + EMPTY yields decimal text; for example, -1 becomes
     * "-1".
     */
    public static final String EMPTY = "";
    public static final int CODE_OK = 0;
    public static final int CODE_ERROR = -1;
    public static final String SERVER_ERROR_NAME = "服务器错误";
    public static final String QQ_CLICK = "qq_click";
    public static final String WECHAT_CLICK = "wechat_click";

    /**
     * These are the page values that the click wrappers below pass to reportWechatClick and
     * reportQqClick.
     */
    public static final String FAST_LOGIN = "fast_login";
    public static final String OTHER_LOGIN = "other_login";
    public static final String PWD_LOGIN = "pwd_login";
    public static final String SOURCE_ERROR = "source错误";

    public static final String QQ_METHOD = "qq";
    public static final String WECHAT_METHOD = "wechat";
    public static final String LOGIN_METHOD = "login";
    public static final String BIND_METHOD = "bind";

    public static final String THIRD_PARTY_AUTH_FAILED_NP = "third_party_authorization_failed_np";
    public static final String THIRD_INFORMATION_NP = "third_information_np";
    public static final String LOGIN_BY_WECHAT_NP = "login_by_wechat_np";
    public static final String LOGIN_BY_QQ_NP = "login_by_qq_np";
    public static final String THIRD_BIND_MOBILE_NP = "third_bind_mobile_np";
    public static final String THIRD_BIND_NP = "third_bind_np";
    public static final String THIRD_PARTY_CALL_ERROR = "错误的三方调用";

    public static final String QQ_NAME = "QQ";
    public static final String WECHAT_NAME = "微信";

    public static final String AGREEMENT_POPUP_SHOW = "agreemt_popup_show";
    public static final String AGREE_BTN_CLICK = "agree_btn_click";
    public static final String DISAGREE_BTN_CLICK = "disagree_btn_click";
    public static final String OTHER_LOGIN_CHECK_AGREEMENT = "other_login_page_check_agreemt";
    public static final String PWD_LOGIN_CHECK_AGREEMENT = "pwd_login_page_check_agreemt";
    /**
     * This is the key under which the SMS and voice page reports store their method or authType
     * argument.
     */
    public static final String AUTH_TYPE = "auth_type";
    public static final String ONE_KEY_LOGIN_NAME = "一键登录";
    public static final String PASSWORD_LOGIN_NAME = "账号密码";
    public static final String SMS_LOGIN_NAME = "账号验证码";
    public static final String WECHAT_LABEL = "微信";
    public static final String QQ_LABEL = "QQ";
    public static final String THIRD_BIND_LABEL = "三方绑定";
    public static final String WEB_LABEL = "网页";
    public static final String VISITOR_LABEL = "游客";

    public static final String QQ_SOURCE = "qq";
    public static final String WECHAT_SOURCE = "wechat";
    public static final String VISITOR_SOURCE = "visitor";
    // 第三方快捷登录
    public static final String OTHER_LOGIN_BTN_CLICK = "other_login_btn_click";
    public static final String FAST_LOGIN_WECHAT_CLICK = "fast_login_page_wechat_click";
    public static final String FAST_LOGIN_QQ_CLICK = "fast_login_page_qq_click";
    // 登录结果
    public static final String LOGIN_SUCCESS = "login_success";
    public static final String LOGIN_FAILED = "login_failed";
    public static final String CANCEL_LOGIN = "cancel_login";
    public static final String SHOW_FAST_LOGIN = "show_fast_login";
    public static final String FAST_LOGIN_DURATION = "fast_login_page_duration";

    // 接口请求失败
    public static final String REQUEST_FAILED = "request_failed";
    // 接口服务错误
    public static final String SERVICE_ERROR = "service_error";

    public static final String ENTRY_OTHER_LOGIN_PAGE = "entry_other_login_page";
    public static final String OTHER_LOGIN_PWD_BTN_CLICK = "other_login_page_pwd_btn_click";
    public static final String OTHER_LOGIN_SMS_LOG_BTN_CLICK = "other_login_page_sms_log_btn_click";
    public static final String OTHER_LOGIN_BACK_BTN_CLICK = "other_login_page_back_btn_click";

    public static final String ENTRY_SMS_VER_CODE_PAGE = "entry_sms_ver_code_page";
    public static final String SMS_VER_CODE_BTN_CLICK = "sms_ver_code_page_ver_code_btn_click";
    public static final String SMS_VOICE_VER_CODE_BTN_CLICK = "sms_ver_code_page_voice_ver_code_btn_click";
    public static final String SMS_SUBMIT_BTN_CLICK = "sms_ver_code_page_sbm_btn_click";
    public static final String SMS_BACK_BTN_CLICK = "sms_ver_code_page_back_btn_click";

    public static final String ENTRY_VOICE_VER_CODE_PAGE = "entry_voice_ver_code_page";
    public static final String VOICE_VER_CODE_BTN_CLICK = "voice_ver_code_page_ver_code_btn_click";
    public static final String VOICE_SUBMIT_BTN_CLICK = "voice_ver_code_page_sbm_btn_click";
    public static final String VOICE_BACK_BTN_CLICK = "voice_ver_code_page_back_btn_click";

    public static final String ENTRY_PWD_LOGIN_PAGE = "entry_pwd_login_page";
    public static final String PWD_LOGIN_LOG_BTN_CLICK = "pwd_login_page_log_btn_click";

    /**
     * Sends WECHAT_CLICK with page set to FAST_LOGIN.
     */
    public static void reportFastLoginWechatClick() {
        reportWechatClick(FAST_LOGIN);
    }

    /**
     * Sends FAST_LOGIN_NP with code and msg; a null msg arrives as an empty string.
     */
    public static void reportFastLoginNpError(int code, String msg) {
        reportNpEvent(FAST_LOGIN_NP, code, msg);
    }

    /**
     * The number is sent as decimal text, so 1500 becomes "1500"; no unit conversion is applied.
     */
    public static void reportFastLoginDuration(long duration) {
        Map<String, String> values = new HashMap<>();
        values.put("duration", String.valueOf(duration));
        reportEvent(FAST_LOGIN_DURATION, values);
    }

    /**
     * msg is left out when null or empty, so the event may carry only the sdk_version added at
     * upload.
     */
    public static void reportFastLoginFailed(String msg) {
        Map<String, String> values = new HashMap<>();
        if (!TextUtils.isEmpty(msg)) {
            values.put("msg", msg);
        }
        reportEvent(FAST_LOGIN_FAILED, values);
    }

    /**
     * Sends method, code and msg. For example, ("qq", 401, "denied") gives method="qq",
     * code="401", msg="denied". A null name or msg is uploaded as an empty string.
     */
    public static void reportLoginFailed(String name, int code, String msg) {
        Map<String, String> values = new HashMap<>();
        values.put("method", name);
        values.put("code", code + EMPTY);
        values.put("msg", msg);
        reportEvent(LOGIN_FAILED, values);
    }

    /**
     * Marks entry to the SMS code page, with authType under AUTH_TYPE and source under "source".
     */
    public static void reportSmsVerCodePageEntry(String authType, String source) {
        Map<String, String> values = new HashMap<>();
        values.put(AUTH_TYPE, authType);
        values.put("source", source);
        reportEvent(ENTRY_SMS_VER_CODE_PAGE, values);
    }

    /**
     * The argument order differs from the keys: method is stored as auth_type and name as source,
     * next to code and msg.
     */
    public static void reportThirdPartyAuthFailedNp(String name, String method, int code, String msg) {
        Map<String, String> values = new HashMap<>();
        values.put("code", code + EMPTY);
        values.put("auth_type", method);
        values.put("msg", msg);
        values.put("source", name);
        reportEvent(THIRD_PARTY_AUTH_FAILED_NP, values);

    }

    /**
     * This is the one exit of the class; every report helper ends here, and a null map becomes an
     * empty one at upload.
     */
    public static void reportEvent(String eventName, Map<String, String> values) {
        AnalyticsHelper.uploadEvent2(eventName, values);
    }

    /**
     * Carries no parameters of its own; only sdk_version is attached downstream.
     */
    public static void reportWeixinLoginSuccess() {
        reportEvent(WEIXIN_LOGIN_SUCCESS, null);
    }

    /**
     * An empty message is dropped rather than sent, and the key here is err_info, not msg.
     */
    public static void reportWeixinLoginError(String msg) {
        Map<String, String> values = new HashMap<>();
        if (!TextUtils.isEmpty(msg)) {
            values.put("err_info", msg);
        }
        reportEvent(WEIXIN_LOGIN_ERROR, values);
    }

    /**
     * For example, ("/login", 500, "busy") gives url="/login", code="500", msg="busy", plus
     * sdk_version.
     */
    public static void reportServiceError(String url, int code, String msg) {
        Map<String, String> values = new HashMap<>();
        values.put("url", url);
        values.put("code", code + EMPTY);
        values.put("msg", msg);
        reportEvent(SERVICE_ERROR, values);
    }

    /**
     * Uses the same auth_type and source pair as the other SMS page reports.
     */
    public static void reportSmsVerCodeBtnClick(String method, String source) {
        Map<String, String> values = new HashMap<>();
        values.put(AUTH_TYPE, method);
        values.put("source", source);
        reportEvent(SMS_VER_CODE_BTN_CLICK, values);
    }

    /**
     * Sends code and msg only, through reportNpEvent.
     */
    public static void reportMobileCodeListNp(int code, String msg) {
        reportNpEvent(MOBILE_CODE_LIST_NP, code, msg);
    }

    /**
     * Sends QQ_CLICK with page set to FAST_LOGIN.
     */
    public static void reportQqClickOnFastLogin() {
        reportQqClick(FAST_LOGIN);
    }

    public static void reportIsSetPasswordNp(int code, String msg) {
        reportNpEvent(IS_SET_PASSWORD_NP, code, msg);
    }

    /**
     * Mirrors the WeChat error report: err_info is included only when msg is non-empty.
     */
    public static void reportQqLoginError(String msg) {
        Map<String, String> values = new HashMap<>();
        if (!TextUtils.isEmpty(msg)) {
            values.put("err_info", msg);
        }
        reportEvent(QQ_LOGIN_ERROR, values);
    }

    /**
     * name is stored under source, code becomes text, and a null msg becomes an empty string at
     * upload.
     */
    public static void reportBindMobileFailed(String name, int code, String msg) {
        Map<String, String> values = new HashMap<>();
        values.put("source", name);
        values.put("code", code + EMPTY);
        values.put("msg", msg);
        reportEvent(BIND_MOBILE_FAILED, values);

    }

    /**
     * Uses the same two keys as the SMS code button, under the voice-code event name.
     */
    public static void reportSmsVoiceVerCodeBtnClick(String method, String source) {
        Map<String, String> values = new HashMap<>();
        values.put(AUTH_TYPE, method);
        values.put("source", source);
        reportEvent(SMS_VOICE_VER_CODE_BTN_CLICK, values);
    }

    /**
     * Carries no parameters of its own, like the WeChat success report.
     */
    public static void reportQqLoginSuccess() {
        reportEvent(QQ_LOGIN_SUCCESS, null);
    }

    public static void reportLoginByPasswordNp(int code, String msg) {
        reportNpEvent(LOGIN_BY_PASSWORD_NP, code, msg);
    }

    /**
     * method is sent even when null, in which case the upload side substitutes an empty string.
     */
    public static void reportLoginSuccess(String method) {
        Map<String, String> values = new HashMap<>();
        values.put("method", method);
        reportEvent(LOGIN_SUCCESS, values);
    }

    /**
     * Stores name as source alongside code and msg.
     */
    public static void reportThirdBindNp(String name, int code, String msg) {
        Map<String, String> values = new HashMap<>();
        values.put("code", code + EMPTY);
        values.put("msg", msg);
        values.put("source", name);
        reportEvent(THIRD_BIND_NP, values);

    }

    /**
     * The submit click carries auth_type and source.
     */
    public static void reportSmsSubmitBtnClick(String method, String source) {
        Map<String, String> values = new HashMap<>();
        values.put(AUTH_TYPE, method);
        values.put("source", source);
        reportEvent(SMS_SUBMIT_BTN_CLICK, values);
    }

    /**
     * Carries no parameters.
     */
    public static void reportOtherLoginBtnClick() {
        reportEvent(OTHER_LOGIN_BTN_CLICK, null);
    }

    public static void reportSendSmsNp(int code, String msg) {
        reportNpEvent(SEND_SMS_NP, code, msg);
    }

    /**
     * Returns without reporting when name is null or empty. The other bind-page reports always
     * send.
     */
    public static void reportBindPageEntry(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        Map<String, String> values = new HashMap<>();
        values.put("source", name);
        reportEvent(ENTRY_BIND_PAGE, values);
    }

    /**
     * Shared builder for the *_NP events. For example, (SEND_SMS_NP, 0, "ok") sends code="0" and
     * msg="ok".
     */
    public static void reportNpEvent(String eventName, int code, String msg) {
        Map<String, String> values = new HashMap<>();
        values.put("code", code + EMPTY);
        values.put("msg", msg);
        reportEvent(eventName, values);
    }

    /**
     * The back click on the SMS page carries auth_type and source.
     */
    public static void reportSmsBackBtnClick(String method, String source) {
        Map<String, String> values = new HashMap<>();
        values.put(AUTH_TYPE, method);
        values.put("source", source);
        reportEvent(SMS_BACK_BTN_CLICK, values);
    }

    public static void reportOtherLoginPageEntry() {
        reportEvent(ENTRY_OTHER_LOGIN_PAGE, null);
    }

    /**
     * Sends code and msg through reportNpEvent.
     */
    public static void reportSendVoiceNp(int code, String msg) {
        reportNpEvent(SEND_VOICE_NP, code, msg);
    }

    /**
     * Unlike reportBindPageEntry, it sends even when name is empty, storing it under source.
     */
    public static void reportBindPageBack(String name) {
        Map<String, String> values = new HashMap<>();
        values.put("source", name);
        reportEvent(BIND_PAGE_BACK, values);
    }

    /**
     * Marks entry to the voice code page, with method under AUTH_TYPE and source under "source".
     */
    public static void reportVoiceVerCodePageEntry(String method, String source) {
        Map<String, String> values = new HashMap<>();
        values.put(AUTH_TYPE, method);
        values.put("source", source);
        reportEvent(ENTRY_VOICE_VER_CODE_PAGE, values);
    }

    public static void reportOtherLoginPwdBtnClick() {
        reportEvent(OTHER_LOGIN_PWD_BTN_CLICK, null);
    }

    public static void reportLoginByMessageNp(int code, String msg) {
        reportNpEvent(LOGIN_BY_MESSAGE_NP, code, msg);
    }

    /**
     * Stores name under source with no emptiness check.
     */
    public static void reportBindPageVerCodeBtnClick(String name) {
        Map<String, String> values = new HashMap<>();
        values.put("source", name);
        reportEvent(BIND_PAGE_VER_CODE_BTN_CLICK, values);
    }

    /**
     * Reports a voice-page code button click, keyed like the SMS variant.
     */
    public static void reportVoiceVerCodeBtnClick(String method, String source) {
        Map<String, String> values = new HashMap<>();
        values.put(AUTH_TYPE, method);
        values.put("source", source);
        reportEvent(VOICE_VER_CODE_BTN_CLICK, values);
    }

    public static void reportOtherLoginSmsLogBtnClick() {
        reportEvent(OTHER_LOGIN_SMS_LOG_BTN_CLICK, null);
    }

    public static void reportLoginByWechatNp(int code, String msg) {
        reportNpEvent(LOGIN_BY_WECHAT_NP, code, msg);
    }

    /**
     * Skipping the bind page records only the source.
     */
    public static void reportBindPageSkip(String name) {
        Map<String, String> values = new HashMap<>();
        values.put("source", name);
        reportEvent(BIND_PAGE_SKIP, values);
    }

    /**
     * The voice-page submit click carries auth_type and source.
     */
    public static void reportVoiceSubmitBtnClick(String method, String source) {
        Map<String, String> values = new HashMap<>();
        values.put(AUTH_TYPE, method);
        values.put("source", source);
        reportEvent(VOICE_SUBMIT_BTN_CLICK, values);
    }

    /**
     * Sends WECHAT_CLICK with page set to OTHER_LOGIN.
     */
    public static void reportWechatClickOnOtherLogin() {
        reportWechatClick(OTHER_LOGIN);
    }

    public static void reportLoginByQqNp(int code, String msg) {
        reportNpEvent(LOGIN_BY_QQ_NP, code, msg);
    }

    /**
     * The bind success event carries just the source.
     */
    public static void reportBindMobileSuccess(String name) {
        Map<String, String> values = new HashMap<>();
        values.put("source", name);
        reportEvent(BIND_MOBILE_SUCCESS, values);
    }

    /**
     * The voice-page back click carries auth_type and source.
     */
    public static void reportVoiceBackBtnClick(String method, String source) {
        Map<String, String> values = new HashMap<>();
        values.put(AUTH_TYPE, method);
        values.put("source", source);
        reportEvent(VOICE_BACK_BTN_CLICK, values);
    }

    /**
     * Sends QQ_CLICK with page set to OTHER_LOGIN.
     */
    public static void reportQqClickOnOtherLogin() {
        reportQqClick(OTHER_LOGIN);
    }

    public static void reportThirdBindMobileNp(int code, String msg) {
        reportNpEvent(THIRD_BIND_MOBILE_NP, code, msg);
    }

    /**
     * url is included only when non-empty.
     */
    public static void reportWebviewPageShow(String url) {
        Map<String, String> values = new HashMap<>();
        if (!TextUtils.isEmpty(url)) {
            values.put("url", url);
        }
        reportEvent(WEBVIEW_PAGE_SHOW, values);
    }

    /**
     * Each of errInfo and url is included only when non-empty, and errInfo goes under msg.
     */
    public static void reportRequestFailed(String errInfo, String url) {
        Map<String, String> values = new HashMap<>();
        if (!TextUtils.isEmpty(errInfo)) {
            values.put("msg", errInfo);
        }
        if (!TextUtils.isEmpty(url)) {
            values.put("url", url);
        }
        reportEvent(REQUEST_FAILED, values);
    }

    public static void reportOtherLoginBackBtnClick() {
        reportEvent(OTHER_LOGIN_BACK_BTN_CLICK, null);
    }

    public static void reportThirdInformationNp(int code, String msg) {
        reportNpEvent(THIRD_INFORMATION_NP, code, msg);
    }

    /**
     * name is stored under page, not source.
     */
    public static void reportVisitorLoginClick(String name) {
        Map<String, String> values = new HashMap<>();
        values.put("page", name);
        reportEvent(VISITOR_LOGIN_CLICK, values);
    }

    /**
     * url and msg are each dropped when empty, so a call with neither sends only sdk_version.
     */
    public static void reportWebviewPageShowFailed(String url, String msg) {
        Map<String, String> values = new HashMap<>();
        if (!TextUtils.isEmpty(url)) {
            values.put("url", url);
        }
        if (!TextUtils.isEmpty(msg)) {
            values.put("msg", msg);
        }
        reportEvent(WEBVIEW_PAGE_SHOW_FAILED, values);
    }

    public static void reportPwdLoginPageEntry() {
        reportEvent(ENTRY_PWD_LOGIN_PAGE, null);
    }

    /**
     * The errInfo argument is stored under the method key.
     */
    public static void reportShowFastLoginNp(String errInfo) {
        Map<String, String> values = new HashMap<>();
        values.put("method", errInfo);
        reportEvent(SHOW_FAST_LOGIN_NP, values);
    }

    public static void reportPwdLoginLogBtnClick() {
        reportEvent(PWD_LOGIN_LOG_BTN_CLICK, null);
    }

    /**
     * Records method even when null; it is sent as an empty string.
     */
    public static void reportLoginSuccessNp(String method) {
        Map<String, String> values = new HashMap<>();
        values.put("method", method);
        reportEvent(LOGIN_SUCCESS_NP, values);
    }

    public static void reportPwdLoginSmsLogBtnClick() {
        reportEvent(PWD_LOGIN_SMS_LOG_BTN_CLICK, null);
    }

    /**
     * Shared WeChat click report; the wrappers here pass FAST_LOGIN, OTHER_LOGIN or PWD_LOGIN as
     * page.
     */
    public static void reportWechatClick(String name) {
        Map<String, String> values = new HashMap<>();
        values.put("page", name);
        reportEvent(WECHAT_CLICK, values);
    }

    /**
     * Sends WECHAT_CLICK with page set to PWD_LOGIN.
     */
    public static void reportPwdLoginWechatClick() {
        reportWechatClick(PWD_LOGIN);
    }

    /**
     * Shared QQ click report, built the same way as reportWechatClick.
     */
    public static void reportQqClick(String name) {
        Map<String, String> values = new HashMap<>();
        values.put("page", name);
        reportEvent(QQ_CLICK, values);
    }

    /**
     * Sends QQ_CLICK with page set to PWD_LOGIN.
     */
    public static void reportPwdLoginQqClick() {
        reportQqClick(PWD_LOGIN);
    }

    public static void reportPwdLoginBackBtnClick() {
        reportEvent(PWD_LOGIN_BACK_BTN_CLICK, null);
    }

    /**
     * The agreement popup and its agree and disagree buttons are reported with no parameters.
     */
    public static void reportAgreementPopupShow() {
        reportEvent(AGREEMENT_POPUP_SHOW, null);
    }

    public static void reportAgreeBtnClick() {
        reportEvent(AGREE_BTN_CLICK, null);
    }

    public static void reportDisagreeBtnClick() {
        reportEvent(DISAGREE_BTN_CLICK, null);
    }

    public static void reportOtherLoginCheckAgreement() {
        reportEvent(OTHER_LOGIN_CHECK_AGREEMENT, null);
    }

    public static void reportPwdLoginCheckAgreement() {
        reportEvent(PWD_LOGIN_CHECK_AGREEMENT, null);
    }

    /**
     * The success, cancel and show events for fast login are parameterless, unlike its duration
     * and failure reports.
     */
    public static void reportFastLoginSuccess() {
        reportEvent(FAST_LOGIN_SUCCESS, null);
    }

    public static void reportCancelLogin() {
        reportEvent(CANCEL_LOGIN, null);
    }

    public static void reportShowFastLogin() {
        reportEvent(SHOW_FAST_LOGIN, null);
    }
}
