/*
 * Describes one system notification conversation: its sender key, display name, pin and
 * do-not-disturb flags, an app extension string, the last message and an unread count. Gson fills
 * it from JSON through the SerializedName keys, recursing into lastMsg as an
 * MXNotificationMessage, and the setters let local code change single fields.
 */
package com.sdk.mxsdk.bean.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MXNotificationSession {

    @SerializedName("from")
    @Expose
    public String from;

    @SerializedName("showName")
    @Expose
    public String showName;

    @SerializedName("isTop")
    @Expose
    public boolean isTop;

    @SerializedName("notDisturb")
    @Expose
    public boolean notDisturb;

    @SerializedName("appExt")
    @Expose
    public String appExt;

    /**
     * lastMsgId and lastMsgSeq are stored apart from lastMsg; no code here keeps them equal to
     * lastMsg.msgId and lastMsg.msgSeq, so a setter on one leaves the other unchanged.
     */
    @SerializedName("lastMsgId")
    @Expose
    public long lastMsgId;

    @SerializedName("lastMsgSeq")
    @Expose
    public String lastMsgSeq;

    @SerializedName("lastMsg")
    @Expose
    public MXNotificationMessage lastMsg;

    /**
     * Primitive fields such as unreadCount and updateTime stay 0, and the flags false, when their
     * key is missing from the JSON.
     */
    @SerializedName("unreadCount")
    @Expose
    public int unreadCount;

    @SerializedName("updateTime")
    @Expose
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

    /**
     * Named setTop rather than setIsTop so it pairs with the isTop() getter under JavaBean naming.
     */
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
        // lastMsg is printed through MXNotificationMessage.toString, so the nested message appears
        // inline; a null lastMsg prints as null.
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
