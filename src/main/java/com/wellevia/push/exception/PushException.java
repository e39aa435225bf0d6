package com.wellevia.push.exception;

public class PushException extends Exception {

    private final int errorCode;

    public PushException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * 10002 means a manifest self-check failed.
     */
    public int getErrorCode() {
        return errorCode;
    }
}
