package com.wellevia.accountsdk.noui.apicallbacks;

import com.wellevia.accountsdk.noui.apibeans.thirdlogin.ASThirdInfo;

import java.util.List;

//描述：App端三方信息获取回调
public interface ASOnThirdInfoGetCallback extends NPBaseApiCallback {
    /**
     * 返回数据
     * @param thirdInfos 三方信息列表
     */
    void onThirdInfoGet(List<ASThirdInfo> thirdInfos);
}
