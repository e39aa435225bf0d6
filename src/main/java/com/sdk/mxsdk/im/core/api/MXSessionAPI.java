package com.sdk.mxsdk.im.core.api;

import com.sdk.mxsdk.MXCallBack;
import com.sdk.mxsdk.MXListener;
import com.sdk.mxsdk.MXValueCallBack;
import com.sdk.mxsdk.bean.MXSession;
import com.sdk.mxsdk.bean.MXSessionResult;

import java.util.List;

public interface MXSessionAPI {
    void createSession(int instanceId, String target, boolean isGroup, boolean isTemporary, int category, String session, MXValueCallBack<MXSessionResult> callBack);

    void deleteSession(int instanceId, int category, String target, boolean isGroup, MXCallBack callBack);

    void querySession(int instanceId, int category, String target, boolean isGroup, MXValueCallBack<MXSession> callBack);

    void querySessionList(int instanceId, int category, int maxSession, boolean isGroupSession, MXValueCallBack<List<MXSession>> callBack);

    void querySessionList(int instanceId, long lastTs, int maxSession, boolean isSort, boolean isGroupSession, MXValueCallBack<List<MXSession>> callBack);

    void saveSessionDraft(int instanceId, int category, String target, String draft, MXCallBack callBack);

    void setSessionAppExt(int instanceId, String target, String appExt, int category, MXValueCallBack<MXSessionResult> callBack);

    void setSessionEventListener(int instanceId, MXListener.MXSessionEventListener sessionListener);

    void setSessionNotDisturb(int instanceId, String target, boolean sessionNotDisturb, int category, MXValueCallBack<MXSessionResult> callBack);

    void setSessionTop(int instanceId, String target, boolean sessionTop, int category, MXValueCallBack<MXSessionResult> callBack);
}
