/*
 * Connects the session API to native request functions. Each request method passes its arguments,
 * MXCoreImpl.sContext and an MXResponseEvent to a Native call. When the native side answers, the
 * handler logs the reply and parses the JSON result into a StandardBaseResult, with a TypeToken
 * naming the expected payload. It then hands the result and the caller's callback to
 * CorePlatform.callBack. Session events take a separate path: a listener is registered per
 * instance and each event is re-posted through CorePlatform.runOnMainThread. The class is also an
 * InvocationHandler, so a dynamic proxy can send every API call through invoke for logging before
 * it reaches these methods.
 */
package com.sdk.mxsdk.im.core.impl;

import com.google.gson.reflect.TypeToken;
import com.sdk.mxsdk.MXCallBack;
import com.sdk.mxsdk.MXListener;
import com.sdk.mxsdk.MXValueCallBack;
import com.sdk.mxsdk.bean.MXSession;
import com.sdk.mxsdk.bean.MXSessionResult;
import com.sdk.mxsdk.im.core.CorePlatform;
import com.sdk.mxsdk.im.core.MXResponseEvent;
import com.sdk.mxsdk.im.core.MXSessionEvent;
import com.sdk.mxsdk.im.core.Native;
import com.sdk.mxsdk.im.core.api.MXSessionAPI;
import com.sdk.mxsdk.im.core.bean.StandardBaseResult;
import com.sdk.mxsdk.im.core.helpler.JsonHelper;
import com.sdk.mxsdk.im.core.util.Logger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class MXSessionImpl implements MXSessionAPI, InvocationHandler {
    /**
     * Canonical class name used as the log tag; Logger adds its SDK prefix in front of it.
     */
    public static final String TAG = MXSessionImpl.class.getCanonicalName();

    @Override
    public void createSession(int instanceId, String target, boolean isGroup, boolean isTemporary, int category, final String session, final MXValueCallBack<MXSessionResult> callBack){
        // The native argument order differs from this method's parameters: target, category,
        // isGroup, isTemporary, then a null argument before session. Reordering the Java
        // parameters must not change this call. The callback is only checked inside the response,
        // so the native request still runs when callBack is null and its result is dropped.
        Native.pwim_request_createSession(instanceId, target, category, isGroup, isTemporary, null, session, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int code, String result, Object obj) {
                Logger.d(TAG, "instanceId = " + instanceId + "request = " + request + " code = " + code + " result = " + result);
                if (callBack == null) {
                    Logger.e(TAG, "callback is null");
                    return;
                }
                // The anonymous TypeToken subclass keeps the generic payload type through erasure,
                // so Gson builds the data as MXSessionResult instead of a generic map. The raw
                // StandardBaseResult variable drops that type only at compile time.
                StandardBaseResult sessionResult = JsonHelper.fromJson(result, new TypeToken<StandardBaseResult<MXSessionResult>>(){});
                CorePlatform.getInstance().callBack(callBack, sessionResult);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public void deleteSession(int instanceId, int category, String target, boolean isGroup, MXCallBack callBack) {
        // Native order is target, category, isGroup, while the Java parameters put category first.
        // As in createSession, a null callback does not stop the request, only the delivery of its
        // result.
        Native.pwim_request_deleteSession(instanceId, target, category, isGroup, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int code, String result, Object obj) {
                Logger.d(TAG, "instanceId = " + instanceId + "request = " + request + " code = " + code + " result = " + result);
                if (callBack == null) {
                    Logger.e(TAG, "callback is null");
                    return;
                }
                // No payload type is given, because the receiver is a plain MXCallBack that
                // carries no value, so only the base fields of the reply matter.
                StandardBaseResult baseResult = JsonHelper.fromJson(result, new TypeToken<StandardBaseResult>(){});
                CorePlatform.getInstance().callBack(callBack, baseResult);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        Logger.printMethodInfo(TAG, method, args);
        return method.invoke(this, args);
    }

    @Override
    public void querySession(int instanceId, final int category, String target, boolean isGroup, final MXValueCallBack<MXSession> callBack) {
        // Unlike createSession and deleteSession, a null callback here returns before the native
        // request is sent.
        if (callBack == null) {
            Logger.e(TAG, "callback is null");
            return;
        }
        // Native order is target, category, isGroup, while the Java parameters put category before
        // target.
        Native.pwim_request_sessionInfo(instanceId, target, category, isGroup, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int code, String result, Object obj) {
                Logger.d(TAG, "instanceId = " + instanceId + "request = " + request + " code = " + code + " result = " + result);
                StandardBaseResult baseResult = JsonHelper.fromJson(result, new TypeToken<StandardBaseResult<MXSession>>(){});
                CorePlatform.getInstance().callBack(callBack, baseResult);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public void querySessionList(int instanceId, final int category, int maxSession, boolean isGroupSession, final MXValueCallBack<List<MXSession>> callBack) {
        if (callBack == null) {
            Logger.e(TAG, "callback is null");
            return;
        }
        // category and maxSession are passed straight through. The reply is parsed as a list of
        // MXSession, so an empty session list arrives as an empty list rather than a single
        // object.
        Native.pwim_request_allSessionList(instanceId, category, maxSession, isGroupSession, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int code, String result, Object obj) {
                Logger.d(TAG, "instanceId = " + instanceId + "request = " + request + " code = " + code + " result = " + result);
                StandardBaseResult baseResult = JsonHelper.fromJson(result, new TypeToken<StandardBaseResult<List<MXSession>>>(){});
                CorePlatform.getInstance().callBack(callBack, baseResult);
            }
        }, MXCoreImpl.sContext);
    }

    /**
     * This overload differs from the category overload by argument count and its long lastTs. The
     * native call takes isGroupSession before isSort and maxSession last, so the Java and native
     * orders differ.
     */
    @Override
    public void querySessionList(int instanceId, long lastTs, int maxSession, boolean isSort, boolean isGroupSession, final MXValueCallBack<List<MXSession>> callBack) {
        if (callBack == null) {
            Logger.e(TAG, "callback is null");
            return;
        }
        Native.pwim_request_sessionList(instanceId, lastTs, isGroupSession, isSort, maxSession, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int code, String result, Object obj) {
                Logger.d(TAG, "instanceId = " + instanceId + "request = " + request + " code = " + code + " result = " + result);
                StandardBaseResult baseResult = JsonHelper.fromJson(result, new TypeToken<StandardBaseResult<List<MXSession>>>(){});
                CorePlatform.getInstance().callBack(callBack, baseResult);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public void saveSessionDraft(int instanceId, int category, String target, String draft, MXCallBack callBack) {
        // Native order is target, category, draft, while the Java parameters put category first.
        // The null-callback check sits in the response, so the draft request is sent even with no
        // callback.
        Native.pwim_request_save_draft(instanceId, target, category, draft, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int code, String result, Object obj) {
                Logger.d(TAG, "instanceId = " + instanceId + "request = " + request + " code = " + code + " result = " + result);
                if (callBack == null) {
                    Logger.e(TAG, "callback is null");
                    return;
                }
                StandardBaseResult baseResult = JsonHelper.fromJson(result, new TypeToken<StandardBaseResult>(){});
                CorePlatform.getInstance().callBack(callBack, baseResult);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public void setSessionAppExt(int instanceId, String target, String appExt, int category, MXValueCallBack<MXSessionResult> callBack) {
        // Native order is target, category, appExt. As with the draft, a null callback does not
        // stop the request.
        Native.pwim_request_setSessionAppExt(instanceId, target, category, appExt, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int code, String result, Object obj) {
                Logger.d(TAG, "instanceId = " + instanceId + "request = " + request + " code = " + code + " result = " + result);
                if (callBack == null) {
                    Logger.e(TAG, "callback is null");
                    return;
                }
                StandardBaseResult baseResult = JsonHelper.fromJson(result, new TypeToken<StandardBaseResult<MXSessionResult>>(){});
                CorePlatform.getInstance().callBack(callBack, baseResult);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public void setSessionEventListener(int instanceId, final MXListener.MXSessionEventListener sessionListener) {
        // A null listener returns before anything is registered with the native layer.
        if (sessionListener == null) {
            Logger.e(TAG, "sessionListener is null");
            return;
        }
        Native.pwim_set_session_listener(instanceId ,new MXSessionEvent() {
            @Override
            public void OnSessionEvent(int instanceId, String target, int category, final int eventType, int flag, final String eventSession, Object obj) {
                // Only eventType and eventSession reach the listener. target, category, flag and
                // obj are logged here and then dropped.
                Logger.d(TAG, "instanceId = " + instanceId + " target = " + target + " type = "+ category + " eventId = " + eventType + " cmd = " + flag + " eventObject = " + eventSession);
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        sessionListener.onSessionEvent(eventType, eventSession);
                    }
                };
                // The listener is not called inline: the Runnable goes to
                // CorePlatform.runOnMainThread. That is why eventType and eventSession are final
                // captures.
                CorePlatform.getInstance().runOnMainThread(runnable);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public void setSessionNotDisturb(int instanceId, String target, boolean sessionNotDisturb, int category, MXValueCallBack<MXSessionResult> callBack) {
        // Native order is target, category, flag. The null-callback check is in the response, so
        // the change is requested even without a callback.
        Native.pwim_request_setSessionDND(instanceId, target, category, sessionNotDisturb, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int code, String result, Object obj) {
                Logger.d(TAG, "instanceId = " + instanceId + "request = " + request + " code = " + code + " result = " + result);
                if (callBack == null) {
                    Logger.e(TAG, "callback is null");
                    return;
                }
                StandardBaseResult baseResult = JsonHelper.fromJson(result, new TypeToken<StandardBaseResult<MXSessionResult>>(){});
                CorePlatform.getInstance().callBack(callBack, baseResult);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public void setSessionTop(int instanceId, String target, boolean sessionTop, int category, MXValueCallBack<MXSessionResult> callBack) {
        // Same shape as setSessionNotDisturb, with the sessionTop flag passed after category.
        Native.pwim_request_setSessionTop(instanceId, target, category, sessionTop, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int code, String result, Object obj) {
                Logger.d(TAG, "instanceId = " + instanceId + "request = " + request + " code = " + code + " result = " + result);
                if (callBack == null) {
                    Logger.e(TAG, "callback is null");
                    return;
                }
                StandardBaseResult baseResult = JsonHelper.fromJson(result, new TypeToken<StandardBaseResult<MXSessionResult>>(){});
                CorePlatform.getInstance().callBack(callBack, baseResult);
            }
        }, MXCoreImpl.sContext);
    }
}
