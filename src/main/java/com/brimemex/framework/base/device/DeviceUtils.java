/*
 * Collects device identifiers and hardware facts, and keeps identifier values in the private
 * preferences file named by CORE_DEVICE. The stable device id comes from getDeviceUUID_v2, which
 * checks preferences, then a file on external storage, and only when both are empty builds a value
 * with generateUUID, passes it through j_2.a and writes it to both places. generateUUID prefers a
 * stored Adid, then a stored OAID, then either a random UUID or IMEI/Android ID, depending on the
 * stored SDK type. Stored-string getters default to the mutable NULL field, which setSdkType
 * rewrites, so setSdkType should run before results are compared against NULL.
 */
package com.brimemex.framework.base.device;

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

import com.brimemex.framework.base.StringUtils;
import com.brimemex.framework.base.ad.BaseframeworkAccessType;
import com.brimemex.framework.base.ad.adid.AdidWrapper;
import com.brimemex.framework.base.ad.adid.OnGetAdidListener;
import com.brimemex.framework.base.ad.oaid.MiitSDKWrapper;
import com.brimemex.framework.base.ad.oaid.OnGetOaidListener;
import com.brimemex.framework.base.log.Log;

import g.s.b.a.j_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Static-only helper; its state lives in the CORE_DEVICE preferences, the device file on external
 * storage and the static NULL field.
 */
public final class DeviceUtils {

    public static final String TAG = "DeviceUtils";

    // 错误码
    public static final String CORE_MIIT_ERROR_CODE = "CORE_MIIT_ERROR_CODE";

    // 设备唯一标识符
    public static final String CORE_MIIT_OAID = "CORE_MIIT_OAID";

    // 广告标识符 Adid
    public static final String CORE_ADID = "CORE_ADID";

    // pref key
    public static final String CORE_DEVICE = "CORE_DEVICE";
    /**
     * Extra MIIT identifiers, stored in the same CORE_DEVICE preferences file as the OAID.
     */
    public static final String CORE_MIIT_AAID = "CORE_MIIT_AAID";
    public static final String CORE_MIIT_VAID = "CORE_MIIT_VAID";

    // 以前的UUID key
    public static final String CORE_DEVICE_UUID = "CORE_DEVICE_UUID";
    // 新的Key
    public static final String CORE_DEVICE_UUID_NEW = "CORE_DEVICE_UUID_NEW";
    // 存贮设备信息文件夹
    public static final String CORE_DEVICE_DIR = "SDK/.DEVICE";
    // 存贮设备信息文件名称
    public static final String CORE_DEVICE_FILE = ".device";

    /**
     * Returns the first usable value from a fixed order: stored Adid, then stored OAID, then a
     * fallback. Usability is judged by StringUtils.isValidString. Example: if the Adid check fails
     * and the stored OAID is "abc" and passes, "abc" is returned and no hardware id is read. The
     * result is not persisted here; getDeviceUUID_v2 stores it.
     */
    public static String generateUUID(Context context) {
        // 优先获取Adid
        String uuid = DeviceUtils.getAdid(context);
        // 厂家的
        if (!StringUtils.isValidString(uuid)) {
            uuid = DeviceUtils.getMiitOAID(context);
        }

        if (!StringUtils.isValidString(uuid)) {
            // 这一行，在单机游戏不能调用
            if ("SDK_TYPE_GAME".equals(getSdkType(context))) {
                // With the game SDK type, no phone or settings id is read; UUID.toString gives 36
                // chars with 4 dashes, so removing the dashes leaves 32 hex chars.
                uuid = UUID.randomUUID().toString().replace("-","");
            } else {
                // getImei returns "" rather than null, so the emptiness check below is enough. The
                // Android ID is used only when the IMEI is empty, and a random UUID only when both
                // are empty.
                uuid = DeviceUtils.getImei(context);
                String androidId = DeviceUtils.getAndroidId(context);
                if (TextUtils.isEmpty(uuid)) {
                    if (TextUtils.isEmpty(androidId)) {
                        uuid = UUID.randomUUID().toString().replace("-","");
                    } else {
                        uuid = androidId;
                    }
                }
            }
        }
        return uuid;
    }

