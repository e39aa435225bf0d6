// Stand-in for the relocated WebViewJavascriptBridge library (webview.bridge.core): the yy://
// URL codec. The page-side bridge script is not bundled, so injectBridge only loads what the
// host passes.
package webview.bridge.core;

import android.text.TextUtils;
import android.webkit.WebView;

public class MessageCodec {
    private static final String RETURN_PREFIX = "yy://return/";
    private static final String JS_FETCH_PREFIX = "javascript:WebViewJavascriptBridge.";

    public static void injectBridge(WebView webView, String script) {
        if (webView != null && !TextUtils.isEmpty(script)) {
            webView.loadUrl("javascript:" + script);
        }
    }

    // "yy://return/_fetchQueue/[...]" -> "_fetchQueue"
    public static String extractResponseId(String url) {
        String rest = url.replace(RETURN_PREFIX, "");
        int i = rest.indexOf('/');
        return i >= 0 ? rest.substring(0, i) : rest;
    }

    // "yy://return/_fetchQueue/[...]" -> "[...]"
    public static String extractResponseData(String url) {
        String rest = url.replace(RETURN_PREFIX, "");
        int i = rest.indexOf('/');
        return i >= 0 ? rest.substring(i + 1) : null;
    }

    // "javascript:WebViewJavascriptBridge._fetchQueue();" -> "_fetchQueue"
    public static String extractJsCallbackId(String js) {
        return js.replace(JS_FETCH_PREFIX, "").replaceAll("\\(.*\\);", "");
    }
}
