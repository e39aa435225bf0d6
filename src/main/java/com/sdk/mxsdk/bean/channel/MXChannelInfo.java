package com.sdk.mxsdk.bean.channel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 频道属性类
 */
public class MXChannelInfo {
    /**
     * 频道ID
     */
    @SerializedName(value = "cid")
    @Expose
    public String cid;

    /**
     * 频道名称
     */
    @SerializedName(value = "name")
    @Expose
    public String name;

    /**
     * 静音状态
     */
    @SerializedName(value = "isSilence")
    @Expose
    public boolean isSilence;

    /**
     * 临时频道标识
     */
    @SerializedName(value = "isTemp")
    @Expose
    public boolean isTemp;

    /**
     * 是否需要进行机器人历史消息拉取
     */
    @SerializedName(value = "needHistoryMessage")
    @Expose
    public boolean needHistoryMessage;

    /**
     * 机器人可同步扩散消息消息的最大条数
     */
    @SerializedName(value = "maxHistoryMessageCount")
    @Expose
    public int maxHistoryMessageCount;

    /**
     * 机器人可同步扩散消息消息的最大小时数
     */
    @SerializedName(value = "maxHistoryMessageHour")
    @Expose
    public int maxHistoryMessageHour;

    /**
     * 频道扩展属性，由开发者自行设置
     */
    @SerializedName(value = "appExt")
    @Expose
    public String appExt;

    /**
     * 未读数量
     */
    @SerializedName(value = "unreadCount")
    @Expose
    public int unreadCount;

    /**
     * 更新时间戳
     */
    @SerializedName(value = "updateTime")
    @Expose
    public long updateTime;

    /**
     * Fields keep their defaults until set: false for the flags, 0 for the counts and timestamp,
     * and null for the strings.
     */
    public MXChannelInfo() {

    }

    /**
     * 获取频道扩展属性
     * 由开发者自行设置
     *
     * @return 频道扩展属性
     */
    public String getAppExt() {
        return appExt;
    }

    /**
     * 返回频道id
     *
     * @return 频道id
     */
    public String getCid() {
        return cid;
    }

    /**
     * 获取机器人可同步扩散消息的最大条数
     *
     * @return 最大可同步扩散消息条数
     */
    public int getMaxHistoryMessageCount() {
        // The count and hour limits only matter to the robot history sync, which
        // isNeedHistoryMessage enables; 0 is also the value when unset.
        return maxHistoryMessageCount;
    }

    /**
     * 获取机器人可同步扩散消息的最大小时数
     *
     * @return 最大可同步扩散消息小时数
     */
    public int getMaxHistoryMessageHour() {
        return maxHistoryMessageHour;
    }

    /**
     * 获取频道名
     *
     * @return 频道名
     */
    public String getName() {
        return name;
    }

    /**
     * 获取未读数量
     *
     * @return 频道未读数量
     */
    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * 返回频道更新时间戳
     *
     * @return 频道更新时间戳
     */
    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * 是否需要拉取机器人历史消息
     *
     * @return true ，拉取 ，false 不拉取
     */
    public boolean isNeedHistoryMessage() {
        return needHistoryMessage;
    }

    /**
     * 获取频道静默状态
     *
     * @return true，静默 ，false 未静默
     */
    public boolean isSilence() {
        // The field is named isSilence, but this getter and setSilence use the bean-style names
        // isSilence and setSilence, so both the field name and the accessor names must be kept as
        // they are.
        return isSilence;
    }

    /**
     * 获取临时频道标识
     *
     * @return true，临时频道，false 不是临时频道
     */
    public boolean isTemp() {
        // Same naming pattern as isSilence: the field isTemp is exposed as isTemp and setTemp.
        return isTemp;
    }

    /**
     * 设置频道属性
     * 由开发者自行设置
     *
     * @param appExt 频道属性
     */
    public void setAppExt(String appExt) {
        this.appExt = appExt;
    }

    /**
     * 设置频道id
     *
     * @param cid 频道id
     */
    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * 设置机器人可同步扩散消息的最大条数
     *
     * @param maxHistoryMessageCount 最大可同步扩散消息条数
     */
    public void setMaxHistoryMessageCount(int maxHistoryMessageCount) {
        this.maxHistoryMessageCount = maxHistoryMessageCount;
    }

    /**
     * 设置机器人可同步扩散消息的最大小时数
     *
     * @param maxHistoryMessageHour 最大可同步扩散消息小时数
     */
    public void setMaxHistoryMessageHour(int maxHistoryMessageHour) {
        this.maxHistoryMessageHour = maxHistoryMessageHour;
    }

    /**
     * 设置频道名称
     *
     * @param name 频道名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 设置是否需要拉取机器人历史消息
     *
     * @param needHistoryMessage true 拉取 ， false 不拉取
     */
    public void setNeedHistoryMessage(boolean needHistoryMessage) {
        this.needHistoryMessage = needHistoryMessage;
    }

    /**
     * 设置频道静默状态
     *
     * @param silence true，静默 ，false 未静默
     */
    public void setSilence(boolean silence) {
        // The parameter is named silence, so the field can be written without this.
        isSilence = silence;
    }

    /**
     * 设置频道是否是临时频道
     *
     * @param temp true  临时频道，false 不是临时频道
     */
    public void setTemp(boolean temp) {
        isTemp = temp;
    }

    /**
     * 设置未读数量
     *
     * @param unreadCount 频道未读数量
     */
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * 设置频道更新时间戳
     *
     * @param updateTime 频道更新时间戳
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Every field is printed, so appExt text set by the developer also appears in the output.
        return "MXChannelInfo{" +
                "cid='" + cid + '\'' +
                ", name='" + name + '\'' +
                ", isSilence=" + isSilence +
                ", isTemp=" + isTemp +
                ", needHistoryMessage=" + needHistoryMessage +
                ", maxHistoryMessageCount=" + maxHistoryMessageCount +
                ", maxHistoryMessageHour=" + maxHistoryMessageHour +
                ", appExt='" + appExt + '\'' +
                ", unreadCount=" + unreadCount +
                ", updateTime=" + updateTime +
                '}';
    }
}
