package com.sdk.mxsdk.bean.notification;

import h.t.c.a.v.a;
import h.t.c.a.v.c;

/**
 * Gson-mapped notification session. lastMsg nests a full MXNotificationMessage, so parsing a
 * session also parses its last message.
 */
public class MXNotificationSession {

    @c("from")
    @a
    public String from;

    @c("showName")
    @a
    public String showName;

    @c("isTop")
    @a
    public boolean isTop;

    @c("notDisturb")
    @a
    public boolean notDisturb;

    @c("appExt")
    @a
    public String appExt;

    @c("lastMsgId")
    @a
    public long lastMsgId;

    @c("lastMsgSeq")
    @a
    public String lastMsgSeq;

    @c("lastMsg")
    @a
    public MXNotificationMessage lastMsg;

    @c("unreadCount")
    @a
    public int unreadCount;

    @c("updateTime")
    @a
    public long updateTime;

    public String getFrom() {
        return from;
    }

    public String getShowName() {
        return showName;
    }

    public boolean isTop() {
        return isTop;
    }

    public boolean isNotDisturb() {
        return notDisturb;
    }

    public String getAppExt() {
        return appExt;
    }

    public long getLastMsgId() {
        return lastMsgId;
    }

    public String getLastMsgSeq() {
        return lastMsgSeq;
    }

    public MXNotificationMessage getLastMsg() {
        return lastMsg;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public void setNotDisturb(boolean notDisturb) {
        this.notDisturb = notDisturb;
    }

    public void setAppExt(String appExt) {
        this.appExt = appExt;
    }

    public void setLastMsgId(long lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public void setLastMsgSeq(String lastMsgSeq) {
        this.lastMsgSeq = lastMsgSeq;
    }

    public void setLastMsg(MXNotificationMessage lastMsg) {
        this.lastMsg = lastMsg;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // There is no comma or closing quote between from and showName, so the printed text runs
        // the two fields together. Anything that parses this output must allow for that.
        return "MXNotificationSession{" +
                "from='" + from +
                "'showName='" + showName + '\'' +
                ", isTop=" + isTop +
                ", notDisturb=" + notDisturb +
                ", appExt='" + appExt + '\'' +
                ", lastMsgId=" + lastMsgId +
                ", lastMsgSeq='" + lastMsgSeq + '\'' +
                ", lastMsg=" + lastMsg +
                ", unreadCount=" + unreadCount +
                ", updateTime=" + updateTime +
                '}';
    }
}
