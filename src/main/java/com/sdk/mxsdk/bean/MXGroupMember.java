/*
 * Holds one group member as a Gson-mapped record. It extends MXBaseGroup, so each member also
 * carries a gid and the inherited timestamps, which toString prints. MXSdkApi returns lists of it
 * from getGroupMemberList when given a uid list, and pages of it inside
 * MXGroupMemberResult.userList. Each field maps to a JSON key of the same spelling.
 */
package com.sdk.mxsdk.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sdk.mxsdk.bean.base.MXBaseGroup;

/**
 * 群成员信息
 **/

public class MXGroupMember extends MXBaseGroup {

    /**
     * A long key kept apart from uid; its type matches the long fromId taken by the paged member
     * queries.
     */
    @SerializedName("id")
    @Expose
    public long id;

    @SerializedName("uid")
    @Expose
    public String uid;

    /**
     * Same int type as the role filter of getGroupMemberList; no value range is enforced here.
     */
    @SerializedName("role")
    @Expose
    public int role; //群成员角色

    @SerializedName("userNickname")
    @Expose
    public String userNickname;

    @SerializedName("groupNickname")
    @Expose
    public String groupNickname;

    /**
     * The JSON key is the all-lowercase showname, so a payload spelling it showName would leave
     * this field null.
     */
    @SerializedName("showname")
    @Expose
    public String showname;

    @SerializedName("avatar")
    @Expose
    public String avatar;

    /**
     * 预留自定义字段
     */
    @SerializedName("ext")
    @Expose
    public String ext;


    public MXGroupMember() {
    }

    public String getAvatar() {
        return avatar;
    }

    public String getExt() {
        return ext;
    }

    public String getGroupNickname() {
        return groupNickname;
    }

    public long getId() {
        return id;
    }

    public int getRole() {
        return role;
    }

    public String getShowname() {
        return showname;
    }

    public String getUid() {
        return uid;
    }


    public String getUserNickname() {
        return userNickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setGroupNickname(String groupNickname) {
        this.groupNickname = groupNickname;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setShowname(String showname) {
        this.showname = showname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    /**
     * Prints id in quotes although it is a long, and prints userNickname through ext without
     * quotes.
     */
    @Override
    public String toString() {
        return "MXGroupMember{" +
            "id='" + id + '\'' +
            ", uid='" + uid + '\'' +
            ", role=" + role +
            ", userNickname=" + userNickname +
            ", groupNickname=" + groupNickname +
            ", showname=" + showname +
            ", avatar=" + avatar +
            ", ext=" + ext +
            ", gid='" + getGid() + '\'' +
            ", createTime=" + getCreateTime() +
            ", updateTime=" + getUpdateTime() +
            '}';
    }
}
