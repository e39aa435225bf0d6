package com.sdk.mxsdk.bean.channel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of joining channels: each requested channel ends up in either the success list, as
 * MXChannelInfo, or the failed list, as MXJoinChannelFailedInfo with its error code and message.
 */
public class MXJoinChannelCallbackResult {
    /**
     * 加入频道成功结果
     * 类型为MXChannelInfo
     */
    @SerializedName(value = "channelList")
    @Expose
    public List<MXChannelInfo> channelList;

    /**
     * 加入频道失败结果
     */
    @SerializedName(value = "failedList")
    @Expose
    public List<MXJoinChannelFailedInfo> failedList;

    public MXJoinChannelCallbackResult() {

    }

    /**
     * 获取加入频道成功的频道列表
     *
     * @return 频道列表
     */
    public List<MXChannelInfo> getChannelList() {
        // Either list may be null when its key is missing from the response, so check before use.
        return channelList;
    }

    /**
     * 获取加入频道失败的频道列表
     *
     * @return 失败频道列表
     */
    public List<MXJoinChannelFailedInfo> getFailedList() {
        return failedList;
    }

    /**
     * 设置加入频道成功的频道列表
     *
     * @param channelList 成功频道列表
     */
    public void setChannelList(List<MXChannelInfo> channelList) {
        this.channelList = channelList;
    }

    /**
     * 设置加入频道失败的频道列表
     *
     * @param failedList 失败频道列表
     */
    public void setFailedList(List<MXJoinChannelFailedInfo> failedList) {
        this.failedList = failedList;
    }

    @Override
    public String toString() {
        return "MXJoinChannelCallbackResult{" +
                "channelList=" + channelList +
                ", failedList=" + failedList +
                '}';
    }
}
