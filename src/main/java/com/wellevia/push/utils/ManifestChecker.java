/*
 * Checks the app's own installed manifest through PackageManager for requested permissions,
 * meta-data and declared components. Each single-item check queries the package info with the flag
 * that matches its kind. The hasAll* methods run a list through the matching single check and
 * return false at the first miss. A null or empty name or list counts as satisfied everywhere.
 * Lookup failures are not caught, so they surface as exceptions rather than as false.
 */
package com.wellevia.push.utils;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;

import java.util.Iterator;
import java.util.List;

public class ManifestChecker {

    public ManifestChecker() {
    }

    /**
     * A null or empty className matches anything, even a null component. Otherwise the component's
     * fully qualified name must equal it exactly, and a null component never matches.
     */
    public static boolean componentMatches(ComponentInfo componentInfo, String className) {
        if (className != null && !"".equals(className)) {
            return componentInfo == null ? false : className.equals(componentInfo.name);
        } else {
            return true;
        }
    }

    /**
     * The do-while fetches the next key and keeps looping while that key is present. Running out
     * of keys returns true, and the first missing key leaves the loop and returns false. For
     * example, with ["a","b"] where only "a" is set, "a" passes, "b" fails, and the result is
     * false. Every key triggers a fresh PackageManager query.
     */
    public static boolean hasAllMetaData(Context context, List<String> keys) throws Exception {
        if (keys != null && keys.size() != 0) {
            Iterator iterator = keys.iterator();

            String  key;
            do {
                if (!iterator.hasNext()) {
                    return true;
                }

                key = (String)iterator.next();
            } while(hasMetaData(context, key));

            return false;
        } else {
            return true;
        }
    }

    /**
     * Only checks whether the manifest requests the permission (uses-permission), not whether it
     * has been granted at runtime.
     */
    public static boolean hasPermission(Context context, String permission) throws Exception {
        if (permission != null && !"".equals(permission)) {
            PackageManager   manager    = context.getPackageManager();
            PackageInfo      info       = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[]         permissions = info.requestedPermissions;

            if (permissions != null) {
                String[] permissionArray = permissions;
                int      length    = permissions.length;

                for (int i = 0; i < length; ++i) {
                    String item = permissionArray[i];
                    if (permission.equals(item)) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same early-exit loop as hasAllMetaData, applied through hasProvider.
     */
    public static boolean hasAllProviders(Context context, List<String> classNameList) throws Exception {
        if (classNameList != null && classNameList.size() != 0) {
            Iterator iterator   = classNameList.iterator();
            String className;
            do {
                if (!iterator.hasNext()) {
                    return true;
                }

                className = (String)iterator.next();
            } while(hasProvider(context, className));

            return false;
        } else {
            return true;
        }
    }

    public static boolean hasReceiver(Context context, String className) throws Exception {
        if (className != null && !"".equals(className)) {
            PackageManager   manager    = context.getPackageManager();
            PackageInfo      info       = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
            // PackageInfo gives null rather than an empty array when no receivers are declared,
            // hence the explicit false.
            if (info.receivers == null) {
                return false;
            }
            PushLogger.info("Found " + info.receivers.length + " receivers in the AndroidManifest.xml");
            ActivityInfo[] receiverArr = info.receivers;
            for (ActivityInfo ReceiverInfo : receiverArr) {
                if (componentMatches(ReceiverInfo, className)) {
                    return true;
                }
            }

        } else {
            return true;
        }
        return false;
    }

    /**
     * Same early-exit loop, applied through hasService; size() > 0 is equivalent to the != 0 test
     * used by the sibling methods.
     */
    public static boolean hasAllServices(Context context, List<String> classNameList) throws Exception {
        if (classNameList != null && classNameList.size() > 0) {
            Iterator iterator   = classNameList.iterator();
            String className;
            do {
                if (!iterator.hasNext()) {
                    return true;
                }

                className = (String)iterator.next();
            } while(hasService(context, className));

            return false;
        } else {
            return true;
        }
    }

    /**
     * Same early-exit loop, applied through hasActivity.
     */
    public static boolean hasAllActivities(Context context, List<String> classNameList) throws Exception {
        if (classNameList != null && classNameList.size() != 0) {
            Iterator iterator   = classNameList.iterator();
            String className;
            do {
                if (!iterator.hasNext()) {
                    return true;
                }

                className = (String)iterator.next();
            } while(hasActivity(context, className));

            return false;
        } else {
            return true;
        }
    }

    public static boolean hasMetaData(Context context, String key) throws Exception {
        if (key != null && !"".equals(key)) {
            PackageManager     manager    = context.getPackageManager();
            ApplicationInfo  applicationInfo = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                // Bundle.getString returns the "" default both when the key is absent and when its
                // value is not a String. Integer or boolean meta-data therefore counts as missing,
                // as does an empty string value.
                return !"".equals(applicationInfo.metaData.getString(key, ""));
            }
            return false;
        } else {
            return true;
        }
    }

    public static boolean hasProvider(Context context, String name) throws Exception {
        if (name != null && !"".equals(name)) {
            PackageManager   manager    = context.getPackageManager();
            PackageInfo      info       = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            // A null providers array means none are declared.
            if (info.providers == null) {
                return false;
            }
            ProviderInfo[] providers = info.providers;
            for (ProviderInfo item : providers) {
                if (componentMatches(item, name)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public static boolean hasService(Context context, String name) throws Exception {
        if (name != null && !"".equals(name)) {
            PackageManager   manager    = context.getPackageManager();
            PackageInfo      info       = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            // A null services array means none are declared.
            if (info.services == null) {
                return false;
            }
            ServiceInfo[] services = info.services;
            for (ServiceInfo servInfo : services) {
                if (componentMatches(servInfo, name)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public static boolean hasActivity(Context context, String className) throws Exception {
        if (className != null && !"".equals(className)) {
            PackageManager   manager    = context.getPackageManager();
            PackageInfo      info       = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            ActivityInfo[]   activities = info.activities;
            if (activities != null) {
                ActivityInfo[]  arr = activities;
                for (ActivityInfo activity : arr) {
                    // Compares activity.name directly instead of going through componentMatches.
                    // Empty names are already handled above, so the outcome is the same.
                    if (className.equals(activity.name)) {
                        return true;
                    }
                }

            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same early-exit loop over hasPermission, so a single permission that is not requested fails
     * the whole list.
     */
    public static boolean hasAllPermissions(Context context, List<String> permissions) throws Exception {
        if (permissions != null && permissions.size() != 0) {
            Iterator iterator    = permissions.iterator();
            String   permission;
            do {
                if (!iterator.hasNext()) {
                    return true;
                }
                permission = (String)iterator.next();
            } while(hasPermission(context, permission));

            return false;
        } else {
            return true;
        }
    }

    /**
     * Same early-exit loop, applied through hasReceiver.
     */
    public static boolean hasAllReceivers(Context context, List<String> classNameList) throws Exception {
        if (classNameList != null && classNameList.size() != 0) {
            Iterator iterator   = classNameList.iterator();
            String className;
            do {
                if (!iterator.hasNext()) {
                    return true;
                }
                className = (String)iterator.next();
            } while(hasReceiver(context, className));

            return false;
        } else {
            return true;
        }
    }
}
