/*
 * Exposes each account-service endpoint as a method that builds a parameter map, picks a Gson
 * TypeToken for the expected payload type, and hands both to the HttpExecutor singleton along with
 * a ResultCallback. Instances are cached per view key in a static map. The key of the instance a
 * call goes through travels with the request as the sdk_type header field. The methods return
 * nothing, and results arrive only through the callback. Most endpoints use post, while getPubKey
 * and getMobileCodeList use get; in both cases HttpExecutor merges the caller's parameters over
 * its common parameters, then signs and sends them.
 */
package com.wellevia.accountsdk.network;

import android.content.Context;

import com.wellevia.accountsdk.network.httpbeans.ASConfigBean;
import com.wellevia.accountsdk.network.httpbeans.BaseHttpResult;
import com.wellevia.accountsdk.network.httpbeans.logininfo.LoginInfo;
import com.wellevia.accountsdk.network.httpbeans.mobilecode.MobileCode;
import com.wellevia.accountsdk.network.httpbeans.pubkey.PubKey;
import com.wellevia.accountsdk.network.httpbeans.thirdlogin.AppThirdInfoResult;
import com.wellevia.accountsdk.network.httpbeans.thirdlogin.ThirdLogin;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * There is one instance per view key, and an instance holds no state besides that key. Two keys
 * therefore differ only in the sdk_type value their requests carry.
 */
public class AccountApi {
    /**
     * Set once by getInstance right after construction. The field is public, so reassigning it
     * would change the sdk_type sent by every later call on this instance.
     */
    public String viewKey;
    /**
     * Cache of instances by key, filled by getInstance. Nothing in this class removes entries, so
     * a created instance stays reachable from here.
     */
    public static HashMap<String, AccountApi> instances = new HashMap<String, AccountApi>();

    private String getViewKey() {
        return viewKey;
    }

    /**
     * Returns the instance under the key "noView"; its requests carry that string as sdk_type.
     */
    public static AccountApi getDefaultInstance() { 
        return getInstance("noView");
    }

    /**
     * Returns the instance under the key "native"; its requests carry that string as sdk_type.
     */
    public static AccountApi getNativeInstance() {
        return getInstance("native");
    }

    /**
     * Returns the cached instance for the key, or creates it. The map is read once without a lock
     * and read again inside the class lock, so two threads that both miss still create only one
     * instance for a key. A null key is stored like any other, since HashMap allows it.
     */
    public static AccountApi getInstance(String key) {
        AccountApi instance = instances.get(key);
        if (instance == null) {
            synchronized (AccountApi.class) {
                instance = instances.get(key);
                if (instance == null) {
                    instance = new AccountApi();
                    // The key is set before the instance is put into the map, so lookups never
                    // find an instance without it.
                    instance.viewKey = key;
                    instances.put(key, instance);
                }
            }
        }
        return instance;
    }

    /*
    * 游戏配置相关
    * */

    /*获取应用配置信息*/
    public void getAppConfig(Context context, final ResultCallback<ASConfigBean> callback) {
        // An anonymous TypeToken subclass keeps the generic argument BaseHttpResult<ASConfigBean>
        // available at runtime. Gson needs that to build the nested payload type.
        TypeToken<BaseHttpResult<ASConfigBean>> type = new TypeToken<BaseHttpResult<ASConfigBean>>() {
        };
        // Null parameters mean only the common parameters, deviceId and sign are sent.
        HttpExecutor.getInstance().post(context, getViewKey(), "https://account.service.example/api/sdk/appConfig", null, type, callback);
    }

    /*
    * 登录相关
    * */

    /*检查手机号是否已经设置了密码*/
    public void isSetPassword(Context context, String countryCode, final String mobile, final ResultCallback<Boolean> callback) {
        String requestUrl = "https://account.service.example/api/sdk/pass/isSetPassword";
        // The server's result field is decoded as a Boolean and reaches onSuccess only when the
        // response code is 0.
        TypeToken<BaseHttpResult<Boolean>> type = booleanResultType();

        // Caller parameters are merged over the common ones, so a key here with the same name as a
        // common parameter would replace it.
        Map<String, String> param = new HashMap<>();
        param.put("mobileAreaCode", countryCode);
        param.put("mobile", mobile);

        HttpExecutor.getInstance().post(context, getViewKey(), requestUrl, param, type, callback);
    }

    /*获取验证码*/
    public void sendSms(Context context, String countryCode, final String mobile, final String type, final ResultCallback<String> callback) {
        String requestUrl = "https://account.service.example/api/sdk/sms/sendSms";
        TypeToken<BaseHttpResult<String>> resultType = stringResultType();

        Map<String, String> params = new HashMap<>();
        params.put("mobileAreaCode", countryCode);
        params.put("mobile", mobile);
        // The type value is forwarded unchanged; sendVoiceCode sends the same three fields to its
        // own endpoint.
        params.put("type", type);

        HttpExecutor.getInstance().post(context, getViewKey(), requestUrl, params, resultType, callback);
    }

