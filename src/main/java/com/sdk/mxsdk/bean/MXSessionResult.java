package com.sdk.mxsdk.bean;

import g.s.c.a.v.a;
import g.s.c.a.v.c;

/**
 * Reply for a session update: the session id and its new update time.
 */
public class MXSessionResult {

    //更新的会话id
    @c("sessionId")
    @a
    public long sessionId;

    @c("updateTime")
    @a
    public long updateTime;

    public long getSessionId() {
        return sessionId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return "MXSessionResult{" +
                "sessionId=" + sessionId +
                ", updateTime=" + updateTime +
                '}';
    }
}
