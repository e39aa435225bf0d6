/*
 * Replaces selected values of a parameter map in place with RSA ciphertext, using RsaEncrypt and a
 * public key embedded as a Base64 string.
 */
package com.wellevia.activity.utils.crypto;

import android.text.TextUtils;

import com.wellevia.activity.utils.LogUtils;

import java.util.HashMap;

public class MapEncryptor {
    /**
     * filedNames is a comma-separated list matched exactly against map keys, e.g. "phone,name"
     * encrypts those two entries, and names that are absent or have empty values are skipped.
     * split drops trailing empty strings, so the early return fires only for input made of commas
     * alone, such as ",".
     */
    public static void encryptFields(HashMap<String, String> paramMap, String filedNames) {
        String[] needEncryptFields = filedNames.split(",");
        if (needEncryptFields.length <= 0) {
            return;
        }
        LogUtils.logInfo("size = " + paramMap.size());
        for (String field : needEncryptFields) {
            String raw = paramMap.get(field);
            if (!TextUtils.isEmpty(raw)) {
                try {
                    String cipherText = RsaEncrypt.encrypt(raw, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCczvytzE57wosoVAj/QaIqnjz9T73FgOpdq6Vst24ZTgV3nEx9+JiEa7mYufHx6XrSqMOcDrFt3IiQMpzddxEuaPA1HO0M4nsTVhFnu+Q+57gKhysW1eIL4oHMFiW+8QzYAm8m5GqZ3ukX54KkGunYBQEoXZAoF96ljO1dzCTAWwIDAQAB");
                    // Every '+' in the Base64 output becomes '-'; other characters, including '/',
                    // '=' and the line breaks added by Base64.DEFAULT, stay as they are.
                    if (cipherText.contains("+")) {
                        cipherText = cipherText.replaceAll("\\+", "-");
                    }
                    paramMap.put(field, cipherText);
                } catch (Exception e) {
                    LogUtils.logError(e.toString());
                }
            }
        }
    }
}
