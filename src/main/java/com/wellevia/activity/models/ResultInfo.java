/*
 * Result of a call, held as a numeric code and a message and rendered by hand into a JSON string.
 */
package com.wellevia.activity.models;

import org.json.JSONObject;

public class ResultInfo {
    public int code;
    public String message;

    public ResultInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String toJson() {
        StringBuilder builder = new StringBuilder();

        builder.append("{\"code\":");
        builder.append(code);
        builder.append(",\"message\":");
        // quote escapes the message, and a null message becomes the quoted text null. Example:
        // code 0 and message ok give {"code":0,"message":"ok"}.
        builder.append(JSONObject.quote(String.valueOf(message)));
        builder.append("}");

        return builder.toString();
    }
}
