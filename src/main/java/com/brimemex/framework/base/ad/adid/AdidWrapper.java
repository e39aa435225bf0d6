/*
 * Instance wrapper that passes the advertising ID request straight to AdidHelper; the ID comes
 * back only through the listener.
 */
package com.brimemex.framework.base.ad.adid;

import android.content.Context;

import com.wellevia.framework.base.ad.adid.OnGetAdidListener;

import app.adid.AdidHelper;

public class AdidWrapper {

    /**
     * 获取Adid，结果通过listener回调
     */
    public void getAdid(Context context, OnGetAdidListener listener){
        AdidHelper.requestAdid(context, listener);
    }
}
