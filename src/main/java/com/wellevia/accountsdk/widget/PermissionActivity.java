package com.wellevia.accountsdk.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.wellevia.accountsdk.callback.ActionCallback;

import org.json.JSONArray;

/**
 * 透明页：申请动态权限，全部授予回调 onSuccess，否则 onFailure（被拒权限的 JSON 数组）。
 */
public class PermissionActivity extends Activity {
    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 1001;

    public static ActionCallback pendingCallback;

    public static void start(Context context, String[] permissions, ActionCallback callback) {
        pendingCallback = callback;
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null || permissions.length == 0) {
            finish();
            return;
        }
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        JSONArray denied = new JSONArray();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.put(permissions[i]);
            }
        }
        ActionCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            if (denied.length() == 0 && permissions.length > 0) {
                callback.onSuccess();
            } else {
                callback.onFailure(denied.toString());
            }
        }
        finish();
    }
}
