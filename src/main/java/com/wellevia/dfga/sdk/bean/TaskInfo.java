/*
 * Holds the int ids aid, channelId and tid together with a taskVersion string, set through chained
 * setters that each return this; it has no ORMLite or Gson annotations.
 */
package com.wellevia.dfga.sdk.bean;

/**
 * The ids are ints here, whereas Event keeps taskId as a String, so a caller copying between them
 * must convert, e.g. tid 7 becomes "7".
 */
public class TaskInfo {
    /**
     * aid
     */
    public int aid;

    /**
     * channel id
     */
    public int channelId;

    /**
     * taskid
     */
    public int tid;

    /**
     * taskVersion
     */
    public String taskVersion;

    public int getAid() {
        return aid;
    }

    public TaskInfo setTaskVersion(String mTaskVersion) {
        this.taskVersion = mTaskVersion;
        return this;
    }

    public TaskInfo setAid(int mAid) {
        this.aid = mAid;
        return this;
    }

    public int getTid() {
        return tid;
    }

    public TaskInfo setTid(int mTid) {
        this.tid = mTid;
        return this;
    }

    public int getChannelId() {
        return channelId;
    }

    public TaskInfo setChannelId(int mChannelId) {
        this.channelId = mChannelId;
        return this;
    }

    public String getTaskVersion() {
        return taskVersion;
    }

    @Override
    public String toString() {
        return "TaskInfo : " +
                "aid=" + aid +
                ", tid=" + tid +
                ", channelId=" + channelId +
                ", taskVersion='" + taskVersion;
    }
}
