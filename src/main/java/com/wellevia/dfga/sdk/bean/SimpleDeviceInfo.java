/*
 * Carries a few device attributes that serialise to short JSON keys and also have ORMLite column
 * mappings; UploadInfo pairs one of these with a list of events.
 */
package com.wellevia.dfga.sdk.bean;

import com.wellevia.dfga.sdk.utils.Constant;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

/**
 * simple device info
 */
public class SimpleDeviceInfo {


    /**
     * device sdk version
     */
    @DatabaseField(columnName = "sdkVersion")
    @SerializedName("sdk")
    @Expose
    public String sdkVersion;

    /**
     * device carrier
     */
    @DatabaseField(columnName = "deviceCarrier")
    @SerializedName("dc")
    @Expose
    public String deviceCarrier = Constant.DefaultValue.NULL;

    /**
     * network address
     */
    @DatabaseField(columnName = "ip")
    @SerializedName("ip")
    @Expose
    public String ip = Constant.DefaultValue.NULL;

    /**
     * network type
     */
    @DatabaseField(columnName = "net")
    @SerializedName("net")
    @Expose
    public String net = Constant.DefaultValue.NULL;

    /**
     * os type
     */
    @DatabaseField(columnName = "osType")
    @SerializedName("os")
    @Expose
    public String osType;

    /**
     * There are no setters, so values arrive by direct assignment to the public fields or through
     * Gson; deviceCarrier, ip and net start as Constant.DefaultValue.NULL while sdkVersion and
     * osType start as null.
     */
    public SimpleDeviceInfo() {
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getDeviceCarrier() {
        return deviceCarrier;
    }

    public String getIp() {
        return ip;
    }

    public String getNet() {
        return net;
    }

    public String getOsType() {
        return osType;
    }

    /**
     * The text order differs from the field order: ip and net come before deviceCarrier.
     */
    @Override
    public String toString() {
        return "SimpleDeviceInfo{" +
                "sdkVersion='" + sdkVersion + '\'' +
                ", ip='" + ip + '\'' +
                ", net='" + net + '\'' +
                ", deviceCarrier='" + deviceCarrier + '\'' +
                ", osType='" + osType + '\'' +
                '}';
    }
}
