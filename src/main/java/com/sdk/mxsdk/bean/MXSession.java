/*
 * Holds one conversation-list entry as read from or written to JSON by Gson, adding unread count,
 * display name, mute and mention flags, pin state, draft, appExt text and a snapshot of the latest
 * message to the fields MXBaseSession supplies. Every field is public, so Gson and callers can set
 * it directly, and the getters and setters only read and write the same fields with no checks.
 * toString joins these fields with the base class's target, type and update time for logging.
 */
package com.sdk.mxsdk.bean;

import com.sdk.mxsdk.bean.base.MXBaseSession;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MXSession extends MXBaseSession {

    /**
     * Primitive fields such as this count, sessionId and the boolean flags stay at 0 or false when
     * their key is missing from the JSON, so a 0 here cannot tell an empty session from an absent
     * value.
     */
    @SerializedName("unreadCount")
    @Expose
    public int unreadCount;
    @SerializedName("showName")
    @Expose
    public String showName;
    @SerializedName("sessionId")
    @Expose
    public long sessionId;

    @SerializedName("notDisturb")
    @Expose
    public boolean notDisturb;
    @SerializedName("atAll")
    @Expose
    public boolean atAll;
    @SerializedName("atMe")
    @Expose
    public boolean atMe;  //@我

    /**
     * The last message is held three ways: this string sequence, the numeric lastMsgId and the
     * nested lastMsg object that Gson fills from a JSON object. Nothing here keeps the three in
     * step, and setting one leaves the others unchanged.
     */
    @SerializedName("lastMsgSeq")
    @Expose
    public String lastMsgSeq;
    @SerializedName("lastMsgId")
    @Expose
    public long lastMsgId;
    @SerializedName("lastMsg")
    @Expose
    public MXMessage lastMsg;
    /**
     * The field keeps the JSON key isTop, while its accessors are isTop() and setTop().
     */
    @SerializedName("isTop")
    @Expose
    public boolean isTop;
    @SerializedName("draft")
    @Expose
    public String draft;

    @SerializedName("appExt")
    @Expose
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

    /**
     * The last three values come through MXBaseSession accessors, and lastMsg prints through its
     * own toString or as null when unset.
     */
    @Override
    public String toString() {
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
