package com.wellevia.accountsdk.jsbridge;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.wellevia.accountsdk.callback.ResultCallback;
import com.wellevia.accountsdk.utils.Logger2;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseWebViewBridge {
    /**
     * Set by attachWebView; dispatchMessage and callJsWithCallback throw NullPointerException
     * while it is null.
     */
    public WebView webView;

    /**
     * Host callback stored by attachWebView; subclasses pass it on, this class never calls it.
     */
    public ResultCallback callback;
    /**
     * JsCallbacks waiting for a page reply, keyed by the id the reply carries; each entry is
     * removed once it has been called.
     */
    public Map<String, JsCallback> responseCallbacks = new HashMap<>();

    /**
     * Buffer for messages sent before the page finished; onPageFinished sets it to null, after
     * which queueMessage dispatches at once.
     */
    public List<BridgeMessage> startupMessages = new ArrayList<>();

    /**
     * Handlers keyed by name; registering the same name again replaces the earlier handler.
     */
    public Map<String, BridgeHandler> messageHandlers = new HashMap<>();

    public boolean pageFinished = false;

    /**
     * Name under which attachWebView registers the forwarder to handleMessage; the page must send
     * it as handlerName for its calls to reach the subclass.
     */
    public String bridgeName = "callWmAcNative";


    public void release() {
        com.wellevia.accountsdk.js.JsBridgeManager.getInstance().release();
    }

    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
    }

    public void attachWebView(WebView webView, ResultCallback callback) {
        this.webView = webView;
        this.pageFinished = false;
        this.callback = callback;

        // The page's calls reach handleMessage only through this entry, looked up by name in
        // flushMessageQueue.
        BaseWebViewBridge.this.registerHandler(bridgeName, new BridgeHandler() {
            @Override
            public void handleMessage(String data, JsCallback jsCallback) {
                BaseWebViewBridge.this.handleMessage(data, jsCallback);
            }
        });
    }

    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        Logger2.debug("url = " + url);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        // A null handler is ignored, so any handler already under that name stays.
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public abstract void handleMessage(String data, JsCallback jsCallback);

    // Messages are held until the page has finished loading, then sent directly.
    private void queueMessage(BridgeMessage message) {
        if (startupMessages != null) {
            Logger2.debug("BaseWebViewBridge queueMessage() :: startupMessage");
            startupMessages.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    /**
     * Hands the return URL's data to the callback stored under the URL's function id; an unknown
     * id is ignored. Removing the entry after the call makes each callback fire at most once.
     */
    private void handleResponse(String url) {
        String callbackId = GroupInfoBindingBase.getFunctionFromReturnUrl(url);
        JsCallback jsCallback = responseCallbacks.get(callbackId);
        String responseData = GroupInfoBindingBase.getDataFromReturnUrl(url);
        if (jsCallback != null) {
            jsCallback.onResult(responseData);

            responseCallbacks.remove(callbackId);
        }
    }

    public void onPageFinished(WebView webView, String url) {
        pageFinished = true;
        Logger2.info("url = " + url);

        // The script has to be in the page before queued messages are sent, since each one calls
        // WebViewJavascriptBridge._handleMessageFromNative.
        GroupInfoBindingBase.loadBridgeJs(webView, "");

        if (getStartupMessages() != null) {
            for (BridgeMessage bridgeMessage : getStartupMessages()) {
                dispatchMessage(bridgeMessage);
            }
            // Nulling the buffer is what switches queueMessage from buffering to dispatching
            // directly.
            setStartupMessages(null);
        }
    }

    // "yy://return/" carries a response from the page, any other "yy://" URL asks to fetch its queue.
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            // UTF-8 is a charset every Java runtime must support, so the catch only satisfies the
            // checked exception; the raw URL would be kept.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (url.startsWith("yy://return/")) {
            handleResponse(url);
            return true;
        } else if (url.startsWith("yy://")) {
            flushMessageQueue();
            return true;
        }
        view.loadUrl(url);
        return false;
    }

    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        boolean shouldOverride = false;
        // Below API level N this overload intercepts nothing and returns false, leaving every URL
        // to the WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String scheme = request.getUrl().toString();
            String decodeUrl = scheme;
            try {
                decodeUrl = URLDecoder.decode(scheme, "UTF-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (decodeUrl.startsWith("yy://return/")) {
                handleResponse(decodeUrl);
                shouldOverride = true;
            } else if (decodeUrl.startsWith("yy://")) {
                flushMessageQueue();
                shouldOverride = true;
            }
        }
        return shouldOverride;
    }

    private void dispatchMessage(BridgeMessage message) {
        // Escape backslashes and quotes so the JSON fits into a single-quoted JS string.
        String messageJSON = message.toJson().replaceAll("(\\\\)([^utrn])", "\\\\\\\\$1$2").replaceAll("(?<=[^\\\\])(\")", "\\\\\"").replaceAll("(?<=[^\\\\])(')", "\\\\'");
        String javascriptCommand = String.format("javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');", messageJSON);

        // The script runs only when called on the main thread; from any other thread the message
        // reaches just the log line below.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            WebView innerWebView = webView;
            if (innerWebView == null) {
                throw new NullPointerException("UniWebView can't be null!!!");
            }
            // Before KitKat there is no evaluateJavascript, so the javascript: URL is loaded
            // instead and no result is logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                innerWebView.evaluateJavascript(javascriptCommand, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        logValue(s);
                    }

                    private void logValue(String value) {
                        Logger2.debug("evaluateJavascript() value :: " + value);
                    }
                });
            } else {
                innerWebView.loadUrl(javascriptCommand);
            }

            Logger2.debug("dispatchMessage() :: main thread" + javascriptCommand);
        }
        Logger2.debug("dispatchMessage() :: " + javascriptCommand);
    }

    private void callJsWithCallback(String url, JsCallback jsCallback) {
        WebView innerWebView = webView;
        if (innerWebView == null) {
            throw new NullPointerException("UniWebView can't be null!!!");
        }
        innerWebView.loadUrl(url);
        responseCallbacks.put(GroupInfoBindingBase.parseFunctionName(url), jsCallback);
    }

    private void flushMessageQueue() {
        // Runs only on the main thread; from any other thread the page's queue is not fetched.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            String url = "javascript:WebViewJavascriptBridge._fetchQueue();";
            callJsWithCallback(url, new JsCallback() {

                @Override
                public void onResult(String result) {
                    List<BridgeMessage> messageList;
                    try {
                        // A parse failure drops the whole batch; an empty batch means the page had
                        // nothing queued.
                        messageList = BridgeMessage.listFromJson(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    if (messageList == null || messageList.size() == 0) {
                        return;
                    }
                    for (int i = 0; i < messageList.size(); i++) {
                        BridgeMessage message = messageList.get(i);
                        String responseId = message.getResponseId();
                        // A responseId means the page is answering a message native sent earlier
                        // with that callbackId, so the stored callback gets the data and is
                        // removed.
                        if (!TextUtils.isEmpty(responseId)) {
                            JsCallback responseFunction = responseCallbacks.get(responseId);
                            String responseData = message.getResponseData();
                            responseFunction.onResult(responseData);
                            responseCallbacks.remove(responseId);
                        } else {
                            final JsCallback jsCallback;
                            final String callbackId = message.getCallbackId();
                            // A callbackId means the page expects an answer: calling this
                            // JsCallback sends a message whose responseId is that id, through
                            // queueMessage so it waits if the page has not finished loading.
                            if (!TextUtils.isEmpty(callbackId)) {
                                jsCallback = new JsCallback() {
                                    @Override
                                    public void onResult(String responseData) {
                                        BridgeMessage bridgeMessage = new BridgeMessage();
                                        bridgeMessage.setResponseId(callbackId);
                                        bridgeMessage.setResponseData(responseData);
                                        queueMessage(bridgeMessage);
                                    }
                                };
                            } else {
                                // Without a callbackId the handler's reply goes nowhere.
                                jsCallback = new JsCallback() {
                                    @Override
                                    public void onResult(String responseData) {
                                    }
                                };
                            }
                            BridgeHandler handler = null;
                            // A message naming no registered handler is skipped without any reply.
                            if (!TextUtils.isEmpty(message.getHandlerName())) {
                                handler = messageHandlers.get(message.getHandlerName());
                            }
                            if (handler != null) {
                                handler.handleMessage(message.getData(), jsCallback);
                            }
                        }
                    }
                }

            });
        }
    }

    private List<BridgeMessage> getStartupMessages() {
        return startupMessages;
    }

    private void setStartupMessages(List<BridgeMessage> startupMessages) {
        this.startupMessages = startupMessages;
    }

}
