/*
 * Integer result codes for push operations: PLATFORM_SUCCESS is 0, and the four error codes run
 * from 1 to 4.
 */
package com.wellevia.push.bean;

/**
 * 操作推送回调码常量类
 */

public class WPPushResponseCode {
    /**
     * 成功
     */
    public static final int PLATFORM_SUCCESS = 0;

    public static final int ERROR_APP_NOT_OPEN = 1;

    public static final int ERROR_SYS_NOT_OPEN = 2;

    /**
     * 来自于服务端的错误
     */
    public static final int ERROR_FROM_SERVER = 3;

    /**
     * 未初始化
     */
    public static final int ERROR_NOT_INIT = 4;

}
