/*
 * Error codes with Chinese messages that the SDK raises itself, grouped by range: -100s for SDK
 * state and network, -200s for third-party auth (WeChat -201/-202, QQ -251/-252), -9000s for bad
 * parameters, and -10000 as the catch-all.
 */
package com.wellevia.accountsdk.noui.apibeans;

public enum ASApiErrorLocal {
    SDK_NOT_INIT(-100, "SDK未初始化"),
    NET_ERROR(-101, "网络错误"),
    SERVER_ERROR(-102, "服务器错误"),
    CONNECT_TIMEOUT(-103, "连接超时"),
    THIRD_PARTY_AUTH_ERROR(-200, "三方授权失败"),
    THIRD_PARTY_WX_UNINSTALL(-201, "微信未安装"),
    THIRD_PARTY_WX_MISSING_CONFIG(-202, "微信APPID未配置"),
    THIRD_PARTY_QQ_UNINSTALL(-251, "QQ未安装"),
    THIRD_PARTY_QQ_MISSING_CONFIG(-252, "QQAPPID未配置"),

    PARAMS_ERROR(-9000, "参数错误"),
    PARAMS_ERROR_MOBILE_NULL(-9001, "手机号为空"),
    PARAMS_ERROR_PASSWORD_NULL(-9002, "密码为空"),
    PARAMS_ERROR_SMSCODE_NULL(-9003, "验证码为空"),
    PARAMS_ERROR_TICKET_NULL(-9004, "ticket为空"),
    PARAMS_ERROR_TOKEN_NULL(-9005, "token为空"),

    OTHER_ERROR(-10000, "其他错误");

    public int code;
    public String msg;

    private ASApiErrorLocal(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * These setters change the shared enum constant itself, so a new code or message is seen by
     * every later use of that constant in the process.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
