/*
 * Shows short toasts centred on screen, and substitutes the SDK's network-error text when the
 * error code is zero or negative.
 */
package com.wellevia.accountsdk.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.wellevia.accountsdk.R;

/**
 * ToastUtils2
 *
 * Toast操作类
 */
public class ToastUtils2 {

    public static void showToastOrNetError(Context context, int errorCode, String message) {
        String tip = context.getString(R.string.as_net_error);
        // For example, errorCode -1 shows the as_net_error string, while errorCode 1001 shows
        // message as given.
        showToast(context, errorCode <= 0 ? tip : message);
    }

    public static void showToast(Context context, String message) {
        showToastWithDuration(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToastWithDuration(Context context, String message, int duration) {
        Toast toast = Toast.makeText(context, message, duration);
        //设置toast的对其方式
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }
}
