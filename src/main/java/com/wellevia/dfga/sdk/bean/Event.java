/*
 * Describes one analytics event that is both an ORMLite row in the "event" table and a Gson object
 * whose exposed fields use short JSON keys such as "aid", "k" and "ts". Callers build it with the
 * no-argument constructor and chained setters. Several fields start as Constant.DefaultValue.NULL,
 * and type and sourceType start as "1", so a partly filled event still carries those values.
 * getKey joins either the event key or the event URL with the task id, choosing by type, and
 * getTaskId and getSourceType substitute defaults for empty values on read.
 */
package com.wellevia.dfga.sdk.bean;

import android.text.TextUtils;

import com.wellevia.dfga.sdk.exclusion.Exclude;
import com.wellevia.dfga.sdk.utils.Constant;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Objects;

@DatabaseTable(tableName = "event")
public final class Event implements EventFields {
    /**
     * Primary key the database generates when ORMLite inserts the row, so it stays 0 on a freshly
     * constructed event; it has no JSON key and carries the SDK's Exclude annotation instead.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    @Exclude
    public int id;

    /**
     * dfga task appId
     */
    @DatabaseField(columnName = "appId")
    @SerializedName("aid")
    @Expose
    public String appId;

    /**
     * battery level
     */
    @DatabaseField(columnName = "battery")
    @SerializedName("batt")
    @Expose
    public String battery = Constant.DefaultValue.NULL;

    /**
     * dfga task channel
     */
    @DatabaseField(columnName = "channel")
    @SerializedName("chn")
    @Expose
    public String channel;

    /**
     * hint
     */
    @DatabaseField(columnName = "hint")
    @SerializedName("hint")
    @Expose
    public String hint;

    /**
     * event key
     */
    @DatabaseField(columnName = "eventKey")
    @SerializedName("k")
    @Expose
    public String eventKey;

    /**
     * current location
     */
    @DatabaseField(columnName = "location")
    @SerializedName("loc")
    @Expose
    public String location = Constant.DefaultValue.NULL;

    /**
     * network value
     */
    @DatabaseField(columnName = "netw")
    @SerializedName("netw")
    @Expose
    public String netw;

    /**
     * dfga SessionID
     */
    @DatabaseField(columnName = "sessionId")
    @SerializedName("snid")
    @Expose
    public String sessionId;

    /**
     * dfga taskId
     */
    @DatabaseField(columnName = "taskId")
    @SerializedName("tid")
    @Expose
    public String taskId;

    /**
     * dfga taskVersion
     */
    @DatabaseField(columnName = "taskVersion")
    @SerializedName("tvn")
    @Expose
    public String taskVersion;

    /**
     * Event timestamp
     */
    @DatabaseField(columnName = "timestamp")
    @SerializedName("ts")
    @Expose
    public String timestamp;

    /**
     * token
     */
    @DatabaseField(columnName = "token")
    @SerializedName("to")
    @Expose
    public String token;

    /**
     * event type
     */
    @DatabaseField(columnName = "type")
    @SerializedName("typ")
    @Expose
    public String type = "1";

    /**
     * current app version
     */
    @DatabaseField(columnName = "versionCode")
    @SerializedName("vc")
    @Expose
    public String versionCode = Constant.DefaultValue.NULL;

    /**
     * oneApp id
     */
    @DatabaseField(columnName = "oneappid")
    @SerializedName("oaid")
    @Expose
    public String oneAppId = Constant.DefaultValue.NULL;

    /**
     * event writeEvent
     */
    @DatabaseField(columnName = "writeEvent")
    @SerializedName("we")
    @Expose
    public String writeEvent = Constant.DefaultValue.NULL;

    /**
     * event platform
     */
    @DatabaseField(columnName = "platform")
    @SerializedName("plat")
    @Expose
    public String platform = Constant.DefaultValue.NULL;

    /**
     * event mediaId
     */
    @DatabaseField(columnName = "mediaId")
    @SerializedName("med")
    @Expose
    public String mediaId = Constant.DefaultValue.NULL;

    /**
     * priority field
     */
    @DatabaseField(columnName = "ref0")
    @Exclude
    public String priority;

    /**
     * event url
     */
    @DatabaseField(columnName = "ref1")
    @Exclude
    public String eventUrl;

    /**
     * event source type, defaults to 1
     */
    @DatabaseField(columnName = "ref2")
    @Exclude
    public String sourceType = String.valueOf(1);

    /**
     * Stored in the ref3 column, yet unlike the other ref columns except ref4 it is also given the
     * JSON key "cid".
     */
    @DatabaseField(columnName = "ref3")
    @SerializedName("cid")
    @Expose
    public String cid;

    /**
     * Same arrangement as cid: column ref4, JSON key "eid".
     */
    @DatabaseField(columnName = "ref4")
    @SerializedName("eid")
    @Expose
    public String eid;

