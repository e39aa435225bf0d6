/*
 * Error codes paired with user-facing messages; AuthManager copies both into a StatusInfo when it
 * rejects a login before any handler runs.
 */
package com.wellevia.accountsdk.auth;

public enum AuthErrorCode {
    AUTH_CANCEL(600000, "取消授权"),
    UNSUPPORTED(600001, "不支持的授权类型"),
    NOT_INSTALLED(600002, "未安装应用"),
    MISSING_MEDIA_CONFIG(600003, "缺少渠道配置");

    public final int code;
    public final String message;

    AuthErrorCode(int errCode, String errMsg){
        this.code = errCode;
        this.message = errMsg;
    }

    public int getCode(){
        return this.code;
    }

    public String getMessage(){
        return this.message;
    }
}
