/*
 * Carries a video message body: the video's local path, uuid, file name, size, format and
 * duration, and the cover snapshot's local path, uuid, file name, width, height and size. The
 * four-argument constructor fills only videoPath, snapshotPath, videoType and duration. The uuid,
 * file name, size and snapshot dimension fields stay null or 0 until setters or Gson fill them.
 * Every field is public with a plain getter and setter, and Gson uses each field name as its JSON
 * key.
 */
package com.sdk.mxsdk.bean.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 视频消息体类
 */
public class MXVideoMsg {
    /**
     * 封面的本地存储地址
     */
    @SerializedName(value = "snapshotPath")
    @Expose
    public String snapshotPath;

    /**
     * 视频的uuid
     */
    @SerializedName(value = "videoUuid")
    @Expose
    public String videoUuid;

    /**
     * 视频文件名称
     */
    @SerializedName(value = "videoFileName")
    @Expose
    public String videoFileName;

    /**
     * 视频大小
     */
    @SerializedName(value = "videoSize")
    @Expose
    public int videoSize;

    /**
     * 视频格式
     */
    @SerializedName(value = "videoType")
    @Expose
    public String videoType;

    /**
     * 封面uuid
     */
    @SerializedName(value = "snapshotUuid")
    @Expose
    public String snapshotUuid;

    /**
     * 封面文件名称
     */
    @SerializedName(value = "snapshotFileName")
    @Expose
    public String snapshotFileName;

    /**
     * 封面宽度
     */
    @SerializedName(value = "snapshotWidth")
    @Expose
    public int snapshotWidth;

    /**
     * 封面高度
     */
    @SerializedName(value = "snapshotHeight")
    @Expose
    public int snapshotHeight;

    /**
     * 封面大小
     */
    @SerializedName(value = "snapshotSize")
    @Expose
    public int snapshotSize;

    /**
     * 视频的本地存储地址
     */
    @SerializedName(value = "videoPath")
    @Expose
    public String videoPath;

    /**
     * 视频播放时长
     */
    @SerializedName(value = "duration")
    @Expose
    public int duration;

    /**
     * No-arg constructor for Gson or later setter calls; nothing is initialised beyond Java
     * defaults.
     */
    public MXVideoMsg() {

    }

    /**
     * 构造方法
     *
     * @param videoPath    视频地址
     * @param snapshotPath 封面地址
     * @param videoType    视频格式
     * @param duration     视频播放时长
     */
    public MXVideoMsg(String videoPath, String snapshotPath, String videoType, int duration) {
        // Argument order is videoPath then snapshotPath; swapping the two strings compiles but
        // stores the cover path as the video path.
        this.videoPath = videoPath;
        this.snapshotPath = snapshotPath;
        this.videoType = videoType;
        // duration is stored as given, with no check for zero or negative values.
        this.duration = duration;
    }

    /**
     * The getters and setters below only read or write the matching public field, so code using
     * the fields directly stays in step with them.
     */
    public int getDuration() {
        return duration;
    }

    public String getSnapshotFileName() {
        return snapshotFileName;
    }

    public int getSnapshotHeight() {
        return snapshotHeight;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public int getSnapshotSize() {
        return snapshotSize;
    }

    public String getSnapshotUuid() {
        return snapshotUuid;
    }

    public int getSnapshotWidth() {
        return snapshotWidth;
    }

    public String getVideoFileName() {
        return videoFileName;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /**
     * videoSize and snapshotSize are ints, so neither can record more than 2147483647.
     */
    public int getVideoSize() {
        return videoSize;
    }

    /**
     * videoType is a free string; nothing checks it against a known format.
     */
    public String getVideoType() {
        return videoType;
    }

    public String getVideoUuid() {
        return videoUuid;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSnapshotFileName(String snapshotFileName) {
        this.snapshotFileName = snapshotFileName;
    }

    public void setSnapshotHeight(int snapshotHeight) {
        this.snapshotHeight = snapshotHeight;
    }

    public void setSnapshotPath(String snapshotPath) {
        this.snapshotPath = snapshotPath;
    }

    public void setSnapshotSize(int snapshotSize) {
        this.snapshotSize = snapshotSize;
    }

    public void setSnapshotUuid(String snapshotUuid) {
        this.snapshotUuid = snapshotUuid;
    }

    /**
     * Snapshot width and height describe the cover only; no video dimensions are held in this
     * class.
     */
    public void setSnapshotWidth(int snapshotWidth) {
        this.snapshotWidth = snapshotWidth;
    }

    public void setVideoFileName(String videoFileName) {
        this.videoFileName = videoFileName;
    }

    /**
     * setVideoPath overwrites the constructor's value; snapshotPath is not touched.
     */
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoSize(int videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setVideoUuid(String videoUuid) {
        this.videoUuid = videoUuid;
    }

    @Override
    public String toString() {
        // Output order differs from field declaration order, starting with videoPath; string
        // fields are single-quoted, so an unset videoUuid prints as videoUuid='null' while unset
        // numbers print 0.
        return "MXVideoMsg{" +
                "videoPath='" + videoPath + '\'' +
                ", snapshotPath='" + snapshotPath + '\'' +
                ", videoUuid='" + videoUuid + '\'' +
                ", videoFileName='" + videoFileName + '\'' +
                ", videoSize=" + videoSize +
                ", videoType='" + videoType + '\'' +
                ", duration=" + duration +
                ", snapshotUuid='" + snapshotUuid + '\'' +
                ", snapshotFileName='" + snapshotFileName + '\'' +
                ", snapshotWidth=" + snapshotWidth +
                ", snapshotHeight=" + snapshotHeight +
                ", snapshotSize=" + snapshotSize +
                '}';
    }
}
