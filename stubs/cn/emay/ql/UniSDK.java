/*
 * Stand-in for the closed Emay one-key login SDK (cn.emay.ql, vendor AAR, not served).
 * Carrier one-key login is not available here: init and login report "unavailable", so the
 * account SDK goes on with its own login page. Only the members the account SDK calls.
 */
package cn.emay.ql;

import android.content.Context;
import android.view.View;

import cn.emay.ql.listeners.InitCallback;
import cn.emay.ql.listeners.LoginCallback;
import cn.emay.ql.listeners.OnCustomListener;
import cn.emay.ql.utils.LoginUiConfig;

public class UniSDK {
    public static final String UNAVAILABLE = "unavailable";
    private static final UniSDK INSTANCE = new UniSDK();

    public static UniSDK getInstance() {
        return INSTANCE;
    }

    public void initAuth(Context context, String appId, String appKey, InitCallback callback) {
        callback.onFailed(UNAVAILABLE);
    }

    public void login(Context context, LoginCallback callback, LoginUiConfig config, boolean autoFinish) {
        callback.onFailed(UNAVAILABLE);
    }

    public void closeAuthActivity() {
    }

    public void addOnCustomClickListener(View view, final OnCustomListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }
}