    /**
     * When no Adid is stored, this returns the current value of NULL ("NULL" or "", per
     * setSdkType), not null.
     */
    public static String getAdid(Context context) {
        return context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE).getString(CORE_ADID, NULL);
    }

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Rejects a null value, one specific constant value, and anything shorter than 15
        // characters; callers get null in those cases.
        if ((androidId == null)
                || androidId.equals("9774d56d682e549c") || (androidId.length() < 15)) {
            androidId = null;
        }
        return androidId;
    }

    public static String getCoreMiitErrorCode(Context context) {
        return context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE).getString(CORE_MIIT_ERROR_CODE, NULL);
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = "";
        // Exceptions from the telephony call, such as a SecurityException when the phone-state
        // permission is missing, are swallowed and leave deviceId as "".
        try {
            deviceId = tm.getDeviceId();
        } catch (Exception e) {
            if (Log.isDebug()) {
                e.printStackTrace();
            }
        }
        // An empty result, a string of fifteen zeros or "0" counts as no id and yields ""; any
        // other id is returned lowercased.
        if (TextUtils.isEmpty(deviceId) || deviceId.equals("000000000000000")
                || deviceId.equals("0")) {
            return "";
        } else {
            return deviceId.toLowerCase();
        }
    }

    /**
     * 返回已保存的 CORE_DEVICE_UUID_NEW，不存在时返回空字符串
     *
     * @param context
     * @return
     */
    public static String getDeviceUUID(Context context) {
        // Never generates an id; it only converts the null from getExistDeviceUUID into an empty
        // string.
        String uuid = getExistDeviceUUID(context);
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }
        return "";
    }

    /**
     * Always takes the MIIT OAID path, whatever the region; the OAID is passed unchanged to the
     * listener.
     */
    @Deprecated
    public static void getDeviceUUID(Context context, final MiitSDKListener miitSDKListener) {
        MiitSDKWrapper.getInstance().initMiitSDK(context, new OnGetOaidListener() {
            @Override
            public void onOaidListener(String s) {
                if (miitSDKListener != null) {
                    miitSDKListener.onMiitSDKFinishValidation(s);
                }
            }
        });
    }

    /**
     * 海外版本通过Adid获取，其余通过MIIT SDK获取Oaid，结果回调给listener
     *
     * @param context
     * @param accessType
     */
    public static void getDeviceUUID(Context context, BaseframeworkAccessType accessType, final MiitSDKListener miitSDKListener) {
        // accessType must be non-null, since a switch on null throws NullPointerException. Both
        // branches report through the same onMiitSDKFinishValidation callback, so the listener
        // cannot tell an Adid from an OAID.
        switch (accessType) {
            case OVERSEA:
                // The OVERSEA branch asks AdidWrapper for the Adid; with a null listener the
                // result is dropped.
                new AdidWrapper().getAdid(context, new OnGetAdidListener() {
                    @Override
                    public void onAdidComplete(String adid) {
                        if (miitSDKListener != null) {
                            miitSDKListener.onMiitSDKFinishValidation(adid);
                        }
                    }
                });
                break;
            default:
                MiitSDKWrapper.getInstance().initMiitSDK(context, new OnGetOaidListener() {
                    @Override
                    public void onOaidListener(String s) {
                        if (miitSDKListener != null) {
                            miitSDKListener.onMiitSDKFinishValidation(s);
                        }
                    }
                });
        }
    }

    /**
     * Lookup order: preferences, then the external file, then a fresh value. Example: on a first
     * install with no file, the value is generated, transformed, written to the file and then to
     * preferences. After reinstalling with the file still readable, the file value is copied into
     * preferences without regenerating.
     */
    public static String getDeviceUUID_v2(Context context) {
        SharedPreferences sp = context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE);
        String deviceUUID = sp.getString(CORE_DEVICE_UUID_NEW, null);
        if (null == deviceUUID) {
            deviceUUID = readDeviceId(context);
            if (null == deviceUUID) {
                String deviceUUIDFormat = generateUUID(context);
                // The stored id is the output of j_2.a applied to the generated string, not the
                // raw Adid/OAID/IMEI.
                deviceUUID = j_2.a(deviceUUIDFormat);
                saveDeviceId(context, deviceUUID);
            }
            // Written on both the file-hit and generate paths, so the next call returns straight
            // from preferences; commit writes synchronously.
            sp.edit().putString(CORE_DEVICE_UUID_NEW, deviceUUID).commit();
        }
        return deviceUUID;
    }

    /**
     * Returns the path SDK/.DEVICE/.device under the external storage root, creating the directory
     * but not the file. Returns null when storage is not mounted, when write permission is denied
     * on API 23+, or when any exception occurs.
     */
    public static File getDevicesDir(Context context) {
        File file = null;
        try {
            String storageState = Environment.getExternalStorageState();
            if (!storageState.equals(Environment.MEDIA_MOUNTED)) {
                return null;
            }
            // Runtime permissions apply from API 23, so the write-permission check runs only
            // there.
            if (Build.VERSION.SDK_INT > 22) {
                if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    return null;
                }
            }

            File sd = Environment.getExternalStorageDirectory();
            File dir = new File(sd, CORE_DEVICE_DIR);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(dir, CORE_DEVICE_FILE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 统一的dfgaUdid获取，优先返回Oaid，否则返回设备UUID
     *
     * @param context
     * @return Oaid 或者 设备UUID
     */
    public static String getDfgaUdid(Context context) {
        return getDfgaUdid(context, null, null);
    }

    /**
     * Precedence: stored OAID, then the oaid argument, then the uuid argument, then
     * getDeviceUUID_v2. Example: with nothing stored (getMiitOAID returns NULL), oaid null and
     * uuid "u1", the result is "u1".
     */
    public static String getDfgaUdid(Context context, String oaid, String uuid) {
        String miitOaid = DeviceUtils.getMiitOAID(context);
        // Comparing with NULL filters out the default that getMiitOAID returns when no OAID was
        // ever stored.
        if (!TextUtils.isEmpty(miitOaid) && !NULL.equals(miitOaid)) {
            oaid = miitOaid;
        }
        if (!TextUtils.isEmpty(oaid)) {
            uuid = oaid;
        }
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }
        return getDeviceUUID_v2(context);
    }

    /**
     * Like getDeviceUUID_v2 but never generates; returns null when neither preferences nor the
     * file hold a value. An empty file result is not copied into preferences.
     */
    public static String getExistDeviceUUID(Context context) {
        SharedPreferences sp = context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE);
        String deviceUUID = sp.getString(CORE_DEVICE_UUID_NEW, null);
        if (null == deviceUUID) {
            deviceUUID = readDeviceId(context);
            if (!TextUtils.isEmpty(deviceUUID)) {
                sp.edit().putString(CORE_DEVICE_UUID_NEW, deviceUUID).commit();
            }
        }
        return deviceUUID;
    }

    // 获得用于data便携程序app内部的存储剩下的空间大小
    public static long getFreeAppDataStorage() {
        // Bytes free on the /data partition. API 18+ asks StatFs directly; older versions multiply
        // the available block count by the block size as longs.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = 0;
        long availableBlocks = 0;
        if (Build.VERSION.SDK_INT >= 18) {
            return stat.getAvailableBytes();
        } else {
            availableBlocks = stat.getAvailableBlocks();
            blockSize = stat.getBlockSize();
        }
        return availableBlocks * blockSize;
    }

    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imeiNumber = "";
        try {
            // getImei exists only from API 26, so older devices always get "".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imeiNumber = tm.getImei();
            }
        } catch (Exception e) {
            if (Log.isDebug()) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(imeiNumber) || imeiNumber.equals("000000000000000")
                || imeiNumber.equals("0")) {
            return "";
        } else {
            return imeiNumber.toLowerCase();
        }
    }

    /**
     * Reads the MAC of the current Wi-Fi connection info as reported by WifiManager, unchanged.
     */
    public static String getMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String mac = wifiInfo.getMacAddress();
        return mac;
    }

    public static String getMiitAAID(Context context) {
        return context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE).getString(CORE_MIIT_AAID, NULL);
    }

    public static String getMiitOAID(Context context) {
        return context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE).getString(CORE_MIIT_OAID, NULL);
    }

    public static String getMiitVAID(Context context) {
        return context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE).getString(CORE_MIIT_VAID, NULL);
    }

    @Deprecated
    /*
     * 请勿使用该方法获取DeviceId
     * */
    public static String getOldDeviceUUID(Context context) {
        SharedPreferences sp = context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE);
        String deviceUUID = sp.getString(CORE_DEVICE_UUID, null);
        String uuid = DeviceUtils.getDeviceUUID(context);
        return deviceUUID == null ? uuid : deviceUUID;
    }

    public static String getSdkType(Context context) {
        // Defaults to "SDK_TYPE_GAME" when never set, so generateUUID takes the random-UUID path
        // until setSdkType stores another value.
        return context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE).getString(SDK_TYPE_KEY, "SDK_TYPE_GAME");
    }

    public static String getSerialNumber() {
        return Build.SERIAL;
    }

    /**
     * Architectures checked by ifSupportDeviceCPU; a device qualifies if it supports at least one
     * of them.
     */
    public static final String[] MIIT_ABIS = {"x86", "armeabi-v7a", "armeabi", "arm64-v8a"};

    public static List<String> getSupportCpus() {
        final List<String> cpus = new ArrayList<>();
        // Before API 21 only the primary and secondary ABI fields exist; later the full
        // SUPPORTED_ABIS list is copied.
        if (Build.VERSION.SDK_INT < 21) {
            cpus.addAll(Arrays.asList(Build.CPU_ABI, Build.CPU_ABI2));
        } else {
            cpus.addAll(Arrays.asList(Build.SUPPORTED_ABIS));
        }
        return cpus;
    }

    public static long getSystemAvailableMemory(Context context) {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        am.getMemoryInfo(mi);
        return mi.availMem;
    }

    /**
     * API 16+ reads totalMem from ActivityManager. Older versions parse the first line of
     * /proc/meminfo, take the second whitespace-separated token as kilobytes and multiply by 1024.
     * Example: "MemTotal: 2048000 kB" gives 2048000 * 1024. Any failure leaves 0.
     */
    public static long getSystemTotalMemory(Context c) {
        long ret = 0;
        if (Build.VERSION.SDK_INT >= 16) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
            ret = memoryInfo.totalMem;
        } else {
            BufferedReader bufferedReader = null;

            try {
                bufferedReader = new BufferedReader(new FileReader("/proc/meminfo"));
                String memTotal = bufferedReader.readLine();
                String arrMemTotal[] = memTotal.split("\\s+");
                int mMemTotal = Integer.valueOf(arrMemTotal[1]).intValue();
                ret = mMemTotal * 1024;
                bufferedReader.close();
            } catch (FileNotFoundException fileNotFoundException) {
                fileNotFoundException.printStackTrace();
            } catch (IOException iOException) {
                iOException.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        return ret;
    }

    public static long getTotalAppDataStorage() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize;
        long totalBlocks;

        // Total size of the /data partition, using the same API-18 split as getFreeAppDataStorage.
        if (Build.VERSION.SDK_INT >= 18) {
            return stat.getTotalBytes();
        } else {
            totalBlocks = stat.getBlockCount();
            blockSize = stat.getBlockSize();
        }

        return totalBlocks * blockSize;
    }

    /**
     * Builds a string from a fixed prefix plus, for each of 13 Build fields, the last decimal
     * digit of its length (BOARD "msm8998", length 7, contributes "7"). The hash of that string
     * gives the high 64 bits and the hash of Build.SERIAL gives the low 64 bits. The value is
     * recomputed on each call and never stored.
     */
    public static String getUniquePsuedoID() {
        String m_szDevIDShort = "35" +
                (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) +
                (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) +
                (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) +
                (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) +
                (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) +
                (Build.USER.length() % 10); //13位
        String serial = Build.SERIAL;
        // Each int hashCode is sign-extended to a long, so the UUID depends only on the two 32-bit
        // hashes.
        UUID deviceUuid = new UUID(m_szDevIDShort.hashCode(), serial.hashCode());
        return deviceUuid.toString();
    }

    /*
     * 设备是否支持MIIT_ABIS中的任一CPU架构
     * */
    public static boolean ifSupportDeviceCPU() {
        // Returns true if any MIIT_ABIS entry appears in the device's ABI list; the loop keeps
        // going after a match, but the result is the same.
        boolean ifSupport = false;
        List<String> supportCpus = getSupportCpus();
        for (String cpuIsSupport : MIIT_ABIS) {
            if (supportCpus.contains(cpuIsSupport)) {
                ifSupport = true;
            }
        }
        return ifSupport;
    }

    public static boolean ifSupportMiitDevice(Context context) {
        return MiitSDKWrapper.getInstance().ifSupportMiitDevice(context);
    }

    public static boolean isHuawei() {
        String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer) && manufacturer.contains("HUAWEI")) {
            return true;
        }

        return false;
    }

    /**
     * Returns null when the path is unavailable or the file is missing or empty; File.length is 0
     * for a missing file. Otherwise the whole file is read as UTF-8, one char at a time, with no
     * trimming. Any read error also yields null, and the finally block closes the reader.
     */
    public static String readDeviceId(Context context) {
        File deviceId = getDevicesDir(context);
        if (deviceId == null || (deviceId.length() == 0)) {
            return null;
        }
        Reader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(deviceId), StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            int ch = 0;
            while ((ch = reader.read()) > -1) {
                sb.append((char) ch);
            }
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Overwrites the device file with deviceId in UTF-8. Does nothing when getDevicesDir gives
     * null, and swallows write errors after printing them.
     */
    public static void saveDeviceId(Context context, String deviceId) {
        File deviceIdFile = getDevicesDir(context);
        if (deviceIdFile == null) {
            return;
        }
        Writer writer = null;
        try {
            FileOutputStream os = new FileOutputStream(deviceIdFile);
            writer = new OutputStreamWriter(os, StandardCharsets.UTF_8);
            writer.write(deviceId);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each setter writes one key in CORE_DEVICE with a synchronous commit, so a following getter
     * sees the value.
     */
    public static void setAdid(Context context, String adid) {
        context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE).edit().putString(CORE_ADID, adid).commit();
    }

    public static void setCoreMiitErrorCode(Context context, String errorCode) {
        context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE).edit().putString(CORE_MIIT_ERROR_CODE, errorCode).commit();
    }

    static public void setMiitAAID(Context context, String aaid) {
        context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE).edit().putString(CORE_MIIT_AAID, aaid).commit();
    }

    static public void setMiitOAID(Context context, String oaid) {
        context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE).edit().putString(CORE_MIIT_OAID, oaid).commit();
    }

    static public void setMiitVAID(Context context, String vaid) {
        context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE).edit().putString(CORE_MIIT_VAID, vaid).commit();
    }

    public static void setSdkType(Context context, String sdkType) {
        // Rewrites the shared NULL default: "NULL" for the game type, "" for any other type.
        // Example: after setting a non-game type, getMiitOAID with nothing stored returns ""
        // instead of "NULL".
        NULL = "SDK_TYPE_GAME".equals(sdkType) ? "NULL" : "";
        context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE).edit().putString(SDK_TYPE_KEY, sdkType).commit();
    }

    /**
     * Reads the preference key directly, bypassing the external file and generation.
     */
    public static String testGetDeviceUUIDInSP(Context context) {
        SharedPreferences sp = context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE);
        String deviceUUID = sp.getString(CORE_DEVICE_UUID_NEW, null);
        return deviceUUID;
    }

    /**
     * Overwrites the preference id directly; getDeviceUUID_v2 then returns this value without
     * consulting the file.
     */
    public static void testSetDeviceUUIDInSP(Context context, String deviceUUID) {
        context.getSharedPreferences(CORE_DEVICE, Context.MODE_PRIVATE).edit().putString(CORE_DEVICE_UUID_NEW, deviceUUID).commit();
    }

    /**
     * Default for the stored-string getters; it starts as "NULL" (game behaviour) until setSdkType
     * changes it.
     */
    public static String NULL = "NULL";
    public static final String SDK_TYPE_KEY = "SDK_TYPE";

}
