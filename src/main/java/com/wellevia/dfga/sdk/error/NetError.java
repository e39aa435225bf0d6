/*
 * Reports a failed network request as an upload event keyed "NetError". The Builder collects the
 * context, task id, headers, mode, url and error details. The private constructor passes the first
 * four, with the fixed key, to the superclass and copies the rest into fields. buildRequestBody
 * turns those fields into a JSON string, adding host details resolved from the url and the
 * device's DNS servers. getDefaultUrl returns the failing url itself.
 */
package com.wellevia.dfga.sdk.error;

import android.content.Context;

import com.wellevia.dfga.sdk.event2.UploadEvent;
import com.wellevia.dfga.sdk.utils.StringUtils2;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * 网络请求异常事件
 */
public final class NetError extends UploadEvent {

    public String url;
    public String returnCode;
    public String errorCode;
    public String networkLib;
    public String networkLibVersion;

    private NetError(Builder builder) {
        super(builder.getContext(builder), builder.getTaskId(builder), "NetError", builder.getHeaders(builder)
                , builder.getMode(builder));
        url = builder.getUrl(builder);
        returnCode = builder.getReturnCode(builder);
        errorCode = builder.getErrorCode(builder);
        networkLib = builder.getNetworkLib(builder);
        networkLibVersion = builder.getNetworkLibVersion(builder);

    }

    @Override
    public String buildRequestBody(int appId) {
        JsonObject object = new JsonObject();
        // Each short key holds one stored field: nec holds the error code, rcd the return code,
        // and nlb and nlv the library name and version.
        object.addProperty("url", url);
        object.addProperty("nec", errorCode);
        object.addProperty("rcd", returnCode);
        object.addProperty("nlb", networkLib);
        object.addProperty("nlv", networkLibVersion);

        // hoa and ipl are read from the map resolveHostInfo builds from the url. dnl is fetched
        // when the body is built, so it reflects the DNS servers at that moment.
        Map<String, String> maps = StringUtils2.resolveHostInfo(url);
        object.addProperty("hoa", maps.get("hoa"));
        object.addProperty("ipl", maps.get("ipl"));
        object.addProperty("dnl", StringUtils2.getDnsServers());
        return object.toString();
    }

    @Override
    public String getDefaultUrl() {
        // Returns the request url rather than a fixed default, so the event records where the
        // failing request was sent.
        return url;
    }

    /**
     * Unset fields keep Java defaults, null or 0 for taskId and mode, and build passes them on
     * unchanged.
     */
    public static class Builder {
        public Context context;
        public int taskId;
        public String url;
        public Map<String, String> headers;
        public String returnCode;
        public int mode;
        public String errorCode;
        public String networkLib;
        public String networkLibVersion;

        /**
         * These static accessors take the builder as an argument; the NetError constructor calls
         * each of them on the builder it receives.
         */
        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static int getTaskId(Builder builder) {
            return builder.taskId;
        }

        public static Map getHeaders(Builder builder) {
            return builder.headers;
        }

        public static int getMode(Builder builder) {
            return builder.mode;
        }

        public static String getUrl(Builder builder) {
            return builder.url;
        }

        public static String getReturnCode(Builder builder) {
            return builder.returnCode;
        }

        public static String getErrorCode(Builder builder) {
            return builder.errorCode;
        }

        public static String getNetworkLib(Builder builder) {
            return builder.networkLib;
        }

        public static String getNetworkLibVersion(Builder builder) {
            return builder.networkLibVersion;
        }

        public Builder setTaskId(int taskId) {
            this.taskId = taskId;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public NetError build() {
            return new NetError(this);
        }

        public Builder setReturnCode(String returnCode) {
            this.returnCode = returnCode;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setErrorCode(String errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public Builder setNetworkLib(String networkLib) {
            this.networkLib = networkLib;
            return this;
        }

        public Builder setNetworkLibVersion(String networkLibVersion) {
            this.networkLibVersion = networkLibVersion;
            return this;
        }
    }
}
