package com.wellevia.dfga.sdk.manager.third;

import com.wellevia.dfga.sdk.utils.IProguard;

/**
 * Third-party account kinds a host app can report with a login.
 */
public enum LoginType implements IProguard {
    WEIXIN, QQ, APPLE, SINA, OTHER
}
