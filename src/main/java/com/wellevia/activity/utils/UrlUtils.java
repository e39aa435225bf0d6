package com.wellevia.activity.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * url相关工具类
 */
public class UrlUtils {

    /**
     * 获取URL的Query参数的值
     *
     * @param query url
     * @param key      参数key
     * @return 参数value
     */
    public static String getQueryParamValue(String query, String key) {
        String value = "";
        if (TextUtils.isEmpty(query) || TextUtils.isEmpty(key)) {
            return value;
        }
        if (!query.contains("?")) {
            return value;
        }
        try {
            query = query.substring(query.indexOf('?') + 1);
            String[] items = query.split("&");
            // When a key repeats, the last occurrence wins. For example, "a?x=1&x=2" for x gives
            // "2", and "a?y=2=3" for y gives "2=3". Pairs without '=' are ignored.
            for (String str : items) {
                if (!TextUtils.isEmpty(str) && str.contains("=")) {
                    String paramKey = str.substring(0, str.indexOf("="));
                    if (key.equals(paramKey)) {
                        value = str.substring(str.indexOf("=") + 1);
                    }
                    LogUtils.logDebug("key = " + paramKey + ", value = " + value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError(e.toString());
            value = "";
        }
        return value;
    }

    /**
     * 判断是否有网络的方法
     *
     * @param context app context
     * @return 是否有网络
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // True only when an active network exists and is both available and connected; with no
        // active network, the info is null.
        return (info != null && info.isAvailable() && info.isConnected());

    }

    /**
     * url是否是http地址
     *
     * @param url url
     * @return 是否是http链接
     */
    public static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:///");
    }

    /**
     * url是否是允许访问的地址
     *
     * @param currentUrl 当前的url
     * @param urls       允许访问的urls
     * @return 是否是允许访问的链接
     */
    public static boolean isUrlAllowed(String currentUrl, String[] urls) {
        LogUtils.logDebug(currentUrl);
        boolean isValid = false;
        if (TextUtils.isEmpty(currentUrl)) {
            return false;
        }

        if (currentUrl.startsWith("http://")) {
            String host = extractHost(currentUrl);
            LogUtils.logDebug(host);
            if (!TextUtils.isEmpty(host) && urls != null && urls.length > 0) {
                for (String item : urls) {
                    if (host.equals(item)) {
                        isValid = true;
                        break;
                    }
                }
            }
        } else if (currentUrl.startsWith("https://") || currentUrl.startsWith("file:///")) {
            isValid = true;
        }

        LogUtils.logDebug("isValid = " + isValid);
        return isValid;
    }

    /**
     * 判断完整 url 是以 htm/html 结尾
     *
     * @param url url
     * @return 是否是html链接
     */
    public static boolean isHtmlUrl(String url) {
        if (!isHttpUrl(url)) {
            return false;
        }

        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }
        LogUtils.logDebug("url = " + url);
        String suffix = "";

        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        if (dotIndex > -1 && dotIndex > slashIndex) {
            suffix = url.substring(dotIndex + 1);
        }
        LogUtils.logDebug("suffix = " + suffix);

        boolean isHtml = false;
        if (!TextUtils.isEmpty(suffix) && (suffix.equals("html") || suffix.equals("htm"))) {
            isHtml = true;
        }

        LogUtils.logDebug("isHtml = " + isHtml);
        return isHtml;
    }

    /**
     * 解析 url 的参数
     *
     * @param url url
     * @return 解析后的url参数map
     */
    public static Map<String, String> parseQueryParams(String url) {
        Map<String, String> map = new HashMap<String, String>();
        try {
            // A '?' at index 0 counts as no query. A null url throws inside the try, and an empty
            // map comes back.
            url = url.indexOf('?') > 0 ? url.substring(url.indexOf('?') + 1) : null;
            if (TextUtils.isEmpty(url)) {
                return map;
            }

            String[] elements = url.split("&");
            for (String element : elements) {
                if (!TextUtils.isEmpty(element) && element.contains("=")) {
                    String key = element.substring(0, element.indexOf("="));
                    String value = element.substring(element.indexOf("=") + 1);
                    // Repeated keys keep the last value, and a key with nothing after '=' maps to
                    // an empty string.
                    map.put(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * 获取不带参数的 url
     *
     * @param url url
     * @return 不带参数的 url
     */
    public static String getUrlWithoutQuery(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        String result = "";

        try {
            // The whole URL is decoded before it is cut, so an encoded %3F also becomes a '?' and
            // ends the result there. A decoding error leaves the result empty.
            result = URLDecoder.decode(url, "UTF-8");
            result = result.indexOf('?') != -1 ? result.substring(0, result.indexOf('?')) : result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 从 URL 提取域名
     *
     * @param data url
     * @return 域名
     */
    public static String extractHost(String data) {
        String host = "";
        if (TextUtils.isEmpty(data) || !data.startsWith("http://")) {
            return host;
        }

        data = data.replace("http://", "");
        String[] parts = data.split("/");
        host = parts[0];

        return host;
    }

}
