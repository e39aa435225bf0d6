/*
 * Connects group queries and group notifications from Java callers to the native IM layer in
 * Native. Each request method first checks its callback and turns any list argument into a JSON
 * string. It then starts a native call with an MXResponseEvent whose onResponse parses the JSON
 * reason string into a StandardBaseResult of the expected type and hands it to
 * CorePlatform.callBack. The two listener setters register native handlers that forward each
 * notification to the caller's listener through CorePlatform.runOnMainThread. Every native call
 * here receives MXCoreImpl.sContext, and invoke lets the class stand behind a dynamic proxy of
 * MXGroupAPI.
 */
package com.sdk.mxsdk.im.core.impl;

import com.sdk.mxsdk.MXListener;
import com.sdk.mxsdk.MXValueCallBack;
import com.sdk.mxsdk.bean.MXGroupInfo;
import com.sdk.mxsdk.bean.MXGroupMember;
import com.sdk.mxsdk.bean.MXGroupMemberResult;
import com.sdk.mxsdk.im.core.CorePlatform;
import com.sdk.mxsdk.im.core.MXGroupAnnouncementEvent;
import com.sdk.mxsdk.im.core.MXResponseEvent;
import com.sdk.mxsdk.im.core.MXSessionEvent;
import com.sdk.mxsdk.im.core.Native;
import com.sdk.mxsdk.im.core.api.MXGroupAPI;
import com.sdk.mxsdk.im.core.bean.StandardBaseResult;
import com.sdk.mxsdk.im.core.helpler.JsonHelper;
import com.sdk.mxsdk.im.core.util.Logger;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class MXGroupImpl implements MXGroupAPI, InvocationHandler {
    /**
     * Log tag shared by every Logger call in this class, including the method tracing in invoke.
     */
    public static final String TAG = MXGroupImpl.class.getCanonicalName();

    @Override
    public void getGroupList(final int instanceId, final List<String> gidList, final MXValueCallBack<List<MXGroupInfo>> callback) {
        // A null callback is only logged: no native request is sent, because the result would have
        // nowhere to go.
        if (callback == null) {
            Logger.e(TAG, "callback is null");
            return;
        }
        // A null or empty id list is rejected in Java before any native call and reported through
        // CorePlatform.onError with code -3 and a message.
        if (gidList == null || gidList.isEmpty()) {
            CorePlatform.getInstance().onError(callback, -3, "gidList is null！");
            return;
        }

        // The whole list is sent to native code as a single JSON string made by JsonHelper, not as
        // separate ids.
        String str = JsonHelper.toJson(gidList);
        Logger.d(TAG, "gids = " + str);

        Native.pwim_request_groupinfos(instanceId, str, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int errorCode, String reason, Object obj) {
                Logger.d(TAG, "instanceId = " + instanceId + "request = " + request + " code = " + errorCode + " result = " + reason);
                // errorCode is only logged; the callback's outcome comes from the parsed reason
                // body. The anonymous TypeToken subclass keeps the full generic type at runtime,
                // so list elements parse as MXGroupInfo rather than untyped maps.
                StandardBaseResult<List<MXGroupInfo>> result = JsonHelper.fromJson(reason, new TypeToken<StandardBaseResult<List<MXGroupInfo>>>() {
                });
                CorePlatform.getInstance().callBack(callback, result);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public void getGroupMemberList(int instanceId, String gid, int token, long seqid, int count, MXValueCallBack<MXGroupMemberResult> callback) {
        if (callback == null) {
            Logger.e(TAG, "callback is null");
            return;
        }

        // The native argument order is (gid, seqid, count, token), not the Java order (gid, token,
        // seqid, count). Because seqid is a long and the others are ints, some swaps would still
        // compile and silently pass the wrong values. gid is passed through unchecked.
        Native.pwim_request_groupmembers(instanceId, gid, seqid, count, token, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int errorCode, String reason, Object obj) {
                Logger.d(TAG, "instanceId = " + instanceId + "request = " + request + " code = " + errorCode + " result = " + reason);
                StandardBaseResult<MXGroupMemberResult> result = JsonHelper.fromJson(reason, new TypeToken<StandardBaseResult<MXGroupMemberResult>>() {
                });
                CorePlatform.getInstance().callBack(callback, result);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public void getGroupMemberList(int instanceId, String gid, List<String> users, MXValueCallBack<List<MXGroupMember>> callback) {
        if (callback == null) {
            Logger.e(TAG, "callback is null");
            return;
        }
        // Unlike getGroupList, users is not checked for null or empty; it is serialized and sent
        // as given.
        String data = JsonHelper.toJson(users);
        Logger.d(TAG, "users = " + data);
        Native.pwim_request_groupmember_info(instanceId, gid, data, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int errorCode, String reason, Object obj) {
                Logger.d(TAG, "instanceId = " + instanceId + "request = " + request + " code = " + errorCode + " result = " + reason);
                StandardBaseResult<List<MXGroupMember>> result = JsonHelper.fromJson(reason, new TypeToken<StandardBaseResult<List<MXGroupMember>>>() {
                });
                CorePlatform.getInstance().callBack(callback, result);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public void getGroupMemberOnlineList(int instanceId, final String gid, long seqid, int count, final MXValueCallBack<MXGroupMemberResult> callback) {
        if (callback == null) {
            Logger.e(TAG, "callback is null");
            return;
        }
        // Same flow as the paged member query, but without a token; seqid and count go straight to
        // native code.
        Native.pwim_request_groupOnlineMembers(instanceId, gid, seqid, count, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int errorCode, String reason, Object obj) {
                Logger.d(TAG, "instanceId = " + instanceId + "request = " + request + " code = " + errorCode + " result = " + reason);
                StandardBaseResult<MXGroupMemberResult> result = JsonHelper.fromJson(reason, new TypeToken<StandardBaseResult<MXGroupMemberResult>>() {
                });
                CorePlatform.getInstance().callBack(callback, result);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public void getJoinedGroupList(int instanceId, int limit, int off, final MXValueCallBack<List<MXGroupInfo>> callback) {
        if (callback == null) {
            Logger.e(TAG, "callback is null");
            return;
        }
        // limit and off are passed through unchanged; no range check is done in Java.
        Native.pwim_request_groupList(instanceId, limit, off, new MXResponseEvent() {
            @Override
            public void onResponse(int instanceId, int request, int errorCode, String reason, Object obj) {
                Logger.d(TAG, "instanceId = " + instanceId + "request = " + request + " code = " + errorCode + " result = " + reason);
                StandardBaseResult<List<MXGroupInfo>> result = JsonHelper.fromJson(reason, new TypeToken<StandardBaseResult<List<MXGroupInfo>>>() {
                });
                CorePlatform.getInstance().callBack(callback, result);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        // Logs the method and its arguments, then runs the same method on this instance by
        // reflection. An exception thrown by the target reaches the proxy caller wrapped in
        // InvocationTargetException, because it is declared here rather than unwrapped.
        Logger.printMethodInfo(TAG, method, args);
        return method.invoke(this, args);
    }

    @Override
    public void setGroupAnnouncementListener(final int instanceId, final MXListener.MXGroupAnnouncementListener announcementListener) {
        // A null listener is only logged and no native handler is registered.
        if (announcementListener == null) {
            Logger.e(TAG, "announcementListener is null");
            return;
        }

        Native.pwim_set_group_announcement_listener(instanceId, new MXGroupAnnouncementEvent() {
            @Override
            public void OnGroupAnnouncement(int instanceId, final String gid, final String announcement, Object iodata) {
                Logger.d(TAG, "instanceId = " + instanceId + " gid = " + gid + " announcement = " + announcement + " obj = " + iodata);
                // The listener runs inside a Runnable posted to the main thread, not on the thread
                // that delivered the native callback. gid and announcement are final so the
                // Runnable can capture them; iodata is only logged.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        announcementListener.onGroupAnnouncement(gid, announcement);
                    }
                };
                CorePlatform.getInstance().runOnMainThread(runnable);
            }
        }, MXCoreImpl.sContext);
    }

    @Override
    public void setGroupEventListener(int instanceId, final MXListener.MXGroupEventListener eventListener) {
        if (eventListener == null) {
            Logger.e(TAG, "eventListener is null");
            return;
        }

        // Group events arrive through the session event interface. Only event and eJson reach the
        // listener; target, type, cmd and iodata are only logged.
        Native.pwim_set_group_event_listener(instanceId, new MXSessionEvent() {
            @Override
            public void OnSessionEvent(int instanceId, String target, int type, final int event, int cmd, final String eJson, Object iodata) {
                Logger.d(TAG, "instanceId = " + instanceId + "target = " + target + " type = " + type + " eventId = " + event + " cmd = " + cmd + " eventObject = " + eJson);
                // Posting to the main thread keeps eventListener.onGroupEvent on the same thread
                // as the announcement listener and the value callbacks.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        eventListener.onGroupEvent(event, eJson);
                    }
                };
                CorePlatform.getInstance().runOnMainThread(runnable);
            }
        }, MXCoreImpl.sContext);
    }

}
