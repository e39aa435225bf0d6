package com.sdk.mxsdk.im.core;

public class SdkVersion {
    public static final String VERSION = "2.1.1.0";

    public static String getShowVersionInfo() {
        return VERSION;
    }
}
