package com.wellevia.push.base;

/**
 * One vendor's app id and key.
 */
public interface AppConfig {
    String getAppId();

    String getAppKey();
}