    /*获取语音验证码*/
    public void sendVoiceCode(Context context, String countryCode, final String mobile, final String type, final ResultCallback<String> callback) {
        String requestUrl = "https://account.service.example/api/sdk/sms/sendVoice";
        // Named type2 because the String parameter already uses the name type.
        TypeToken<BaseHttpResult<String>> type2 = stringResultType();

        Map<String, String> params = new HashMap<>();
        params.put("mobileAreaCode", countryCode);
        params.put("mobile", mobile);
        params.put("type", type);

        HttpExecutor.getInstance().post(context, getViewKey(), requestUrl, params, type2, callback);
    }

    /*账号密码登陆,获取密码登陆ticket*/
    public void requestPasswordTicket(Context context, String mobileAreaCode, String mobile, String password, final String rsaKey, final ResultCallback<String> callback) {
        String requestUrl = "https://account.service.example/api/sdk/pass/ticket";
        TypeToken<BaseHttpResult<String>> type = stringResultType();

        Map<String, String> params = new HashMap<>();
        // This method puts rsaKey and password into the map unchanged; no transformation happens
        // here.
        params.put("rsaKey", rsaKey);// 秘钥
        params.put("mobile", mobile);// 手机号
        params.put("mobileAreaCode", mobileAreaCode);//区号
        params.put("password", password);// 登陆密码

        HttpExecutor.getInstance().post(context, getViewKey(), requestUrl, params, type, callback);
    }

    /*获取手机密码公钥*/
    public void getPubKey(Context context, final ResultCallback<PubKey> callback) {
        String requestUrl = "https://account.service.example/api/sdk/pass/pubKey";
        TypeToken<BaseHttpResult<PubKey>> type = new TypeToken<BaseHttpResult<PubKey>>() {
        };

        // Sent with get rather than post, and get does not report failures to LoginEvents the way
        // post does.
        HttpExecutor.getInstance().get(context, getViewKey(), requestUrl, null, type, callback);
    }

    /*快速登陆接口*/
    public void mobileQuickLogin(Context context, String loginToken, final ResultCallback<String> callback) {
        String requestUrl = "https://account.service.example/api/sdk/pass/mobileQuickLogin";
        TypeToken<BaseHttpResult<String>> type = stringResultType();

        Map<String, String> params = new HashMap<>();
        // The quick-login token is sent under the key token.
        params.put("token", loginToken);

        HttpExecutor.getInstance().post(context, getViewKey(), requestUrl, params, type, callback);
    }

    /*短信验证码登录,获取登录ticket*/
    public void getMobileTicket(Context context, String mobileAreaCode, final String mobile, String smsCode, final ResultCallback<String> callback) {
        String requestUrl = "https://account.service.example/api/sdk/pass/mobileTicket";
        TypeToken<BaseHttpResult<String>> type = stringResultType();

        Map<String, String> params = new HashMap<>();
        params.put("mobileAreaCode", mobileAreaCode);// 区号
        params.put("mobile", mobile);// 手机号
        params.put("smsCode", smsCode);// 短信验证码

        HttpExecutor.getInstance().post(context, getViewKey(), requestUrl, params, type, callback);
    }

    /**
     * 获取手机号区号列表
     */
    public void getMobileCodeList(Context context, final ResultCallback<List<MobileCode>> callback) {
        final String requestUrl = "https://account.service.example/api/sdk/mobileCode/list";
        TypeToken<BaseHttpResult<List<MobileCode>>> type = new TypeToken<BaseHttpResult<List<MobileCode>>>() {
        };
        // A get request with no extra parameters; the payload is decoded as a list of MobileCode.
        HttpExecutor.getInstance().get(context, getViewKey(), requestUrl, null, type, callback);
    }

    /*
    * 第三方登录
    * */

    //微信登录
    public void loginWithWechat(Context context, String token, final ResultCallback<ThirdLogin> callback) {
        String requestUrl = "https://account.service.example/api/sdk/login/oauth2/code/wechat";
        TypeToken<BaseHttpResult<ThirdLogin>> type = new TypeToken<BaseHttpResult<ThirdLogin>>() {
        };

        Map<String, String> params = new HashMap<>();
        // The token argument is sent under the key code, not token.
        params.put("code", token);

        HttpExecutor.getInstance().post(context, getViewKey(), requestUrl, params, type, callback);
    }

