/*
 * Integer error-code constants that callers can compare against the code passed to onError.
 */
package com.wellevia.accountsdk.network;

public class ErrorCodes {

    public static final int ERROR_CODE_10040 = 10040;
    public static final int ERROR_CODE_10041 = 10041;
    public static final int ERROR_CODE_10042 = 10042;
}
