/*
 * Gathers device identifiers and hardware facts for an Android app and keeps a persistent device
 * UUID. Most state lives in one SharedPreferences file named by CORE_DEVICE: the ad ID, the
 * OAID/VAID/AAID values, an error code, the SDK type and the cached UUID. The mutable NULL field
 * is the default these getters return, and setSdkType switches it. getDeviceUUID_v2 looks for the
 * UUID first in preferences, then in a file on external storage (through getDevicesDir and
 * readDeviceId), and finally creates one with generateUUID, writing the result back to both
 * stores. The asynchronous getDeviceUUID overloads first wait on an ID helper or an ad-ID wrapper,
 * then report through MiitSDKListener.
 */
package com.wellevia.framework.base.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.wellevia.framework.base.StringUtils;
import com.wellevia.framework.base.IdValidator;
import com.wellevia.framework.base.ad.BaseframeworkAccessType;
import com.wellevia.framework.base.ad.adid.AdidWrapper;
import com.wellevia.framework.base.ad.adid.OnGetAdidListener;
import com.wellevia.framework.base.ad.oaidmanufecture.helpers.DevicesIDsHelper;
import com.wellevia.framework.base.log.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

@SuppressWarnings({"PMD.UseTryWithResources", "unused"})
public final class DeviceUtils {
    public static final String TAG = "DeviceUtils";
    // Default returned by the preference getters when a key is absent. It starts as "NULL", but
    // setSdkType replaces it with "" for any SDK type other than "SDK_TYPE_GAME". Callers
    // comparing against the placeholder must read this field, not the literal.
    public static String NULL = "NULL";
    //<editor-fold desc="constants">
    public static final String CORE_DEVICE = "CORE_DEVICE";
    // Read only by the deprecated getOldDeviceUUID; the current UUID cache uses
    // CORE_DEVICE_UUID_NEW.
    public static final String CORE_DEVICE_UUID = "CORE_DEVICE_UUID";
    public static final String CORE_DEVICE_UUID_NEW = "CORE_DEVICE_UUID_NEW";
    // Together with CORE_DEVICE_DIR this gives the file path SDK/.DEVICE/.device under the
    // external storage root.
    public static final String CORE_DEVICE_FILE = ".device";
    public static final String CORE_DEVICE_DIR = "SDK/.DEVICE";
    public static final String CORE_MIIT_OAID = "CORE_MIIT_OAID";
    public static final String CORE_MIIT_VAID = "CORE_MIIT_VAID";
    public static final String CORE_MIIT_AAID = "CORE_MIIT_AAID";
    public static final String CORE_ADID = "CORE_ADID";
    public static final String CORE_MIIT_ERROR_CODE = "CORE_MIIT_ERROR_CODE";
    public static final String SDK_TYPE_KEY = "SDK_TYPE";


    // Picks the first usable ID: the stored ad ID, then the stored OAID, then a random UUID with
    // its hyphens removed (32 hex characters). StringUtils.isValidString decides whether each
    // value counts as usable. Nothing is persisted here; getDeviceUUID_v2 stores the result.
    public static String generateUUID(Context context) {
        String adid = DeviceUtils.getAdid(context);
        String oaid = DeviceUtils.getMiitOAID(context);
        if (!StringUtils.isValidString(adid)) {
            if (StringUtils.isValidString(oaid)) {
                return oaid;
            }
            return UUID.randomUUID().toString().replace("-", "");
        }
        return adid;
    }

