/*
 * Stand-in for HMS Core's instance id (closed Huawei SDK). Without HMS Core there is no token:
 * getToken fails as the real SDK does when HMS Core is unavailable.
 */
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS Core is not available");
    }
}
