/*
 * Sends a signed request on behalf of AccountApi and turns the reply into a ResultCallback call.
 * post and get follow the same path. They merge caller parameters over the common app parameters,
 * wait for the device id from DeviceUtils2 and add it, and build a HeaderData JSON header from
 * device details. They then sign the body map and hand it to the HttpEngine. The reply is parsed
 * with Gson into BaseHttpResult: code 0 goes to onSuccess, and any other code, transport failure
 * or parse failure goes to onError. Parameter building reads SdkState's ticket, config and app
 * context, so these must be available before any request.
 */
package com.wellevia.accountsdk.network;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;

import com.wellevia.accountsdk.core.SdkState;
import com.wellevia.accountsdk.network.core.HttpEngine;
import com.wellevia.accountsdk.network.core.httpclient.DefaultHttpEngine;
import com.wellevia.accountsdk.network.httpbeans.BaseHttpResult;
import com.wellevia.accountsdk.noui.apibeans.ASApiErrorLocal;
import com.wellevia.accountsdk.utils.DeviceIdProvider;
import com.wellevia.accountsdk.utils.DeviceUtils2;
import com.wellevia.accountsdk.utils.LoginEvents;
import com.wellevia.accountsdk.utils.SignUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

/**
 * @desc 业务请求的核心类，负责http请求
 */
public class HttpExecutor {
    public static final String TAG = "d";

    /**
     * The engine that performs the transfer. It is public and non-final, so replacing it redirects
     * every later request made through the singleton.
     */
    public HttpEngine httpClient;

    private HttpExecutor() {
        if (httpClient == null) {
            httpClient = new DefaultHttpEngine();
        }
    }

    /**
     * The executor, and with it its engine, is created when the JVM first initializes
     * SingletonHolder, which it does once.
     */
    public static class SingletonHolder {
        public static HttpExecutor instance = new HttpExecutor();

        public static HttpExecutor getInstance() {
            return instance;
        }
    }

    public static HttpExecutor getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Coarse failure categories. post and get distinguish only CONNECT_TIMEOUT, and every other
     * category becomes NET_ERROR.
     */
    public enum ErrorType {

        PARSE_ERROR("解析数据失败"),

        CONNECT_ERROR("连接错误"),

        CONNECT_TIMEOUT("连接超时"),

        UNKNOWN_ERROR("未知错误");

        public String message = "";

        ErrorType(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /***
     * 解析网络请求错误
     */
    private ErrorType classifyException(Exception e) {
        // The checks run in order. SocketTimeoutException extends InterruptedIOException, so
        // socket timeouts land in CONNECT_TIMEOUT. An UnknownHostException gives CONNECT_ERROR,
        // which post then reports as NET_ERROR.
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return ErrorType.CONNECT_ERROR;
        } else if (e instanceof InterruptedIOException || e instanceof ConnectTimeoutException) {
            return ErrorType.CONNECT_TIMEOUT;
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return ErrorType.PARSE_ERROR;
        } else {
            return ErrorType.UNKNOWN_ERROR;
        }
    }

