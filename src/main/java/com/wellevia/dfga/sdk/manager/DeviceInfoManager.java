/*
 * Builds and caches one DeviceInfo snapshot for the SDK and turns it into the string map of device
 * properties attached to events. The first getDeviceInfo2 call creates the snapshot through
 * generateDeviceInfoAndSave2. Every call, including the first, then refreshes identifiers, IP,
 * counters and operator codes in place on that same object. accessType controls whether the
 * conditional identifiers are fetched with private-data collection allowed: MAIN_LAND disallows
 * it, and every other value allows it. getInstance returns a singleton created through a holder
 * class.
 */
package com.wellevia.dfga.sdk.manager;

import android.content.Context;

import com.wellevia.dfga.sdk.AccessType;
import com.wellevia.dfga.sdk.bean.DeviceInfo;
import com.wellevia.dfga.sdk.network.NamedThreadFactory;
import com.wellevia.dfga.sdk.db.DbManager;
import com.wellevia.dfga.sdk.utils.AppEventKey;
import com.wellevia.dfga.sdk.utils.AppContextHolder;
import com.wellevia.dfga.sdk.utils.Logger2;
import com.wellevia.dfga.sdk.utils.StringUtils2;
import com.wellevia.dfga.sdk.utils.monitor.EventCounter;
import com.wellevia.dfga.sdk.utils.monitor.FeatureToggle;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 设备信息获取管理类
 */

public class DeviceInfoManager {

    /**
     * volatile makes a snapshot assigned on one thread visible to readers on other threads.
     */
    public volatile DeviceInfo mDeviceInfo;
    /**
     * Defaults to MAIN_LAND until setAccessType changes it, so by default private-data collection
     * is off.
     */
    public AccessType accessType = AccessType.MAIN_LAND;
    /**
     * 获取设备信息的线程池
     */
    public ExecutorService executor = Executors.newCachedThreadPool(new NamedThreadFactory("DfgaDevice-Thread"));


    public static class DeviceManagerHolder {
        public static final DeviceInfoManager INSTANCE = new DeviceInfoManager();

        public static DeviceInfoManager getInstance() {
            return INSTANCE;
        }
    }

    private DeviceInfoManager() {
    }

    public static DeviceInfoManager getInstance() {
        return DeviceManagerHolder.getInstance();
    }

    /**
     * Copies selected snapshot fields into "$"-prefixed keys. Available memory and network type
     * are read fresh rather than taken from the snapshot. $idfa and $idfv are always empty
     * strings.
     */
    private HashMap<String, String> buildDeviceParams(DeviceInfo deviceInfo) {
        HashMap<String, String> devicePropMap = new HashMap<>();

        devicePropMap.put("$os", UserPropertyManager.osName);
        devicePropMap.put("$os_version", deviceInfo.getDeviceSys());
        devicePropMap.put("$device_brand", deviceInfo.getVendorId());
        devicePropMap.put(AppEventKey.udid, deviceInfo.getUniqueDeviceId());
        devicePropMap.put("$device_memory", com.wellevia.dfga.sdk.utils.DeviceInfo.getSystemAvailableMemory(AppContextHolder.getContext()));
        devicePropMap.put("$device_model", deviceInfo.getDeviceModel());
        devicePropMap.put("$imei", deviceInfo.getImei());
        devicePropMap.put("$ad_id", deviceInfo.getAdId());
        devicePropMap.put("$oaid", deviceInfo.getOaid());
        devicePropMap.put("$android_id", deviceInfo.getAndroidId());
        devicePropMap.put("$network_type", com.wellevia.dfga.sdk.utils.DeviceInfo.getNetworkType(AppContextHolder.getContext()));
        devicePropMap.put("$idfa", "");
        devicePropMap.put("$idfv", "");

        return devicePropMap;
    }

    /**
     * Uses a plain insert when no first record exists. Otherwise it inserts with the first
     * record's ID through insertSessionWithTime.
     */
    private void saveDeviceInfoToDb(Context context, DeviceInfo deviceInfo) {
        DeviceInfo firstDevice = DbManager.getInstance().getFirstSession(context);
        boolean result;
        if (null == firstDevice) {
            result = DbManager.getInstance().insertSession(context, deviceInfo);
        } else {
            long id = firstDevice.getId();
            result = DbManager.getInstance().insertSessionWithTime(context, deviceInfo, id);
        }
        Logger2.logError("save device info, result = " + result
                + ", firstDevice = " + (null == firstDevice ? "device info is empty." : firstDevice.getId()));
    }

