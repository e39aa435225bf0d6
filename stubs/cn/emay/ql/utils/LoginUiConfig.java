/* Stand-in for the closed Emay one-key login SDK: see cn.emay.ql.UniSDK. Holds the auth page
 * settings for the three carriers (YiDong = China Mobile, LianTong = China Unicom, DianXin = China
 * Telecom) by name. */
package cn.emay.ql.utils;

import java.util.HashMap;
import java.util.Map;

public class LoginUiConfig {
    public final Map<String, Object> values = new HashMap<>();

    public void setYiDongLoginConfig(YiDongLoginConfig value) { values.put("YiDongLoginConfig", value); }
    public void setLianTongLoginConfig(LianTongLoginConfig value) { values.put("LianTongLoginConfig", value); }
    public void setDianXinLoginConfig(DianXinLoginConfig value) { values.put("DianXinLoginConfig", value); }
    public void setProtocolID1(String value) { values.put("ProtocolID1", value); }
    public void setProtocolName1(String value) { values.put("ProtocolName1", value); }
    public void setProtocolUrl1(String value) { values.put("ProtocolUrl1", value); }
    public void setProtocolID2(String value) { values.put("ProtocolID2", value); }
    public void setProtocolName2(String value) { values.put("ProtocolName2", value); }
    public void setProtocolUrl2(String value) { values.put("ProtocolUrl2", value); }
    public void setProtocolTextColor1(int value) { values.put("ProtocolTextColor1", value); }
    public void setProtocolTextColor2(int value) { values.put("ProtocolTextColor2", value); }
    public class YiDongLoginConfig {
        public void setAuthView(android.view.View value) { values.put("AuthView", value); }
        public void setStatusBarColor(int value) { values.put("StatusBarColor", value); }
        public void setStatusBarLightColor(boolean value) { values.put("StatusBarLightColor", value); }
        public void setNavTextColor(int value) { values.put("NavTextColor", value); }
        public void setNavTextSize(int value) { values.put("NavTextSize", value); }
        public void setNumberColor(int value) { values.put("NumberColor", value); }
        public void setNumberSize(int value) { values.put("NumberSize", value); }
        public void setNumFieldOffsetY(int value) { values.put("NumFieldOffsetY", value); }
        public void setLogBtnText(String value) { values.put("LogBtnText", value); }
        public void setLogBtnTextColor(int value) { values.put("LogBtnTextColor", value); }
        public void setLogBtnImgPath(String value) { values.put("LogBtnImgPath", value); }
        public void setLogBtnSize(int value) { values.put("LogBtnSize", value); }
        public void setLogBtnWidth(int value) { values.put("LogBtnWidth", value); }
        public void setLogBtnHeight(int value) { values.put("LogBtnHeight", value); }
        public void setLogBtnOffsetY(int value) { values.put("LogBtnOffsetY", value); }
        public void setUncheckedImgPath(String value) { values.put("UncheckedImgPath", value); }
        public void setCheckedImgPath(String value) { values.put("CheckedImgPath", value); }
        public void setCheckBoxImgPathSize(int value) { values.put("CheckBoxImgPathSize", value); }
        public void setPrivacyState(boolean value) { values.put("PrivacyState", value); }
        public void setCheckTipText(String value) { values.put("CheckTipText", value); }
        public void setPrivacyTextSize(int value) { values.put("PrivacyTextSize", value); }
        public void setPrivacyOffsetY_B(int value) { values.put("PrivacyOffsetY_B", value); }
        public void setPrivacyMargin(int value) { values.put("PrivacyMargin", value); }
    }

    public class LianTongLoginConfig {
        public void setShowProtocolBox(boolean value) { values.put("ShowProtocolBox", value); }
        public void setLoginButtonText(String value) { values.put("LoginButtonText", value); }
        public void setLoginButtonWidth(int value) { values.put("LoginButtonWidth", value); }
        public void setLoginButtonHeight(int value) { values.put("LoginButtonHeight", value); }
        public void setProtocolCheckRes(int value) { values.put("ProtocolCheckRes", value); }
        public void setProtocolUnCheckRes(int value) { values.put("ProtocolUnCheckRes", value); }
        public void setOffsetY(int value) { values.put("OffsetY", value); }
    }

    public class DianXinLoginConfig {
        public void setDialogHeight(int value) { values.put("DialogHeight", value); }
        public void setDialogWidth(int value) { values.put("DialogWidth", value); }
        public void setLocation(int value) { values.put("Location", value); }
    }
}
