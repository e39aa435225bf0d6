package com.wellevia.dfga.sdk.utils;

/**
 * Return codes of the public API; API_OK means accepted, every error is negative.
 */
public class APIErrorCode {
    public static final int API_OK = 0;
    public static final int INTERNAL_ERROR = -1;
    public static final int PARAMS_IS_NULL = -2;
    public static final int INVALID_KEY_PREFIX = -3;
    public static final int KEY_IS_TOO_LONG = -4;
    public static final int INVALID_VALUE_PREFIX = -5;
    public static final int INVALID_VALUE_TYPE = -6;
}