    //QQ登录
    public void loginWithQq(Context context, String accessToken, String openId, final ResultCallback<ThirdLogin> callback) {
        String requestUrl = "https://account.service.example/api/sdk/login/third/qq";
        TypeToken<BaseHttpResult<ThirdLogin>> type = new TypeToken<BaseHttpResult<ThirdLogin>>() {
        };

        Map<String, String> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("openId", openId);

        HttpExecutor.getInstance().post(context, getViewKey(), requestUrl, params, type, callback);
    }

    //游客登录
    public void visitorLogin(Context context, final ResultCallback<ThirdLogin> callback) {
        String requestUrl = "https://account.service.example/api/sdk/login/third/visitor";
        TypeToken<BaseHttpResult<ThirdLogin>> type = new TypeToken<BaseHttpResult<ThirdLogin>>() {
        };
        // Sends only the common parameters plus the deviceId that HttpExecutor adds.
        HttpExecutor.getInstance().post(context, getViewKey(), requestUrl, null, type, callback);
    }

    //根据登录ticket获取客户端登录信息
    public void getLoginInfo(Context context, String loginTicket, ResultCallback<LoginInfo> callback) {
        String requestUrl = "https://account.service.example/api/sdk/getLoginInfo";
        TypeToken<BaseHttpResult<LoginInfo>> type = new TypeToken<BaseHttpResult<LoginInfo>>() {
        };
        Map<String, String> params = new HashMap<>();
        // The ticket goes under loginTicket here, while getAppThirdInfo and the bind methods use
        // the key ticket.
        params.put("loginTicket", loginTicket);
        HttpExecutor.getInstance().post(context, getViewKey(), requestUrl, params, type, callback);
    }

    //根据第三方登录ticket获取app的第三方信息
    public void getAppThirdInfo(final Context context, final String respTicket, final ResultCallback<AppThirdInfoResult> callback) {
        String requestUrl = "https://account.service.example/api/sdk/getAppThirdInfo";
        TypeToken<BaseHttpResult<AppThirdInfoResult>> type = new TypeToken<BaseHttpResult<AppThirdInfoResult>>() {
        };
        Map<String, String> params = new HashMap<>();
        params.put("ticket", respTicket);
        HttpExecutor.getInstance().post(context, getViewKey(), requestUrl, params, type, callback);
    }

    //第三方登录绑定手机号
    public void bindMobileToThirdLogin(Context context, String respTicket, String mobileAreaCode, final String mobile, String smsCode,
                                       final ResultCallback<String> callback) {
        String requestUrl = "https://account.service.example/api/sdk/login/third/bindMobile";
        TypeToken<BaseHttpResult<String>> type = stringResultType();

        Map<String, String> params = new HashMap<>();
        // Sends the ticket plus the same area code, number and SMS code fields that
        // getMobileTicket uses.
        params.put("ticket", respTicket);
        params.put("mobileAreaCode", mobileAreaCode);
        params.put("mobile", mobile);
        params.put("smsCode", smsCode);

        HttpExecutor.getInstance().post(context, getViewKey(), requestUrl, params, type, callback);
    }

    //第三方登录 微信绑定接口
    public void bindWechat(Context context, String respTicket, String code, final ResultCallback<Boolean> callback) {
        String requestUrl = "https://account.service.example/api/sdk/third/bindWechat";
        TypeToken<BaseHttpResult<Boolean>> type = booleanResultType();

        Map<String, String> params = new HashMap<>();
        params.put("ticket", respTicket);
        // As in loginWithWechat, the second argument is sent under the key code.
        params.put("code", code);

        HttpExecutor.getInstance().post(context, getViewKey(), requestUrl, params, type, callback);
    }

    //第三方登录 QQ绑定接口
    public void bindQq(Context context, String respTicket, String accessToken, String openId, final ResultCallback<Boolean> callback) {
        String requestUrl = "https://account.service.example/api/sdk/third/bindQQ";
        TypeToken<BaseHttpResult<Boolean>> type = booleanResultType();

        Map<String, String> params = new HashMap<>();
        params.put("ticket", respTicket);
        // Uses the same field names as loginWithQq, plus ticket.
        params.put("openId", openId);
        params.put("accessToken", accessToken);

        HttpExecutor.getInstance().post(context, getViewKey(), requestUrl, params, type, callback);
    }

    /**
     * Builds a fresh TypeToken on each call. The anonymous subclass is what preserves
     * BaseHttpResult<String> for Gson.
     */
    private TypeToken<BaseHttpResult<String>> stringResultType() {
        return new TypeToken<BaseHttpResult<String>>() {
        };
    }

    /**
     * Works like stringResultType but for Boolean payloads; isSetPassword and the two bind methods
     * use it.
     */
    private TypeToken<BaseHttpResult<Boolean>> booleanResultType() {
        return new TypeToken<BaseHttpResult<Boolean>>() {
        };
    }
}
