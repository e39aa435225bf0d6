package com.wellevia.dfga.sdk.network;

import android.text.TextUtils;

import com.wellevia.dfga.sdk.DfgaConfig;
import com.wellevia.dfga.sdk.mode.ReportMode;
import com.wellevia.dfga.sdk.utils.Logger2;

import java.util.Arrays;
import java.util.Random;

public class DomainConfig {

    public static String clientHost = "";
    public static String log1Host = "";
    public static String log2Host = "";

    public static String httpsPrefix = "https://";
    public static String httpPrefix = "http://";

    public static synchronized void applyConfig(DfgaConfig config) {

        // 重新刷新
        loadHostsFromManager();

        Logger2.logWarn(
                "client.domain: %s\nlogx.domain: %s\nlog.domain: %s\ncompany.domain:%s",
                config.clientLogDomain,
                Arrays.toString(config.logxDomain),
                config.logDomain,
                config.companyDomain);

        if (TextUtils.isEmpty(config.companyDomain) == false) {
            clientHost = httpsPrefix + "clientlog." + config.companyDomain;
            log1Host = httpsPrefix + "log1." + config.companyDomain;
            log2Host = httpsPrefix + "log2." + config.companyDomain;
        }

        if (TextUtils.isEmpty(config.clientLogDomain) == false) {
            clientHost = normalizeHost(config.clientLogDomain);
        }
        if (config.logxDomain != null && config.logxDomain.length > 0) {
            // Two entries set both log hosts. One entry sets log1Host and clears log2Host, so only
            // log1Host is used. Three or more entries leave the earlier values in place.
            if (config.logxDomain.length == 2) {
                log1Host = normalizeHost(config.logxDomain[0]);
                log2Host = normalizeHost(config.logxDomain[1]);
            } else if (config.logxDomain.length == 1){
                log1Host = normalizeHost(config.logxDomain[0]);
                log2Host = "";
            }
        }

        Logger2.logWarn(
                "client.host: %s\nlog1.host: %s\nlog2.host: %s",
                clientHost,
                log1Host,
                log2Host);
    }

    public static String normalizeHost(final String domain) {
        if (domain.startsWith(httpPrefix) || domain.startsWith(httpsPrefix)) {
            return domain;
        } else {
            return httpsPrefix + domain;
        }
    }

    public static String getApiPath(ReportMode mode) {
        StringBuffer sb = new StringBuffer(clientHost);
        String path = "";
        // A mode not listed below leaves the bare clientHost with no path.
        switch (mode) {
            case INIT:
                path = "/upload/getConfig";
                sb.append(path);
                break;
            case UPLOAD:
                path = "/upload/save";
                sb.append(path);
                break;
            case ABTEST:
                path = "/abtest/getConfig";
                sb.append(path);
                break;
        }
        return sb.toString();
    }

    public static String getClientConfigUrl() {
        return clientHost  + "/getconfig";
    }

    public static String getLog1ConfigUrl() {
        return log1Host  + "/getconfig";
    }

    public static String getRcUrl() { return clientHost + "/rc"; }
    public static String withRcWarnPath(String domain) { return domain + "/rcwarn"; }
    public static String withSdkLogPath(String domain) { return domain + "/sdklog"; }

    /**
     * Called at the start of applyConfig, so values from an earlier config are overwritten before
     * the new config is applied.
     */
    public static void loadHostsFromManager() {
        // clientLogDomain
        clientHost = normalizeHost(com.wellevia.dfga.sdk.manager.DomainConfig.getInstance().getPrimaryDomain());

        // logxDomain
        log1Host = normalizeHost(com.wellevia.dfga.sdk.manager.DomainConfig.getInstance().getSecondaryDomain());
        log2Host = normalizeHost(com.wellevia.dfga.sdk.manager.DomainConfig.getInstance().getTertiaryDomain());
    }

    public static String randomLogHost() {
        String ret = log1Host;
        // With no second host, log1Host is always used; otherwise each call picks either host with
        // equal odds from a fresh Random.
        if (TextUtils.isEmpty(log2Host)) {
            ret = log1Host;
        } else {
            Random random = new Random();
            int randomInt = random.nextInt(2);
            if (randomInt == 0) {
                ret = log1Host;
            } else {
                ret = log2Host;
            }
        }
        return ret;
    }

    public static String chooseHostFor(String failedHost) {
        String ret = log1Host;
        // Failover pick: log2Host is returned only when it is set and the failed host equals
        // log1Host; any other failed host maps back to log1Host.
        if (TextUtils.isEmpty(log2Host)) {
            ret = log1Host;
        } else {
            if (TextUtils.equals(log1Host, failedHost) == false) {
                ret = log1Host;
            } else {
                ret = log2Host;
            }
        }
        return ret;
    }

    public static String getLog1Host() {
        return log1Host;
    }

    public static String getLog2Host() {
        return log2Host;
    }
}
