/*
 * Holds the fields common to group beans, the gid and its creation and update times, under their
 * JSON keys for Gson.
 */
package com.sdk.mxsdk.bean.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MXBaseGroup {
    /**
     * Both times are primitive longs and read as 0 when their keys are missing from the JSON.
     */
    @SerializedName("createTime")
    @Expose
    public long createTime;
    @SerializedName("gid")
    @Expose
    public String gid;
    @SerializedName("updateTime")
    @Expose
    public long updateTime;

    public long getCreateTime() {
        return createTime;
    }

    public String getGid() {
        return gid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
