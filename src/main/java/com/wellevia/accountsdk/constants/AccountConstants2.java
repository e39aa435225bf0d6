/*
 * Holds the string constants the account SDK uses for its requests: RequestParams gives parameter
 * key names, and ApiUrls gives the full endpoint addresses for code lists, password and SMS login,
 * third-party and visitor login, binding, one-key login and app configuration. Both nested classes
 * hold only compile-time constants, so callers read them through the nested class name without
 * creating any instance.
 */
package com.wellevia.accountsdk.constants;

/**
 * 账号服务相关常量
 */
public class AccountConstants2 {

    /**
     * 请求参数常用字段
     */
    public class RequestParams {
        public static final String TICKET = "ticket";
        public static final String MOBILE = "mobile";
        public static final String SMS_CODE = "smsCode";
        public static final String TOKEN = "token";
        public static final String LOGIN_TICKET = "loginTicket";
        public static final String MOBILE_AREA_CODE = "mobileAreaCode";

        // 终端信息
        public static final String APP_ID = "appId";
        public static final String APP_UA = "appUA";
        public static final String SDK_VERSION = "sdkVersion";
        public static final String APP_VERSION = "appVersion";
        public static final String DEVICE_ID = "deviceId";
        public static final String TIMESTAMP = "timestamp";

        /**
         * MOBILE_2 through MOBILE_6 all hold the same text as MOBILE, and each numbered
         * MOBILE_AREA_CODE, TYPE and SMS_CODE variant equals its unnumbered counterpart, so
         * choosing one over another never changes the parameter name sent.
         */
        public static final String MOBILE_2 = "mobile";
        public static final String MOBILE_AREA_CODE_2 = "mobileAreaCode";
        public static final String MOBILE_3 = "mobile";
        /**
         * Only key names live here; the password and RSA key values themselves come from the
         * callers that build the request.
         */
        public static final String PASSWORD = "password";
        public static final String RSA_KEY = "rsaKey";
        public static final String MOBILE_AREA_CODE_3 = "mobileAreaCode";
        public static final String MOBILE_4 = "mobile";
        public static final String TYPE_2 = "type";
        public static final String MOBILE_AREA_CODE_4 = "mobileAreaCode";
        public static final String MOBILE_5 = "mobile";
        public static final String TYPE_3 = "type";
        public static final String MOBILE_AREA_CODE_5 = "mobileAreaCode";
        public static final String MOBILE_6 = "mobile";
        public static final String TYPE_4 = "type";
        public static final String SMS_CODE_2 = "smsCode";
        public static final String TYPE = "type";

        /**
         * CODE, OPEN_ID and ACCESS_TOKEN are plain key names whose values callers supply;
         * MOBILE_AREA_CODE_6 again repeats the shared area-code key.
         */
        public static final String CODE = "code";
        public static final String OPEN_ID = "openId";
        public static final String ACCESS_TOKEN = "accessToken";
        public static final String MOBILE_AREA_CODE_6 = "mobileAreaCode";
    }

    /**
     * 接口地址相关
     */
    public class ApiUrls {
        /**
         * Each endpoint is a full absolute address on the same host, so changing the service host
         * means editing every entry here, not only ACCOUNT_BASE_URL.
         */
        public static final String MOBILE_CODE_LIST_URL = "https://account.example/api/sdk/mobileCode/list";
        public static final String IS_SET_PASSWORD_URL = "https://account.example/api/sdk/pass/isSetPassword"; // 检查是否设置过密码
        public static final String PUB_KEY_URL = "https://account.example/api/sdk/pass/pubKey";
        public static final String PASS_TICKET_URL = "https://account.example/api/sdk/pass/ticket"; // 账号密码登录
        public static final String SEND_SMS_URL = "https://account.example/api/sdk/sms/sendSms"; // 发送手机验证码
        public static final String SEND_VOICE_URL = "https://account.example/api/sdk/sms/sendVoice"; // 发送手机语音验证码
        public static final String MOBILE_TICKET_URL = "https://account.example/api/sdk/pass/mobileTicket"; // 手机验证码登录

        public static final String WECHAT_LOGIN_URL = "https://account.example/api/sdk/login/oauth2/code/wechat"; // 微信登录
        public static final String QQ_LOGIN_URL = "https://account.example/api/sdk/login/third/qq"; // QQ 登录
        public static final String VISITOR_LOGIN_URL = "https://account.example/api/sdk/login/third/visitor"; // 游客登录

        public static final String BIND_MOBILE_URL = "https://account.example/api/sdk/login/third/bindMobile"; // 第三方登录绑定手机号

        public static final String MOBILE_QUICK_LOGIN_URL = "https://account.example/api/sdk/pass/mobileQuickLogin"; // 一键登录

        public static final String APP_CONFIG_URL = "https://account.example/api/sdk/appConfig"; // 获取开发者配置开关接口

        public static final String BIND_WECHAT_URL = "https://account.example/api/sdk/third/bindWechat"; // 微信绑定
        public static final String BIND_QQ_URL = "https://account.example/api/sdk/third/bindQQ"; // QQ 绑定
        public static final String APP_THIRD_INFO_URL = "https://account.example/api/sdk/getAppThirdInfo"; // 获取应用第三方信息
        public static final String LOGIN_INFO_URL = "https://account.example/api/sdk/getLoginInfo"; // 登录信息

        /**
         * Holds the host root that every endpoint above also starts with; the endpoints are not
         * built from it, so the two must be kept in step by hand.
         */
        public static final String ACCOUNT_BASE_URL = "https://account.example/"; // 服务地址
    }


}
