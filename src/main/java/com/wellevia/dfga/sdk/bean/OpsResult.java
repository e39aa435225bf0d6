/*
 * Wraps a server response: result and message come from OpsResult2, and the JSON data key is
 * parsed by Gson into a Config2.
 */
package com.wellevia.dfga.sdk.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 接口响应返回体
 */
public class OpsResult extends OpsResult2 {

    @Expose
    @SerializedName("data")
    public Config2 data;

    public Config2 getData() {
        return data;
    }

    @Override
    public String toString() {
        return "OpsResult{" +
                "result=" + result +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

}
