// Stand-in for the relocated WebViewJavascriptBridge library (webview.bridge.core): the reply
// callback a JS handler answers through. The SDK files name it onResult or onResponse.
package webview.bridge.core;

public interface ResponseCallback {
    void onResult(String data);

    default void onResponse(String data) {
        onResult(data);
    }
}
