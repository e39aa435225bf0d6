/*
 * Maps verify_verify_type to SMS (0 or absent) or voice (1).
 */
package com.wellevia.accountsdk.ui.verify.typehelper;

import android.content.Intent;

public class VerifyTypeFactory {

    public static VerifyType create(Intent intent) {
        int verifyType = intent.getIntExtra("verify_verify_type", 0);

        if (verifyType == 0) {
            // 短信验证
            return new SmsVerifyType();
        } else if (verifyType == 1) {
            // 语音验证
            return new VoiceVerifyType();
        }
        // Any other value yields null, which callers must handle.
        return null;
    }
}
