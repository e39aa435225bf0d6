/*
 * Holds one snapshot of device attributes that serves two mappings at once: ORMLite stores it as a
 * row of the deviceinfo table through each field's columnName, and Gson writes the exposed fields
 * to JSON under their short SerializedName keys. Five more attributes (sdkVersion, ip, osType, net
 * and deviceCarrier) are declared in SimpleDeviceInfo, and this class reads and writes them
 * through overriding getters and its own setters. The constructor fills many string fields with a
 * shared default, and a caller then overwrites them through setters that return the same instance
 * so the calls can be chained. Fields without @DatabaseField live only in memory. equals and
 * hashCode work over one fixed subset of the fields.
 */
package com.wellevia.dfga.sdk.bean;

import com.wellevia.dfga.sdk.exclusion.Exclude;
import com.wellevia.dfga.sdk.utils.Constant;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Objects;

/**
 * ORMLite matches fields to stored rows by the table name and each columnName, not by the Java
 * field name. Renaming a Java field is therefore harmless, but changing a columnName points the
 * field at a column that existing tables do not hold. The column names mix camelCase and
 * snake_case, so each one must be copied exactly.
 */
@DatabaseTable(tableName = "deviceinfo")
public final class DeviceInfo extends SimpleDeviceInfo {
    @Exclude
    @DatabaseField(columnName = "id", generatedId = true)
    public int id;//通过DatabaseField注解赋值生成
    @DatabaseField(columnName = "androidId")
    @Expose
    @SerializedName(value = "anid")
    public String androidId;
    @DatabaseField(columnName = "deviceModel")
    @Expose
    @SerializedName(value = "dmd")
    public String deviceModel;//设备型号
    @DatabaseField(columnName = "deviceType")
    @Expose
    @SerializedName(value = "dtp")
    public String deviceType;//设备类型
    @DatabaseField(columnName = "resolution")
    @Expose
    @SerializedName(value = "res")
    public String resolution;//设备分辨率
    @DatabaseField(columnName = "deviceSys")
    @Expose
    @SerializedName(value = "dss")
    public String deviceSys;//设备系统版本
    @DatabaseField(columnName = "deviceName")
    @Expose
    @SerializedName(value = "dnm")
    public String deviceName;//设备名称
    @DatabaseField(columnName = "adid")
    @Expose
    @SerializedName(value = "adid")
    public String adId;
    @DatabaseField(columnName = "afid")
    @Expose
    @SerializedName(value = "afid")
    public String afid;
    @DatabaseField(columnName = "udid")
    @Expose
    @SerializedName(value = "udid")
    public String uniqueDeviceId;//唯一设备标识
    @DatabaseField(columnName = "memory")
    @Expose
    @SerializedName(value = "mmr")
    public String memory;//运行内存
    @DatabaseField(columnName = "disk")
    @Expose
    @SerializedName(value = "disk")
    public String disk;//总空间
    @DatabaseField(columnName = "mac")
    @Expose
    @SerializedName(value = "mac")
    public String mac;//mac地址
    @DatabaseField(columnName = "vendorId")
    @Expose
    @SerializedName(value = "vdid")
    public String vendorId;//设备厂商编号
    @DatabaseField(columnName = "deviceId")
    @Expose
    @SerializedName(value = "did")
    public String deviceId;// 设备id
    @DatabaseField(columnName = "ndid")
    @Expose
    @SerializedName(value = "ndid")
    public String newDeviceId;
    @DatabaseField(columnName = "country")
    @Expose
    @SerializedName(value = "cty")
    public String country;//国家
    @DatabaseField(columnName = "device_time")
    @Expose
    @SerializedName(value = "dt")
    public String deviceTime;//系统时间
    @DatabaseField(columnName = "idfa")
    @Expose
    @SerializedName(value = "idfa")
    public String idfa;
    @DatabaseField(columnName = "ssid")
    @Expose
    @SerializedName(value = "ssid")
    public String ssid;//无线路由器名称
    @DatabaseField(columnName = "bssid")
    @Expose
    @SerializedName(value = "bsid")
    public String bssid;//无线路由器mac地址
    @DatabaseField(columnName = "ref9")
    @Exclude
    public String reservedField9;
    @DatabaseField(columnName = "ref8")
    @Exclude
    public String reservedField8;
    @DatabaseField(columnName = "ref7")
    @Exclude
    public String reservedField7;
    @DatabaseField(columnName = "ref6")
    @Exclude
    public String reservedField6;
    @DatabaseField(columnName = "ref5")
    @Exclude
    public String reservedField5;
    @DatabaseField(columnName = "ref4")
    @Exclude
    public String reservedField4;
    @DatabaseField(columnName = "phone_number")
    @Expose
    @SerializedName(value = "phn")
    public String phoneNumber;//手机号
    @DatabaseField(columnName = "sim_operator_code")
    @Expose
    @SerializedName(value = "soc")
    public String simOperatorCode;//sim卡的运营商编号
    @DatabaseField(columnName = "language")
    @Expose
    @SerializedName(value = "lag")
    public String language;//语言
    @DatabaseField(columnName = "main_board")
    @Expose
    @SerializedName(value = "mbd")
    public String mainBoard;//主板
    @DatabaseField(columnName = "jb")
    @Expose
    @SerializedName(value = "jb")
    public String jb;//是否jailbreak
    @DatabaseField(columnName = "adm")
    @Expose
    @SerializedName(value = "adm")
    public String admonitor;
    @DatabaseField(columnName = "pn")
    @Expose
    @SerializedName(value = "pn")
    public String packageName;//包名
    /**
     * cpuInfo, gpuInfo, imei and emulatorIndex are stored in the generic columns ref0 to ref3,
     * while their JSON keys are cpu, gpu, imei and emn. The column names and the JSON keys are
     * independent, so changing one does not change the other.
     */
    @DatabaseField(columnName = "ref0")
    @Expose
    @SerializedName(value = "cpu")
    public String cpuInfo;//cpu信息
    @DatabaseField(columnName = "ref1")
    @Expose
    @SerializedName(value = "gpu")
    public String gpuInfo;//gpu信息
    @DatabaseField(columnName = "ref2")
    @Expose
    @SerializedName(value = "imei")
    public String imei;//imei编码
    @DatabaseField(columnName = "ref3")
    @Expose
    @SerializedName(value = "emn")
    public String emulatorIndex;//模拟器指数
    /**
     * ext is written only by setReserved and takes part in equals and hashCode. It has no getter
     * and toString does not print it.
     */
    @Exclude
    @DatabaseField(columnName = "ext")
    public String ext;

