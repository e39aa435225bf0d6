package com.sdk.mxsdk.bean.base;

import g.s.c.a.v.a;
import g.s.c.a.v.c;

/**
 * Group fields shared by group beans; the timestamps are primitive long, so absent keys read back
 * as 0.
 */
public class MXBaseGroup {
    @c("createTime")
    @a
    public long createTime;
    @c("gid")
    @a
    public String gid;
    @c("updateTime")
    @a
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
