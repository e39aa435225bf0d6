package com.sdk.mxsdk.im.core.bean;

import g.s.c.a.v.a;
import g.s.c.a.v.c;

/**
 * Online state of one queried user. The JSON key is queryUid, while the Java field is named
 * queryId.
 */
public class IMUserOnlineState {
    @a
    @c(value = "queryUid")
    public String queryId;

    @a
    @c(value = "online")
    public boolean online;

    public String getQueryId() {
        return queryId;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    /**
     * The output begins with ", " right after the brace.
     */
    @Override
    public String toString() {
        return "IMUserOnlineState{" +
                ", online=" + online +
                ", queryId='" + queryId + '\'' +
                '}';
    }
}
