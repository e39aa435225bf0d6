/*
 * Holds one queued permission request, as read by PermissionSupportActivity and PermissionUtil:
 * whether a settings shortcut is offered on permanent denial, the three dialog texts, the
 * permissions to ask for and the callback for the result. The activity also retains the current
 * instance across configuration changes.
 */
package com.tortatix.permission.newapi;

import java.util.Arrays;
import java.util.LinkedHashMap;

public class PermissionBean {
    public boolean isShowSetting;
    public String[] tips;
    /**
     * Keys are the permission names that are checked and requested; values are the descriptions
     * shown in bold in the dialogs, in insertion order.
     */
    public LinkedHashMap<String, String> perms;
    public PermissionUtil.PermissionCallback callbacks;

    public PermissionBean(boolean isShowSetting, String[] tips, LinkedHashMap<String, String> perms, PermissionUtil.PermissionCallback callbacks) {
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

    public PermissionUtil.PermissionCallback getCallbacks() {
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