    /**
     * 后续增加字段
     */
    @DatabaseField(columnName = "ref5")
    @Exclude
    public String reservedField5;

    /**
     * 后续增加字段
     */
    @DatabaseField(columnName = "ref6")
    @Exclude
    public String reservedField6;

    /**
     * 后续增加字段
     */
    @DatabaseField(columnName = "ref7")
    @Exclude
    public String reservedField7;

    /**
     * 后续增加字段
     */
    @DatabaseField(columnName = "ref8")
    @Exclude
    public String reservedField8;

    /**
     * 后续增加字段
     */
    @DatabaseField(columnName = "ref9")
    @Exclude
    public String reservedField9;

    /**
     * 拓展信息
     */
    @DatabaseField(columnName = "ext")
    @Exclude
    public String ext;

    /**
     * ORMLite builds instances through this no-argument constructor when reading rows, so it must
     * remain; the field initialisers above give a new event its default values.
     */
    public Event() {
    }

    public int getId() {
        return id;
    }

    /**
     * Stores the int as its decimal string in the ref0 column, e.g. setPriority(2) leaves priority
     * as "2"; like every setter here it returns this so calls can be chained.
     */
    public Event setPriority(int priority) {
        this.priority = String.valueOf(priority);
        return this;
    }

    public Event setAppId(String mAppId) {
        this.appId = mAppId;
        return this;
    }

    public Event setBattery(String mBattery) {
        this.battery = mBattery;
        return this;
    }

    /**
     * Returns the raw event key, which may be null; part of the EventFields contract.
     */
    @Override
    public String getEventKey() {
        return eventKey;
    }