    /**
     * The two conditional values depend on collectPrivateInfo and are stored as AdId and Afid.
     * AndroidId and Oaid are filled separately by their own getters.
     */
    private void generateDeviceInfoAndSave2(Context context, boolean collectPrivateInfo) {
        Logger2.logError("generateDeviceInfoAndSave(), mDeviceInfo = "
                + (null == mDeviceInfo ? "device info is empty." : mDeviceInfo.toString()));

        String androidId = com.wellevia.dfga.sdk.utils.DeviceInfo.getConditionalId(context, collectPrivateInfo);
        String oaid = com.wellevia.dfga.sdk.utils.DeviceInfo.getConditionalVaid(context, collectPrivateInfo);

        // Replaces the whole snapshot with a new object. In the SSID, each single quote is doubled
        // as SQL string literals require, so Bob's becomes Bob''s.
        mDeviceInfo = new DeviceInfo()
                .setAdId(androidId)
                .setDeviceId(com.wellevia.dfga.sdk.utils.DeviceInfo.getDeviceId(context))
                .setImei(com.wellevia.dfga.sdk.utils.DeviceInfo.getImei(context))
                .setAfid(oaid)
                .setAndroidId(com.wellevia.dfga.sdk.utils.DeviceInfo.getAndroidId(context))
                .setBssid(com.wellevia.dfga.sdk.utils.DeviceInfo.getWifiBssid(context))
                .setCountry(com.wellevia.dfga.sdk.utils.DeviceInfo.getCountry(context))
                .setDeviceCarrier(com.wellevia.dfga.sdk.utils.DeviceInfo.getCarrierName(context))
                .setUniqueDeviceId(com.wellevia.dfga.sdk.utils.DeviceInfo.getOldUdid(context))
                .setDeviceModel(com.wellevia.dfga.sdk.utils.DeviceInfo.getModel())
                .setBrand(com.wellevia.dfga.sdk.utils.DeviceInfo.getBrand())
                .setDeviceSys(com.wellevia.dfga.sdk.utils.DeviceInfo.getOsVersion())
                .setDeviceTime(String.valueOf(com.wellevia.dfga.sdk.utils.DeviceInfo.getCurrentTimeMillis()))
                .setVendorId(com.wellevia.dfga.sdk.utils.DeviceInfo.getManufacturer())
                .setDisk(com.wellevia.dfga.sdk.utils.DeviceInfo.getExternalStorageSize())
                .setOaid(com.wellevia.dfga.sdk.utils.DeviceInfo.getOaid(context))
                .setIp(com.wellevia.dfga.sdk.utils.DeviceInfo.getIpAddress())
                .setLanguage(com.wellevia.dfga.sdk.utils.DeviceInfo.getLanguageTag(context))
                .setMac(com.wellevia.dfga.sdk.utils.DeviceInfo.getWlanMacAddress(context))
                .setMainBoard(com.wellevia.dfga.sdk.utils.DeviceInfo.getBoard())
                .setMemory(com.wellevia.dfga.sdk.utils.DeviceInfo.getTotalMemory(context))
                .setNet(com.wellevia.dfga.sdk.utils.DeviceInfo.getNetworkType(context))
                .setNewDeviceId(com.wellevia.dfga.sdk.utils.DeviceInfo.getDeviceUuid(context))
                .setDeviceType(com.wellevia.dfga.sdk.utils.DeviceInfo.getSdkTypeCode())
                .setPackageName(context.getPackageName())
                .setReserved(com.wellevia.dfga.sdk.utils.DeviceInfo.getEmptyValue())
                .setResolution(com.wellevia.dfga.sdk.utils.DeviceInfo.getScreenResolution(context))
                .setSdkVersion("1.7.0")
                .setSimOperatorCode(com.wellevia.dfga.sdk.utils.DeviceInfo.getOperatorCode(context))
                .setSsid(com.wellevia.dfga.sdk.utils.DeviceInfo.getWifiSsid(context).replace("'", "''"))
                .setVaid(com.wellevia.dfga.sdk.utils.DeviceInfo.getVaid(context))
        ;

        // The feature flag is set to "1" only when the toggle is on; otherwise it is left unset.
        if (FeatureToggle.isEnabled()) {
            mDeviceInfo.setFeatureFlag("1");
        }

        Logger2.logError("generateDeviceInfoAndSave() = "
                + ", mDeviceInfo = " + (null == mDeviceInfo ? "device info is empty." : mDeviceInfo.toString()));

        executor.execute(new Runnable() {
            @Override
            public void run() {
            }
        });
    }


