/*
 * Serialises permission requests through a static queue. requestPermission enqueues a
 * PermissionBean and, if nothing is running, calls processNextRequest. That method answers
 * requests whose permissions are already granted straight from the queue. Otherwise it launches
 * PermissionSupportActivity and leaves the request at the head for the activity to poll. Each
 * finished request calls processNextRequest again. An empty queue clears requesting and
 * currentActivity. All of this is plain static state with no synchronisation.
 */
package com.tortatix.permission.newapi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class PermissionUtil {
    public static Queue<PermissionBean> pendingRequests = new LinkedList<>();
    public static boolean requesting = false;
    /**
     * Used both to check permissions and to launch the host; each requestPermission call replaces
     * it with the latest caller.
     */
    public static Activity currentActivity;
    public static final String PERMISSION_SDK_VERSION = "2.2.2-MainLand";

    public static void processNextRequest() {
        if (!pendingRequests.isEmpty()) {
            PermissionBean request = pendingRequests.peek();
            boolean permissionsGranted = true;
            // Below API 23 the check is skipped and the request counts as granted, so its callback
            // fires at once with all keys granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (String permission : request.getPerms().keySet()) {
                    if (currentActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        permissionsGranted = false;
                        break;
                    }
                }
            }
            if (permissionsGranted) {
                request.getCallbacks().onPermissionResult(new ArrayList<>(request.getPerms().keySet()), new ArrayList<>(), new ArrayList<>());
                pendingRequests.poll();
                // Recursion continues through consecutive already-granted requests. Their
                // callbacks get fresh lists built from the map keys.
                processNextRequest();
                Log.d("PermissionUtil", "requestPermission: 已有权限，直接回调，不打开新页面检查");
            } else {
                Intent intent = new Intent(currentActivity, PermissionSupportActivity.class);
                currentActivity.startActivity(intent);
                currentActivity.overridePendingTransition(0, 0);
            }
        } else {
            requesting = false;
            currentActivity = null;
        }
    }

    /**
     * 请求系统权限，可在对话框由用户决策是否跳往App详情设置页手动赋予权限
     *
     * @param activity    发起请求的Activity
     * @param showSetting 是否以决策框形式提示用户决策是否跳往App详情设置页手动赋予权限
     * @param tips        向用户传递的解释字符串，长度应为3,分别对应第一次提示、被拒后提示和永久拒绝后提示
     * @param perms       所需求的权限列表以键值对声明
     * @param callback    权限申请结果回调
     */
    public static void requestPermission(Activity activity, boolean showSetting, String[] tips, LinkedHashMap<String, String> perms, PermissionUtil.PermissionCallback callback) {
        PermissionBean request = new PermissionBean(showSetting, tips, perms, callback);
        pendingRequests.add(request);
        currentActivity = activity;
        // requesting stays true until the queue drains, so a call made while a request is in
        // progress only enqueues.
        if (!requesting) {
            requesting = true;
            processNextRequest();
        }
    }

    /**
     * 权限回调接口
     */
    public interface PermissionCallback {
        /**
         * @param grantedPermissions         已授权的权限
         * @param notGrantedPermissions      未授权的权限
         * @param permanentlyDenyPermissions 被永久拒绝的权限，可提示用户跳到应用程序设置页面手动授权
         */
        void onPermissionResult(List<String> grantedPermissions,
                                List<String> notGrantedPermissions,
                                List<String> permanentlyDenyPermissions);
    }
}