    /***
     * 解析http返回的结果，解析失败时返回null
     */
    private <T> BaseHttpResult<T> parseJson(String responseString, TypeToken<BaseHttpResult<T>> type) {
        // Any Gson exception is printed and swallowed. A malformed body therefore yields null,
        // which the callers turn into a parse failure.
        BaseHttpResult<T> result = null;
        try {
            result = new Gson().fromJson(responseString, type.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /***
     * 构建app的公参基本信息
     */
    private Map<String, String> buildCommonParams() {
        HashMap<String, String> params = new HashMap<>();
        // appId holds the SdkState ticket value.
        params.put("appId", SdkState.getInstance().getTicket());
        params.put("appUA", "androidapp");
        params.put("appVersion", SdkState.getInstance().getConfig().appVersion);
        params.put("sdkVersion", "1.6.4.2");
        // The timestamp is in seconds, as a string; for example, 12345678 ms becomes "12345"
        // through integer division.
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return params;
    }

    /***
     * 构建header里面的设备信息
     */
    private Map<String, Object> buildDeviceParams() {
        HashMap<String, Object> deviceParams = new HashMap<>();
        deviceParams.put("debug", SdkState.getInstance().isDebug());
        deviceParams.put("device_string", DeviceUtils2.getDeviceModel());
        deviceParams.put("devicesys", DeviceUtils2.getSystemVersion());
        deviceParams.put("app_name", SdkState.getInstance().getConfig().appName);
        deviceParams.put("app_id", SdkState.getInstance().getTicket());
        deviceParams.put("app_version", SdkState.getInstance().getConfig().appVersion);
        deviceParams.put("sdk_version", "1.6.4.2");
        // ostype is the number 2 and debug is a boolean, which is why this map holds Object values
        // rather than String.
        deviceParams.put("ostype", 2);
        deviceParams.put("package_name", SdkState.getInstance().getAppContext().getPackageName());
        deviceParams.put("anid", DeviceUtils2.getAndroidId(SdkState.getInstance().getAppContext()));
        return deviceParams;
    }

    public <T> void post(final Context context, final String viewKey, final String apiUrl, final Map<String, String> params, final TypeToken<BaseHttpResult<T>> type, final ResultCallback<T> cb) {
        // Builds a fresh map per call. putAll lets a caller parameter replace a common one with
        // the same key, and null params adds nothing.
        final Map<String, String> commonParams = buildCommonParams();
        if (params != null) {
            commonParams.putAll(params);
        }

        // Everything below runs inside the device id callback, so the request is not sent until
        // DeviceUtils2 delivers an id.
        DeviceUtils2.registerConfigListener(context, new DeviceIdProvider.DeviceIdCallback() {
            @Override
            public void onDeviceId(final String deviceId) {
                // Added after the caller parameters, so it overrides any deviceId the caller
                // supplied. It is also added before signing, so the signature covers it.
                commonParams.put("deviceId", deviceId);
                //将设备信息加入deviceinfo
                Map<String, Object> deviceParams = buildDeviceParams();
                deviceParams.put("device_id", deviceId);
                // sdk_type carries the AccountApi view key, such as "noView" or "native".
                deviceParams.put("sdk_type", viewKey);

                Map<String, String> header = new HashMap<>();
                // Device details are sent as one JSON string in the HeaderData header rather than
                // as body fields.
                header.put("HeaderData", new Gson().toJson(deviceParams));

                // The signature is computed over the map before sign itself is added. If signMap
                // returns null, the request goes out without a sign field.
                String sign = SignUtils.signMap(null, commonParams);
                if (sign != null) {
                    commonParams.put("sign", sign);
                }

                httpClient.post(context, apiUrl, commonParams, header, new HttpEngine.RequestCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        // Only a timeout category gives CONNECT_TIMEOUT. Everything else gives
                        // NET_ERROR, including parse failures routed here from onResponse.
                        ErrorType errorType = classifyException(e);
                        ASApiErrorLocal apiError = ASApiErrorLocal.NET_ERROR;
                        if (errorType == ErrorType.CONNECT_TIMEOUT) {
                            apiError = ASApiErrorLocal.CONNECT_TIMEOUT;
                        }
                        // Reported before cb is checked, so failures are logged even when there is
                        // no callback.
                        LoginEvents.reportServiceError(apiUrl, apiError.getCode(), apiError.getMsg());
                        if (cb != null) {
                            cb.onError(apiError.getCode(), apiError.getMsg());
                        }
                    }

                    @Override
                    public void onResponse(String resp) {
                        // An empty body is treated as a parse failure through a synthetic
                        // JSONException, which ends as NET_ERROR.
                        if (TextUtils.isEmpty(resp)) {
                            onFailure(new JSONException("请求结果为空"));
                            return;
                        }

                        BaseHttpResult<T> result = parseJson(resp, type);
                        if (result != null) {
                            // Code 0 is the only success code; the decoded result field is passed
                            // through as is.
                            if (result.getCode() == 0) {
                                if (cb != null) {
                                    cb.onSuccess(result.getResult());
                                }
                            } else {
                                if (cb != null) {
                                    // Server errors pass the server's own code and message
                                    // through. Unlike transport failures, they are reported to
                                    // LoginEvents only when cb is non-null.
                                    cb.onError(result.getCode(), result.getMessage());
                                    LoginEvents.reportServiceError(apiUrl, result.getCode(), result.getMessage());
                                }
                            }
                        } else {
                            onFailure(new JSONException("请求结果解析错误"));
                        }
                    }
                });
            }
        });
    }

    /**
     * Same pipeline as post, sent through httpClient.get. Failures and server errors are not
     * reported to LoginEvents here.
     */
    public <T> void get(final Context context, final String viewKey, final String apiUrl, final Map<String, String> params, final TypeToken<BaseHttpResult<T>> type, final ResultCallback<T> cb) {
        final Map<String, String> commonParams = buildCommonParams();
        if (params != null) {
            commonParams.putAll(params);
        }

        DeviceUtils2.registerConfigListener(context, new DeviceIdProvider.DeviceIdCallback() {
            @Override
            public void onDeviceId(final String deviceId) {
                commonParams.put("deviceId", deviceId);

                //将设备信息加入deviceinfo
                Map<String, Object> deviceParams = buildDeviceParams();
                deviceParams.put("device_id", deviceId);
                deviceParams.put("sdk_type", viewKey);

                Map<String, String> header = new HashMap<>();
                header.put("HeaderData", new Gson().toJson(deviceParams));

                String sign = SignUtils.signMap(null, commonParams);
                if (sign != null) {
                    commonParams.put("sign", sign);
                }

                httpClient.get(context, apiUrl, commonParams, header, new HttpEngine.RequestCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        // When cb is null, a failure has no effect at all.
                        if (cb != null) {
                            ErrorType errorType = classifyException(e);
                            ASApiErrorLocal apiError = ASApiErrorLocal.NET_ERROR;
                            if (errorType == ErrorType.CONNECT_TIMEOUT) {
                                apiError = ASApiErrorLocal.CONNECT_TIMEOUT;
                            }
                            cb.onError(apiError.getCode(), apiError.getMsg());
                        }
                    }

                    @Override
                    public void onResponse(String resp) {
                        if (TextUtils.isEmpty(resp)) {
                            onFailure(new JSONException("请求结果为空"));
                            return;
                        }
                        BaseHttpResult<T> result = parseJson(resp, type);
                        if (result != null) {
                            if (result.getCode() == 0) {
                                if (cb != null) {
                                    cb.onSuccess(result.getResult());
                                }
                            } else {
                                if (cb != null) {
                                    cb.onError(result.getCode(), result.getMessage());
                                }
                            }
                        } else {
                            onFailure(new JSONException("请求结果解析错误"));
                        }
                    }
                });

            }
        });
    }
}
