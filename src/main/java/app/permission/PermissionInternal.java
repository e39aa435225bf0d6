/*
 * Runs one permission request on an Activity through a chain of dialogs. startRequest checks that
 * three tip strings were given, sorts the permissions into granted and denied, and either reports
 * at once or shows the first dialog, whose button issues the system request. The Activity must
 * forward onRequestPermissionsResult and onActivityResult here. Results move entries from
 * deniedList into grantedList or permanentlyDeniedList and lead to a retry dialog, a
 * permanent-denial dialog, or completion. Every path that ends calls the callback, then
 * PermissionUtil2.processQueue, then finishes the activity with no transition animation.
 */
package app.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PermissionInternal {
    /**
     * Identifies the return from the app settings screen; onActivityResult ignores every other
     * code.
     */
    public final int SETTINGS_REQUEST_CODE = 69889;
    public Activity activity;
    // the callback interface when all permissions has been requested.
    public PermissionUtil2.PermissionCallback callback;
    /**
     * Index 0 is the first prompt, 1 the retry prompt and 2 the permanent-denial prompt, each used
     * as the lead text of its dialog.
     */
    public String[] tips;
    public int requestCode;
    /**
     * Permissions still to be asked for; entries leave it once they are granted or judged
     * permanently denied.
     */
    public List<String> deniedList;
    public List<String> grantedList;
    /**
     * Chooses whether the permanent-denial dialog offers the settings screen or only a confirm
     * button.
     */
    public boolean showSetting;
    public List<String> permanentlyDeniedList;
    /**
     * Maps each permission name to the label shown in bold in the dialog text.
     */
    public LinkedHashMap<String, String> permissionMap;

    public PermissionInternal(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissions(int requestCode, boolean isShowSetting, String[] tips, LinkedHashMap<String, String> map, PermissionUtil2.PermissionCallback callback) {
        showSetting = isShowSetting;
        // showSetting must be set before startRequest, because that call may already lead to the
        // permanent-denial dialog that reads it.
        startRequest(requestCode, tips, map, callback);
    }

    //开始权限申请
    public void startRequest(int requestCode, String[] tips, LinkedHashMap<String, String> map, PermissionUtil2.PermissionCallback callback) {
        // Exactly three tips are required because the dialogs index tips[0], tips[1] and tips[2];
        // any other length throws IllegalArgumentException before any state changes.
        if (tips.length != 3) {
            throw new IllegalArgumentException("\u53c2\u6570\u9519\u8bef\uff1a\u4f20\u5165\u7684\u89e3\u91ca\u8bed\u53e5\u5b57\u7b26\u4e32\u6570\u7ec4\u957f\u5ea6\u5e94\u4e3a3\uff0c\u5206\u522b\u5bf9\u5e94\u7b2c\u4e00\u6b21\u63d0\u793a\u3001\u91cd\u8bd5\u63d0\u793a\u548c\u6c38\u4e45\u62d2\u7edd\u63d0\u793a");
        }
        this.requestCode = requestCode;
        this.tips = tips;
        this.callback = callback;
        this.permissionMap = map;
        // The lists are recreated on every call so that results from an earlier request on this
        // instance never carry over.
        grantedList = new ArrayList<>();
        deniedList = new ArrayList<>();
        permanentlyDeniedList = new ArrayList<>();
        // When nothing is denied, the callback gets the granted list and two empty lists without
        // any dialog being shown.
        if (checkAllPermissions(this.activity, permissionMap)) {//权限全部授权了
            callback.onPermissionResult(grantedList, deniedList, permanentlyDeniedList);
            PermissionUtil2.processQueue();
            finishActivity();
        } else {
            showFirstTips(activity);
        }
    }

    private int checkPermission(Context context, String permissionType) {
        // Checks against this process's own pid and uid and returns
        // PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
        int perm = context.checkPermission(permissionType, android.os.Process.myPid(), android.os.Process.myUid());
        return perm;
    }

    private boolean checkAllPermissions(Context context, LinkedHashMap<String, String> map) {
        List<String> permissions = new ArrayList<>();
        for(Map.Entry<String, String> entry : map.entrySet()) {
            permissions.add(entry.getKey());
        }
        // Below API 23 there are no runtime permission prompts, so every key is counted as granted
        // and no check is made.
        if (android.os.Build.VERSION.SDK_INT < 23) {
            Log.d("PermissionInternal", "hasPermissions: API version < M, returning true by default");
            grantedList.addAll(permissions);
            return true;
        }
        for (String permission : permissions) {
            boolean isGranted = checkPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            Log.d("PermissionInternal", "\u6743\u9650 " + permission + (isGranted ? "\u5df2\u6388\u6743" : "\u65e0\u6743\u9650"));
            if (isGranted) {
                if (!grantedList.contains(permission)) {
                    grantedList.add(permission);
                }
            } else {
                if (!deniedList.contains(permission)) {
                    deniedList.add(permission);
                }
            }
        }
        // Returns true only when every key was granted; the denied ones are left in deniedList for
        // showFirstTips.
        if (deniedList.size() != 0) {
            return false;
        }
        return true;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for any other request code are ignored, so only requests sent through
        // requestPermissionsCompat with the stored code are handled.
        if (requestCode != this.requestCode) return;
        // 权限结果分类
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            // A grant counts only for a permission still in deniedList and not yet granted;
            // anything else is logged and skipped, leaving the lists unchanged.
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                if (!grantedList.contains(permission) && deniedList.contains(permission)) {
                    grantedList.add(permission);
                }else {
                    Log.e("PermissionInternal", "onRequestPermissionsResult:::ERROR");
                    continue;
                }
            } else {
                // A denial for which shouldShowRequestPermissionRationale returns false is treated
                // as permanent; a denial that still allows a rationale stays in deniedList for the
                // retry dialog.
                if (isPermanentlyDenied(activity, permission)) {
                    if (!permanentlyDeniedList.contains(permission) && deniedList.contains(permission)) {
                        Log.d("PermissionInternal", "\u6c38\u4e45\u62d2\u7edd\uff1a" + permission);
                        permanentlyDeniedList.add(permission);
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }
            }
            // Reached only for a new grant or a new permanent denial. Example: deniedList [CAMERA,
            // LOCATION]; CAMERA granted and LOCATION denied with rationale gives grantedList
            // [CAMERA] and deniedList [LOCATION], so the retry dialog follows.
            deniedList.remove(permission);
        }
        // The order matters: ordinary denials are retried first, permanent denials are handled
        // only once none remain, and completion comes last.
        if (deniedList.size() != 0) {
            showRetryTips(activity);
            return;
        }
        if (permanentlyDeniedList.size() != 0) {
            showPermanentlyDeniedTips(activity, permanentlyDeniedList);
            return;
        }
        // The callback fires here only when at least one permission was granted.
        if (grantedList.size() != 0) {
            callback.onPermissionResult(grantedList, deniedList, permanentlyDeniedList);
            PermissionUtil2.processQueue();
            finishActivity();
        }
    }

    private void finishActivity() {
        activity.finish();
        // Passing 0 for both animations makes the activity close without a visible transition.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Called after returning from the settings screen; each permanently denied permission is
     * checked again.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SETTINGS_REQUEST_CODE) {
            boolean hasDenied = false;
            Iterator<String> iterator = permanentlyDeniedList.iterator();
            while (iterator.hasNext()) {
                String permission = iterator.next();
                if (checkPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    grantedList.add(permission);
                    // Iterator.remove lets granted entries leave the list during the loop without
                    // a ConcurrentModificationException.
                    iterator.remove();
                    continue;
                }
                hasDenied = true;
            }
            // If anything is still denied, the same dialog is shown again, so the user can go back
            // to settings as often as needed.
            if (hasDenied) {
                showPermanentlyDeniedTips(activity, permanentlyDeniedList);
            } else {
                callback.onPermissionResult(grantedList, deniedList, permanentlyDeniedList);
                PermissionUtil2.processQueue();
                finishActivity();
            }

        }
    }


    private boolean shouldShowRationale(Activity activity, String permission) {
        // Below API 23 this always returns false, so isPermanentlyDenied returns true for every
        // permission there.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            boolean perm = activity.shouldShowRequestPermissionRationale(permission);
            return perm;
        } else {
            return false;
        }
    }

    private boolean isPermanentlyDenied(Activity activity, String permission) {
        return !shouldShowRationale(activity, permission);
    }

    private void requestPermissionList(Activity activity, List<String> permissionList) {
        // Uses the stored requestCode so that the result passes the check in
        // onRequestPermissionsResult.
        requestPermissionsCompat(activity, permissionList.toArray(new String[permissionList.size()]), requestCode);
    }

    private void requestPermissionsCompat(Activity activity, String[] permissions, int requestCode) {
        // Below API 23 no request is issued and so no result callback arrives.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(permissions, requestCode);
        }
    }

    private void showFirstTips(final Context context) {
        // Builds the tip followed by each denied label in bold, rendered with Html.fromHtml.
        // Example: tips[0] "Need" and one denied permission labelled "Camera" give "Need:
        // <b>Camera</b> ".
        StringBuilder sb = new StringBuilder(tips[0] + ":");
        for (int i = 0; i < deniedList.size(); i++) {
            sb.append(" <b>").append(permissionMap.get(deniedList.get(i))).append("</b> ");
        }
        Log.d("PermissionInternal", "First Tips:\n" + sb.toString() );
        new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setMessage(Html.fromHtml(sb.toString()))
                .setCancelable(false)
                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissionList(activity, deniedList);
                    }
                })
                .create().show();
    }

    private void showRetryTips(final Context context) {
        // Lists the labels of both still-denied and permanently denied permissions, although the
        // retry button re-requests only deniedList.
        StringBuilder sb = new StringBuilder(tips[1] + ":");
        for (int i = 0; i < deniedList.size(); i++) {
            sb.append(" <b>").append(permissionMap.get(deniedList.get(i))).append("</b> ");
        }
        for (int i = 0; i < permanentlyDeniedList.size(); i++) {
            sb.append(" <b>").append(permissionMap.get(permanentlyDeniedList.get(i))).append("</b> ");
        }
        Log.d("PermissionInternal", "Retry Tips:\n" + sb.toString() );

        new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setMessage(Html.fromHtml(sb.toString()))
                .setCancelable(false)
                .setPositiveButton("\u91cd\u8bd5", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissionList(activity, deniedList);
                    }
                })
                .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling reports the lists as they stand, including any permissions
                        // still denied, and ends this request.
                        callback.onPermissionResult(grantedList, deniedList, permanentlyDeniedList);
                        PermissionUtil2.processQueue();
                        finishActivity();
                    }
                })
                .create().show();
    }

    /**
     * The parameter hides the field; both callers pass the field itself, so the two names refer to
     * the same list.
     */
    private void showPermanentlyDeniedTips(final Context context, final List<String> permanentlyDeniedList) {
        StringBuilder sb = new StringBuilder(tips[2] + ":");
        for (int i = 0; i < permanentlyDeniedList.size(); i++) {
            sb.append(" <b>").append(permissionMap.get(permanentlyDeniedList.get(i))).append("</b> ");
        }
        Log.d("PermissionInternal", "PermanentlyDenied Tips:\n" + sb.toString() );

        // With showSetting the user can open settings or cancel; without it the only button
        // reports the current result and ends the request.
        AlertDialog.Builder dialogBuilder = showSetting ? new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle("\u8b66\u544a")
                .setCancelable(false)
                .setMessage(Html.fromHtml(sb.toString()))
                .setPositiveButton("\u8bbe\u7f6e", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openAppSettings();
                    }
                })
                .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onPermissionResult(grantedList, deniedList, PermissionInternal.this.permanentlyDeniedList);
                        PermissionUtil2.processQueue();
                        finishActivity();
                    }
                }) : new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle("\u8b66\u544a")
                .setCancelable(false)
                .setMessage(Html.fromHtml(sb.toString()))
                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onPermissionResult(grantedList, deniedList, permanentlyDeniedList);
                        PermissionUtil2.processQueue();
                        finishActivity();
                    }
                });
        dialogBuilder.create().show();
    }

    private void openAppSettings() {
        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        // Started for a result so that onActivityResult receives SETTINGS_REQUEST_CODE once the
        // user returns.
        activity.startActivityForResult(intent, SETTINGS_REQUEST_CODE);
    }
}
