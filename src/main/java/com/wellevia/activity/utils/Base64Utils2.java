/*
 * Decodes a Base64 string with Android's default flags, turns the bytes into text with the
 * platform default charset, and logs the result before returning it.
 */
package com.wellevia.activity.utils;

import android.util.Base64;

public class Base64Utils2 {
    public static String decodeBase64(String base64String) {
        //进行Base64解码
        byte[] bytes = Base64.decode(base64String, Base64.DEFAULT);

        // 输出解码后的明文
        String result = new String(bytes);
        LogUtils.logDebug("result = " + result);
        return result;
    }

}
