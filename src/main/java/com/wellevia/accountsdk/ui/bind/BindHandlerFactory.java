/*
 * Chooses a BindHandler from the intent's bind_type: 2 gives a ticket bind, 1 a third-party-login
 * bind, and anything else null. The handler parses the intent before the activity is attached.
 */
package com.wellevia.accountsdk.ui.bind;

import android.content.Intent;

import com.wellevia.accountsdk.ui.ASBaseActivity;

public class BindHandlerFactory {
    public static BindHandler createHandler(ASBaseActivity activity, Intent intent) {
        int bindType = intent.getIntExtra("bind_type", -1);
        // A missing extra defaults to -1 and returns null before any handler is made; values such
        // as 0 or 3 also end as null below.
        if (bindType < 0) {
            return null;
        }
        BindHandler handler = null;
        if (bindType == 2) {
            // 独立绑定
            handler = new VerifyTicketBindHandler();
        } else if (bindType == 1) {
            // 三方登录触发绑定
            handler = new ThirdLoginBindHandler();
        }
        if (handler != null) {
            handler.parseIntent(intent);
            handler.attachActivity(activity);
        }
        return handler;
    }
}
