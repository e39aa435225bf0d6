package com.sdk.mxsdk.im.core.bean;

import g.s.c.a.v.a;
import g.s.c.a.v.c;

public class IMSignalingResult {
    /**
     * 信令类型
     */
    @a
    @c(value = "signalType")
    public int signalType;

    /**
     * 信令内容
     */
    @a
    @c(value = "signalContent")
    public String signalContent;

    /**
     * 扩展字段
     */
    @a
    @c(value = "ext")
    public String ext;

    public String getExt() {
        return ext;
    }

    public String getSignalContent() {
        return signalContent;
    }

    public int getSignalType() {
        return signalType;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setSignalContent(String signalContent) {
        this.signalContent = signalContent;
    }

    public void setSignalType(int signalType) {
        this.signalType = signalType;
    }

    /**
     * The label printed here differs from the class name, so log searches should use the printed
     * text.
     */
    @Override
    public String toString() {
        return "IMSingalingResult{" +
                "signalType=" + signalType +
                ", signalContent='" + signalContent + '\'' +
                ", ext='" + ext + '\'' +
                '}';
    }
}
