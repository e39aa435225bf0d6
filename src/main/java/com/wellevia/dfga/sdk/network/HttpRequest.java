/*
 * Wraps a single HttpURLConnection that is opened and configured in the constructor, set up
 * further through chained setters, and used for one request. execute runs the request on the
 * calling thread, while executeAsync runs it on the shared networkExecutor and hands the result to
 * the callback on the main thread. request picks GET, multipart POST or plain POST; each ends in
 * readResponse, and the connection is always disconnected afterwards. Thrown errors and non-200
 * responses are reported when a context is set, and steps that take 3000 ms or more are tracked as
 * event 2009.
 */
package com.wellevia.dfga.sdk.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.wellevia.dfga.sdk.event2.EventRouter;
import com.wellevia.dfga.sdk.manager.PreferencesManager;
import com.wellevia.dfga.sdk.utils.AppEventKey;
import com.wellevia.dfga.sdk.utils.ByteUtils;
import com.wellevia.dfga.sdk.utils.Logger2;
import com.wellevia.dfga.sdk.utils.NetworkErrorReporter;
import com.wellevia.dfga.sdk.utils.StringUtils2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HttpRequest {

    /**
     * Null when the constructor failed; every setter then does nothing, and request returns an
     * empty string.
     */
    public HttpURLConnection connection;
    public Handler mainHandler;
    public Context context;
    public Object tag;

    /**
     * Either list being non-empty sends a POST as multipart/form-data; the part bodies are written
     * from multipartFields.
     */
    public List<Pair<String, String>> multipartPaths = new ArrayList<>();
    public List<Pair<String, String>> multipartFields = new ArrayList<>();
    public String body = "";
    public ResultCallback<String> callback;

    // 实现自定义线程名
    public static Executor networkExecutor = new ThreadPoolExecutor(
            2,
            Integer.MAX_VALUE,
            60L, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(),
            new NamedThreadFactory("DfgaHttp-Thread"));

    public String eventName;

    /**
     * When true, request logs the method, URL, body and part counts, and the header loggers print
     * every header; when false, the header loggers return empty strings.
     */
    public boolean debugLog = true;

    // 是否上报请求体,默认请求体不上报
    public boolean reportBody;

    // Set when request() hit an exception and onFailure was posted.
    private boolean failed;

    public enum HttpMethod {
        POST,
        GET
    }

    /**
     * Errors while opening are only logged, which leaves connection null. openConnection does not
     * connect yet, so the method and cache settings can still be applied here.
     */
    public HttpRequest(String url, HttpMethod method) {
        try {
            mainHandler = new Handler(Looper.getMainLooper());
            connection = openConnection3(url);
            if (method == HttpMethod.GET) {
                connection.setRequestMethod("GET");
            } else {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
            }
            connection.setUseCaches(false);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            Logger2.logError(StringUtils2.stackTraceToString(e));
        }
    }

    /**
     *
     * @param gzip 是否启用gzip压缩
     */
    public HttpRequest(String url, HttpMethod method, boolean gzip) {
        this(url, method);
        if (connection == null) {
            return;
        }
        // The Content-Encoding header set here is read later by sendBody to decide whether to
        // compress; the Content-Type also differs between the two modes.
        if (gzip){
            connection.setRequestProperty("Content-Encoding","gzip");
        }
        connection.setRequestProperty("Content-Type", gzip?"application/x-gzip;charset=UTF-8;":"application/x-www-form-urlencoded;charset=UTF-8;json");
    }


    /**
     * 上报请求失败的监控事件
     *
     */
    private void reportFailure(
            String trackPoint, long tick, int responseCode, String url, String msg, Exception e) {
        // Only requests with an eventName are reported. delta is in whole seconds because the
        // division is done in longs before widening to float, so 2500 ms gives 2.0.
        String errorCode = String.valueOf(responseCode);
        if (!StringUtils2.isEmpty(eventName)) {
            float delta = (System.currentTimeMillis() - tick) / 1000L;
            NetworkErrorReporter.reportNetworkError(context, eventName, trackPoint, responseCode,
                    buildMonitorParams(errorCode, url, msg, delta, e, tag));
        }
    }

    /**
     * 构建监控失败参数
     *
     */
    private Map<String, Object> buildMonitorParams(
            String errorCode, String url, String msg, float delta, Exception e, Object object) {
        // errorException needs a non-null e, which both callers pass; the tag object goes in as
        // errorData only when reportBody is set.
        Map<String, Object> params = new HashMap<>();
        params.put(AppEventKey.errorCode, errorCode);
        params.put(AppEventKey.errorUrl, url);
        params.put(AppEventKey.errorMsg, msg);
        params.put(AppEventKey.errorTime, String.valueOf(delta));
        params.put(AppEventKey.errorException, e.toString());
        if (reportBody) {
            params.put(AppEventKey.errorData, object);
        }
        return params;
    }


    private void runOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private void trackHighLatency(String trackPoint, long tick) {
        // Measures the time from tick to now. At 3000 ms or more, an event with id 2009 is tracked
        // under the task id from PreferencesManager, carrying the url, the latency and the CL-Eve
        // header with backslashes removed.
        long delta = System.currentTimeMillis() - tick;
        Logger2.logDebug("trackHighLatencyRequest() method:" + trackPoint + ", latency:" + delta);

        if (delta >= 3000) {
            int appId = PreferencesManager.getTaskId(context);
            String domainHeader = "";
            String url = "";
            if (connection != null) {
                domainHeader = connection.getRequestProperty("CL-Eve");
                url = connection.getURL().toString();
            }
            Map<String, String> map = new HashMap<>();
            if (!TextUtils.isEmpty(domainHeader)) {
                map.put("CL-Eve",domainHeader.replace("\\",""));
            }
            map.put("url", url);
            map.put("latency", String.valueOf(delta));
            EventRouter.getInstance().trackSimpleEvent(
                    context,
                    appId,
                    String.valueOf(2009),
                    trackPoint,
                    map);
        }
    }

    private void reportMonitor(String customTimingKey,
                               Map<String, String> map) {
        // Adds the CL-Eve header to the given map, or to a new map when map is null, and then
        // tracks a full event with the URL and the timing key.
        int appId = PreferencesManager.getTaskId(context);
        String domainHeader = "";
        String url = "";
        if (connection != null) {
            domainHeader = connection.getRequestProperty("CL-Eve");
            url = connection.getURL().toString();
        }
        Map<String, String> finalMap = map;
        if (finalMap == null) {
            finalMap = new HashMap<>();
        }
        if (!TextUtils.isEmpty(domainHeader)) {
            finalMap.put("CL-Eve",domainHeader.replace("\\",""));
        }
        //如果是自定义域名 url 则不再使用自定义域名进行上报
        if (!TextUtils.isEmpty(url) && !url.contains(DomainConfig.getLog1Host()) && !url.contains(DomainConfig.getLog2Host())) {
            EventRouter.getInstance().trackFullEvent(
                    context,
                    appId,
                    url,
                    String.valueOf(customTimingKey),
                    "",
                    "",
                    "",
                    finalMap,
                    2);
            return;
        }
        Logger2.logError("monitor fail, url = " + url);
    }

    /**
     * addHeader appends another value for the key, while setHeader replaces any existing values;
     * both do nothing when the connection failed to open.
     */
    public HttpRequest addHeader(String key, String value) {
        if (connection != null) {
            connection.addRequestProperty(key, value);
        }
        return this;
    }

    public HttpRequest setHeader(String key, String value) {
        if (connection != null) {
            connection.setRequestProperty(key, value);
        }
        return this;
    }

    public HttpRequest setReportBody(boolean reportBody) {
        this.reportBody = reportBody;
        return this;
    }

    /**
     * Runs the request on the calling thread, so it must not be called on the Android main thread,
     * where network I/O is forbidden. Returns the body, or an empty string on failure.
     */
    public String execute() {
        String result = request();
        Logger2.logDebug("request raw content: " + result);
        return result;
    }

    /**
     * networkExecutor keeps two core threads and hands each task straight to a thread through a
     * SynchronousQueue, creating a new thread when none is idle. Threads above the core count stop
     * after 60 idle seconds.
     */
    public void executeAsync(final ResultCallback<String> callback) {
        this.callback = callback;

        // The callback gets onSuccess on the main thread unless an error happened; in that case
        // onFailure has already been posted instead.
        networkExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final String result = request();
                // failed is set inside request before onFailure is posted, so a thrown error gets
                // only onFailure. A null connection returns "" without setting failed, so
                // onSuccess("") is posted in that case.
                if (failed) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        HttpRequest.this.callback.onSuccess(result);
                    }
                });
            }
        });
    }

    private String request() {

        // tick marks the start, so a failure report can give the elapsed time.
        final long tick = System.currentTimeMillis();

        if (connection == null){
            return "";
        }

        try {

            if (debugLog) {
                Logger2.logInfoFormat("request %s sent:%s mBody:%s mMultipartPathList:%d, %d",
                        connection.getRequestMethod(),
                        connection.getURL().toString(),
                        body,
                        multipartPaths.size(),
                        multipartFields.size());
            }

            // The method string set in the constructor picks the sender; a POST with any multipart
            // entry goes multipart, and otherwise the plain body is written.
            if (connection.getRequestMethod().equals("GET")){
                return sendGet();
            }

            if (connection.getRequestMethod().equals("POST")) {

                if (multipartPaths.size() > 0 || multipartFields.size() > 0) {
                    return sendMultipart();
                }

                return sendBody();
            }

        } catch (final Exception e) {
            e.printStackTrace();
            Logger2.logWarn("dfga http error :" + e.getMessage());
            // Raised before posting, so executeAsync skips onSuccess for this attempt.
            failed = true;

            // The callback and the failure report run on the main thread; the report uses code -1
            // because no response code exists.
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onFailure(e);
                    }
                    if (context != null) {
                        reportFailure("request()", tick, -1,
                                connection.getURL().toString(),
                                "Failed to connect to the server",
                                e);
                    }
                }
            });

        } finally {
            // Runs after the return value is computed, so every path, early returns included,
            // closes the connection.
            if (connection != null) {
                connection.disconnect();
            }
        }

        return "";
    }

    private String sendBody() throws IOException {

        // Headers are logged before getOutputStream because request properties can no longer be
        // read once the connection is made.
        String headers = logRequestHeaders();
        long tick = System.currentTimeMillis();
        // getOutputStream opens the connection, so its time is tracked as a possible slow step.
        OutputStream os = connection.getOutputStream();
        trackHighLatency("getOutputStream", tick);

        String contentEncoding = connection.getRequestProperty("Content-Encoding");

        // The body is compressed only when the gzip constructor set Content-Encoding to exactly
        // gzip; otherwise it is written in the platform default charset.
        if(contentEncoding != null && contentEncoding.equals("gzip")){
            byte[] gzipBody = ByteUtils.gzipCompress(body);
            os.write(gzipBody);
        } else {
            os.write(body.getBytes());
        }


        // The output stream is not closed here; reading the response code in readResponse
        // completes the send.
        return readResponse(headers);
    }

    private String sendMultipart() throws IOException {
        boolean hasFile = (multipartPaths.size() > 0 || multipartFields.size() > 0);

        String headers = "";
        if (hasFile) {

            // The boundary must be set in Content-Type before the output stream opens the
            // connection, since headers are fixed from then on.
            String boundary = generateBoundary();
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            headers = logRequestHeaders();

            DataOutputStream request = new DataOutputStream(connection.getOutputStream());
            writeMultipartFields(boundary, request);
            // The closing delimiter is the boundary with -- on both sides and no trailing CRLF.
            writeString(request, "--" + boundary + "--");
            request.flush();
        } else {
            headers = logRequestHeaders();
        }

        return readResponse(headers);
    }

    private String sendGet() throws IOException {
        String headers = logRequestHeaders();
        return readResponse(headers);
    }

    private String readResponse(String requestHeader) throws IOException {

        long tick = System.currentTimeMillis();

        // getResponseCode sends any pending body and waits for the status, so its time is tracked
        // as the second possible slow step.
        int code = connection.getResponseCode();
        trackHighLatency("getResponseCode", tick);

        InputStream inputStream;

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        byte buffer[] = new byte[2048];

        int count;

        // Codes from 400 up carry their body on the error stream. That stream may be null, and
        // then an empty string is returned with no failure report.
        if (code >= 400){
            inputStream = connection.getErrorStream();
        } else {
            inputStream = connection.getInputStream();
        }

        if (inputStream == null) {
            Logger2.logError("inputStream is null and code is " + code);
            return "";
        }

        // Copies the body in 2048-byte chunks until read returns -1, then decodes it as UTF-8.
        while ((count = inputStream.read(buffer, 0, 2048)) != -1) {
            outputStream.write(buffer, 0, count);
        }

        String responseHeader = logResponseHeaders();

        byte[] data = outputStream.toByteArray();

        String result = new String(data, "utf8");

        String url = connection.getURL().toString();

        // Any code other than 200, including other 2xx and 3xx codes, is reported with the
        // response message, yet the body is still returned; a 404, for example, gives the error
        // body as the result.
        if (code != 200 && context!= null) {
            reportFailure("getResult()", tick, code, url,
                    connection.getResponseMessage(), new Exception("Exception"));
        }

        Logger2.logInfo("httpCode = " + code + ", url = " + url);

        return result;
    }

    /**
     * openConnection does not connect. Both the connect wait and the read wait are capped at 5000
     * ms, so a stalled server fails with an exception that request catches.
     */
    private HttpURLConnection openConnection3(String url) throws IOException {
        URL u = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) u.openConnection();
        connection.setDoInput(true);
        connection.setRequestProperty("Connection", "Keep-Alive");
        // 指定连接超时的等待时间
        connection.setConnectTimeout(5000);
        // 对于建立好的连接读取数据时的等待时间
        connection.setReadTimeout(5000);
        return connection;
    }

    /**
     * Writes the string as UTF-8 bytes, the encoding used for all multipart text.
     */
    private void writeString(DataOutputStream request, String string) throws IOException {
        String encoding = "utf8";
        request.write(string.getBytes(encoding));
    }

    public HttpRequest setTag(Object obj) {
        this.tag = obj;
        return this;
    }

    public HttpRequest setContext(Context context) {
        this.context = context;
        return this;
    }

    private void writeMultipartFields(String boundary, DataOutputStream request) throws IOException {
        // Each field becomes one part: the boundary line, a Content-Disposition header with the
        // key as its name, a blank line, the value and a CRLF.
        for (int i = 0; i < multipartFields.size(); i++) {
            Pair<String, String> param = multipartFields.get(i);
            String key = param.first;
            String value = param.second;
            writeString(request, "--" + boundary + "\r\n");
            writeString(request, "Content-Disposition: form-data; name=\"" + key + "\"\r\n");
            writeString(request, "\r\n");
            writeString(request, value);
            writeString(request, "\r\n");
            request.flush();
        }
    }

    /**
     * 16 random bytes encode to a 24-character Base64 string with no line breaks, which separates
     * the multipart parts.
     */
    public static String generateBoundary() {
        Random mRand = new Random();
        byte raw[] = new byte[16];
        mRand.nextBytes(raw);
        return Base64.encodeToString(raw, Base64.NO_WRAP);
    }

    private String logRequestHeaders() {
        if (!debugLog) {
            return "";
        }

        // Each header value is logged on its own verbose line, and the map's string form is
        // returned to the caller.
        Map<String, List<String>> map = connection.getRequestProperties();
        Iterator<Map.Entry<String, List<String>>> it = map.entrySet().iterator();
        Map.Entry<String, List<String>> entry;
        List<String> list;
        while (it.hasNext()) {
            entry = it.next();
            list = entry.getValue();
            for (String v : list) {
                Logger2.logVerboseFormat("%s: %s", entry.getKey(), v);
            }
        }

        return String.valueOf(map);
    }

    private String logResponseHeaders() {
        if (!debugLog) {
            return "";
        }

        // Called after the body has been read, when the response headers are available; a null map
        // is returned as "null".
        Map<String, List<String>> map = connection.getHeaderFields();
        if (map != null) {
            for (String k : map.keySet()) {
                for (String v : connection.getHeaderFields().get(k)) {
                    Logger2.logDebugFormat("%s: %s", k, v);
                }
            }
        }

        return String.valueOf(map);
    }

    public HttpRequest setBody(String body) {
        this.body = body;
        return this;
    }

    public HttpRequest setEventName(String name) {
        this.eventName = name;
        return this;
    }
}