    // Returns the value written by setAdid, or the current NULL placeholder if none was stored.
    public static String getAdid(Context context) {
        return context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE).getString(CORE_ADID, NULL);
    }

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // Accepts ANDROID_ID only if it is non-null, differs from the one fixed value rejected
        // here, and has at least 15 characters; otherwise returns null, so callers must handle
        // null.
        if ((androidId != null) && (!("9774d56d682e549c".equals(androidId))) && (androidId.length() >= 15)) {
            return androidId;
        } else {
            return null;
        }
    }

    /**
     * 获取miit的错误码
     */
    public static String getCoreMiitErrorCode(Context context) {
        return context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE).getString(CORE_MIIT_ERROR_CODE, NULL);
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = "";
        // Any exception from TelephonyManager, such as a SecurityException when permission is
        // missing, is swallowed. It is printed only in debug builds, and deviceId then stays "".
        try {
            deviceId = tm.getDeviceId();
        } catch (Exception e) {
            if (Log.isDebug()) {
                e.printStackTrace();
            }
        }

        // Null, empty, fifteen zeros or "0" all count as no ID and become "". TextUtils.isEmpty
        // runs first, so the equals calls never see null. Real IDs are lowercased.
        if (TextUtils.isEmpty(deviceId) || deviceId.equals("000000000000000") || deviceId.equals("0")) {
            return "";
        } else {
            return deviceId.toLowerCase();
        }
    }

    /**
     * 获取已存在的DeviceUUID，不存在则返回空字符串
     */
    public static String getDeviceUUID(Context context) {
        // Reads caches only and never generates an ID. When neither preferences nor the file holds
        // one, the null from getExistDeviceUUID becomes "".
        String deviceUUID = getExistDeviceUUID(context);
        if (!TextUtils.isEmpty(deviceUUID)) {
            return deviceUUID;
        }
        return "";
    }


    /**
     * 异步获取设备标识：海外版回调adid，其余获取OAID后回调DeviceUUID
     */
    public static void getDeviceUUID(final Context context, BaseframeworkAccessType accessType, final MiitSDKListener miitSDKListener) {
        // OVERSEA passes the raw ad ID from AdidWrapper straight to the listener and stores
        // nothing here. Every other access type waits for DevicesIDsHelper and then resolves the
        // UUID through getDeviceUUID_v2.
        switch (accessType) {
            case OVERSEA:
                new AdidWrapper().getAdid(context, new OnGetAdidListener() {
                    @Override
                    public void onAdidComplete(String adid) {
                        if (null != miitSDKListener) {
                            miitSDKListener.onMiitSDKFinishValidation(adid);
                        }
                    }
                });
                break;
            default:
                DevicesIDsHelper.getInstance().getOAID(context, new DevicesIDsHelper.AppIdsUpdater() {
                    @Override
                    public void OnIdsAvalid(String ids) {
                        android.util.Log.e(TAG, "111-ids:" + ids);
                        // The ids string is only logged. The UUID comes from getDeviceUUID_v2,
                        // which reads the OAID from preferences rather than from ids. With a null
                        // listener the lookup and any persistence still happen; only the report is
                        // skipped.
                        String deviceUUID = getDeviceUUID_v2(context);
                        if (null != miitSDKListener) {
                            miitSDKListener.onMiitSDKFinishValidation(deviceUUID);
                        }
                    }
                });
                break;
        }

    }

    /**
     * 获取OAID后回调DeviceUUID
     */
    @Deprecated
    public static void getDeviceUUID(final Context context, final MiitSDKListener miitSDKListener) {
        // Same flow as the non-OVERSEA branch of the three-argument overload, without the
        // access-type switch.
        DevicesIDsHelper.getInstance().getOAID(context, new DevicesIDsHelper.AppIdsUpdater() {
            @Override
            public void OnIdsAvalid(String ids) {
                android.util.Log.e(TAG, "ids:" + ids);
                String deviceUUID = getDeviceUUID_v2(context);
                if (null != miitSDKListener) {
                    miitSDKListener.onMiitSDKFinishValidation(deviceUUID);
                }
            }
        });
    }

    // Lookup order is preferences, then the external file, then generation. For example, on first
    // launch with a readable file holding "abc", preferences miss, the file returns "abc", "abc"
    // is committed to preferences, and no new ID is made. commit writes synchronously, so the
    // value is on disk before this returns.
    public static String getDeviceUUID_v2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE);
        //先尝试SharedPreferences缓存再尝试基于SD卡的缓存
        //基于SharedPreferences的版本缓存
        String uuid = preferences.getString(CORE_DEVICE_UUID_NEW, null);
        //基于SharedPreferences缓存没有再基于SD卡读取
        android.util.Log.e(TAG, "getDeviceUUID_v2() sp uuid:" + uuid);
        // Only a missing key (null) triggers the fallback; an empty string already stored in
        // preferences is returned as it is.
        if (uuid == null) {
            //如果SharedPreferences没读取到再读取基于SD卡的版本缓存
            //基于android 6.0+的SD卡读取方式
            uuid = readDeviceId(context);
            android.util.Log.e(TAG, "getDeviceUUID_v2() sd uuid:" + uuid);
            if (uuid == null) {
                //读取到空才取再产生
                uuid = IdValidator.ensureValidId(generateUUID(context));
                android.util.Log.e(TAG, "getDeviceUUID_v2() generate reality uuid:" + uuid);
                //SD卡没有新的缓存保存
                saveDeviceId(context, uuid);
            }
            //有SharedPreferences没缓存保存
            preferences.edit().putString(CORE_DEVICE_UUID_NEW, uuid).commit();
        }
        return uuid;
    }

    /**
     * 获取SD卡上保存设备标识的文件
     *
     * @return 设备标识文件，不可用时为null
     */
    public static File getDevicesDir(Context context) {
        // Returns null when external storage is not mounted or, when the runtime check applies,
        // WRITE_EXTERNAL_STORAGE is not granted. Otherwise it returns the file handle, which may
        // not exist yet. Any exception leaves the result null.
        File file = null;
        String sdcardState;
        try {
            sdcardState = Environment.getExternalStorageState();
            if (!sdcardState.equals(Environment.MEDIA_MOUNTED)) {
                return null;
            }
            // LOLLIPOP_MR1 is API 22, so the runtime permission check applies from API 23 onward.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    return null;
                }
            }
            File dir = new File(Environment.getExternalStorageDirectory(), CORE_DEVICE_DIR);
            if (!dir.exists()) {
                // The mkdirs result is ignored; a failure only shows up later when the file is
                // read or written.
                dir.mkdirs();
            }
            file = new File(dir, CORE_DEVICE_FILE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public static String getDfgaUdid(Context context) {
        return getDfgaUdid(context, null, null);
    }

    // A stored OAID that is non-empty and not the NULL placeholder overrides the dfgaOaid
    // argument, and any non-empty OAID then replaces dfgaUdid. Only when both end up empty does it
    // fall back to getDeviceUUID_v2, which may create and persist an ID. Example: stored "NULL",
    // dfgaOaid null, dfgaUdid "u1" returns "u1".
    public static String getDfgaUdid(Context context, String dfgaOaid, String dfgaUdid) {
        String internalOaid = getMiitOAID(context);
        if (!TextUtils.isEmpty(internalOaid) && !NULL.equals(internalOaid)) {
            dfgaOaid = internalOaid;
        }
        if (!TextUtils.isEmpty(dfgaOaid)) {
            dfgaUdid = dfgaOaid;
        }
        return (TextUtils.isEmpty(dfgaUdid)) ? getDeviceUUID_v2(context) : dfgaUdid;
    }

    /**
     * 获取已缓存的DeviceUUID（先SharedPreferences，再SD卡）
     */
    public static String getExistDeviceUUID(Context context) {
        // Same lookup as getDeviceUUID_v2 but never generates. A value from the file is copied
        // into preferences only when non-empty, and null is returned when neither store has one.
        SharedPreferences preferences = context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE);
        //先尝试SharedPreferences缓存再尝试基于SD卡的缓存
        //基于SharedPreferences的版本缓存
        String uuid = preferences.getString(CORE_DEVICE_UUID_NEW, null);
        //基于SharedPreferences缓存没有再基于SD卡读取
        if (uuid == null) {
            //如果SharedPreferences没读取到再读取基于SD卡的版本缓存
            //基于android 6.0+的SD卡读取方式
            uuid = readDeviceId(context);
            if (!TextUtils.isEmpty(uuid)) {
                preferences.edit().putString(CORE_DEVICE_UUID_NEW, uuid).commit();
            }
        }
        return uuid;
    }

    public static long getFreeAppDataStorage() {
        String path = Environment.getDataDirectory().getPath();
        StatFs statFs = new StatFs(path);

        long available, blockSize;
        // On API 18+ the byte count comes directly. Earlier versions multiply the int block count
        // by the block size after widening to long, so large partitions do not overflow.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            available = statFs.getAvailableBytes();
        } else {
            available = statFs.getAvailableBlocks();
            blockSize = statFs.getBlockSize();
            available = available * blockSize;
        }
        return available;
    }

    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = tm.getImei();
            }
        } catch (Exception e) {
            if (Log.isDebug()) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(imei) || imei.equals("000000000000000") || imei.equals("0")) {
            return "";
        } else {
            return imei.toLowerCase();
        }
    }

    public static String getMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        // Returns the raw MAC string from the current Wi-Fi connection info with no filtering.
        return info.getMacAddress();
    }

    public static String getMiitAAID(Context context) {
        return context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE).getString(CORE_MIIT_AAID, NULL);
    }

    public static String getMiitOAID(Context context) {
        String miitOAID = context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE).getString(CORE_MIIT_OAID, NULL);
        android.util.Log.e(TAG, "getMiitOAID() oaid:" + miitOAID);
        return miitOAID;
    }

    public static String getMiitVAID(Context context) {
        return context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE).getString(CORE_MIIT_VAID, NULL);
    }

    /**
     * 获取历史遗留版本的UUID
     */
    @Deprecated
    public static String getOldDeviceUUID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE);
        String uuid = preferences.getString(CORE_DEVICE_UUID, null);
        // getDeviceUUID runs before the legacy check. Its side effect of copying a file value into
        // preferences therefore happens on every call, even when the legacy CORE_DEVICE_UUID value
        // is returned.
        String deviceUUID = getDeviceUUID(context);
        if (uuid == null) {
            return deviceUUID;
        } else {
            return uuid;
        }
    }

    public static String getSdkType(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE);
        // Falls back to "SDK_TYPE_GAME" when setSdkType was never called.
        return preferences.getString(SDK_TYPE_KEY, "SDK_TYPE_GAME");
    }

    /**
     * 获取设备序列号
     */

    @SuppressWarnings("deprecation")
    public static String getSerialNumber() {
        return android.os.Build.SERIAL;
    }

    //</editor-fold>

    //<editor-fold desc="Utils">

    /**
     * 获取支持的cpu
     */
    public static List<String> getSupportCpus() {
        // Before API 21 the list holds exactly two entries, CPU_ABI and CPU_ABI2. From API 21 it
        // copies SUPPORTED_ABIS into a mutable list.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return new ArrayList<String>(Arrays.asList(Build.CPU_ABI, Build.CPU_ABI2));
        }
        return new ArrayList<String>(Arrays.asList(Build.SUPPORTED_ABIS));
    }

    /**
     * 获取可用运行内存
     */
    @SuppressLint("NewApi")
    public static long getSystemAvailableMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return mi.availMem;
    }

    /**
     * 获取总运存大小
     */
    public static long getSystemTotalMemory(Context context) {
        long memSize = 0;
        // API 16+ reads totalMem directly. Older versions take the second whitespace-separated
        // token of the first /proc/meminfo line as kB and multiply by 1024. For example,
        // "MemTotal: 1024000 kB" gives 1048576000. Any failure leaves 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            memSize = mi.totalMem;
        } else {
            BufferedReader localBufferedReader = null;
            try {
                localBufferedReader = new BufferedReader(new FileReader("/proc/meminfo"));
                String firstLineStr = localBufferedReader.readLine();
                firstLineStr = firstLineStr.split("\\s+")[1];

                memSize = Integer.valueOf(firstLineStr) * 1024;
                localBufferedReader.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return memSize;
    }

    public static long getTotalAppDataStorage() {
        String path = Environment.getDataDirectory().getPath();
        StatFs statFs = new StatFs(path);

        long total, blockSize;
        // Computes total size the same way getFreeAppDataStorage computes free space: bytes
        // directly on API 18+, otherwise block count times block size as a long.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            total = statFs.getTotalBytes();
        } else {
            total = statFs.getBlockCount();
            blockSize = statFs.getBlockSize();
            total = total * blockSize;
        }
        return total;
    }


    /**
     * 以设备Build信息和序列号为基础产生的uuid
     *
     * @return 设备ID
     */
    public static String getUniquePsuedoID() {
        // Builds a digit string: "35" followed by each Build field's length mod 10. For example, a
        // BOARD of 12 characters contributes "2".
        String m_szDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10) +
                (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) +
                (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) +
                (Build.TYPE.length() % 10) + (Build.USER.length() % 10);

        String szAndroidID;

        szAndroidID = Build.SERIAL;

        // The digit string's hashCode forms the high 64 bits and Build.SERIAL's hashCode the low
        // 64 bits. Devices with identical values for these fields and serial therefore get the
        // same result.
        UUID deviceUuid = new UUID(m_szDevIDShort.hashCode(), ((long) szAndroidID.hashCode()));

        return deviceUuid.toString();
    }

    // The ABI names ifSupportDeviceCPU checks against.
    public static final String[] MIIT_ABIS = { // 联通支持的cpu版本
            "x86",
            "armeabi-v7a",
            "armeabi",
            "arm64-v8a"
    };

    /**
     * 判断是否是已知cpu
     */
    public static boolean ifSupportDeviceCPU() {
        List<String> moreCpus = getSupportCpus();
        boolean isSupport = false;
        // True when any device ABI equals any entry of MIIT_ABIS. The loop keeps going after a
        // match, but the result cannot change back to false.
        for (String string : MIIT_ABIS) {
            if (moreCpus.contains(string)) {
                isSupport = true;
            }
        }

        return isSupport;
    }

    /**
     * 是否是华为设备
     */
    public static boolean isHuawei() {
        String manufacturer = android.os.Build.MANUFACTURER;
        if (TextUtils.isEmpty(manufacturer)) {
            return false;
        } else {
            // Case-sensitive substring test, so only an uppercase "HUAWEI" in MANUFACTURER
            // matches.
            return manufacturer.contains("HUAWEI");
        }
    }

    public static String readDeviceId(Context context) {
        BufferedReader bufferedReader = null;
        File file = getDevicesDir(context);
        // An absent or zero-length file returns null, which is what makes getDeviceUUID_v2
        // generate a new ID.
        if (file == null || file.length() == 0) {
            return null;
        }
        String devInfo = null;
        try {
            int content;
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
            StringBuilder buffer = new StringBuilder();
            // Reads every character as UTF-8 with no trimming, so any trailing newline in the file
            // becomes part of the ID. devInfo is assigned only after the full read, so any
            // exception yields null rather than a partial value.
            while ((content = bufferedReader.read()) > -1) {
                buffer.append((char) content);
            }
            devInfo = buffer.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return devInfo;
    }

    /**
     * 将uuid保存到sd卡
     *
     * @param uuid 需要保存的uuid
     */
    public static void saveDeviceId(Context context, String uuid) {
        // Returns silently when getDevicesDir yields null. Otherwise it overwrites the whole file
        // with the UUID in UTF-8; write errors are printed and otherwise ignored.
        File file = getDevicesDir(context);
        if (file == null) {
            return;
        }
        try {
            OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
            writer.write(uuid);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setAdid(Context context, String adid) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE);
        // Each setter uses commit, which writes synchronously before returning.
        sharedPreferences.edit().putString(CORE_ADID, adid).commit();
    }

    /**
     * 设置miit的错误码
     */
    public static void setCoreMiitErrorCode(Context context, String coreOaid) {
        android.util.Log.e(TAG, "setCoreMiitErrorCode() errorCode:" + coreOaid);
        SharedPreferences sharedPreferences = context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(CORE_MIIT_ERROR_CODE, coreOaid).commit();
    }

    public static void setMiitAAID(Context context, String coreAaid) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(CORE_MIIT_AAID, coreAaid).commit();
    }

    /**
     * 设置联通返回的oaid
     */
    public static void setMiitOAID(Context context, String coreOaid) {
        android.util.Log.e(TAG, "setMiitOAID() oaidOrErrorCode:" + coreOaid);
        SharedPreferences sharedPreferences = context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(CORE_MIIT_OAID, coreOaid).commit();
    }

    public static void setMiitVAID(Context context, String coreVaid) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(CORE_MIIT_VAID, coreVaid).commit();
    }

    public static void setSdkType(Context context, String sdkType) {
        // Changes the NULL default for the whole process: "SDK_TYPE_GAME" keeps "NULL", and any
        // other value, including null, makes it "". For example, after setSdkType(ctx, "X"),
        // getAdid on empty preferences returns "". Values already stored are unaffected.
        NULL = "SDK_TYPE_GAME".equals(sdkType) ? "NULL" : "";
        SharedPreferences sharedPreferences = context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(SDK_TYPE_KEY, sdkType).commit();
    }

    public static String testGetDeviceUUIDInSP(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE);
        // Reads only the preferences cache, with no file fallback; returns null if it is unset.
        return preferences.getString(CORE_DEVICE_UUID_NEW, null);
    }

    public static void testSetDeviceUUIDInSP(Context context, String uuid) {
        SharedPreferences preferences = context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE);
        // Overwrites the cached UUID, so getDeviceUUID_v2 returns this value next time without
        // consulting or updating the external file.
        preferences.edit().putString(CORE_DEVICE_UUID_NEW, uuid).commit();
    }

    //</editor-fold>
}
