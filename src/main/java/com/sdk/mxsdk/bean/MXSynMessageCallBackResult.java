/*
 * Reports the paging state after a message sync: whether more history remains and the sequence to
 * resume from, mapped to JSON by Gson.
 */
package com.sdk.mxsdk.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MXSynMessageCallBackResult {

    /**
     * This defaults to false when the key is absent, which reads the same as no more history.
     * nextFromMsgSeq is a string, matching the string msgSeq used by the message beans.
     */
    @SerializedName("hasMore")
    @Expose
    public boolean hasMore;
    //如果hasMore=true,下次请求后续历史消息使用
    @SerializedName("nextFromMsgSeq")
    @Expose
    public String nextFromMsgSeq;

    public String getNextFromMsgSeq() {
        return nextFromMsgSeq;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setNextFromMsgSeq(String nextFromMsgSeq) {
        this.nextFromMsgSeq = nextFromMsgSeq;
    }

    @Override
    public String toString() {
        return "MXSynMessageCallBackResult{" +
                "hasMore=" + hasMore +
                ", nextFromMsgSeq='" + nextFromMsgSeq + '\'' +
                '}';
    }
}