    /**
     * 获取设备参数
     */
    public DeviceInfo getDeviceInfo2(Context context) {
        Logger2.logError("getDeviceInfo()1.7.0, mDeviceInfo = "
                + (null == mDeviceInfo ? "device info is empty." : mDeviceInfo.toString()));
        // The snapshot is built only on the first call, with private data allowed for any access
        // type other than MAIN_LAND.
        if (null == mDeviceInfo) {
            boolean allowPrivateData = false;
            if (accessType != AccessType.MAIN_LAND) {
                allowPrivateData = true;
            }
            generateDeviceInfoAndSave2(context, allowPrivateData);
        }

        // A device ID left empty at creation is fetched again, and a MAC that
        // isDeviceInfo.isInvalidMac rejects is re-read, so failed reads can recover on later
        // calls.
        if (null != mDeviceInfo && StringUtils2.isNullOrEmpty(mDeviceInfo.getDeviceId())) {
            mDeviceInfo.setDeviceId(com.wellevia.dfga.sdk.utils.DeviceInfo.getDeviceId(context));
        }

        if (null != mDeviceInfo && com.wellevia.dfga.sdk.utils.DeviceInfo.isInvalidMac(mDeviceInfo.getMac())) {
            mDeviceInfo.setMac(com.wellevia.dfga.sdk.utils.DeviceInfo.getWlanMacAddress(context));
        }
        // MAIN_LAND refreshes Oaid and Vaid. Other regions refresh AdId and Afid with collection
        // allowed.
        if (accessType == AccessType.MAIN_LAND) {
            mDeviceInfo.setOaid(com.wellevia.dfga.sdk.utils.DeviceInfo.getOaid(context));
            mDeviceInfo.setVaid(com.wellevia.dfga.sdk.utils.DeviceInfo.getVaid(context));
        } else {
            mDeviceInfo.setAdId(com.wellevia.dfga.sdk.utils.DeviceInfo.getConditionalId(context, true));
            mDeviceInfo.setAfid(com.wellevia.dfga.sdk.utils.DeviceInfo.getConditionalVaid(context, true));
        }

        // The flag is recomputed with the same rule as above.
        boolean allowPrivateData = false;
        if (accessType == AccessType.MAIN_LAND) {
            allowPrivateData = false;
        } else {
            allowPrivateData = true;
        }
        String androidId = com.wellevia.dfga.sdk.utils.DeviceInfo.getConditionalId(context, allowPrivateData);
        com.wellevia.dfga.sdk.utils.DeviceInfo.getConditionalVaid(context, allowPrivateData);
        // AdId's final value comes from this line and overrides the value set in the branch above.
        mDeviceInfo.setAdId(androidId);
        mDeviceInfo.setOaid(com.wellevia.dfga.sdk.utils.DeviceInfo.getOaid(context));
        mDeviceInfo.setIp(com.wellevia.dfga.sdk.utils.DeviceInfo.getIpAddress());
        mDeviceInfo.setAndroidId(com.wellevia.dfga.sdk.utils.DeviceInfo.getAndroidId(context));
        mDeviceInfo.setBrand(com.wellevia.dfga.sdk.utils.DeviceInfo.getBrand());
        mDeviceInfo.setUniqueDeviceId(com.wellevia.dfga.sdk.utils.DeviceInfo.getOldUdid(context));
        mDeviceInfo.setNewDeviceId(com.wellevia.dfga.sdk.utils.DeviceInfo.getDeviceUuid(context));

        // CPU and GPU info are taken from stored preferences rather than probed here.
        mDeviceInfo.setCpuInfo(PreferencesManager.getCpuInfo(context));
        mDeviceInfo.setGpuInfo(PreferencesManager.getGpuInfo(context));


        // 更新eventTotal
        mDeviceInfo.setEventTotal(String.valueOf(EventCounter.getTotalCount(context)));

        // 更新imei
        mDeviceInfo.setImei(com.wellevia.dfga.sdk.utils.DeviceInfo.getImei(context));
        // The SIM operator code from getSimOperator2 replaces the value that getOperatorCode set
        // at creation.
        mDeviceInfo.setSimOperatorCode(com.wellevia.dfga.sdk.utils.DeviceInfo.getSimOperator2(context));

        // The shared cached instance is returned, so later calls keep changing the object callers
        // already hold.
        return mDeviceInfo;
    }

    /**
     * The new value takes effect on the next getDeviceInfo2 call. The private-data flag used for
     * the first snapshot is whatever was set before that first call.
     */
    public void setAccessType(AccessType type) {
        accessType = type;
    }

    /**
     * 获取设备参数
     */
    public HashMap<String, String> getDeviceParams(Context context) {
        // If no device info comes back, an error event is reported. Debug builds then throw, and
        // release builds return an empty map.
        DeviceInfo deviceInfo = getDeviceInfo2(context);
        if (deviceInfo != null) {
            return buildDeviceParams(deviceInfo);
        } else {
            // 发送一条错误事件上报
            String errorId = "getDevice device info must be not null";
            EventReporter.reportEvent(context, errorId);
            if (Logger2.isDebug()) {
                throw new RuntimeException("get device info error!!!");
            } else {
                return new HashMap<>();
            }
        }
    }
}
