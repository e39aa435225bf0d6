/*
 * Hosts one queued permission request by handing a PermissionBean to a PermissionRequester bound
 * to this activity, and forwards permission and activity results to it. Returning currentRequest
 * from onRetainNonConfigurationInstance lets a recreated instance restart the same request instead
 * of polling the queue again. The helper finishes this activity after reporting.
 */
package com.tortatix.permission.newapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PermissionSupportActivity extends Activity {
    /**
     * Request code for the system permission dialog; handlePermissionResult ignores results with
     * any other code.
     */
    public final int requestCode = 0x11102;
    public PermissionRequester helper;
    private PermissionBean currentRequest;

    @Override
    public Object onRetainNonConfigurationInstance() {
        return currentRequest;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // helper is null when onCreate stopped early, so any results are then dropped.
        if (helper != null) {
            helper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes the head of the queue that PermissionUtil.processNextRequest left in place, or the
        // request carried over from a recreated instance; a request missing tips, perms or
        // callbacks is dropped and the whole chain stops.
        PermissionBean request = (PermissionBean) getLastNonConfigurationInstance();
        if (request == null) {
            request = PermissionUtil.pendingRequests.poll();
        }
        currentRequest = request;
        if (request == null || request.getTips() == null
                || request.getPerms() == null || request.getCallbacks() == null) {
            PermissionSupportActivity.this.finish();
            this.overridePendingTransition(0, 0);
            PermissionUtil.requesting = false;
            return;
        }
        helper = new PermissionRequester(PermissionSupportActivity.this);
        helper.requestWithSettings(requestCode, request.isShowSetting(), request.getTips(), request.getPerms(), request.getCallbacks());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (helper != null) {
            helper.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }
}
