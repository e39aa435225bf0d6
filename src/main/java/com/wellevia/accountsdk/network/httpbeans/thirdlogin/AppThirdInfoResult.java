/*
 * Wraps a list of AppThirdInfo entries describing third-party bind state; the list stays null
 * until it is set.
 */
package com.wellevia.accountsdk.network.httpbeans.thirdlogin;

import java.util.List;

public class AppThirdInfoResult {
    public List<AppThirdInfo> bindThirdType;

    public List<AppThirdInfo> getBindThirdType() {
        return bindThirdType;
    }

    public void setBindThirdType(List<AppThirdInfo> bindThirdType) {
        this.bindThirdType = bindThirdType;
    }
}
