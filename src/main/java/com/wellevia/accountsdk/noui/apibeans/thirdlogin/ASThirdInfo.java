/*
 * Records, for one third-party login type given as an int code, whether it is bound; lists of
 * these reach ASOnThirdInfoGetCallback.
 */
package com.wellevia.accountsdk.noui.apibeans.thirdlogin;

public class ASThirdInfo
{
    public boolean isBound;//是否绑定
    public int thirdType;//三方登录类型

    public int getThirdType() {
        return thirdType;
    }

    public boolean isBound() {
        return isBound;
    }

    public void setBound(boolean bound) {
        isBound = bound;
    }

    public void setThirdType(int thirdType) {
        this.thirdType = thirdType;
    }
}
