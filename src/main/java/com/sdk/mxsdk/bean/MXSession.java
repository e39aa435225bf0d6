package com.sdk.mxsdk.bean;

import com.sdk.mxsdk.bean.base.MXBaseSession;

import g.s.c.a.v.a;
import g.s.c.a.v.c;

public class MXSession extends MXBaseSession {

    /**
     * Plain int, so a missing key leaves 0 rather than null.
     */
    @c("unreadCount")
    @a
    public int unreadCount;
    @c("showName")
    @a
    public String showName;
    @c("sessionId")
    @a
    public long sessionId;

    @c("notDisturb")
    @a
    public boolean notDisturb;
    @c("atAll")
    @a
    public boolean atAll;
    @c("atMe")
    @a
    public boolean atMe;  //@我

    /**
     * Kept as a String while lastMsgId is a long; the two are separate fields and nothing here
     * keeps them in step with lastMsg.
     */
    @c("lastMsgSeq")
    @a
    public String lastMsgSeq;
    @c("lastMsgId")
    @a
    public long lastMsgId;
    /**
     * May be null when no message was serialized; toString then prints "null".
     */
    @c("lastMsg")
    @a
    public MXMessage lastMsg;
    @c("isTop")
    @a
    public boolean isTop;
    @c("draft")
    @a
    public String draft;

    @c("appExt")
    @a
    public String appExt;

    public String getAppExt() {
        return appExt;
    }

    public String getDraft() {
        return draft;
    }

    public MXMessage getLastMsg() {
        return lastMsg;
    }

    public long getLastMsgId() {
        return lastMsgId;
    }

    public String getLastMsgSeq() {
        return lastMsgSeq;
    }


    public long getSessionId() {
        return sessionId;
    }

    public String getShowName() {
        return showName;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isAtAll() {
        return atAll;
    }

    public boolean isAtMe() {
        return atMe;
    }

    public boolean isNotDisturb() {
        return notDisturb;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setAppExt(String appExt) {
        this.appExt = appExt;
    }

    public void setAtAll(boolean atAll) {
        this.atAll = atAll;
    }

    public void setAtMe(boolean atMe) {
        this.atMe = atMe;
    }


    public void setDraft(String draft) {
        this.draft = draft;
    }

    public void setLastMsg(MXMessage lastMsg) {
        this.lastMsg = lastMsg;
    }

    public void setLastMsgId(long lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public void setLastMsgSeq(String lastMsgSeq) {
        this.lastMsgSeq = lastMsgSeq;
    }

    public void setNotDisturb(boolean notDisturb) {
        this.notDisturb = notDisturb;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }


    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public String toString() {
        // Base-class fields are read through getters because this class reaches them only by
        // inheritance.
        return "MXSession{" +
                "unreadCount=" + unreadCount +
                ", showName='" + showName + '\'' +
                ", sessionId=" + sessionId +
                ", notDisturb=" + notDisturb +
                ", atAll=" + atAll +
                ", atMe=" + atMe +
                ", lastMsgSeq=" + lastMsgSeq +
                ", lastMsgId=" + lastMsgId +
                ", lastMsg=" + lastMsg +
                ", isTop=" + isTop +
                ", draft='" + draft + '\'' +
                ", appExt='" + appExt + '\'' +
                ", to='" + getTo() + '\'' +
                ", type=" + getType() +
                ", updateTime=" + getUpdateTime() +
                '}';
    }
}
