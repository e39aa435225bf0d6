package com.sdk.mxsdk.bean.channel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 频道成员对象
 */
public class MXChannelMemberResult {
    /**
     * 返回下一页用户游标
     */
    @SerializedName(value = "nextFromCursor")
    @Expose
    public long nextFromCursor;

    /**
     * 是否有更多页
     * true 有
     * false 无
     */
    @SerializedName(value = "hasMore")
    @Expose
    public boolean hasMore;

    /**
     * 返回Channel的成员列表，类型为MXChannelMember
     */
    @SerializedName(value = "userList")
    @Expose
    public List<MXChannelMember> userList;

    /**
     * hasMore starts false and userList null, so a result that was never filled reads as an empty
     * final page with no list.
     */
    public MXChannelMemberResult() {
        // 空实现
    }

    /**
     * 获取下一页用户游标
     *
     * @return 用户游标
     */
    public long getNextFromCursor() {
        // Pass this cursor to the next page request only while isHasMore returns true.
        return nextFromCursor;
    }

    /**
     * 获取频道成员信息
     *
     * @return 频道成员
     */
    public List<MXChannelMember> getUserList() {
        // May be null when the key is missing, so callers should check it before iterating.
        return userList;
    }

    /**
     * 是否有下一页用户
     *
     * @return true  有
     * false 没有
     */
    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * 设置是否有下一页用户
     *
     * @param hasMore true  有
     *                false 没有
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * 设置下一页用户游标
     *
     * @param nextFromCursor 用户游标
     */
    public void setNextFromCursor(long nextFromCursor) {
        this.nextFromCursor = nextFromCursor;
    }

    /**
     * 设置频道成员信息
     *
     * @param userList 频道用户信息
     */
    public void setUserList(List<MXChannelMember> userList) {
        this.userList = userList;
    }

    @Override
    public String toString() {
        return "MXChannelMemberResult{" +
                "nextFromCursor=" + nextFromCursor +
                ", userList=" + userList +
                ", hasMore=" + hasMore +
                '}';
    }
}
