package com.wellevia.accountsdk;

import android.app.Activity;
import android.content.Intent;

import com.wellevia.accountsdk.noui.apicallbacks.ASBooleanCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnMobileCodesGetCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnThirdInfoGetCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnThirdLoginCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnTicketGetCallback;

/**
 * Login APIs with no SDK-provided pages. Results arrive through callbacks rather than return
 * values.
 */
public interface IAccountSDKNoPage {

    /**
     * 获取国家手机号编码和国家名称列表
     *
     * @param callback
     */
    void npGetMobileCodeList(ASOnMobileCodesGetCallback callback);

    /**
     * 根据手机号码和手机号地区代码查询该手机号是否有设置账号密码
     *
     * @param mobilePhoneNum 手机号码
     * @param mobileCode     手机号码归属地区代码
     * @param callback
     */
    void npIsAccountPasswordSet(String mobilePhoneNum, String mobileCode, ASBooleanCallback callback);

    /**
     * 使用手机号和密码登录
     *
     * @param mobilePhoneNum 手机号码
     * @param mobileCode     手机号码归属地区代码
     * @param password       密码
     * @param callback
     */
    void npLoginWithPassword(String mobilePhoneNum, String mobileCode, String password, ASOnTicketGetCallback callback);

    /**
     * 发送验证码
     *
     * @param mobilePhoneNumber 手机号码
     * @param mobileCode        手机号码归属地区代码
     * @param vcType            验证码业务类型
     * @param callback
     */
    void npSendSmsVerificationCode(String mobilePhoneNumber, String mobileCode, String vcType, ASCallback callback);

    /**
     * 发送语音验证码
     *
     * @param mobilePhoneNumber
     * @param mobileCode
     * @param vcType
     * @param callback
     */
    void npSendVoiceVerificationCode(String mobilePhoneNumber, String mobileCode, String vcType, ASCallback callback);

    /**
     * 使用手机快速登录的token进行登录
     *
     * @param token
     * @param callback
     */
    void npLoginWithMobileQuickToken(String token, ASOnTicketGetCallback callback);


    /**
     * 使用手机验证码进行登录
     *
     * @param mobilePhoneNumber  手机号码
     * @param mobileCode         手机号码归属地区代码
     * @param verificationCode   验证码
     * @param callback
     */
    void npLoginWithMobileVerifyCode(String mobilePhoneNumber, String mobileCode, String verificationCode, ASOnTicketGetCallback callback);

    /**
     * 弹出第三方登录授权界面，并用该第三方授权进行登录
     *
     * @param activity
     * @param tctype
     * @param callback
     */
    void npLoginWithThirdParty(Activity activity, int tctype, ASOnThirdLoginCallback callback);

    /**
     * 弹出第三方登录授权界面，绑定第三方到已有账号
     *
     * @param activity
     * @param tctype
     * @param ticket  用户登录或注册后得到的ticket
     * @param callback
     */
    void npBindThird(Activity activity, int tctype, String ticket, ASBooleanCallback callback);

    /**
     * 查询谁（哪个用户）在使用该第三方授权
     *
     * @param ticket 第三方登录授权时获取的调用凭证
     * @param callback
     */
    void npGetAppThirdInfo(String ticket, ASOnThirdInfoGetCallback callback);

    /**
     * 将第三方绑定到手机号码上
     * @param mobilePhoneNumber  手机号码
     * @param mobileCode         手机号码归属地区代码
     * @param verificationCode   验证码
     * @param thirdPartyToken    第三方登录的token
     * @param callback
     */
    void npBindMobileWithThirdPartyTicket(String mobilePhoneNumber, String mobileCode, String verificationCode, String thirdPartyToken, ASOnTicketGetCallback callback);



    /**
     * 在onActivityResult中调用
     * @param requestCode
     * @param resultCode
     * @param data
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
