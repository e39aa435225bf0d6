package com.wellevia.push.base;

/**
 * The vendor configs the host app set; a vendor that was not configured returns null.
 */
public interface ConfigProvider {
    AppConfig getHmsClientConfig();

    AppConfig getOppoClientConfig();

    AppConfig getVivoClientConfig();

    AppConfig getXiaoMiClientConfig();
}