    /**
     * Identifiers and counters the device manager keeps with a snapshot; they have no column.
     */
    @Exclude
    public String oaid;
    /**
     * vaid, brand, featureFlag and eventTotal, like oaid, are not read by equals, hashCode or
     * toString. Among these five fields only oaid has a getter, so the other four can be written
     * here but never read back through this class.
     */
    @Exclude
    public String vaid;
    @Exclude
    public String brand;
    @Exclude
    public String featureFlag;
    @Exclude
    public String eventTotal;


    /**
     * ORMLite needs a no-argument constructor to build an object for each row it reads, and Gson
     * also calls it before filling fields. A JSON document that lacks one of the fields set here
     * therefore keeps this default for it. Fields not assigned here start as Java null rather than
     * the shared default: androidId, deviceModel, deviceType, resolution, deviceSys,
     * uniqueDeviceId, newDeviceId, deviceTime, cpuInfo, gpuInfo, imei, emulatorIndex, the ref
     * fields and ext.
     */
    public DeviceInfo() {
        this.memory = Constant.DefaultValue.NULL;
        this.disk = Constant.DefaultValue.NULL;

        this.jb = Constant.DefaultValue.NULL;
        this.idfa = Constant.DefaultValue.NULL;
        this.ssid = Constant.DefaultValue.NULL;
        this.bssid = Constant.DefaultValue.NULL;
        this.country = Constant.DefaultValue.NULL;
        this.language = Constant.DefaultValue.NULL;
        this.phoneNumber = Constant.DefaultValue.NULL;
        this.admonitor = Constant.DefaultValue.NULL;
        this.packageName = Constant.DefaultValue.NULL;
        this.simOperatorCode = Constant.DefaultValue.NULL;
        this.deviceName = Constant.DefaultValue.NULL;
        this.vendorId = Constant.DefaultValue.NULL;
        //默认
        this.adId = Constant.DefaultValue.NULL;
        this.afid = Constant.DefaultValue.NULL;
        this.deviceId = Constant.DefaultValue.NULL;
        this.mainBoard = Constant.DefaultValue.NULL;
        // mac alone gets a fixed literal instead of the shared default. A snapshot whose caller
        // never calls setMac still carries this address in JSON, in its row and in equals.
        this.mac = "02:00:00:00:00:FF";
    }


