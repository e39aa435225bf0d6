/*
 * Lists the access point regions a config can name; two of them are deprecated.
 */
package com.wellevia.dfga.sdk;

import com.wellevia.dfga.sdk.utils.IProguard;

public enum AccessType implements IProguard {
    MAIN_LAND, // 中国大陆
    OVERSEA, // 海外
    @Deprecated
    EAST_ASIA, // 东亚
    @Deprecated
    DEFAULT
}
