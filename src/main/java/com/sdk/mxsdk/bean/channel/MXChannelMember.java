/*
 * Describes one channel member exchanged as JSON: uid, nickname, avatar, an ext string and a join
 * time. Each field is public with a plain getter and setter, Gson maps it by its own name, and
 * nothing is derived or checked.
 */
package com.sdk.mxsdk.bean.channel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 频道成员实体类
 */
public class MXChannelMember {

    /**
     * 成员ID
     */
    @SerializedName(value = "uid")
    @Expose
    public String uid;

    /**
     * 成员昵称
     */
    @SerializedName(value = "nickname")
    @Expose
    public String nickname;

    /**
     * 成员头像
     */
    @SerializedName(value = "avatar")
    @Expose
    public String avatar;

    /**
     * 成员扩展属性
     */
    @SerializedName(value = "ext")
    @Expose
    public String ext;

    /**
     * 成员加入频道时间
     */
    @SerializedName(value = "joinTime")
    @Expose
    public long joinTime;

    /**
     * This is the only constructor, so members are built empty and filled by Gson or setters;
     * strings start null and joinTime 0.
     */
    public MXChannelMember() {
        // 空实现
    }

    /**
     * 获取成员头像
     *
     * @return 成员头像
     */
    public String getAvatar() {
        return avatar;
    }

    /**
     * 获取成员属性
     *
     * @return 成员属性
     */
    public String getExt() {
        return ext;
    }

    /**
     * 获取成员加入频道时间
     *
     * @return 加入频道时间
     */
    public long getJoinTime() {
        // joinTime is a long holding whatever value was set; nothing here fixes a unit or epoch
        // for it.
        return joinTime;
    }

    /**
     * 获取成员昵称
     *
     * @return 成员昵称
     */
    public String getNickname() {
        return nickname;
    }

    /**
     * 获取成员uid
     *
     * @return 成员uid
     */
    public String getUid() {
        return uid;
    }

    /**
     * 设置成员头像
     *
     * @param avatar 成员头像
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * 设置成员属性
     *
     * @param ext 成员属性
     */
    public void setExt(String ext) {
        // ext is stored as an opaque string; nothing parses it here.
        this.ext = ext;
    }

    /**
     * 设置成员加入频道的时间戳
     *
     * @param joinTime 成员加入频道时间
     */
    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    /**
     * 设置成员昵称
     *
     * @param nickname 成员昵称
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * 设置成员uid
     *
     * @param uid 成员uid
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Strings are single-quoted and joinTime is not, so a member with only uid "u1" set prints
        // uid='u1', nickname='null', avatar='null', ext='null', joinTime=0.
        return "MXChannelMember{" +
                "uid='" + uid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", ext='" + ext + '\'' +
                ", joinTime=" + joinTime +
                '}';
    }
}
