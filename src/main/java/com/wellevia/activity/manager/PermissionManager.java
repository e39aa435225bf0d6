/*
 * Singleton that holds localized permission tips and opens PermissionDialogFragment to request
 * storage, or camera plus storage, permissions. initTips(context) must run before the request
 * methods, otherwise the tips and titles passed to the dialog are null. Each request builds an
 * ordered map from permission to tip, plus a three-entry title array, and shows the dialog through
 * the fragment's FragmentManager; the results go to the given listener.
 */
package com.wellevia.activity.manager;

import android.Manifest;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Build;

import com.wellevia.activity.dialog.PermissionDialogFragment;
import com.wellevia.activity.dialog.PermissionDialogFragment.PermissionResultListener;

import java.util.LinkedHashMap;
import java.util.Map;

public class PermissionManager {

  // 权限申请提示
  public String readStorageTip;
  /**
   * The tip fields are public and stay null until initTips fills them.
   */
  public String writeStorageTip;
  public String readWriteStorageTip;
  public String retryTip;
  public String cameraTip;
  public String cameraPermissionTip;
  public String cameraStorageTip;

  private PermissionManager() {
  }

  public static PermissionManager getInstance() {

    return InstanceHolder.getInstance();
  }

  /**
   * 请求权限
   *
   * @param fragment         调用的Fragment
   * @param requestCode      requestCode
   * @param dialogTitles     弹框提示的标题信息
   * @param permissions      权限信息Map，key = permission string, value = tip
   * @param resultListener   回调监听器
   */
  public void requestPermissions(Fragment fragment, int requestCode,
                                 String[] dialogTitles,
                                 Map<String, String> permissions,
                                 PermissionResultListener resultListener) {
    // The request code goes to the dialog. Both helper methods below pass 1, so a listener cannot
    // tell the two requests apart by code.
    PermissionDialogFragment dialogFragment = PermissionDialogFragment.newInstance(requestCode, dialogTitles, permissions);
    dialogFragment.setListener(resultListener);
    // The calling fragment must be attached to an activity for its FragmentManager to be
    // available.
    FragmentManager fm = fragment.getFragmentManager();
    dialogFragment.showDialog(fm);
  }

  public void requestStoragePermissions(Fragment fragment, PermissionResultListener resultListener) {
    // 存储权限检测
    Map<String, String> permissionMap = new LinkedHashMap<>();
    // READ_EXTERNAL_STORAGE was added in API 16, so below JELLY_BEAN the map stays empty.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      permissionMap.put(Manifest.permission.READ_EXTERNAL_STORAGE, readStorageTip);
      permissionMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, writeStorageTip);
    }
    // The slot order is the one PermissionDialogFragment reads. This storage request uses retryTip
    // as the second title.
    String[] dialogTitles = new String[]{
        readWriteStorageTip,
        retryTip,
        ""
    };
    requestPermissions(fragment,
        1,
        dialogTitles,
        permissionMap,
        resultListener);
  }

  /**
   * Must run before any request. Calling it again overwrites every tip with strings for the new
   * context.
   */
  public void initTips(Context context) {
    // 初始化权限申请提示
    readStorageTip = ActivityResources.getLocalizedString(context,
        "wp_act_tip_read_external_storage");
    writeStorageTip = ActivityResources.getLocalizedString(context,
        "wp_act_tip_write_external_storage");
    readWriteStorageTip = ActivityResources.getLocalizedString(context,
        "wp_act_tip_read_write_storage");
    retryTip = ActivityResources.getLocalizedString(context,
        "wp_act_tip_retry_permission");
    cameraTip = ActivityResources.getLocalizedString(context,
        "wp_act_tip_open_camera");
    cameraPermissionTip = ActivityResources.getLocalizedString(context,
        "wp_act_tip_open_camera_permission");
    cameraStorageTip = ActivityResources.getLocalizedString(context,
        "wp_act_tip_open_camera_and_storage_permission");
  }

  /**
   * 请求相机及存储权限
   *
   * @param fragment       调用的Fragment
   * @param resultListener 回调监听器
   */
  public void requestCameraPermissions(Fragment fragment,
                                       PermissionResultListener resultListener) {
    // 相机权限检测
    Map<String, String> permissionMap = new LinkedHashMap<>();
    // The LinkedHashMap keeps the order read, write, camera. CAMERA is inside the same guard, so
    // below API 16 no permission is requested at all.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      permissionMap.put(Manifest.permission.READ_EXTERNAL_STORAGE, readStorageTip);
      permissionMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, writeStorageTip);
      permissionMap.put(Manifest.permission.CAMERA, cameraTip);
    }
    String[] dialogTitles = new String[]{
        cameraStorageTip,
        retryTip,
        cameraStorageTip
    };
    requestPermissions(fragment,
        1,
        dialogTitles,
        permissionMap,
        resultListener);
  }

  public static class InstanceHolder {
    /**
     * Holder idiom, which gives lazy creation of the single instance.
     */
    public static final PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager getInstance() {

      return INSTANCE;
    }
  }

}
