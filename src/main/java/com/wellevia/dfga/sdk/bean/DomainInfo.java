package com.wellevia.dfga.sdk.bean;

/**
 * Report domains read from assets/domain.json.
 */
public class DomainInfo {
    public String primaryDomain;
    public String secondaryDomain;
    public String tertiaryDomain;

    public String getPrimaryDomain() {
        return primaryDomain;
    }

    public String getSecondaryDomain() {
        return secondaryDomain;
    }

    public String getTertiaryDomain() {
        return tertiaryDomain;
    }
}
