/*
 * Pairs a third-party account name with a flag saying whether it is bound to the user; fields are
 * public and have accessors.
 */
package com.wellevia.accountsdk.network.httpbeans.thirdlogin;

public class AppThirdInfo {
    public boolean isBind; //是否和用户绑定
    public String name;

    public String getName() {
        return name;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public void setName(String name) {
        this.name = name;
    }
}
