/*
 * Runs one permission request inside a host activity. It sorts the requested permissions into
 * granted and denied lists, explains the request in a dialog, asks the system for the denied ones,
 * and then retries, offers the app details settings page, or reports the outcome. Three lists hold
 * the shared state across these steps, and the callback receives those same list objects. The host
 * must call requestWithSettings or initRequest first, then forward onRequestPermissionsResult to
 * handlePermissionResult and onActivityResult to handleActivityResult. Each reporting path calls
 * the callback, then PermissionUtil.processNextRequest, then finishes the host.
 */
package com.tortatix.permission.newapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PermissionRequester {

    /**
     * Only initRequest sets this field, and the three lists below stay null until initRequest
     * creates them, so every handler assumes initRequest has run.
     */
    public PermissionUtil.PermissionCallback callback;
    // 承载权限申请流程的Activity
    public Activity activity;
    // 已授权的权限列表
    public List<String> grantedPermissions;
    // 未授权的权限列表
    public List<String> deniedPermissions;
    // 被永久拒绝的权限列表
    public List<String> permanentlyDeniedPermissions;
    // 权限与描述的映射表
    public LinkedHashMap<String, String> permissionDescriptions;
    // 文案
    public String[] tips;
    // 请求码
    public int requestCode;
    //设置界面请求码
    public final int settingsRequestCode = 0x11101;

    /**
     * Picks one of two forms of the permanently-denied dialog: Settings plus Cancel, or a single
     * OK. Only the permanently-denied dialog reads it.
     */
    public boolean showSetting = false;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    /**
     * Checks the permission for this process's own pid and uid. Used for the first sort and again
     * after the user returns from settings.
     */
    private int getPermissionStatus(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /**
     * Starts the details page with settingsRequestCode, so its return reaches handleActivityResult
     * through the host's onActivityResult.
     */
    private void openAppSettings() {
        Uri packageURI = Uri.parse("package:" + this.activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        activity.startActivityForResult(intent, settingsRequestCode);
    }

    /**
     * 批量请求权限
     */
    private void requestPermissionList(Activity context, List<String> deniedPermissions) {
        // toArray fills the pre-sized array. The request code is the one stored by initRequest,
        // which handlePermissionResult later compares against.
        String[] list = new String[deniedPermissions.size()];
        requestPermissionsCompat(context, deniedPermissions.toArray(list), requestCode);
    }

    private void requestPermissionsCompat(Activity activity, String[] permissions, int requestCode) {
        // Below API 23 nothing is requested and no result arrives. initRequest never gets here at
        // that level, because hasPermissions then reports everything granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, requestCode);
        }

    }

    /**
     * 首次权限申请的提示对话框
     */
    private void showFirstTipsDialog(Context context) {
        // tips[0] is the first-request text, and each denied permission's description is appended
        // in bold. For example, tips[0]="Need" with denied [CAMERA] mapped to "Camera" gives
        // "Need: <b>Camera</b> ". A permission missing from the map appends "null".
        StringBuilder endOfTips = new StringBuilder(this.tips[0] + ":");
        for (int i = 0; i < deniedPermissions.size(); i++) {
            endOfTips.append(" <b>").append(permissionDescriptions.get(deniedPermissions.get(i))).append("</b> ");
        }
        Log.d("PermissionInternal", "First Tips:\n" + endOfTips);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context,
                AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        // The dialog is not cancelable, so OK is the only way on, and it requests exactly the
        // current denied list.
        dialogBuilder.setMessage(Html.fromHtml(endOfTips.toString()))
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dispatchRequest(PermissionRequester.this, getActivity(PermissionRequester.this), getDeniedPermissions(PermissionRequester.this));
                    }
                });
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    /**
     * 是否永久拒绝
     */
    private boolean isPermanentlyDenied(Activity activity, String permission) {
        // Treats "no rationale would be shown" as permanent denial. Below API 23
        // shouldShowRationale is false, so this returns true.
        return !shouldShowRationale(activity, permission);
    }

    /**
     * 权限是否被拒绝
     *
     * @param perms 要请求授权的权限列表
     * @return true:没被拒绝
     */
    private boolean hasPermissions(Context context, LinkedHashMap<String, String> perms) {
        // Fills grantedPermissions and deniedPermissions as a side effect, skipping duplicates on
        // API 23+. Returns true only when nothing is denied.
        List<String> permissions = new ArrayList<>();
        for (Map.Entry<String, String> stringStringEntry : perms.entrySet()) {
            permissions.add(stringStringEntry.getKey());
        }
        // Below API 23 permissions are granted at install time, so every key is recorded as
        // granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Log.d("PermissionInternal", "hasPermissions: API version < M, returning true by default");

            // 低于M版本时全部视为已授权
            grantedPermissions.addAll(permissions);
            return true;
        } else {
            for (String permission : permissions) {
                boolean hasPerm = (getPermissionStatus(context, permission) == PackageManager.PERMISSION_GRANTED);
                Log.d("PermissionInternal", "权限 " + permission + (hasPerm ? "已授权" : "无权限"));
                if (hasPerm) {
                    if (!grantedPermissions.contains(permission)) {
                        grantedPermissions.add(permission);
                    }
                } else {
                    if (!deniedPermissions.contains(permission)) {
                        deniedPermissions.add(permission);
                    }
                }
            }

            return deniedPermissions.size() == 0;
        }
    }

    /**
     * Closes the host with no transition animation; overridePendingTransition(0, 0) must follow
     * finish to take effect.
     */
    private void finishActivity() {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    private boolean shouldShowRationale(Activity activity, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
        return false;
    }

    /**
     * 请求权限结果回调后的处理
     */
    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results carrying any code other than the one given to initRequest are ignored.
        if (requestCode != this.requestCode) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];

            // 权限授予失败
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // 永久拒绝
                if (isPermanentlyDenied(activity, permission)) {
                    // The permission moves only if it is still in the denied list and not already
                    // permanent, so it is never in both lists.
                    if (!permanentlyDeniedPermissions.contains(permission)) {
                        if (deniedPermissions.contains(permission)) {
                            Log.d("PermissionInternal", "永久拒绝：" + permission);
                            permanentlyDeniedPermissions.add(permission);
                            deniedPermissions.remove(permission);
                        }
                    }
                }
            }
            // 授权成功
            else {
                // A grant is recorded only for a permission still listed as denied. Any other
                // grant result just logs an error and changes nothing.
                if (!grantedPermissions.contains(permission) && deniedPermissions.contains(permission)) {
                    grantedPermissions.add(permission);
                    deniedPermissions.remove(permission);
                } else {
                    Log.e("PermissionInternal", "onRequestPermissionsResult:::ERROR");
                }
            }
        }// end-for
        // 如果被拒绝列表中有元素，说明有权限被拒绝
        if (deniedPermissions.size() != 0) {
            // Askable denials take priority. For example, CAMERA denied with a rationale and MIC
            // denied permanently give denied=[CAMERA] and permanent=[MIC]. The retry dialog then
            // lists both, but Retry re-requests only CAMERA.
            showRetryDialog(activity);
            return;
        }
        // 如果被永久拒绝列表中有元素，说明有权限被永久拒绝
        if (permanentlyDeniedPermissions.size() != 0) {
            showPermanentlyDeniedDialog(activity, permanentlyDeniedPermissions);
            return;
        }
        // 全部已授权时回调并处理下一个请求
        if (grantedPermissions.size() != 0) {
            // Reached only when both denied lists are empty, meaning every requested permission
            // ended up granted. The callback runs before processNextRequest, which may launch the
            // next host before this one finishes.
            callback.onPermissionResult(grantedPermissions, deniedPermissions, permanentlyDeniedPermissions);
            PermissionUtil.processNextRequest();
            finishActivity();
        }
    }

    private void showRetryDialog(Context context) {
        // tips[1] is the retry text. It lists askable denials first, then permanent ones.
        StringBuilder endOfTips = new StringBuilder(this.tips[1] + ":");
        for (int i = 0; i < deniedPermissions.size(); i++) {
            endOfTips.append(" <b>").append(permissionDescriptions.get(deniedPermissions.get(i))).append("</b> ");
        }
        for (int i = 0; i < permanentlyDeniedPermissions.size(); i++) {
            endOfTips.append(" <b>").append(permissionDescriptions.get(permanentlyDeniedPermissions.get(i))).append("</b> ");
        }


        Log.d("PermissionInternal", "Retry Tips:\n" + endOfTips);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context,
                AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        // Retry re-requests only the askable denied list. Cancel reports the current three lists,
        // advances the queue and closes the host.
        dialogBuilder.setMessage(Html.fromHtml(endOfTips.toString())).setCancelable(false)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dispatchRequest(PermissionRequester.this, getActivity(PermissionRequester.this),
                                getDeniedPermissions(PermissionRequester.this));
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onPermissionResult(getGrantedPermissions(PermissionRequester.this),
                        getDeniedPermissions(PermissionRequester.this), getPermanentlyDeniedPermissions(PermissionRequester.this));
                PermissionUtil.processNextRequest();
                finishRequest(PermissionRequester.this);
            }
        });
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    private void showPermanentlyDeniedDialog(Context context, final List<String> permanentlyDeniedPermissions) {
        // tips[2] is the permanent-denial text. Both callers pass the permanentlyDeniedPermissions
        // field itself.
        StringBuilder str = new StringBuilder(this.tips[2] + ":");
        for (int i = 0; i < permanentlyDeniedPermissions.size(); i++) {
            str.append(" <b>").append(permissionDescriptions.get(permanentlyDeniedPermissions.get(i))).append("</b> ");
        }
        Log.d("PermissionInternal", "PermanentlyDenied Tips:\n" + str);

        // With showSetting, Settings opens the details page and the outcome arrives later in
        // handleActivityResult, while Cancel reports and advances. Without showSetting, the single
        // OK reports and advances directly.
        AlertDialog.Builder dialog = showSetting
                ? new AlertDialog.Builder(context,
                AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setTitle("警告").setCancelable(false).setMessage(
                Html.fromHtml(str.toString())).setPositiveButton("设置",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        jumpToAppSettings(PermissionRequester.this);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getCallback(PermissionRequester.this).onPermissionResult(getGrantedPermissions(PermissionRequester.this),
                        getDeniedPermissions(PermissionRequester.this), getPermanentlyDeniedPermissions(PermissionRequester.this));
                PermissionUtil.processNextRequest();
                finishRequest(PermissionRequester.this);
            }
        })
                : new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setTitle("警告")
                .setCancelable(false).setMessage(Html.fromHtml(str.toString()))
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getCallback(PermissionRequester.this).onPermissionResult(getGrantedPermissions(PermissionRequester.this),
                                getDeniedPermissions(PermissionRequester.this), permanentlyDeniedPermissions);
                        PermissionUtil.processNextRequest();
                        finishRequest(PermissionRequester.this);
                    }
                });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not used; the permission state is re-read instead.
        if (requestCode == settingsRequestCode) {
            boolean isDenied = false;
            // Re-checks each permanently denied permission and moves newly granted ones through
            // the iterator, so removal during the loop is allowed. Example: with permanent
            // [CAMERA, MIC] and only CAMERA enabled, CAMERA joins granted, permanent becomes
            // [MIC], and the dialog reappears for MIC.
            Iterator<String> iterator = this.permanentlyDeniedPermissions.iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                if (getPermissionStatus(this.activity,
                        next) == PackageManager.PERMISSION_GRANTED) {
                    this.grantedPermissions.add(next);
                    iterator.remove();
                } else {
                    isDenied = true;
                }
            }
            if (isDenied) {
                this.showPermanentlyDeniedDialog(this.activity,
                        this.permanentlyDeniedPermissions);
            } else {
                // deniedPermissions is empty here too, because the settings dialog is only reached
                // once that list is empty.
                this.callback.onPermissionResult(this.grantedPermissions, this.deniedPermissions,
                        this.permanentlyDeniedPermissions);
                PermissionUtil.processNextRequest();
                this.finishActivity();
            }
        }
    }

    /**
     * Stores the settings choice before starting, so the later permanently-denied dialog sees it.
     */
    public void requestWithSettings(int requestCode, boolean showSetting, String[] tips, LinkedHashMap<String, String> permissionDescriptions, PermissionUtil.PermissionCallback callback) {
        this.showSetting = showSetting;
        this.initRequest(requestCode, tips, permissionDescriptions, callback);
    }

    public void initRequest(int requestCode, String[] tips, LinkedHashMap<String, String> permissionDescriptions, PermissionUtil.PermissionCallback callback) {

        // tips is indexed 0 for the first dialog, 1 for retry and 2 for permanent denial. A null
        // array throws NullPointerException here instead.
        if (tips.length != 3) {
            throw new IllegalArgumentException("参数错误：传入的解释语句字符串数组长度应为3，分别对应第一次提示、重试提示和永久拒绝提示");
        }
        this.requestCode = requestCode;
        this.tips = tips;
        this.callback = callback;
        this.permissionDescriptions = permissionDescriptions;
        // Fresh lists are made on every call, and these are the objects later handed to the
        // callback.
        this.grantedPermissions = new ArrayList<>();
        this.deniedPermissions = new ArrayList<>();
        this.permanentlyDeniedPermissions = new ArrayList<>();
        // 流程概述:检查权限是否存在，已存在的加入已授权列表
        if (!hasPermissions(activity, this.permissionDescriptions)) {
            // 权限未存在的展示提示对话框，确定后发起权限申请
            showFirstTipsDialog(activity);
        } else {
            // 权限已授权，直接回调
            this.callback.onPermissionResult(grantedPermissions, deniedPermissions, permanentlyDeniedPermissions);
            // 处理下一个请求
            PermissionUtil.processNextRequest();
            // 关闭本帮助页
            finishActivity();
        }
    }

    /**
     * These static accessors serve the anonymous dialog listeners. They return the live field
     * lists as raw List.
     */
    public static List getGrantedPermissions(PermissionRequester permissionRequester) {
        return permissionRequester.grantedPermissions;
    }

    public static List getDeniedPermissions(PermissionRequester permissionRequester) {
        return permissionRequester.deniedPermissions;
    }

    public static List getPermanentlyDeniedPermissions(PermissionRequester permissionRequester) {
        return permissionRequester.permanentlyDeniedPermissions;
    }

    public static void jumpToAppSettings(PermissionRequester permissionRequester) {
        permissionRequester.openAppSettings();
    }

    public static void finishRequest(PermissionRequester permissionRequester) {
        permissionRequester.finishActivity();
    }

    public static PermissionUtil.PermissionCallback getCallback(PermissionRequester permissionRequester) {
        return permissionRequester.callback;
    }

    public static Activity getActivity(PermissionRequester permissionRequester) {
        return permissionRequester.activity;
    }

    /**
     * Requests the given list on the given activity with the stored request code.
     */
    public static void dispatchRequest(PermissionRequester permissionRequester, Activity activity, List deniedPermissions) {
        permissionRequester.requestPermissionList(activity, deniedPermissions);
    }
}
