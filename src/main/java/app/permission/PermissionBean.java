/*
 * Holds the arguments of one PermissionUtil2.requestPermissions call so the request can wait in
 * PermissionUtil2's static queue until processQueue reaches it. The constructor stores the
 * caller's array, map and callback references as given, so later changes by the caller are visible
 * here.
 */
package app.permission;

import java.util.Arrays;
import java.util.LinkedHashMap;

/**
 * One queued permission request.
 */

public class PermissionBean {
    public boolean isShowSetting;
    public String[] tips;
    /**
     * Keys are the permission names that processQueue checks and reports as granted; the map's
     * insertion order is the order they are checked.
     */
    public LinkedHashMap<String, String> perms;
    public PermissionUtil2.PermissionCallback callbacks;

    public PermissionBean(boolean isShowSetting, String[] tips, LinkedHashMap<String, String> perms, PermissionUtil2.PermissionCallback callbacks) {
        this.isShowSetting = isShowSetting;
        this.tips = tips;
        this.perms = perms;
        this.callbacks = callbacks;
    }

    public boolean isShowSetting() {
        return isShowSetting;
    }

    public String[] getTips() {
        return tips;
    }

    public LinkedHashMap<String, String> getPerms() {
        return perms;
    }

    public PermissionUtil2.PermissionCallback getCallbacks() {
        return callbacks;
    }

    @Override
    public String toString() {
        return "PermissionBean{" +
                "isShowSetting=" + isShowSetting +
                ", tips=" + Arrays.toString(tips) +
                ", perms=" + perms +
                ", callbacks=" + callbacks +
                '}';
    }
}
