package com.wellevia.accountsdk;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.wellevia.accountsdk.callback.open.AccountBindListener;

/**
 * Implemented by the object behind AccountSDK's proxy. Changing this interface changes what the
 * proxy exposes.
 */
public interface IAccountSDK {
    /**
     * 初始化SDK
     * @param context 上下文
     * @param productId 产品线id
     * @param sdkConfig 配置信息
     */
    void init(Context context, String productId, AccountSDKConfig sdkConfig);

    /**
     * Forwarded directly to the implementation.
     */
    void setDebug(boolean debug);

    /**
     * 调用登录接口，初始化后调用
     * @param context 上下文
     * @param listener 结果监听
     */
    void login(Activity context, AccountSDKListener listener);

    /**
     * 关闭sdk相关界面
     */
    void finish();

    /**
     * 获取微信api，微信登录保持唯一实例
     */
    IWXAPI getWXAPI();

    /**
     * 处理微信回调的结果
     * @param context actvity对象
     * @param intent 微信回调结果
     */
    void handleWeChatResult(Context context, BaseResp intent);

    /**
     *
     * @param context 上下文
     * @param ticket ticket值，用户登陆后获取
     * @param listener 回调监听
     */
    void showUserInfo(Context context, String ticket, AccountSDKListener listener);

    /**
     * Takes a ticket obtained from login. The outcome is reported through AccountBindListener.
     */
    void bindPhone(Activity context, String ticket, AccountBindListener listener);
}
