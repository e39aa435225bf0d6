package com.wellevia.accountsdk.network.httpbeans;

/**
 * 接口返回外层结构 {code, message, result}，code 为 0 表示成功。
 */
public class BaseHttpResult<T> {
    public int code;
    public String message;
    public T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
