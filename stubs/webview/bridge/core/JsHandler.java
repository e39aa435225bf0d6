// Stand-in for the relocated WebViewJavascriptBridge library (webview.bridge.core).
package webview.bridge.core;

public interface JsHandler {
    void handle(String data, ResponseCallback callback);
}
