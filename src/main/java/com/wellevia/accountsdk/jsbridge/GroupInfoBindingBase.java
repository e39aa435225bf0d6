package com.wellevia.accountsdk.jsbridge;

import android.webkit.WebView;

import com.wellevia.accountsdk.utils.Logger2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * WebViewJavascriptBridge 协议工具：解析 "yy://return/{函数}/{数据}" 回传地址，加载桥接脚本。
 */
public class GroupInfoBindingBase {
    private static final String RETURN_PREFIX = "yy://return/";
    private static final String FETCH_QUEUE_PREFIX = RETURN_PREFIX + "_fetchQueue/";
    private static final String JS_CALL_PREFIX = "javascript:WebViewJavascriptBridge.";

    /**
     * "yy://return/_fetchQueue/[...]" -> "_fetchQueue"
     */
    public static String getFunctionFromReturnUrl(String url) {
        String rest = url.replace(RETURN_PREFIX, "");
        String[] parts = rest.split("/");
        return parts.length > 0 && !parts[0].isEmpty() ? parts[0] : null;
    }

    /**
     * "yy://return/_fetchQueue/[...]" -> "[...]"
     */
    public static String getDataFromReturnUrl(String url) {
        if (url.startsWith(FETCH_QUEUE_PREFIX)) {
            return url.replace(FETCH_QUEUE_PREFIX, "");
        }
        String rest = url.replace(RETURN_PREFIX, "");
        int slash = rest.indexOf('/');
        return slash < 0 || slash == rest.length() - 1 ? null : rest.substring(slash + 1);
    }

    /**
     * "javascript:WebViewJavascriptBridge._fetchQueue();" -> "_fetchQueue"
     */
    public static String parseFunctionName(String jsUrl) {
        return jsUrl.replace(JS_CALL_PREFIX, "").replaceAll("\\(.*\\);", "");
    }

    /**
     * 从 assets 读取桥接脚本并注入页面；文件读不到时不注入。
     */
    public static void loadBridgeJs(WebView webView, String path) {
        StringBuilder js = new StringBuilder();
        try {
            InputStream in = webView.getContext().getAssets().open(path);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().startsWith("//")) {
                    js.append(line);
                }
            }
            reader.close();
        } catch (Exception e) {
            Logger2.debug("loadBridgeJs failed: " + path);
            return;
        }
        webView.loadUrl("javascript:" + js);
    }
}
