/*
 * Stand-in for vivo push (a closed vendor SDK, not on a registry reached here). Outside vivo's
 * ROM push is unsupported: turning it on fails with a non-zero state and there is no reg id.
 */
package com.vivo.push;

import android.content.Context;

public class PushClient {
    public static PushClient getInstance(Context context) {
        return new PushClient();
    }

    public boolean isSupport() {
        return false;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(101);
    }

    public String getRegId() {
        return null;
    }
}
