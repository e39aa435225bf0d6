/*
 * Carries one page of group members from the paged member queries of MXSdkApi. userList holds the
 * page, while hasMore and nextFromId describe what follows; all three are read from same-named
 * JSON keys.
 */
package com.sdk.mxsdk.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 查询群成员返回
 **/

public class MXGroupMemberResult {

    /**
     * A long, like the fromId those queries take; it stays 0 if the key is absent.
     */
    @SerializedName("nextFromId")
    @Expose
    public long nextFromId;
    /**
     * Stays null rather than empty when the JSON lacks userList, so code that iterates it needs a
     * null check.
     */
    @SerializedName("userList")
    @Expose
    public List<MXGroupMember> userList;
    @SerializedName("hasMore")
    @Expose
    public boolean hasMore;

    public MXGroupMemberResult() {
    }

    public long getNextFromId() {
        return nextFromId;
    }

    public List<MXGroupMember> getUserList() {
        return userList;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setNextFromId(long nextFromId) {
        this.nextFromId = nextFromId;
    }

    public void setUserList(List<MXGroupMember> userList) {
        this.userList = userList;
    }


    @Override
    public String toString() {
        return "MXGroupMemberResult{" +
            "nextFromId=" + nextFromId +
            ", userList=" + userList +
            ", hasMore=" + hasMore +
            '}';
    }
}
