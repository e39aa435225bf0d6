/*
 * Stores a user's profile, with uid, nickname, avatar and free-form ext text plus creation and
 * update times, for Gson to map to and from JSON. The accessors only pass values through.
 */
package com.sdk.mxsdk.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MXUserInfo {

    @SerializedName("uid")
    @Expose
    public String uid;
    @SerializedName("nickname")
    @Expose
    public String nickname;
    @SerializedName("avatar")
    @Expose
    public String avatar;
    @SerializedName("ext")
    @Expose
    public String ext;

    /**
     * Unlike the primitive long times in MXBaseGroup, these are boxed Long, so a missing key
     * leaves them null instead of 0. Assigning getCreateTime() or getUpdateTime() to a long
     * unboxes the value and throws NullPointerException when it is null.
     */
    @SerializedName("createTime")
    @Expose
    public Long createTime;
    @SerializedName("updateTime")
    @Expose
    public Long updateTime;

    public String getAvatar() {
        return avatar;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getExt() {
        return ext;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * A null string field prints as 'null' inside the quotes, which looks the same as a stored
     * string holding that word.
     */
    @Override
    public String toString() {
        return "MXUserInfo{" +
                "uid='" + uid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", ext='" + ext + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                '}';
    }
}
