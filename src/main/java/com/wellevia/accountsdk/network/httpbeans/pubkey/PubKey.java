/*
 * Plain holder for two key strings, pubKey and rsaKey, reachable both as public fields and through
 * getters and setters.
 */
package com.wellevia.accountsdk.network.httpbeans.pubkey;

public class PubKey {

    public String pubKey;
    public String rsaKey;

    public String getPubKey() {
        return pubKey;
    }

    public String getRsaKey() {
        return rsaKey;
    }

    public void setPubKey(String pubKey) {
        this.pubKey = pubKey;
    }

    public void setRsaKey(String rsaKey) {
        this.rsaKey = rsaKey;
    }
}
