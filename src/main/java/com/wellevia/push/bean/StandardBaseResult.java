/*
 * Generic response envelope holding code, message, result and traceid. Gson maps it through the
 * SerializedName and Expose annotations, or the String constructor fills it from raw JSON.
 */
package com.wellevia.push.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class StandardBaseResult<T> {
    /**
     * Stays 0 unless the response or a constructor sets it.
     */
    @SerializedName("code") @Expose public int code = 0;
    @SerializedName("message") @Expose public String message;
    @SerializedName("result") @Expose public T result;
    @SerializedName("traceid") @Expose public String traceId;

    public StandardBaseResult() {

    }

    public StandardBaseResult(int code) {
        super();
        this.code = code;
    }

    /**
     * Missing members fall back to the optInt and optString defaults, and only unparsable JSON
     * throws. The result member is stored in its string form through an unchecked cast to T, and
     * traceId stays null.
     */
    public StandardBaseResult(String str) throws JSONException {
        super();
        JSONObject jsonObject = new JSONObject(str);
        code = jsonObject.optInt("code");
        message = jsonObject.optString("message");
        result = (T)jsonObject.optString("result");
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    @Override public String toString() {
        return "StandardBaseResult{"
            + "code="
            + code
            + ", message='"
            + message
            + '\''
            + ", result="
            + result
            + ", traceId='"
            + traceId
            + '\''
            + '}';
    }
}
