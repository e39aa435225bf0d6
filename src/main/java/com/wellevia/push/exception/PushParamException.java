package com.wellevia.push.exception;

public class PushParamException extends Exception {

    public PushParamException(String message) {
        super(message);
    }
}