    public Event setChannel(String mChannel) {
        this.channel = mChannel;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public Event setHint(String mHint) {
        this.hint = mHint;
        return this;
    }

    public String getBattery() {
        return battery;
    }

    public Event setEventKey(String mEventKey) {
        this.eventKey = mEventKey;
        return this;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Value equality over the database id and every stored field, so two unsaved events with
     * identical content are equal (both have id 0), while the same content saved as two rows is
     * not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Event))
            return false;
        final Event event = (Event) o;
        // taskId is compared through getTaskId, so a null taskId and an empty one both become
        // Constant.DefaultValue.NULL and count as equal; the other fields are compared as stored,
        // with Objects.equals treating two nulls as equal.
        return getId() == event.getId() &&
                Objects.equals(getAppId(), event.getAppId()) &&
                Objects.equals(getBattery(), event.getBattery()) &&
                Objects.equals(getChannel(), event.getChannel()) &&
                Objects.equals(getHint(), event.getHint()) &&
                Objects.equals(getEventKey(), event.getEventKey()) &&
                Objects.equals(getLocation(), event.getLocation()) &&
                Objects.equals(getNetw(), event.getNetw()) &&
                Objects.equals(getSessionId(), event.getSessionId()) &&
                Objects.equals(getTaskId(), event.getTaskId()) &&
                Objects.equals(getTaskVersion(), event.getTaskVersion()) &&
                Objects.equals(getTimestamp(), event.getTimestamp()) &&
                Objects.equals(getToken(), event.getToken()) &&
                Objects.equals(getType(), event.getType()) &&
                Objects.equals(getVersionCode(), event.getVersionCode()) &&
                Objects.equals(getOneAppId(), event.getOneAppId()) &&
                Objects.equals(getWriteEvent(), event.getWriteEvent()) &&
                Objects.equals(getPlatform(), event.getPlatform()) &&
                Objects.equals(getMediaId(), event.getMediaId()) &&
                Objects.equals(priority, event.priority) &&
                Objects.equals(eventUrl, event.eventUrl) &&
                Objects.equals(sourceType, event.sourceType) &&
                Objects.equals(cid, event.cid) &&
                Objects.equals(eid, event.eid) &&
                Objects.equals(reservedField5, event.reservedField5) &&
                Objects.equals(reservedField6, event.reservedField6) &&
                Objects.equals(reservedField7, event.reservedField7) &&
                Objects.equals(reservedField8, event.reservedField8) &&
                Objects.equals(reservedField9, event.reservedField9) &&
                Objects.equals(ext, event.ext);
    }

    public Event setLocation(String mLocation) {
        this.location = mLocation;
        return this;
    }

    public String getHint() {
        return hint;
    }

    public Event setNetw(String mNetw) {
        this.netw = mNetw;
        return this;
    }

    public String getLocation() {
        return location;
    }

    public Event setSessionId(String mSessionId) {
        this.sessionId = mSessionId;
        return this;
    }

    /**
     * Builds a key from the type: type "2" uses the event URL, any other type uses the event key,
     * and in both cases the normalised task id is appended.
     */
    @Override
    public String getKey() {
        // type must not be null here, because switching on a null String throws
        // NullPointerException; it starts as "1" and changes only through setType or direct
        // assignment to the public field.
        switch (getType()) {
            case "2":
                // For example eventUrl "u" and taskId "7" give "u7"; a null eventUrl is
                // concatenated as the text "null".
                return getEventUrl() + getTaskId();
            case "1":
            // Type "1" and any unrecognised type such as "3" end up here: eventKey "click" with
            // taskId "7" gives "click7", and with an empty taskId it gives "click" followed by
            // Constant.DefaultValue.NULL.
            default:
                return getEventKey() + getTaskId();
        }
    }

    /**
     * Hashes the same values, through the same getters, that equals compares, so events that are
     * equal always produce the same hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getId(), getAppId(), getBattery(), getChannel(), getHint(), getEventKey(), getLocation(),
                getNetw(), getSessionId(), getTaskId(), getTaskVersion(), getTimestamp(), getToken(), getType(),
                getVersionCode(), getOneAppId(), getWriteEvent(), getPlatform(), getMediaId(), priority, eventUrl,
                sourceType, cid, eid, reservedField5, reservedField6, reservedField7, reservedField8, reservedField9, ext);
    }

    public Event setTaskId(String mTaskId) {
        this.taskId = mTaskId;
        return this;
    }

    @Override
    public String getType() {
        return type;
    }

    public Event setTaskVersion(String mTaskVersion) {
        this.taskVersion = mTaskVersion;
        return this;
    }

    @Override
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * The timestamp is kept as a String; no format is checked here.
     */
    public Event setTimestamp(String mTimestamp) {
        this.timestamp = mTimestamp;
        return this;
    }

    public String getNetw() {
        return netw;
    }

    public Event setToken(String mToken) {
        this.token = mToken;
        return this;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Changing the type changes which field getKey reads; "2" selects the event URL.
     */
    public Event setType(String mType) {
        this.type = mType;
        return this;
    }

    /**
     * Returns Constant.DefaultValue.NULL when taskId is null or empty, so getKey, equals and
     * hashCode never see an empty task id; the field itself is left unchanged.
     */
    public String getTaskId() {
        return TextUtils.isEmpty(this.taskId) ? Constant.DefaultValue.NULL : this.taskId;
    }

    public Event setVersionCode(String mVersionCode) {
        this.versionCode = mVersionCode;
        return this;
    }

    public String getTaskVersion() {
        return taskVersion;
    }

    public Event setOneAppId(String mOneAppId) {
        this.oneAppId = mOneAppId;
        return this;
    }

    public String getToken() {
        return token;
    }

    public Event setWriteEvent(String mWriteEvent) {
        this.writeEvent = mWriteEvent;
        return this;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public Event setPlatform(String mPlatform) {
        this.platform = mPlatform;
        return this;
    }

    public String getOneAppId() {
        return oneAppId;
    }

    public Event setMediaId(String mMediaId) {
        this.mediaId = mMediaId;
        return this;
    }

    public String getWriteEvent() {
        return writeEvent;
    }

    public Event setEventUrl(String mEventUrl) {
        this.eventUrl = mEventUrl;
        return this;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * Accepts null or empty; getSourceType then reports "1".
     */
    public Event setSourceType(String mSourceType) {
        this.sourceType = mSourceType;
        return this;
    }

    public String getMediaId() {
        return mediaId;
    }

    /**
     * Prints the raw fields, so taskId may show as null or empty where getTaskId would not;
     * eventUrl and reservedField5 to reservedField9 are left out of the text.
     */
    @Override
    public String toString() {
        return "Event{" +
                "id=" + id +
                ", appId='" + appId + '\'' +
                ", battery='" + battery + '\'' +
                ", channel='" + channel + '\'' +
                ", hint='" + hint + '\'' +
                ", eventKey='" + eventKey + '\'' +
                ", location='" + location + '\'' +
                ", netw='" + netw + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", taskId='" + taskId + '\'' +
                ", taskVersion='" + taskVersion + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", token='" + token + '\'' +
                ", type='" + type + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", oneAppId='" + oneAppId + '\'' +
                ", writeEvent='" + writeEvent + '\'' +
                ", platform='" + platform + '\'' +
                ", mediaId='" + mediaId + '\'' +
                ", priority='" + priority + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", cid='" + cid + '\'' +
                ", eid='" + eid + '\'' +
                ", ext='" + ext + '\'' +
                '}';
    }

    public Event setCid(String cid) {
        this.cid = cid;
        return this;
    }

    public String getEventUrl() {
        return eventUrl;
    }

    public Event setEid(String eid) {
        this.eid = eid;
        return this;
    }

    /**
     * Falls back to "1" when sourceType is null or empty, e.g. after setSourceType(""), matching
     * the field's initial value.
     */
    public String getSourceType() {
        return TextUtils.isEmpty(sourceType) ? String.valueOf(1) : sourceType;
    }
}
