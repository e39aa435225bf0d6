package com.sdk.mxsdk.im.core.util.network;

public enum NetworkType {
    NETWORK_WIFI,
    NETWORK_5G,
    NETWORK_4G,
    NETWORK_UNKNOWN
}
