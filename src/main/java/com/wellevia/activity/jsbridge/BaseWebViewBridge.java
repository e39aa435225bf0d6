package com.wellevia.activity.jsbridge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Toast;

import com.wellevia.activity.ActivityConfig;
import com.wellevia.activity.callback.ResultCallBack;
import com.wellevia.activity.dfga.DfgaManager;
import com.wellevia.activity.imagepick.JsBridgeManager;
import com.wellevia.activity.manager.ActivityResources;
import com.wellevia.activity.utils.JsonUtils;
import com.wellevia.activity.utils.LogUtils;
import com.wellevia.activity.utils.UrlUtils;

import webview.bridge.core.BridgeMessage;
import webview.bridge.core.JsHandler;
import webview.bridge.core.MessageCodec;
import webview.bridge.core.ResponseCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseWebViewBridge {
    public PageLoadListener pageListener;
    public WebView webView;
    public ActivityConfig config;

    /**
     * 核心
     */
    public Map<String, ResponseCallback> callbacks = new HashMap<>();
    /**
     * Holds outgoing messages until the first allowed page finishes. It is then set to null and
     * never recreated, not even by init, so from then on every message is dispatched at once.
     */
    public List<BridgeMessage> pendingMessages = new ArrayList<>();
    public Map<String, JsHandler> nativeHandlers = new HashMap<>();
    /**
     * Counter used in outgoing callback ids; each sendMessage with a callback increments it first,
     * so ids start at 1.
     */
    public long callbackSeq = 0;
    /**
     * Set true when onPageFinished accepts an allowed http page, and false by init or by a
     * disallowed page; nativeToJs refuses to send while it is false.
     */
    public boolean ready = false;

    // 方法名
    public abstract String getBridgeName();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @SuppressLint("NewApi")
    public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
        LogUtils.logError("code = " + rerr.getErrorCode());
        LogUtils.logError("description = " +rerr.getDescription());
        LogUtils.logError("url = " + req.getUrl().toString());

        // Errors for the bridge's sentinel URL are only logged, not reported.
        if (!req.getUrl().toString().equals("https://__bridge_loaded__/")) {
            // Example: code -2 with description timeout gives {"code":-2,
            // "description":"timeout"}.
            String error = "{\"code\":" + rerr.getErrorCode() + ", \"description\":\"" + rerr.getDescription().toString() + "\"}";
            DfgaManager.getInstance().reportErrorOpenWebUrl(req.getUrl().toString(), getBridgeName(), error);
        }
    }

    public void init(WebView webView, ActivityConfig config) {
        this.webView = webView;
        this.config = config;
        this.ready = false;

        // Every page request for callWmNative goes to the subclass's handleJsMessage, together
        // with the reply callback built in flushMessageQueue.
        this.registerHandler("callWmNative", new JsHandler() {
            @Override
            public void handle(String data, ResponseCallback callback) {
                handleJsMessage(data, callback);
            }
        });
    }

    public void onPageStarted(WebView webview, String url, Bitmap bitmap) {
        DfgaManager.getInstance().reportStartOpenWebUrl(url, getBridgeName());
        LogUtils.logInfoWithTag("wp_log_console_wellevia", "url = " + url);

        if (pageListener != null) {
            pageListener.onPageStarted(url);
        }

        // Trace: an allowed http URL returns here. A disallowed http URL shows the security toast
        // and falls through. A non-http URL, or no network, also falls through. In each of those
        // fall-through cases the close listener is told to close the page.
        if (UrlUtils.isNetworkAvailable(webview.getContext())) {
            if (!UrlUtils.isUrlAllowed(url, config.mWebSecurityDomains) && UrlUtils.isHttpUrl(url)) {
                Toast.makeText(webview.getContext(), ActivityResources.getLocalizedString(webview.getContext(), "wp_act_security_domain_tip"), Toast.LENGTH_SHORT).show();
            } else if (UrlUtils.isHttpUrl(url)) {
                return;
            }
        }

        if (this.config.mOnWebCloseListener != null) {
            LogUtils.logDebug("onWebClose");
            this.config.mOnWebCloseListener.onWebClose();
        }
    }

    public interface PageLoadListener {
        void onPageStarted(String url);

        void onUrlChanged(String url);

        void onPageEvent(String event);
    }

    public void setPageListener(PageLoadListener pageListener) {
        this.pageListener = pageListener;
    }

    public void nativeToJs(String json) {
        LogUtils.logDebug("json: " + json);
        if (ready) {
            // The page's reply to the nativeToJs handler is passed on to the host's JS action
            // listener; that listener's own results are only logged.
            sendMessage("nativeToJs", json, new ResponseCallback() {
                @Override
                public void onResult(String data) {
                    if (config != null && config.mOnJsActionListener != null) {
                        config.mOnJsActionListener.onJsAction(data, new ResultCallBack() {
                            @Override
                            public void onResult(String data) {
                                LogUtils.logInfoWithTag("wp_log_console_wellevia", "BaseWebViewBridge onResult String: " + data);
                            }

                            @Override
                            public void onResultMap(HashMap<String, Object> map) {
                                if (map != null && map.size() > 0) {
                                    LogUtils.logInfoWithTag("wp_log_console_wellevia", "BaseWebViewBridge onResult HashMap: " + map);
                                    JsonUtils.mapToJsonString(map);
                                } else {
                                    LogUtils.logDebugWithTag("wp_log_console_wellevia", "BaseWebViewBridge onResult HashMap: NULL");
                                }
                            }
                        });
                    }
                }
            });
        } else {
            LogUtils.logError("activity url is loading... please invoke nativeToJs OR nativeToJsUseJSON after onPageFinished()!!!");
        }
    }

    public void registerHandler(String handleName, JsHandler handler) {
        // A null handler is ignored; a repeated name replaces the earlier handler.
        if (handler != null) {
            this.nativeHandlers.put(handleName, handler);
        }
    }

    /**
     * 供内部调用覆写实现
     */
    public abstract void handleJsMessage(String data, ResponseCallback callback);

    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Below Android N nothing is intercepted by this overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String url = request.getUrl().toString();
            try {
                // The URL is percent-decoded as UTF-8 before the prefix checks.
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (url.startsWith("yy://return/")) {
                handleResponse(url);
                return true;
            } else if (url.startsWith("yy://")) {
                LogUtils.logDebug("shouldOverrideUrlLoading webView = " + (webView != null ? webView.toString() : null));
                LogUtils.logDebug("shouldOverrideUrlLoading url = " + url);
                flushMessageQueue();
                return true;
            }
        }
        return false;
    }

    public boolean shouldInterceptRequest(WebView view, String url) {
        if (TextUtils.isEmpty(url))
            return false;
        // True only when the URL has both the font path and .ttf, e.g.
        // .../wmwebsources/font/a.ttf; empty or null URLs give false. The caller decides what a
        // true result means.
        if (url.contains("wmwebsources/font/") && url.contains(".ttf")) {
            return true;
        }
        return false;
    }

    /**
     * webview 资源释放
     */
    public void release() {
        // Only JsBridgeManager is torn down; this bridge's callbacks and webView reference stay as
        // they are.
        JsBridgeManager.getInstance().onDestroy();
    }

    public boolean shouldOverrideUrlLoading(WebView webview, String url) {
        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (url.startsWith("yy://return/")) {
            handleResponse(url);
            return true;
        } else if (url.startsWith("yy://")) {
            LogUtils.logDebug("shouldOverrideUrlLoading webView = " + (webView != null ? webView.toString() : null));
            LogUtils.logDebug("shouldOverrideUrlLoading url = " + url);
            flushMessageQueue();
            return true;
        }
        return false;
    }

    public void onPageFinished(WebView webview, String url) {
        // The URL is recorded before any check, so config.mUrl follows every finished page, http
        // or not.
        if (this.config != null) {
            this.config.mUrl = url;
        }
        // A non-http page leaves ready at whatever value it had.
        if (!UrlUtils.isHttpUrl(url)) {
            return;
        }
        if (!isBridgeAllowed(url)) {
            ready = false;
            return;
        }
        ready = true;

        DfgaManager.getInstance().reportFinishOpenWebUrl(url, getBridgeName());
        LogUtils.logInfoWithTag("wp_log_console_wellevia", "onPageFinished url = " + url);
        // Injection comes before draining, so the queued messages are sent after the bridge
        // script.
        MessageCodec.injectBridge(webview, "");
        if (getPendingMessages() != null) {
            for (BridgeMessage m : getPendingMessages()) {
                dispatchMessage(m);
            }
            // Setting the list to null switches queueOrDispatch to immediate dispatch for all
            // later messages.
            setPendingMessages(null);
        }
        // In debug mode the console view is shown and, 1000 ms later, the page is asked to open
        // its JS console; that request needs ready to still be true.
        if (webView != null && config.mDebug) {
            JsBridgeManager.getInstance().showWebView(webView);
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String event = "{\"type\":\"openJsConsole\",\"data\":{}}";
                    nativeToJs(event);
                }
            }, 1000);
        }
    }

    private boolean isBridgeAllowed(String url) {
        // Allowed means: config present, a non-empty URL, the http scheme, and acceptance by
        // UrlUtils.isUrlAllowed against mWebSecurityDomains.
        return config != null && !TextUtils.isEmpty(url) && UrlUtils.isHttpUrl(url)
                && UrlUtils.isUrlAllowed(url, config.mWebSecurityDomains);
    }

    /**
     * Static entry used by reply callbacks to send a response message through the
     * queue-or-dispatch path.
     */
    public static void forwardMessage(BaseWebViewBridge bridge, BridgeMessage m) {
        bridge.queueOrDispatch(m);
    }

    private void queueOrDispatch(BridgeMessage m) {
        if (pendingMessages != null) {
            LogUtils.logDebug("BaseWebViewBridge queueMessage() :: startupMessage");
            pendingMessages.add(m);
        } else {
            dispatchMessage(m);
        }
    }

    private void sendMessage(String handlerName, String data, ResponseCallback callback) {
        BridgeMessage msg = new BridgeMessage();
        if (!TextUtils.isEmpty(data)) {
            msg.setData(data);
        }
        if (callback != null) {
            // Example: the third call with a callback gives JAVA_CB_3_ followed by this thread's
            // CPU time in milliseconds; the counter keeps ids unique even when the times match.
            final String callbackId = String.format("JAVA_CB_%s", ++callbackSeq + "_" + SystemClock.currentThreadTimeMillis());
            callbacks.put(callbackId, callback);
            msg.setCallbackId(callbackId);
        }
        if (!TextUtils.isEmpty(handlerName)) {
            msg.setHandlerName(handlerName);
        }
        queueOrDispatch(msg);
    }

    private void setPendingMessages(List<BridgeMessage> pendingMessages) {
        this.pendingMessages = pendingMessages;
    }

    private void dispatchMessage(BridgeMessage m) {
        // The JSON goes inside a single-quoted JS string, so quotes and stray backslashes are
        // escaped: {"k":"x'y"} becomes {\"k\":\"x\'y\"}.
        final String url = String.format("javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');",
                m.toJson().replaceAll("(\\\\)([^utrn])", "\\\\\\\\$1$2")
                        .replaceAll("(?<=[^\\\\])(\")", "\\\\\"")
                        .replaceAll("(?<=[^\\\\])(')", "\\\\'"));
        LogUtils.logDebug("dispatchMessage() 1:: " + url);

        //必须要找主线程才行
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (webView == null) {
                throw new NullPointerException("UniWebView can't be null!!!");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The evaluation result is only logged.
                webView.evaluateJavascript(url, new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object value) {
                        String value2 = (String) value;
                        logValue(value2);
                    }

                    public void logValue(String value2) {
                        LogUtils.logDebug("evaluateJavascript() value :: " + value2);
                    }
                });
            } else {
                // Before KitKat the script runs as a javascript: URL load.
                webView.loadUrl(url);
            }
            LogUtils.logDebug("dispatchMessage() :: main thread" + url);
        }

        // Reached on every thread; off the main thread this log is all that happens to the
        // message.
        LogUtils.logDebug("dispatchMessage() :: " + url);
    }

    private void handleResponse(String data) {
        // A reply URL carries the id and the data. The matching callback runs once and is then
        // removed, and an unknown id is ignored.
        String callbackId = MessageCodec.extractResponseId(data);
        ResponseCallback callback = callbacks.get(callbackId);
        String responseData = MessageCodec.extractResponseData(data);
        if (callback != null) {
            callback.onResult(responseData);
            callbacks.remove(callbackId);
        }
    }

    private void loadJs(String js, ResponseCallback callback) {
        if (webView == null) {
            throw new NullPointerException("UniWebView can't be null!!!");
        }
        LogUtils.logDebug("loadUrl() :: jsUrl=" + js);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(js, new ValueCallback() {
                @Override
                public void onReceiveValue(Object value) {
                    String value2 = (String) value;
                    logValue(value2);
                }

                public void logValue(String value2) {
                    LogUtils.logDebug("loadUrl() :: value=" + value2);
                }
            });
        } else {
            webView.loadUrl(js);
        }
        callbacks.put(MessageCodec.extractJsCallbackId(js), callback);
    }

    private List<BridgeMessage> getPendingMessages() {
        return pendingMessages;
    }

    private void flushMessageQueue() {
        LogUtils.logDebug("flushMessageQueue() :: ");
        // Only runs on the main thread; on any other thread the fetch request is dropped.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // The page's queue is not read when the current page fails isBridgeAllowed.
            if (webView != null && !isBridgeAllowed(webView.getUrl())) {
                LogUtils.logError("flushMessageQueue() :: url not allowed");
                return;
            }
            String js = "javascript:WebViewJavascriptBridge._fetchQueue();";
            loadJs(js, new ResponseCallback() {
                @Override
                public void onResult(String data) {
                    List<BridgeMessage> bridgeMsgs = null;
                    try {
                        // Unparsable data or an empty list ends the fetch silently.
                        bridgeMsgs = BridgeMessage.parseList(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    if (bridgeMsgs == null || bridgeMsgs.size() == 0) {
                        return;
                    }
                    for (int i = 0; i < bridgeMsgs.size(); i++) {
                        final BridgeMessage m = bridgeMsgs.get(i);
                        final String responseId = m.getResponseId();
                        // A message with a responseId answers an earlier native sendMessage.
                        if (!TextUtils.isEmpty(responseId)) {
                            ResponseCallback responseCallback = callbacks.get(responseId);
                            final String responseData = m.getResponseData();
                            // A response whose id is unknown or already consumed is ignored.
                            if (responseCallback != null) {
                                responseCallback.onResult(responseData);
                                callbacks.remove(responseId);
                            }
                        } else {
                            ResponseCallback callback = null;
                            final String callbackId = m.getCallbackId();
                            // A request with a callbackId gets a callback that sends the handler's
                            // result back as a response message with that id; without one, results
                            // are discarded.
                            if (!TextUtils.isEmpty(callbackId)) {
                                callback = new ResponseCallback() {
                                    @Override
                                    public void onResult(String data) {
                                        BridgeMessage m = new BridgeMessage();
                                        m.setResponseId(callbackId);
                                        m.setResponseData(data);
                                        forwardMessage(BaseWebViewBridge.this, m);
                                    }
                                };
                            } else {
                                callback = new ResponseCallback() {
                                    @Override
                                    public void onResult(String data) {
                                        //do nothing
                                    }
                                };
                            }
                            JsHandler handler = null;
                            if (!TextUtils.isEmpty(m.getHandlerName())) {
                                handler = nativeHandlers.get(m.getHandlerName());
                            }
                            // Requests for unregistered handler names are dropped without a reply.
                            if (handler != null) {
                                handler.handle(m.getData(), callback);
                            }
                        }
                    }
                }
            });
        }
    }
}
