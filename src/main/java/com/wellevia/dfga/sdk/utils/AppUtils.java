/*
 * Static helpers in three groups. The first reads this process's limits and usage from /proc as
 * strings, returning Constant.DefaultValue.NULL, the empty string, when a read fails. The second
 * reads this package's version through PackageManager. The third handles list differences and the
 * installed-app list: the list helpers can compare the current getUserInstalledApps result with
 * the stored getFormerInstalledApps list, and saveInstalledApps stores a new one.
 */
package com.wellevia.dfga.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.wellevia.dfga.sdk.manager.PreferencesManager;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AppUtils {

    // read /proc/pid/status
    public static String getProcStatusField(String fieldName) {
        int pid = android.os.Process.myPid();
        String procStatusPath = "/proc/" + pid + "/status";
        // The reader is closed by try-with-resources. The first line containing fieldName anywhere
        // wins, and the text after the first colon is returned untrimmed. For example, "VmSize:\t
        // 123456 kB" yields "\t  123456 kB".
        try (RandomAccessFile reader = new RandomAccessFile(procStatusPath, "r")) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains(fieldName)) {
                    return line.trim().split(":")[1];
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return Constant.DefaultValue.NULL;
    }

    public static String getThreadCount() {
        // The Threads line of /proc/<pid>/status, e.g. "\t12", with leading whitespace kept.
        return getProcStatusField("Threads");
    }

    public static String getVmSize() {
        return getProcStatusField("VmSize");
    }

    //获取最大线程数
    public static String getThreadsMax() {
        // The file holds a single number, the kernel-wide thread limit, so only the first line is
        // read.
        String THREADS_MAX = "/proc/sys/kernel/threads-max";
        try (RandomAccessFile reader = new RandomAccessFile(THREADS_MAX, "r")) {
            String line = reader.readLine();
            if (line != null) {
                return line;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return Constant.DefaultValue.NULL;
    }

    public static String getOpenFdCount() {
        int pid = android.os.Process.myPid();
        String fdPath = "/proc/" + pid + "/fd";
        File fdDir = new File(fdPath);
        File[] files = fdDir.listFiles();
        // Counts the entries in this process's fd directory, one per open descriptor. listFiles
        // returns null when the directory cannot be read, giving "".
        return String.valueOf(files == null ? Constant.DefaultValue.NULL : files.length);
    }

    //可用fd
    public static String getMaxOpenFiles() {

        String path = "/proc/" + android.os.Process.myPid() + "/limits";
        try (RandomAccessFile reader = new RandomAccessFile(path, "r")) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("Max open files")) {
                    // A line such as "Max open files  32768  32768  files" splits into [Max, open,
                    // files, 32768, 32768, files]. Index 3 is the soft limit column.
                    String[] parts = line.split("\\s+");
                    return parts[3];
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return Constant.DefaultValue.NULL;
    }

    /**
     * 获取全部运行的线程
     */
    public static Set<Thread> getAllThreads() {
        Set<Thread> threads = new HashSet<>();
        try {
            // getAllStackTraces builds a new map on each call, so the key set is a snapshot. If it
            // throws, the empty set above is returned.
            threads = Thread.getAllStackTraces().keySet();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return threads;
    }

    /**
     * 获取当前包的 PackageInfo
     */
    public static PackageInfo getPackageInfo2(Context context) {
        PackageInfo packageInfo;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    context.getPackageName(), 0);
            return info;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure an empty PackageInfo is returned instead of null, so callers see default
            // fields such as a null versionName.
            packageInfo = new PackageInfo();
        }
        return packageInfo;
    }

    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            // A null or empty version name, or a failed lookup, yields "".
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static long getVersionCode(Context context) {
        long versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            // From API 28, getLongVersionCode combines the major and minor codes into a long.
            // Older releases only have the int versionCode. A failed lookup leaves 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = info.getLongVersionCode();
            } else {
                versionCode = info.versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionKey(Context context) {
        // For example, name "1.2.0" and code 12 give "1.2.0_12". If both lookups fail the result
        // is "_0".
        return getVersionName(context) + "_" + getVersionCode(context);
    }

    /**
     * 获取 第二个集合对象中不在第一个集合对象中的元素的集合
     */
    public static List<String> getNewItems(List<String> firstList, List<String> secondList) {
        List<String> list = new ArrayList();
        // When firstList is null or empty, secondList itself is returned, the same instance and
        // possibly null, not a copy.
        if (firstList != null && firstList.size() != 0) {
            if (secondList != null) {
                // Order and duplicates of secondList are kept, and a null secondList gives an
                // empty list. For example, first [a,b] and second [b,c,c] give [c,c]. Each
                // contains call scans firstList.
                Iterator iterator = secondList.iterator();

                while (iterator.hasNext()) {
                    String temp = (String) iterator.next();
                    if (!firstList.contains(temp)) {
                        list.add(temp);
                    }
                }
            }

            return list;
        } else {
            return secondList;
        }
    }

    /**
     * 获取 2个集合对象中相同元素组合成的集合
     */
    public static List<String> getCommonItems(List<String> firstList, List<String> secondList) {
        List<String> list = new ArrayList();

        // Returns an empty list unless both lists have items. Results follow firstList's order and
        // keep its duplicates, so [a,a,b] and [a] give [a,a].
        if (firstList != null && firstList.size() > 0 && secondList != null && secondList.size() > 0) {
            for (String item : firstList) {
                if (secondList.contains(item)) {
                    list.add(item);
                }
            }
        }

        return list;
    }

    /**
     * 获取 第一个集合对象中不在第二个集合对象中的元素的集合
     *
     * @return 差集
     */
    public static List<String> getRemovedItems(List<String> firstList, List<String> secondList) {

        List<String> list = new ArrayList();
        // Returns an empty list when firstList is null or empty, as the result holds only items of
        // the first list.
        if (firstList != null && firstList.size() != 0) {
            // A null secondList yields an empty list even when firstList has items. Otherwise
            // first [a,b] and second [b] give [a].
            if (secondList != null) {
                Iterator iterator = firstList.iterator();

                while (iterator.hasNext()) {
                    String temp = (String) iterator.next();
                    if (!secondList.contains(temp)) {
                        list.add(temp);
                    }
                }
            }

            return list;
        } else {
            return list;
        }
    }


    /**
     * 获取当前应用安装的所有 app 的包名的集合 ，不包括系统app
     *
     * @return 应用安装的所有 app 的包名的集合 ，不包括系统app
     */
    public static List<String> getUserInstalledApps(Context context) {
        List<String> pkList = new ArrayList<>();

        if (context != null) {
            List<PackageInfo> allInfoList = context.getPackageManager().getInstalledPackages(0);
            for (PackageInfo info : allInfoList) {
                // Keeps only packages whose application flags lack FLAG_SYSTEM. A null context is
                // logged and gives an empty list.
                if (((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)) {
                    pkList.add(info.packageName);
                }
            }
        } else {
            Logger2.logError("getInstallApp context is null!!!!");
        }
        return pkList;
    }


    public static List<String> getFormerInstalledApps(Context context) {
        List<String> pkList = null;
        if (context != null) {
            // Returns whatever PreferencesManager holds for the scan list. A null context gives
            // null rather than an empty list.
            pkList = PreferencesManager.getAppScanList(context);
        } else {
            Logger2.logErrorWithTag("AppUtils", "getFormerInstallApp context is null!!!!!");
        }

        return pkList;
    }

    public static void saveInstalledApps(Context context, List<String> newAppList) {
        Logger2.debugWithTag("AppUtils", "save Installed AppList------------begin");
        // Counterpart of getFormerInstalledApps. The list is handed to
        // PreferencesManager.setAppScanList.
        PreferencesManager.setAppScanList(context, newAppList);
    }

}
