/*
 * Callback delivering the list of ASMobileCode dialing-code entries, or an error through the
 * inherited onFail.
 */
package com.wellevia.accountsdk.noui.apicallbacks;

import com.wellevia.accountsdk.noui.apibeans.mobilecode.ASMobileCode;

import java.util.ArrayList;

/**
 * 描述：获取手机区号回调
 */
public interface ASOnMobileCodesGetCallback extends NPBaseApiCallback {
    void onMobileCodesGet(ArrayList<ASMobileCode> mobileCodes);
}
