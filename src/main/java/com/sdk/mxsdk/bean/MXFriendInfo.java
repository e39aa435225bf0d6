/*
 * Extends the user record with appExt, a custom field bound to the JSON key appExt and marked with
 * @Expose. toString joins the inherited values, fetched through their getters, with appExt.
 */
package com.sdk.mxsdk.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 好友信息
 **/

public class MXFriendInfo extends MXUserInfo{
    /**
     * 自定义字段的内容
     */
    @SerializedName("appExt")
    @Expose
    public String appExt;

    public MXFriendInfo() {
    }

    public String getAppExt() {
        return appExt;
    }

    public void setAppExt(String appExt) {
        this.appExt = appExt;
    }

    /**
     * A null string field prints as the text null inside its quotes.
     */
    @Override
    public String toString() {
        return "MXFriendInfo{" +
            "uid='" + getUid() + '\'' +
            ", nickname='" + getNickname() + '\'' +
            ", avatar='" + getAvatar() + '\'' +
            ", ext='" + getExt() + '\'' +
            ", appExt='" + appExt + '\'' +
            ", createTime=" + getCreateTime() +
            ", updateTime=" + getUpdateTime() +
            '}';
    }
}
