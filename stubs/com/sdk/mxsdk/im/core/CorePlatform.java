package com.sdk.mxsdk.im.core;

import android.os.Handler;
import android.os.Looper;

import com.sdk.mxsdk.MXCallBack;
import com.sdk.mxsdk.MXListener;
import com.sdk.mxsdk.MXSdk;
import com.sdk.mxsdk.MXValueCallBack;
import com.sdk.mxsdk.bean.MXMessageCallbackResult;
import com.sdk.mxsdk.im.core.bean.IMSignalingResult;
import com.sdk.mxsdk.im.core.bean.StandardBaseResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the closed MXSDK core platform class (shipped with the native IM library, not in
 * the tree). It keeps the SDK's shared Java-side state: init flag, user instances, pending login,
 * logout and send callbacks, and the connect, signalling and message-cancel listeners. Every
 * result and listener call is posted to the main thread, so user code always runs there and never
 * inside a native call.
 */
public class CorePlatform {

    private static final CorePlatform INSTANCE = new CorePlatform();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean initState;
    private volatile MXListener.MXConnectListener connectListener;
    private final Map<Integer, MXSdk> userInstances = new ConcurrentHashMap<>();
    private final Map<Integer, List<MXCallBack>> loginCallBacks = new ConcurrentHashMap<>();
    private final Map<Integer, List<MXCallBack>> logoutCallBacks = new ConcurrentHashMap<>();
    private final Map<String, MXValueCallBack<MXMessageCallbackResult>> messageCallBacks = new ConcurrentHashMap<>();
    private final Map<Integer, MXListener.MXSignalingListener> signalingListeners = new ConcurrentHashMap<>();
    private final Map<Integer, MXListener.MXMessageCancelListener> cancelListeners = new ConcurrentHashMap<>();

    public static CorePlatform getInstance() {
        return INSTANCE;
    }

    public void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Delivers a native request result: null is error -1, code 0 is success, any other code is the
     * error with the native message.
     */
    public void callBack(final MXCallBack callBack, final StandardBaseResult<?> result) {
        if (result == null) {
            onError(callBack, -1, "result is null");
        } else if (result.getCode() == 0) {
            onSuccess(callBack);
        } else {
            onError(callBack, result.getCode(), result.getMessage());
        }
    }

    public <T> void callBack(final MXValueCallBack<T> callBack, final StandardBaseResult<T> result) {
        if (result == null) {
            onError(callBack, -1, "result is null");
        } else if (result.getCode() == 0) {
            onSuccess(callBack, result.getResult());
        } else {
            onError(callBack, result.getCode(), result.getMessage());
        }
    }

    public void onSuccess(final MXCallBack callBack) {
        if (callBack != null) {
            runOnMainThread(callBack::onSuccess);
        }
    }

    public <T> void onSuccess(final MXValueCallBack<T> callBack, final T value) {
        if (callBack != null) {
            runOnMainThread(() -> callBack.onSuccess(value));
        }
    }

    public void onError(final MXCallBack callBack, final int code, final String msg) {
        if (callBack != null) {
            runOnMainThread(() -> callBack.onError(code, msg));
        }
    }

    public void onError(final MXValueCallBack<?> callBack, final int code, final String msg) {
        if (callBack != null) {
            runOnMainThread(() -> callBack.onError(code, msg));
        }
    }

    public void addLoginCallBack(int instanceId, MXCallBack callBack) {
        add(loginCallBacks, instanceId, callBack);
    }

    public void addLogoutCallBack(int instanceId, MXCallBack callBack) {
        add(logoutCallBacks, instanceId, callBack);
    }

    /**
     * Answers every login callback waiting on the instance, once.
     */
    public void loginCallBack(int instanceId, int code, String msg) {
        answer(loginCallBacks.remove(instanceId), code, msg);
    }

    public void logoutCallBack(int instanceId, int code, String msg) {
        answer(logoutCallBacks.remove(instanceId), code, msg);
    }

    public void addMessageCallBack(String clientMsgId, MXValueCallBack<MXMessageCallbackResult> callBack) {
        if (clientMsgId != null && callBack != null) {
            messageCallBacks.put(clientMsgId, callBack);
        }
    }

    public MXValueCallBack<MXMessageCallbackResult> getMessageCallBack(String clientMsgId) {
        return clientMsgId == null ? null : messageCallBacks.get(clientMsgId);
    }

    public void removeMessageCallBack(String clientMsgId) {
        if (clientMsgId != null) {
            messageCallBacks.remove(clientMsgId);
        }
    }

    public void removeAllMessageCallBack() {
        messageCallBacks.clear();
    }

    public void putUserInstance(Integer instanceId, MXSdk instance) {
        userInstances.put(instanceId, instance);
    }

    public MXSdk getUserInstance(Integer instanceId) {
        return userInstances.get(instanceId);
    }

    public boolean containsUserInstance(Integer instanceId) {
        return userInstances.containsKey(instanceId);
    }

    /**
     * Pending login and logout answers stay, so a logout followed at once by destroy still reaches
     * its callback.
     */
    public void removeUserInstance(Integer instanceId) {
        userInstances.remove(instanceId);
    }

    public void removeAllUserInstance() {
        userInstances.clear();
    }

    public boolean isInitState() {
        return initState;
    }

    public void setInitState(boolean initState) {
        this.initState = initState;
    }

    public void setConnectListener(MXListener.MXConnectListener listener) {
        connectListener = listener;
    }

    public void onConnListenerResult(final int status, final String info) {
        final MXListener.MXConnectListener listener = connectListener;
        if (listener != null) {
            runOnMainThread(() -> listener.onConnectStatus(status, info));
        }
    }

    public void setOnSignalingListener(int instanceId, MXListener.MXSignalingListener listener) {
        signalingListeners.put(instanceId, listener);
    }

    public void onSignalingListener(int instanceId, final IMSignalingResult result) {
        final MXListener.MXSignalingListener listener = signalingListeners.get(instanceId);
        if (listener != null) {
            runOnMainThread(() -> listener.onSignaling(result.getSignalType(), result.getSignalContent(), result.getExt()));
        }
    }

    public void addMessageCancelListener(int instanceId, MXListener.MXMessageCancelListener listener) {
        cancelListeners.put(instanceId, listener);
    }

    public void onRecvMessageCancel(int instanceId, final long msgId) {
        final MXListener.MXMessageCancelListener listener = cancelListeners.get(instanceId);
        if (listener != null) {
            runOnMainThread(() -> listener.onRecvMessageCancel(msgId));
        }
    }

    /**
     * Drops all listeners and pending callbacks when the SDK is uninitialised.
     */
    public void unInit() {
        connectListener = null;
        loginCallBacks.clear();
        logoutCallBacks.clear();
        messageCallBacks.clear();
        signalingListeners.clear();
        cancelListeners.clear();
    }

    private static void add(Map<Integer, List<MXCallBack>> map, int instanceId, MXCallBack callBack) {
        if (callBack == null) {
            return;
        }
        synchronized (map) {
            List<MXCallBack> list = map.get(instanceId);
            if (list == null) {
                list = new ArrayList<>();
                map.put(instanceId, list);
            }
            list.add(callBack);
        }
    }

    private void answer(List<MXCallBack> callBacks, int code, String msg) {
        if (callBacks == null) {
            return;
        }
        for (MXCallBack callBack : callBacks) {
            if (code == 0) {
                onSuccess(callBack);
            } else {
                onError(callBack, code, msg);
            }
        }
    }
}
