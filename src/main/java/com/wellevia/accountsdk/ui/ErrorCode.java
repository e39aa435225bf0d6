/*
 * Error codes, each with a number and a message, passed to callers; VerifyTicketBindHandler
 * reports LOGIN_USER_CANCEL on cancel. The fields are public and have setters, so a change affects
 * every user of that constant.
 */
package com.wellevia.accountsdk.ui;

public enum ErrorCode {
    SDK_NOT_INIT(-100, "SDK未初始化"),

    LOGIN_USER_CANCEL(-101, "用户取消"),

    PARAMS_ERROR(-102, "传入参数不合法"),

    ;

    public int code;
    public String message;

    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
