package com.wellevia.accountsdk.network.core.httpclient;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.wellevia.accountsdk.network.core.HttpEngine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HttpURLConnection 实现：请求在后台线程执行，结果回到主线程。
 * 设置系统属性 focuscafe.server（如 http://127.0.0.1:8080，与应用的接口同一设置）时，请求地址的
 * scheme://host[:port] 换成该值，路径不变；未设置时按代码里的地址请求。
 */
public class DefaultHttpEngine implements HttpEngine {
    public static final String SERVER_PROPERTY = "focuscafe.server";
    private static final int TIMEOUT_MS = 15000;

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void post(Context context, String url, Map<String, String> params, Map<String, String> headers, RequestCallback callback) {
        request("POST", url, params, headers, callback);
    }

    @Override
    public void get(Context context, String url, Map<String, String> params, Map<String, String> headers, RequestCallback callback) {
        request("GET", url, params, headers, callback);
    }

    private void request(final String method, final String url, final Map<String, String> params,
                         final Map<String, String> headers, final RequestCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final String body = execute(method, url, params, headers);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        });
    }

    private String execute(String method, String url, Map<String, String> params, Map<String, String> headers) throws IOException {
        String query = encode(params);
        String target = resolve(url);
        if ("GET".equals(method) && !query.isEmpty()) {
            target = target + (target.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
        try {
            conn.setRequestMethod(method);
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if ("POST".equals(method)) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(query.getBytes(StandardCharsets.UTF_8));
                out.close();
            }
            int status = conn.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " " + target);
            }
            return read(conn.getInputStream());
        } finally {
            conn.disconnect();
        }
    }

    private static String resolve(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server)) {
            return url;
        }
        int hostStart = url.indexOf("://");
        int pathStart = hostStart < 0 ? -1 : url.indexOf('/', hostStart + 3);
        String path = pathStart < 0 ? "" : url.substring(pathStart);
        return server.replaceAll("/+$", "") + path;
    }

    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder builder = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() == null) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        }
        return builder.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
