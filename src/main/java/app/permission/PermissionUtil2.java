/*
 * Runs permission requests one at a time through a static FIFO queue. requestPermissions wraps its
 * arguments in a PermissionBean, queues it, records the calling activity, and starts processing
 * only when no request is running. processQueue looks at the request at the head of the queue. If
 * every permission is already granted, it reports them, removes that request and moves on to the
 * next. Otherwise it starts PermissionSupportActivity without a transition animation.
 * PermissionInternal calls processQueue whenever a request ends. An empty queue clears the static
 * state.
 */
package app.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.wellevia.permission.newapi.PermissionSupportActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

/**
 * Queues permission requests and handles them one at a time through PermissionSupportActivity.
 */

public class PermissionUtil2 {

    public static final String VERSION_NAME = "2.2.6-MainLand";
    /**
     * Guards against starting a second processing chain while one is already running; it is
     * cleared only when processQueue finds the queue empty.
     */
    public static boolean isRequesting = false;
    /**
     * Each call replaces this, so the most recent caller's activity is used to check permissions
     * and launch the support activity.
     */
    public static Activity currentActivity = null;
    public static Queue<PermissionBean> requestQueue = new LinkedList<>();

    public static void requestPermissions(Activity activity, boolean isShowSetting, String[] tips, LinkedHashMap<String, String> perms, PermissionCallback callbacks) {
        PermissionBean permissionBean = new PermissionBean(isShowSetting, tips, perms, callbacks);
        requestQueue.add(permissionBean);
        PermissionUtil2.currentActivity = activity;
        if (!isRequesting) {
            isRequesting = true;
            processQueue();
        }
    }


    public static void processQueue() {
        if (!requestQueue.isEmpty()) {
            // peek leaves the request at the head of the queue while it is checked or handed to
            // the support activity.
            PermissionBean currentPermission = requestQueue.peek();
            boolean isAllPermissionAllowed = true;
            Set<String> keySet = currentPermission.getPerms().keySet();
            // Below M the loop is skipped, so every permission counts as allowed and is reported
            // granted at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (String key : keySet) {
                    if (PermissionUtil2.currentActivity.checkSelfPermission(key) != PackageManager.PERMISSION_GRANTED) {
                        isAllPermissionAllowed = false;
                        break;
                    }
                }
            }
            if (isAllPermissionAllowed) {
                // All keys are reported as granted, with empty denied and permanently denied
                // lists.
                currentPermission.getCallbacks().onPermissionResult(new ArrayList<>(currentPermission.getPerms().keySet()), new ArrayList<>(), new ArrayList<>());
                requestQueue.poll();
                // Recursing handles the next queued request, adding one call level for each
                // request that was already fully granted.
                processQueue();
                Log.d("PermissionUtil", "requestPermission: \u5df2\u6709\u6743\u9650\uff0c\u76f4\u63a5\u56de\u8c03\uff0c\u4e0d\u6253\u5f00\u65b0\u9875\u9762\u68c0\u67e5");
            } else {
                // 申请权限
                Intent targetIntent = new Intent(PermissionUtil2.currentActivity, PermissionSupportActivity.class);
                PermissionUtil2.currentActivity.startActivity(targetIntent);
                PermissionUtil2.currentActivity.overridePendingTransition(0, 0);
            }
        } else {
            // Resetting both fields lets the next requestPermissions call start a new chain and
            // drops the reference to the activity.
            PermissionUtil2.currentActivity = null;
            isRequesting = false;
        }
    }

    public interface PermissionCallback {
        void onPermissionResult(List<String> grantedList, List<String> deniedList, List<String> permanentlyDeniedList);
    }

}
