/*
 * Runs the operator one-key login through UniSDK. startOneKeyLogin waits for the device-id
 * callback, initialises UniSDK with the configured app id and key, then opens the auth screen with
 * a freshly built LoginUiConfig. buildLoginUiConfig styles the YiDong, LianTong and DianXin
 * configs from one inflated layout and adds the shared protocol links. It routes the layout's
 * custom buttons either to the caller's listener or to closing the screen. The singleton keeps the
 * credentials, the privacy flag, the cached config and the other-login flag, and configure must
 * run before startOneKeyLogin.
 */
package com.wellevia.accountsdk.unisdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import cn.emay.ql.UniSDK;
import cn.emay.ql.listeners.InitCallback;
import cn.emay.ql.listeners.LoginCallback;
import cn.emay.ql.listeners.OnCustomListener;
import cn.emay.ql.utils.DeviceUtil;
import cn.emay.ql.utils.LoginUiConfig;

import com.wellevia.accountsdk.R;
import com.wellevia.accountsdk.core.SdkState;
import com.wellevia.accountsdk.utils.DeviceIdProvider;
import com.wellevia.accountsdk.utils.DeviceUtils2;
import com.wellevia.accountsdk.utils.Logger2;
import com.wellevia.accountsdk.utils.ResourceHelper;

public class OneKeyLoginManager {

    public static final String TAG = "c";
    public String appKey;
    public String appId;
    public LoginUiConfig uiConfig;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public volatile static OneKeyLoginManager instance;
    /**
     * Set by configure; decides the checkbox size, the privacy state passed to the YiDong config
     * and the LianTong protocol box.
     */
    public boolean privacyEnabled;
    /**
     * True only after the other_login view closed the auth screen during the current attempt;
     * reset when the device-id callback fires.
     */
    public boolean protocolChecked;

    public static OneKeyLoginManager getInstance() {
        if (instance == null) {
            synchronized (OneKeyLoginManager.class) {
                if (instance == null) {
                    instance = new OneKeyLoginManager();
                }
            }
        }
        return instance;
    }

    public void configure(String appId, String appKey, boolean privacyEnabled) {
        this.appKey = appKey;
        this.appId = appId;
        this.privacyEnabled = privacyEnabled;
    }

    public boolean isProtocolChecked() {
        return protocolChecked;
    }

    public void startOneKeyLogin(Activity activity, View.OnClickListener listener, LoginCallback callback) {
        // A null activity fails at once through callback.onFailed.
        if (activity == null) {
            callback.onFailed("context is null");
            return;
        }
        // The device id itself is not used; the callback only sequences init and login after the
        // id is available.
        DeviceUtils2.registerConfigListener(activity, new DeviceIdProvider.DeviceIdCallback() {
            @Override
            public void onDeviceId(String deviceId) {
                // Reset before each attempt, so an earlier other-login tap does not carry into
                // this one.
                protocolChecked = false;
                UniSDK.getInstance().initAuth(activity, appId, appKey, new InitCallback() {
                    @Override
                    public void onFailed(String msg) {
                        Logger2.debug("一键 init 失败 " + msg);
                        if (callback != null) {
                            callback.onFailed(msg);
                        }
                    }

                    @Override
                    public void onSuccess(String msg) {
                        Logger2.debug("一键 init成功");
                        // The UI config is rebuilt for each login, so the current activity and
                        // listener are used.
                        uiConfig = null;
                        UniSDK.getInstance().login(activity, callback, buildLoginUiConfig(activity, listener), false);
                    }
                });
            }
        });
    }

    /**
     * 配置登录页面样式
     */
    private LoginUiConfig buildLoginUiConfig(Context context, View.OnClickListener onClickListener) {
        // Returns the config already built for the current login, if any.
        if (null != uiConfig) return uiConfig;
        uiConfig = new LoginUiConfig();
        LoginUiConfig.YiDongLoginConfig yiDongConfig = uiConfig.new YiDongLoginConfig();
        int loginBtnResId = SdkState.getInstance().getLoginButtonResId();
        int loginBtnDisableResId = SdkState.getInstance().getLoginButtonDisableResId();
        // Screen width in px; converted to dp below for the YiDong button and back to px for
        // LianTong.
        int screenWidth = DeviceUtil.getScreenWidth(context);
        final View view = LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId("activity_oauth"), null);
        int outMargin = 20;
        // The button width in dp leaves a 20 dp margin on each side; for example, a 360 dp wide
        // screen gives 320.
        int btnWidth = DeviceUtils2.pxToDp(context, screenWidth) - (2 * outMargin);

