/*
 * Gives access to the DeviceInfo table through an ORMLite RuntimeExceptionDao taken from
 * DfgaDbHelper at construction. It supports inserting a record, overwriting one by id, and reading
 * the row with the highest id.
 */
package com.wellevia.dfga.sdk.db;

import com.wellevia.dfga.sdk.bean.DeviceInfo;
import com.wellevia.dfga.sdk.utils.Logger2;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public final class EventDao {
	public RuntimeExceptionDao<DeviceInfo, Long> deviceInfoDao;

	public EventDao(DfgaDbHelper dbHelper) {
		if (deviceInfoDao == null) {
			deviceInfoDao = dbHelper.getRuntimeExceptionDao(DeviceInfo.class);
		}
	}
	/**
	 * Builds a single UPDATE that sets every listed column from the bean for the row whose id
	 * matches. The column strings must be column names of the DeviceInfo table. Returns the number
	 * of affected rows, which is 0 when no row has that id.
	 */
	public int updateDeviceInfo(DeviceInfo deviceInfo, long id) throws SQLException {
		UpdateBuilder<DeviceInfo, Long> builder = deviceInfoDao.updateBuilder();
		builder.updateColumnValue("adid", deviceInfo.getAdId());

		builder.updateColumnValue("afid", deviceInfo.getAfid());
		builder.updateColumnValue("androidId", deviceInfo.getAndroidId());
		builder.updateColumnValue("bssid", deviceInfo.getBssid());
		builder.updateColumnValue("country", deviceInfo.getCountry());
		builder.updateColumnValue("deviceId", deviceInfo.getDeviceId());

		builder.updateColumnValue("deviceModel", deviceInfo.getDeviceModel());
		builder.updateColumnValue("deviceName", deviceInfo.getDeviceName());
		builder.updateColumnValue("deviceSys", deviceInfo.getDeviceSys());
		builder.updateColumnValue("device_time", deviceInfo.getDeviceTime());
		builder.updateColumnValue("deviceType", deviceInfo.getDeviceType());
		builder.updateColumnValue("disk", deviceInfo.getDisk());
		builder.updateColumnValue("language", deviceInfo.getLanguage());
		builder.updateColumnValue("mac", deviceInfo.getMac());

		builder.updateColumnValue("main_board", deviceInfo.getMainBoard());
		builder.updateColumnValue("memory", deviceInfo.getMemory());
		builder.updateColumnValue("ndid", deviceInfo.getNewDeviceId());
		builder.updateColumnValue("phone_number", deviceInfo.getPhoneNumber());
		builder.updateColumnValue("resolution", deviceInfo.getResolution());
		builder.updateColumnValue("sim_operator_code", deviceInfo.getSimOperatorCode());
		builder.updateColumnValue("ssid", deviceInfo.getSsid());
		builder.updateColumnValue("udid", deviceInfo.getUniqueDeviceId());
		builder.updateColumnValue("vendorId", deviceInfo.getVendorId());
		builder.updateColumnValue("deviceCarrier", deviceInfo.getDeviceCarrier());
		builder.updateColumnValue("ip", deviceInfo.getIp());
		builder.updateColumnValue("sdkVersion", deviceInfo.getSdkVersion());

		Where<DeviceInfo, Long> where = builder.where();
		where.eq("id", id);
		int effectNum = builder.update();
			
		Logger2.logError("id = " + id + ", result = " + effectNum);
		return effectNum;
	}
	public DeviceInfo createDeviceInfo(DeviceInfo deviceInfo) throws Exception {
		// createIfNotExists returns the stored row when one with the same id already exists;
		// otherwise it inserts this one.
		return deviceInfoDao.createIfNotExists(deviceInfo);
	}

	public List<DeviceInfo> queryLatestDeviceInfo() throws SQLException {
		// Sorting by id in descending order with a limit of 1 returns the row with the highest id,
		// or an empty list when the table is empty.
		QueryBuilder<DeviceInfo, Long> builder = deviceInfoDao.queryBuilder();
		builder.orderBy("id", false);
		builder.limit(1L);
		return builder.query();
	}
}