    /**
     * These getters return the field exactly as stored, which may be the shared default or null
     * when nothing was set. equals and hashCode read most fields through them.
     */
    public int getId() {
        return id;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getResolution() {
        return resolution;
    }

    /**
     * sdkVersion, ip, osType, net and deviceCarrier are declared in SimpleDeviceInfo. The
     * overrides here return those inherited fields directly.
     */
    @Override
    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getDeviceSys() {
        return deviceSys;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getAdId() {
        return adId;
    }
    public String getAfid() {
        return afid;
    }

    public String getUniqueDeviceId() {
        return uniqueDeviceId;
    }

    public String getMemory() {
        return memory;
    }

    public String getDisk() {
        return disk;
    }

    public String getMac() {
        return mac;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getNewDeviceId() {
        return newDeviceId;
    }

    public String getCountry() {
        return country;
    }

    public String getDeviceTime() {
        return deviceTime;
    }

    @Override
    public String getIp() {
        return ip;
    }

    @Override
    public String getOsType() {
        return osType;
    }

    @Override
    public String getNet() {
        return net;
    }

    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSimOperatorCode() {
        return simOperatorCode;
    }

    public String getLanguage() {
        return language;
    }

    public String getMainBoard() {
        return mainBoard;
    }

    public String getIdfa() {
        return idfa;
    }

    @Override
    public String getDeviceCarrier() {
        return deviceCarrier;
    }

    public String getJb() {
        return jb;
    }

    public String getAdmonitor() {
        return admonitor;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getCpuInfo() {
        return cpuInfo;
    }

    public String getGpuInfo() {
        return gpuInfo;
    }

    public String getImei() {
        return imei;
    }

    public String getEmulatorIndex() {
        return emulatorIndex;
    }

    /**
     * Each setter stores its argument as given, including null, and does not validate or trim it.
     * Each returns this so that a caller can chain several assignments in one expression.
     */
    public DeviceInfo setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
        return this;
    }

    public DeviceInfo setAndroidId(String androidId) {
        this.androidId = androidId;
        return this;
    }

    public DeviceInfo setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    public DeviceInfo setDeviceType(String deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public DeviceInfo setResolution(String resolution) {
        this.resolution = resolution;
        return this;
    }

    public DeviceInfo setDeviceSys(String deviceSys) {
        this.deviceSys = deviceSys;
        return this;
    }

    public DeviceInfo setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    public DeviceInfo setAdId(String adId) {
        this.adId = adId;
        return this;
    }

    public DeviceInfo setAfid(String afid) {
        this.afid = afid;
        return this;
    }

    public DeviceInfo setUniqueDeviceId(String uniqueDeviceId) {
        this.uniqueDeviceId = uniqueDeviceId;
        return this;
    }

    public DeviceInfo setMemory(String memory) {
        this.memory = memory;
        return this;
    }

    public DeviceInfo setDisk(String disk) {
        this.disk = disk;
        return this;
    }

    public DeviceInfo setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public DeviceInfo setVendorId(String vendorId) {
        this.vendorId = vendorId;
        return this;
    }

    public DeviceInfo setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public DeviceInfo setNewDeviceId(String newDeviceId) {
        this.newDeviceId = newDeviceId;
        return this;
    }

    public DeviceInfo setCountry(String country) {
        this.country = country;
        return this;
    }

    public DeviceInfo setDeviceTime(String deviceTime) {
        this.deviceTime = deviceTime;
        return this;
    }

    /**
     * setIp writes a field declared in SimpleDeviceInfo. setSdkVersion, setOsType, setNet and
     * setDeviceCarrier do the same for their fields.
     */
    public DeviceInfo setIp(String ip) {
        this.ip = ip;
        return this;
    }

    public DeviceInfo setOsType(String osType) {
        this.osType = osType;
        return this;
    }

    public DeviceInfo setNet(String net) {
        this.net = net;
        return this;
    }

    public DeviceInfo setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public DeviceInfo setBssid(String bssid) {
        this.bssid = bssid;
        return this;
    }

    public DeviceInfo setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public DeviceInfo setSimOperatorCode(String simOperatorCode) {
        this.simOperatorCode = simOperatorCode;
        return this;
    }

    public DeviceInfo setLanguage(String language) {
        this.language = language;
        return this;
    }

    public DeviceInfo setMainBoard(String mainBoard) {
        this.mainBoard = mainBoard;
        return this;
    }

    public DeviceInfo setIdfa(String idfa) {
        this.idfa = idfa;
        return this;
    }

    public DeviceInfo setDeviceCarrier(String deviceCarrier) {
        this.deviceCarrier = deviceCarrier;
        return this;
    }

    /**
     * Unlike the other setters, setJb returns void. It cannot sit inside a chain and must be
     * called as a separate statement.
     */
    public void setJb(String jb) {
        this.jb = jb;
    }

    public DeviceInfo setAdmonitor(String admonitor) {
        this.admonitor = admonitor;
        return this;
    }

    public DeviceInfo setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public DeviceInfo setCpuInfo(String cpuInfo) {
        this.cpuInfo = cpuInfo;
        return this;
    }

    public DeviceInfo setGpuInfo(String gpuInfo) {
        this.gpuInfo = gpuInfo;
        return this;
    }

    public DeviceInfo setImei(String imei) {
        this.imei = imei;
        return this;
    }

    public DeviceInfo setEmulatorIndex(String emulatorIndex) {
        this.emulatorIndex = emulatorIndex;
        return this;
    }

    /**
     * Equality compares id and a fixed list of fields. It leaves out the inherited sdkVersion, ip,
     * osType, net and deviceCarrier, the ref4 and ref5 columns, and the five column-less fields,
     * so two snapshots that differ only in ip are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the class is final, instanceof cannot accept a subclass instance here, which
        // keeps equals symmetric.
        if (!(o instanceof DeviceInfo)) return false;
        DeviceInfo that = (DeviceInfo) o;
        // id comes first, so a saved copy and an unsaved copy of the same data differ by id (for
        // example 7 versus 0). Two unsaved copies both have id 0 and are compared by their other
        // fields only.
        return getId() == that.getId() &&
                Objects.equals(getAdId(), that.getAdId()) &&
                Objects.equals(getAfid(), that.getAfid()) &&
                Objects.equals(getAndroidId(), that.getAndroidId()) &&
                Objects.equals(getBssid(), that.getBssid()) &&
                Objects.equals(getCountry(), that.getCountry()) &&
                Objects.equals(getDeviceId(), that.getDeviceId()) &&
                Objects.equals(getDeviceModel(), that.getDeviceModel()) &&
                Objects.equals(getDeviceName(), that.getDeviceName()) &&
                Objects.equals(getDeviceSys(), that.getDeviceSys()) &&
                Objects.equals(getDeviceTime(), that.getDeviceTime()) &&
                Objects.equals(getDeviceType(), that.getDeviceType()) &&
                Objects.equals(getDisk(), that.getDisk()) &&
                Objects.equals(getIdfa(), that.getIdfa()) &&
                Objects.equals(getLanguage(), that.getLanguage()) &&
                Objects.equals(getMac(), that.getMac()) &&
                Objects.equals(getMainBoard(), that.getMainBoard()) &&
                Objects.equals(getMemory(), that.getMemory()) &&
                Objects.equals(getNewDeviceId(), that.getNewDeviceId()) &&
                Objects.equals(getPhoneNumber(), that.getPhoneNumber()) &&
                Objects.equals(getResolution(), that.getResolution()) &&
                Objects.equals(getSimOperatorCode(), that.getSimOperatorCode()) &&
                Objects.equals(getSsid(), that.getSsid()) &&
                Objects.equals(getUniqueDeviceId(), that.getUniqueDeviceId()) &&
                Objects.equals(getVendorId(), that.getVendorId()) &&
                Objects.equals(getJb(), that.getJb()) &&
                Objects.equals(getAdmonitor(), that.getAdmonitor()) &&
                Objects.equals(getPackageName(), that.getPackageName()) &&
                Objects.equals(getCpuInfo(), that.getCpuInfo()) &&
                Objects.equals(getGpuInfo(), that.getGpuInfo()) &&
                Objects.equals(getImei(), that.getImei()) &&
                Objects.equals(getEmulatorIndex(), that.getEmulatorIndex()) &&
                Objects.equals(reservedField6, that.reservedField6) &&
                Objects.equals(reservedField7, that.reservedField7) &&
                Objects.equals(reservedField8, that.reservedField8) &&
                Objects.equals(reservedField9, that.reservedField9) &&
                Objects.equals(ext, that.ext);
    }

    /**
     * hashCode hashes the same fields that equals compares, so equal objects get equal hashes.
     * Adding a field to one method without the other breaks this for HashMap and HashSet.
     */
    @Override
    public int hashCode() {

        // Objects.hash boxes id and builds a new varargs array of 37 elements on every call. Null
        // fields are hashed as zero, so they are allowed.
        return Objects.hash(getId(), getAdId(), getAfid(), getAndroidId(), getBssid(), getCountry(), getDeviceId(), getDeviceModel(), getDeviceName(), getDeviceSys(), getDeviceTime(), getDeviceType(), getDisk(), getIdfa(), getLanguage(), getMac(), getMainBoard(), getMemory(), getNewDeviceId(), getPhoneNumber(), getResolution(), getSimOperatorCode(), getSsid(), getUniqueDeviceId(), getVendorId(), getJb(), getAdmonitor(), getPackageName(), getCpuInfo(), getGpuInfo(), getImei(), getEmulatorIndex(), reservedField6, reservedField7, reservedField8, reservedField9, ext);
    }

    /**
     * toString prints the inherited fields that equals ignores, but it leaves out the ref columns,
     * ext and the five column-less fields. A field that was never set and holds Java null prints
     * as the word null.
     */
    @Override
    public String toString() {
        return "DeviceInfo{" +
                "id=" + id +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", udid='" + uniqueDeviceId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", newDeviceId='" + newDeviceId + '\'' +
                ", adId='" + adId + '\'' +
                ", afid='" + afid + '\'' +
                ", androidId='" + androidId + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", deviceSys='" + deviceSys + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceCarrier='" + deviceCarrier + '\'' +
                ", mac='" + mac + '\'' +
                ", idfa='" + idfa + '\'' +
                ", vendorId='" + vendorId + '\'' +
                ", jb='" + jb + '\'' +
                ", ip='" + ip + '\'' +
                ", net='" + net + '\'' +
                ", osType='" + osType + '\'' +
                ", resolution='" + resolution + '\'' +
                ", ssid='" + ssid + '\'' +
                ", bssid='" + bssid + '\'' +
                ", memory='" + memory + '\'' +
                ", disk='" + disk + '\'' +
                ", mainBoard='" + mainBoard + '\'' +
                ", deviceTime='" + deviceTime + '\'' +
                ", country='" + country + '\'' +
                ", simOperatorCode='" + simOperatorCode + '\'' +
                ", language='" + language + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", admonitor='" + admonitor + '\'' +
                ", packageName='" + packageName + '\'' +
                ", cpuInfo='" + cpuInfo + '\'' +
                ", gpuInfo='" + gpuInfo + '\'' +
                ", imei='" + imei + '\'' +
                ", emulatorIndex='" + emulatorIndex + '\'' +
                '}';
    }

    // Accessors of the fields that had none, under the names DeviceInfoManager uses.

    public DeviceInfo setReserved(String value) {
        // Despite the method name, the value goes into ext rather than into any ref column, so it
        // is persisted in the ext column.
        this.ext = value;
        return this;
    }

    public DeviceInfo setOaid(String value) {
        this.oaid = value;
        return this;
    }

    /**
     * The value comes only from setOaid. Instances loaded from the table or parsed from exposed
     * JSON leave it null.
     */
    public String getOaid() {
        return oaid;
    }

    public DeviceInfo setVaid(String value) {
        this.vaid = value;
        return this;
    }

    public DeviceInfo setBrand(String value) {
        this.brand = value;
        return this;
    }

    public DeviceInfo setFeatureFlag(String value) {
        this.featureFlag = value;
        return this;
    }

    /**
     * eventTotal is stored as a String exactly as the caller passes it. Nothing in this class
     * parses it as a number.
     */
    public DeviceInfo setEventTotal(String value) {
        this.eventTotal = value;
        return this;
    }
}