        if (view != null) {
            // Stretches the custom view to at least the full screen height.
            view.setMinimumHeight(DeviceUtils2.getScreenHeight(context));
            yiDongConfig.setAuthView(view);
            yiDongConfig.setStatusBarColor(0x0FFFFFFF);
            yiDongConfig.setStatusBarLightColor(false);
            yiDongConfig.setNavTextColor(Color.WHITE);
            yiDongConfig.setNavTextSize(17);
            yiDongConfig.setNumberColor(0xff333333);   //号码颜色
            yiDongConfig.setNumberSize(24);   //号码大小

            // Dimen values are read in px and converted to dp before being passed.
            yiDongConfig.setNumFieldOffsetY(DeviceUtils2.pxToDp(context, context.getResources().getDimension(R.dimen.as_ymay_yd_phone_y)));
            yiDongConfig.setLogBtnText("一键登录");
            yiDongConfig.setLogBtnTextColor(Color.WHITE);
            yiDongConfig.setLogBtnImgPath(ResourceHelper.getResourceEntryName2(loginBtnResId));
            yiDongConfig.setLogBtnSize(18);
            yiDongConfig.setLogBtnWidth(btnWidth);
            yiDongConfig.setLogBtnHeight(44);
            yiDongConfig.setLogBtnOffsetY(DeviceUtils2.pxToDp(context, context.getResources().getDimension(R.dimen.as_ymay_yd_btn_login_y)));

            View viewId = view.findViewById(ResourceHelper.getViewId("other_login"));
            viewId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records that the user chose another login method before the auth screen
                    // closes, so callers can tell this apart through isProtocolChecked.
                    protocolChecked = true;
                    UniSDK.getInstance().closeAuthActivity();
                }
            });

            // 移动默认返回控件
            View backView = view.findViewById(ResourceHelper.getViewId("oauth_back"));
            String operator = DeviceUtil.getSimOperator(context);
            // The custom back handler is registered only when the SIM operator is reported as
            // CMCC; otherwise the back view gets no handler here.
            if (operator.equals("CMCC")) {
                UniSDK.getInstance().addOnCustomClickListener(backView, new OnCustomListener() {
                    @Override
                    public void onClick(View v) {
                        UniSDK.getInstance().closeAuthActivity();
                    }
                });
            }

        }

        int protocolCheckedResId = SdkState.getInstance().getProtocolCheckedResId();
        //移动协议相关
        yiDongConfig.setUncheckedImgPath(ResourceHelper.getResourceEntryName2(SdkState.getInstance().getProtocolUncheckedResId())); //未选中
        yiDongConfig.setCheckedImgPath(ResourceHelper.getResourceEntryName2(protocolCheckedResId));  //选中
        // With privacyEnabled true, the checkbox has size 20 and the privacy state passed is
        // false; with false, the box has size 0 and the state passed is true.
        yiDongConfig.setCheckBoxImgPathSize(privacyEnabled ? 20 : 0);
        //隐私协议
        yiDongConfig.setPrivacyState(!privacyEnabled);// 是否默认注册协议
        yiDongConfig.setCheckTipText("请先阅读并同意协议");
        yiDongConfig.setPrivacyTextSize(12);
        yiDongConfig.setPrivacyOffsetY_B(35);
        yiDongConfig.setPrivacyMargin(22);

        uiConfig.setYiDongLoginConfig(yiDongConfig);

        LoginUiConfig.LianTongLoginConfig config = uiConfig.new LianTongLoginConfig();
        config.setShowProtocolBox(privacyEnabled);// 为true时候协议以及用户协议被选中，设置为false，标识协议以及用户协议未被选中
        config.setLoginButtonText("一键登录");
        // LianTong sizes are in px, so the dp width and height are converted back.
        config.setLoginButtonWidth(DeviceUtil.dipTopx(context, btnWidth));
        config.setLoginButtonHeight(DeviceUtil.dipTopx(context, 44));
        config.setProtocolCheckRes(loginBtnResId);
        config.setProtocolUnCheckRes(loginBtnDisableResId);
        config.setOffsetY(DeviceUtil.dipTopx(context, 40));  // y偏移量，以中间位置为基准，不能与屏幕最底部低于30dp
        uiConfig.setLianTongLoginConfig(config);


        // The DianXin screen is a bottom dialog, 1000 high and as wide as the screen.
        LoginUiConfig.DianXinLoginConfig config1 = uiConfig.new DianXinLoginConfig();
        config1.setDialogHeight(1000);
        config1.setDialogWidth(DeviceUtil.getScreenWidth(context));
        config1.setLocation(Gravity.BOTTOM);
        uiConfig.setDianXinLoginConfig(config1);

        // The protocol entries are set once on the top-level config rather than per operator.
        uiConfig.setProtocolID1(ProtocolConfig.protocolId1);
        uiConfig.setProtocolName1(ProtocolConfig.protocolName1);
        uiConfig.setProtocolUrl1(ProtocolConfig.protocolUrl1);

        uiConfig.setProtocolID2(ProtocolConfig.protocolId2);
        uiConfig.setProtocolName2(ProtocolConfig.protocolName2);
        uiConfig.setProtocolUrl2(ProtocolConfig.protocolUrl2);
        uiConfig.setProtocolTextColor1(ProtocolConfig.protocolColor1);
        uiConfig.setProtocolTextColor2(ProtocolConfig.protocolColor2);

        //按钮绑定事件
        bindAuthButtons(context, view, onClickListener);
        // The returned config also stays cached in uiConfig until startOneKeyLogin clears it.
        return uiConfig;
    }

    /**
     * Registers the caller's listener through UniSDK for the btn_wx, btn_qq and btn_visitor views;
     * buttons absent from the layout are skipped, and so is every button when the listener is
     * null.
     */
    private void bindAuthButtons(Context context, View authView, View.OnClickListener onClickListener) {
        String[] resIdString = {"btn_wx", "btn_qq", "btn_visitor"};
        for (String id : resIdString) {
            View button = authView.findViewById(ResourceHelper.getViewId(id));
            if (button != null && onClickListener != null) {
                UniSDK.getInstance().addOnCustomClickListener(button, new OnCustomListener() {
                    @Override
                    public void onClick(View view) {
                        onClickListener.onClick(view);
                    }
                });
            }
        }
    }
}
