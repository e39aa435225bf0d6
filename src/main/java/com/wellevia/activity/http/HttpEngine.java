/*
 * Builds and sends one HTTP request per instance and delivers the response body as a string. The
 * constructor opens the connection and binds a Handler to the calling thread. Callers then add
 * headers and query, form or file parameters, and setCallback stores the callback and starts
 * performRequest on the shared thread pool, so every add call must come before it. performRequest
 * writes form and file parameters as a multipart body, sends query parameters in the body for POST
 * or in the URL for GET, and posts the success or error back through the Handler. File uploads
 * report a running byte count to an UploadProgress, and static helpers fetch a bitmap from a URL,
 * either on the calling thread or on the pool.
 */
package com.wellevia.activity.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.wellevia.activity.utils.LogUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class HttpEngine {
    public HttpURLConnection connection;
    public List<Pair<String, String>> fileParams = new ArrayList<>();
    public List<Pair<String, String>> formParams = new ArrayList<>();
    public List<Pair<String, String>> queryParams = new ArrayList<>();
    public Callback<String> callback;
    public Handler handler;
    /**
     * Shared by every instance and by the bitmap helpers; a cached pool reuses idle threads and
     * creates new ones as needed, so several requests can run at once.
     */
    public static Executor executor = Executors.newCachedThreadPool();
    public UploadProgress progressTracker;
    /**
     * Running total of file bytes written, summed across all files of the request; UploadProgress
     * divides it by the total size.
     */
    public long uploadedBytes = 0;
    public long pendingBytes = 0;

    /**
     * Reads only the image header, since inJustDecodeBounds allocates no pixels, and strips the
     * "image/" prefix from the MIME type, so a PNG gives "png". When the file cannot be decoded as
     * an image, outMimeType is empty or null and the literal ".jpg" is returned, dot included.
     */
    static public String getImageExtension(String filePath) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        String imageExtension = options.outMimeType;
        if (!TextUtils.isEmpty(imageExtension)) {
            imageExtension = imageExtension.substring("image/".length(), imageExtension.length());
        } else {
            imageExtension = ".jpg";
        }
        return imageExtension;
    }

    /**
     * Must run on a thread with a Looper, because new Handler() binds to the current thread's
     * Looper and every request callback is posted there. Any exception is only printed and leaves
     * connection null; performRequest then reports an error instead of sending.
     */
    public HttpEngine(String url, HttpMethod method) {

        try {
            this.handler = new Handler();
            connection = openConnection2(url, method);
            if (method == HttpMethod.GET) {
                connection.setRequestMethod("GET");
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            } else {
                connection.setRequestMethod("POST");
                // A chunk length of zero or less selects the default chunk size, so the body can
                // be streamed without knowing its length in advance.
                connection.setChunkedStreamingMode(-1);
            }
            connection.setRequestProperty("contentType", "utf-8");
            connection.setUseCaches(false);
            progressTracker = new UploadProgress();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only configures the connection; nothing is sent until a stream or the response code is
     * requested. Connect and read timeouts are both 10 seconds.
     */
    private HttpURLConnection openConnection2(String url, HttpMethod method) throws IOException {
        URL getUrl = new URL(url);

        //初始化
        HttpURLConnection connection = (HttpURLConnection) getUrl.openConnection();
        if (method == HttpMethod.POST) {//仅POST方式可以上传文件
            connection.setDoOutput(true);
        }
        connection.setDoInput(true);
        connection.setRequestProperty("Connection", "Keep-Alive");
        connection.setRequestProperty("Cache-Control", "no-cache");
        connection.setConnectTimeout(10 * 1000);
        connection.setReadTimeout(10 * 1000);
        return connection;
    }

    private void writeString(DataOutputStream os, String string) throws IOException {
        os.write(string.getBytes("utf8"));
    }

    private void postToHandler(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Each part is the boundary line, a Content-Disposition header naming the field, a blank line,
     * the value and a CRLF. performRequest writes the closing boundary after the file parts.
     */
    private void writeFormParams(String boundary, DataOutputStream dos) throws IOException {
        int size = formParams.size();
        for (int i = 0; i < size; i++) {
            Pair<String, String> pair = formParams.get(i);
            writeString(dos, "--" + boundary + "\r\n");
            writeString(dos, "Content-Disposition: form-data; name=\"" + pair.first + "\"\r\n");
            writeString(dos, "\r\n");
            writeString(dos, pair.second);
            writeString(dos, "\r\n");
            dos.flush();
        }
    }

    /**
     * The field name falls back to pic1, pic2 and so on by list position when the key is null, so
     * a third file without a key is sent as "pic3". The filename sent is a random UUID plus the
     * detected extension, never the local file name.
     */
    private void writeFileParams(String boundary, DataOutputStream dos) throws IOException {
        int size = fileParams.size();
        for (int i = 0; i < size; i++) {
            Pair<String, String> pair = fileParams.get(i);
            File file = new File(pair.second);
            FileInputStream fis = new FileInputStream(file);
            writeString(dos, "--" + boundary + "\r\n");

            String name = pair.first != null ? pair.first : "pic" + (i + 1);
            String extension = getImageExtension(pair.second);
            String fileName = UUID.randomUUID().toString() + "." + extension; //文件名

            writeString(dos, "Content-Disposition: form-data; " + "name=\"" + name + "\"; filename=\"" + fileName + "\"\r\n");
            writeString(dos, "\r\n");
            // 读取文件
            byte[] buffer = new byte[8192];
            int length;
            // Copies in 8 KiB chunks and reports after each chunk. uploadedBytes is not reset
            // between files, so with two 10000-byte files the last report for the second file is
            // 20000.
            while ((length = fis.read(buffer)) != -1) {
                dos.write(buffer, 0, length);
                dos.flush();
                uploadedBytes += length;
                progressTracker.updateProgress(uploadedBytes);
            }
            dos.flush();
            dos.writeBytes("\r\n");
            dos.flush();
            fis.close();
        }
    }

    /**
     * Goes through getParams, so the order follows the HashMap and only the last value of a
     * repeated key is sent. Keys and values are form-encoded in UTF-8, so a value "a b" becomes
     * "a+b".
     */
    private String buildQueryString() {
        StringBuilder queryParams = new StringBuilder();
        boolean isFirst = true;

        for (Map.Entry<String, String> entry : getParams().entrySet()) {

            if (isFirst) {
                isFirst = false;
            } else {
                queryParams.append("&");
            }
            // An exception here is only printed. If encoding the value throws, as it does for a
            // null value, the output keeps "key=" with nothing after it.
            try {
                queryParams.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                queryParams.append("=");
                queryParams.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return queryParams.toString();
    }

    public enum HttpMethod {
        POST,
        GET
    }

    /**
     * Runs on the executor thread. The total upload size is taken from the file paths before any
     * byte is written, so progress fractions use the file sizes at that moment.
     */
    private void performRequest() {
        // The constructor could not open the connection; the error is still delivered on the
        // Handler thread.
        if (connection == null) {
            postToHandler(new Runnable() {
                @Override
                public void run() {
                    callback.onError(new IOException("Connection could not be opened"));
                }
            });
            return;
        }
        LogUtils.logDebugFormatted("FairyHttpEngine Http request %s sent:%s", connection.getRequestMethod(), connection.getURL().toString());

        List<String> fileList = new ArrayList<>();
        int size = fileParams.size();
        for (int i = 0; i < size; i++) {
            Pair<String, String> pair = fileParams.get(i);
            fileList.add(pair.second);
        }
        progressTracker.computeTotalSize(fileList);
        try {
            // Form and file parameters make a multipart body. Query parameters are sent as a
            // separate urlencoded body for POST and added to the URL for GET.
            if (fileParams.size() > 0 || formParams.size() > 0) {
                String boundary = generateBoundary();
                String contentType = "multipart/form-data; boundary=" + boundary;
                connection.setRequestProperty("Content-Type", contentType);
                DataOutputStream dataOutputStream = new DataOutputStream(connection.getOutputStream());
                writeFormParams(boundary, dataOutputStream);
                writeFileParams(boundary, dataOutputStream);
                // The closing delimiter is the boundary followed by "--", which ends the multipart
                // body.
                writeString(dataOutputStream, "--" + boundary + "--");
                dataOutputStream.flush();
            }

            if (queryParams.size() > 0) {
                if ("POST".equals(connection.getRequestMethod())) {
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    DataOutputStream dataOutputStream = new DataOutputStream(connection.getOutputStream());
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(dataOutputStream, "UTF-8"));
                    bufferedWriter.write(buildQueryString());
                    bufferedWriter.flush();
                    bufferedWriter.close();
                    dataOutputStream.close();
                } else {
                    // The URL of an opened connection is fixed, so a GET opens one on the URL with
                    // the parameters and takes over the headers set so far.
                    String url = connection.getURL().toString();
                    HttpURLConnection getConnection = openConnection2(url + (url.contains("?") ? "&" : "?") + buildQueryString(), HttpMethod.GET);
                    getConnection.setUseCaches(false);
                    // Values of a header that was added several times are joined with commas into
                    // one property.
                    for (Map.Entry<String, List<String>> header : connection.getRequestProperties().entrySet()) {
                        getConnection.setRequestProperty(header.getKey(), TextUtils.join(",", header.getValue()));
                    }
                    // From here on the new connection is the one read and later disconnected in
                    // finally; the original is dropped without being read.
                    connection = getConnection;
                }
            }
            LogUtils.logDebug("FairyHttpEngine [" + connection.getURL().toString() + " params] " + (queryParams != null ? queryParams.toString() : null));

            // Asking for the response code sends the request if it has not been sent yet. For an
            // error status, getInputStream below throws an IOException, which reaches onError
            // instead of onSuccess.
            int responseCode = connection.getResponseCode();
            LogUtils.logDebug("FairyHttpEngine [" + connection.getURL().toString() + " responseCode] " + responseCode);
            BufferedReader streamReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuilder responseStrBuilder = new StringBuilder();
            String inputStr;
            // Lines are appended without their line breaks, so a multi-line body arrives joined
            // into one line.
            while ((inputStr = streamReader.readLine()) != null)
                responseStrBuilder.append(inputStr);
            LogUtils.logDebug("FairyHttpEngine [" + connection.getURL().toString() + " response] " + responseStrBuilder.toString());
            // Both outcomes are posted to the Handler, so the callback runs on the thread that
            // created this engine and not on the pool thread.
            postToHandler(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(responseStrBuilder.toString());
                }
            });
        } catch (final IOException e) {
            postToHandler(new Runnable() {
                @Override
                public void run() {
                    callback.onError(e);
                    e.printStackTrace();
                }
            });
        } catch (final Exception e) {
            postToHandler(new Runnable() {
                @Override
                public void run() {
                    callback.onError(e);
                    e.printStackTrace();
                }
            });
        } finally {
            // Runs right after the Runnable is posted, not after it runs; the callback only
            // receives the string that was already read.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Synchronous: the network call and the callback both run on the caller's thread.
     */
    public static void downloadBitmap(final String url, final Callback callback) {
        fetchBitmap(url, callback);
    }

    /**
     * The callback methods are called on the pool thread and are not posted to a Handler, so the
     * caller must hand any UI work over itself.
     */
    public static void downloadBitmapAsync(final String url, final Callback<Bitmap> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                downloadBitmap(url, callback);
            }
        });
    }

    /**
     * No callback method is called when the status is not 200 or when the stream does not decode
     * to a bitmap; only exceptions reach onError.
     */
    public static void fetchBitmap(final String url, final Callback<Bitmap> callback) {

        try {
            URL getUrl = new URL(url);
            HttpURLConnection httpConnection = (HttpURLConnection) getUrl.openConnection();
            httpConnection.setRequestProperty("Connection", "Keep-Alive");
            int responseCode = httpConnection.getResponseCode();
            LogUtils.logErrorFormatted("FairyHttpEngine [" + url + " request responseCode]", responseCode);
            if (responseCode == HttpURLConnection.HTTP_OK) {
                Bitmap bitmap = BitmapFactory.decodeStream(httpConnection.getInputStream());
                if (bitmap != null) {
                    callback.onSuccess(bitmap);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            callback.onError(e);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }

    /**
     * 16 random bytes give a 24-character Base64 string, and NO_WRAP keeps it on one line, as it
     * must be inside a header value and a delimiter line.
     */
    public static String generateBoundary() {
        Random random = new Random();
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * A later pair with the same key overwrites an earlier one.
     */
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        int size = queryParams.size();
        for (int i = 0; i < size; i++) {
            Pair<String, String> pair = queryParams.get(i);
            params.put(pair.first, pair.second);
        }
        return params;
    }

    /**
     * addRequestProperty appends rather than replaces, so the same name can carry several values.
     * Does nothing when the connection failed to open, and only has effect before setCallback
     * starts the request.
     */
    public HttpEngine addHeader(String name, String value) {
        if (connection != null) {
            connection.addRequestProperty(name, value);
        }
        return this;
    }

    /**
     * Query parameters go into the URL for GET and form the urlencoded body for POST.
     */
    public HttpEngine addParam(String key, String value) {
        queryParams.add(new Pair<>(key, value));
        return this;
    }

    public HttpEngine addFileParam(String key, String filePath) {
        if (fileParams == null) {
            fileParams = new ArrayList<>();
        }
        fileParams.add(new Pair<>(key, filePath));
        return this;
    }

    public HttpEngine addFormParam(String key, String value) {
        formParams.add(new Pair<>(key, value));
        return this;
    }

    /**
     * Starts the request. Parameters and headers must be added before this call, because
     * performRequest reads them on the pool thread.
     */
    public void setCallback(Callback<String> callback) {
        this.callback = callback;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                performRequest();
            }
        });
    }

}
