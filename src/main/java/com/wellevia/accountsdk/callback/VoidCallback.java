/*
 * Single-method callback signalling completion, carrying neither result nor error.
 */
package com.wellevia.accountsdk.callback;

public interface VoidCallback {
    void onComplete();
}
