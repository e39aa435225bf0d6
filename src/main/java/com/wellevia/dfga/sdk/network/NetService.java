package com.wellevia.dfga.sdk.network;

import android.content.Context;

import com.wellevia.dfga.sdk.bean.AppEvent;
import com.wellevia.dfga.sdk.bean.Event;
import com.wellevia.dfga.sdk.bean.OpsResult2;
import com.wellevia.dfga.sdk.bean.UploadInfo;
import com.wellevia.dfga.sdk.config.ConfigCallback;
import com.wellevia.dfga.sdk.manager.DeviceInfoManager;
import com.wellevia.dfga.sdk.manager.PreferencesManager;
import com.wellevia.dfga.sdk.mode.ReportMode;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HTTP calls of the SDK over {@link HttpRequest}: config requests run asynchronously and answer
 * on the main thread; event uploads block the calling (worker) thread and answer with the
 * server's {@link OpsResult2}, or null when the call failed or the answer could not be read.
 * With the system property focuscafe.server set (e.g. http://127.0.0.1:8080, the same setting as
 * the app's API and the account SDK), the scheme://host[:port] of every report URL is replaced by
 * it and the path kept.
 */
public class NetService {
    public static final String SERVER_PROPERTY = "focuscafe.server";

    public static void requestAsync(Context context, String url, Map<String, String> params, ConfigCallback callback) {
        newRequest(context, url, HttpRequest.HttpMethod.POST, false)
                .setBody(formEncode(params))
                .executeAsync(toResultCallback(callback));
    }

    public static void requestConfig(Context context, String url, ConfigCallback callback) {
        newRequest(context, url, HttpRequest.HttpMethod.GET, false)
                .executeAsync(toResultCallback(callback));
    }

    public static void requestConfigWithParams(Context context, String url, int aid, int tid, ConfigCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("aid", String.valueOf(aid));
        params.put("tid", String.valueOf(tid));
        requestAsync(context, url, params, callback);
    }

    public static OpsResult2 requestSync(Context context, String url, String body) {
        String result = newRequest(context, url, HttpRequest.HttpMethod.POST, false)
                .setBody(body)
                .execute();
        return JsonUtil.fromJsonClass(result, OpsResult2.class);
    }

    public static OpsResult2 uploadEventsSync(Context context, String url, List<Event> events, boolean gzip) {
        UploadInfo info = new UploadInfo(DeviceInfoManager.getInstance().getDeviceInfo2(context), events);
        String result = newRequest(context, url, HttpRequest.HttpMethod.POST, gzip)
                .setBody(JsonUtil.toJson(info))
                .execute();
        return JsonUtil.fromJsonClass(result, OpsResult2.class);
    }

    /**
     * Monitor (net) events go to one of the log hosts.
     */
    public static OpsResult2 uploadEventsNow(Context context, List<Event> events) {
        return uploadEventsSync(context, DomainConfig.withSdkLogPath(DomainConfig.randomLogHost()), events, true);
    }

    /**
     * Rc events go to the client host.
     */
    public static OpsResult2 uploadEventsWithParams(Context context, List<Event> events) {
        return uploadEventsSync(context, DomainConfig.getRcUrl(), events, true);
    }

    /**
     * Business events go to the client host's upload path as a JSON array.
     */
    public static OpsResult2 uploadAppEventsSync2(Context context, List<AppEvent> events, boolean gzip) {
        String result = newRequest(context, DomainConfig.getApiPath(ReportMode.UPLOAD), HttpRequest.HttpMethod.POST, gzip)
                .setBody(JsonUtil.toJson(events))
                .execute();
        return JsonUtil.fromJsonClass(result, OpsResult2.class);
    }

    private static HttpRequest newRequest(Context context, String url, HttpRequest.HttpMethod method, boolean gzip) {
        return new HttpRequest(resolve(url), method, gzip)
                .setContext(context)
                .setEventName(PreferencesManager.getProjectName(context));
    }

    private static String resolve(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        int hostStart = url.indexOf("://");
        int pathStart = hostStart < 0 ? -1 : url.indexOf('/', hostStart + 3);
        return server.replaceAll("/+$", "") + (pathStart < 0 ? "" : url.substring(pathStart));
    }

    private static ResultCallback<String> toResultCallback(final ConfigCallback callback) {
        return new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onResult(result);
            }

            @Override
            public void onFailure(Exception e) {
                callback.onError(e);
            }
        };
    }

    private static String formEncode(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params == null) {
            return "";
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            try {
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }
}
