/*
 * Exception whose message comes from a StatusInfo or is given directly; handed to onError.
 */
package com.wellevia.accountsdk.auth;

import com.wellevia.accountsdk.models.StatusInfo;

public class AuthException extends Exception {
    public AuthException(StatusInfo status){
        super(status.getMessage());
    }

    public AuthException(String message) {
        super(message);
    }
}
