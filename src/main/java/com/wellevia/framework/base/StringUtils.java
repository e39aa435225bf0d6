/*
 * Treats a string as valid only when it is non-empty and differs from DeviceUtils.NULL.
 */
package com.wellevia.framework.base;

import android.text.TextUtils;

import com.wellevia.framework.base.device.DeviceUtils;

public class StringUtils {

    /**
     * 判断字符串是否有效
     *
     * @return boolean
     */
    public static boolean isValidString(String value) {
        if (TextUtils.isEmpty(value) || DeviceUtils.NULL.equals(value)) {
            return false;
        }
        return true;
    }
}
