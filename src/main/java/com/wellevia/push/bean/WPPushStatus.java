/*
 * Holds two flags for whether push is enabled at device level and at app level.
 */
package com.wellevia.push.bean;

/**
 * 推送各种状态
 */

public class WPPushStatus {

    /**
     * 设备推送配置状态：true-开启，false-关闭
     */
    public boolean sysOpen;
    /**
     * App 推送配置状态：true-开启，false-关闭
     */
    public boolean appOpen;

    /**
     * Both flags start true, so a new status reports push as enabled until a setter turns one off.
     */
    public WPPushStatus() {
        this.sysOpen = true;
        this.appOpen = true;
    }

    /**
     * @return 设备推送配置状态：true-开启，false-关闭
     */
    public boolean isSysOpen() {
        return sysOpen;
    }

    /**
     * @return App 推送配置状态：true-开启，false-关闭
     */
    public boolean isAppOpen() {
        return appOpen;
    }

    /**
     * 设置设备推送配置状态：true-开启，false-关闭
     */
    public void setSysOpen(boolean sysOpen) {
        this.sysOpen = sysOpen;
    }

    /**
     * 设置App推送配置状态：true-开启，false-关闭
     */
    public void setAppOpen(boolean appOpen) {
        this.appOpen = appOpen;
    }
}
