package com.sdk.mxsdk.im.core.util;

import android.util.Base64;

/**
 * Base64 编解码，null 输入得到 null
 */
public class Base64Utils {

    public static String encode(byte[] data, int flags) {
        return data == null ? null : Base64.encodeToString(data, flags);
    }

    public static byte[] decode(String data, int flags) {
        return data == null ? null : Base64.decode(data, flags);
    }
}
