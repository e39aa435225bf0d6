/*
 * Describes one group as a Gson-mapped record: each field carries @Expose and a @SerializedName
 * key spelled like the field itself, and the gid and timestamps come from MXBaseGroup. MXSdkApi
 * delivers lists of it from getJoinedGroupList and getGroupList. The getters and setters only read
 * and write the public fields, with no checks.
 */
package com.sdk.mxsdk.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sdk.mxsdk.bean.base.MXBaseGroup;

/**
 *  群信息
 **/


public class MXGroupInfo extends MXBaseGroup {


    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("ownerUid")
    @Expose
    public String ownerUid;

    @SerializedName("ext")
    @Expose
    public String ext;

    @SerializedName("appExt")
    @Expose
    public String appExt;

    /**
     * Defaults to 0 when the JSON lacks the key, which reads the same as a real count of zero;
     * nothing here ties it to any member list.
     */
    @SerializedName("memberCount")
    @Expose
    public int memberCount;

    @SerializedName("announcement")
    @Expose
    public String announcement;

    /**
     * A long that stays 0 when the key is missing from the JSON.
     */
    @SerializedName("memberUpdateTime")
    @Expose
    public long memberUpdateTime;

    public MXGroupInfo() {
    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getAppExt() {
        return appExt;
    }

    public String getExt() {
        return ext;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public long getMemberUpdateTime() {
        return memberUpdateTime;
    }

    public String getName() {
        return name;
    }

    public String getOwnerUid() {
        return ownerUid;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setAppExt(String appExt) {
        this.appExt = appExt;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setMemberUpdateTime(long memberUpdateTime) {
        this.memberUpdateTime = memberUpdateTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnerUid(String ownerUid) {
        this.ownerUid = ownerUid;
    }

    /**
     * Reads gid, createTime and updateTime through the inherited getters. String fields are quoted
     * except announcement, so a null announcement prints bare as null.
     */
    @Override
    public String toString() {
        return "MXGroupInfo{" +
            "name='" + name + '\'' +
            ", ownerUid='" + ownerUid + '\'' +
            ", ext='" + ext + '\'' +
            ", appExt='" + appExt + '\'' +
            ", memberCount=" + memberCount +
            ", announcement=" + announcement +
            ", memberUpdateTime=" + memberUpdateTime +
            ", gid='" + getGid() + '\'' +
            ", createTime=" + getCreateTime() +
            ", updateTime=" + getUpdateTime() +
            '}';
    }
}
