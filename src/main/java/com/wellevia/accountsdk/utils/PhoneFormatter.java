package com.wellevia.accountsdk.utils;

import android.text.TextUtils;

import java.util.List;

/**
 * 手机号显示格式
 */
public class PhoneFormatter {

    /**
     * 11 位号码按 3-4-4 分组，如 13800000000 -> "138 0000 0000"；其他长度原样返回。
     */
    public static String format(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    public static String[] toStringArray(List<String> list) {
        return list.toArray(new String[0]);
    }
}
