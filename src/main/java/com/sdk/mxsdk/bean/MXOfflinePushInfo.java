/*
 * Collects the third-party offline push options that sendSingleMessage and sendGroupMessage accept
 * alongside an int offlinePushType. It is a plain mutable holder without Gson annotations: every
 * field is public, unset strings stay null, ints stay 0 and ignoreIOSBadge stays false. The
 * getters and setters only copy values, with no checks. The fields cover notification text, iOS
 * sound and badge handling, Android channel and builder ids, the action after a tap with its
 * parameter, and icon and image strings.
 */
package com.sdk.mxsdk.bean;

/**
 * 第三方离线推送参数
 **/


public class MXOfflinePushInfo {

    /**
     * Push notification title
     */
    public String title;

    /**
     * Push notification content
     */
    public String content;

    /**
     * iOS提示音
     */
    public String iOSSound;

    /**
     *  Do not match TPNS for badge on iOS
     */
    public boolean ignoreIOSBadge;

    /**
     * 厂商自定义字段
     */
    public String ext;

    /**
     * android channelId
     */
    public int androidChannel;



    /**
     * 点击通知后的动作
     */
    public int afterOpen;

    /**
     * 点击通知后动作的参数
     */
    public String afterOpenParam;


    /**
     * 图标
     */
    public String icon;

    /**
     * 内容图标
     */
    public String contentIcon;

    /**
     * 图片
     */
    public String img;

    /**
     * Android 的 builderId
     */
    public int builderId;

    /**
     * Leaves every field at its default, so callers set only the options they need before passing
     * the object on.
     */
    public MXOfflinePushInfo() {
    }

    public int getAfterOpen() {
        return afterOpen;
    }

    public String getAfterOpenParam() {
        return afterOpenParam;
    }

    public int getAndroidChannel() {
        return androidChannel;
    }

    public int getBuilderId() {
        return builderId;
    }

    public String getContent() {
        return content;
    }

    public String getContentIcon() {
        return contentIcon;
    }

    public String getExt() {
        return ext;
    }

    public String getIcon() {
        return icon;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The accessor names keep the field's lowercase i, giving getiOSSound and setiOSSound rather
     * than getIOSSound.
     */
    public String getiOSSound() {
        return iOSSound;
    }

    public boolean isIgnoreIOSBadge() {
        return ignoreIOSBadge;
    }

    /**
     * afterOpen is an int action code and afterOpenParam is its string argument; nothing here
     * checks that they are set together.
     */
    public void setAfterOpen(int afterOpen) {
        this.afterOpen = afterOpen;
    }

    public void setAfterOpenParam(String afterOpenParam) {
        this.afterOpenParam = afterOpenParam;
    }

    public void setAndroidChannel(int androidChannel) {
        this.androidChannel = androidChannel;
    }

    public void setBuilderId(int builderId) {
        this.builderId = builderId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentIcon(String contentIcon) {
        this.contentIcon = contentIcon;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIgnoreIOSBadge(boolean ignoreIOSBadge) {
        this.ignoreIOSBadge = ignoreIOSBadge;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setiOSSound(String iOSSound) {
        this.iOSSound = iOSSound;
    }

    /**
     * Quotes each string field, so a null one prints as 'null'.
     */
    @Override
    public String toString() {
        return "MXOfflinePushInfo{" +
            "title='" + title + '\'' +
            ", content='" + content + '\'' +
            ", iOSSound='" + iOSSound + '\'' +
            ", ignoreIOSBadge=" + ignoreIOSBadge +
            ", ext='" + ext + '\'' +
            ", androidChannel=" + androidChannel +
            ", afterOpen=" + afterOpen +
            ", afterOpenParam='" + afterOpenParam + '\'' +
            ", icon='" + icon + '\'' +
            ", contentIcon='" + contentIcon + '\'' +
            ", img='" + img + '\'' +
            ", builderId=" + builderId +
            '}';
    }
}
