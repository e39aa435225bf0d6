/*
 * One entry of the dialing-code list passed to ASOnMobileCodesGetCallback.onMobileCodesGet: a
 * country name, a first letter, the bare code used with a phone number, its plus-prefixed display
 * form, and a popular-country flag.
 */
package com.wellevia.accountsdk.noui.apibeans.mobilecode;

public class ASMobileCode {
    public String country; //国家中文名
    public String firstLetter; //第一个字母
    public String mobileCode; //手机区号(需要手机号加区号的时候传入)
    public String mobileCodeShow; //手机区号显示(UI上显示带+的区号)
    public boolean isHotUse; //是不是热门国家

    public String getCountry() {
        return country;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public String getMobileCodeShow() {
        return mobileCodeShow;
    }

    public boolean isHotUse() {
        return isHotUse;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    /**
     * The isHotUse/setHotUse pair follows the JavaBean boolean pattern, which names the property
     * hotUse even though the field is called isHotUse.
     */
    public void setHotUse(boolean hotUse) {
        isHotUse = hotUse;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public void setMobileCodeShow(String mobileCodeShow) {
        this.mobileCodeShow = mobileCodeShow;
    }
}
