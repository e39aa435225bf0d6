/*
 * Holds a parsed result reply with an integer code and a message.
 */
package com.wellevia.dfga.sdk.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Operation result
 */
public class OpsResult2 {

    /**
     * The JSON key is "Result" with a capital R, while the message uses lower-case "msg"; Gson
     * matches these names exactly.
     */
    @SerializedName("Result")
    @Expose
    public int result;

    @SerializedName("msg")
    @Expose
    public String message;

    public OpsResult2() {

    }

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "OpsResult{" +
                "result=" + result +
                ", message='" + message + '\'' +
                '}';
    }
}
