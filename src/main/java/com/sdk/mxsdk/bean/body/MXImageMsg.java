/*
 * Carries an image message body as a plain data object: a path set by the one-argument
 * constructor, plus uuid, file name, width and height for three sizes (thumbnail, big image and
 * original) and the original's file size. Every field is public and also has a getter and setter.
 * None of them validates or derives anything, so unset strings stay null and unset numbers stay 0.
 * Gson maps each field to the JSON key of the same name, and every field carries @Expose, so all
 * of them are kept even when Gson is built with excludeFieldsWithoutExposeAnnotation.
 */
package com.sdk.mxsdk.bean.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 图片消息体类
 */
public class MXImageMsg {
    /**
     * 消息体图片地址
     */
    @SerializedName(value = "path")
    @Expose
    public String path;

    /**
     * 缩略图uuid
     */
    @SerializedName(value = "thumbnailUuid")
    @Expose
    public String thumbnailUuid;

    /**
     * 缩略图文件名称
     */
    @SerializedName(value = "thumbnailFileName")
    @Expose
    public String thumbnailFileName;

    /**
     * 缩略图宽度
     */
    @SerializedName(value = "thumbnailWidth")
    @Expose
    public int thumbnailWidth;

    /**
     * 缩略图高度
     */
    @SerializedName(value = "thumbnailHeight")
    @Expose
    public int thumbnailHeight;

    /**
     * 大图uuid
     */
    @SerializedName(value = "bigImgUuid")
    @Expose
    public String bigImgUuid;

    /**
     * 大图文件名称
     */
    @SerializedName(value = "bigImgFileName")
    @Expose
    public String bigImgFileName;

    /**
     * 大图宽度
     */
    @SerializedName(value = "bigImgWidth")
    @Expose
    public int bigImgWidth;

    /**
     * 大图高度
     */
    @SerializedName(value = "bigImgHeight")
    @Expose
    public int bigImgHeight;

    /**
     * 原图uuid
     */
    @SerializedName(value = "originImgUuid")
    @Expose
    public String originImgUuid;

    /**
     * 原图文件名称
     */
    @SerializedName(value = "originImgFileName")
    @Expose
    public String originImgFileName;

    /**
     * 原图宽度
     */
    @SerializedName(value = "originImgWidth")
    @Expose
    public int originImgWidth;

    /**
     * 原图高度
     */
    @SerializedName(value = "originImgHeight")
    @Expose
    public int originImgHeight;

    /**
     * 原图文件大小
     */
    @SerializedName(value = "originSize")
    @Expose
    public int originSize;

    /**
     * No-arg constructor for Gson or for callers that fill fields afterwards; every string starts
     * null and every number 0.
     */
    public MXImageMsg() {

    }

    /**
     * 构造方法
     *
     * @param path 图片地址
     */
    public MXImageMsg(String path) {
        // Only path is set here; the uuid, name and dimension fields for the three sizes stay
        // empty until setters or deserialization fill them.
        this.path = path;
    }

    /**
     * The getters and setters below are plain reads and writes of the public fields, so direct
     * field access and these methods always see the same value.
     */
    public String getBigImgFileName() {
        return bigImgFileName;
    }

    public int getBigImgHeight() {
        return bigImgHeight;
    }

    public String getBigImgUuid() {
        return bigImgUuid;
    }

    public int getBigImgWidth() {
        return bigImgWidth;
    }

    public String getOriginImgFileName() {
        return originImgFileName;
    }

    public int getOriginImgHeight() {
        return originImgHeight;
    }

    public String getOriginImgUuid() {
        return originImgUuid;
    }

    public int getOriginImgWidth() {
        return originImgWidth;
    }

    /**
     * originSize is an int, so the largest size it can report is 2147483647.
     */
    public int getOriginSize() {
        return originSize;
    }

    public String getPath() {
        return path;
    }

    public String getThumbnailFileName() {
        return thumbnailFileName;
    }

    /**
     * Width and height are independent ints; nothing ties thumbnail dimensions to the big or
     * original image.
     */
    public int getThumbnailHeight() {
        return thumbnailHeight;
    }

    public String getThumbnailUuid() {
        return thumbnailUuid;
    }

    public int getThumbnailWidth() {
        return thumbnailWidth;
    }

    /**
     * Setters store the value as given: a negative width or a null uuid is kept unchanged.
     */
    public void setBigImgFileName(String bigImgFileName) {
        this.bigImgFileName = bigImgFileName;
    }

    public void setBigImgHeight(int bigImgHeight) {
        this.bigImgHeight = bigImgHeight;
    }

    public void setBigImgUuid(String bigImgUuid) {
        this.bigImgUuid = bigImgUuid;
    }

    public void setBigImgWidth(int bigImgWidth) {
        this.bigImgWidth = bigImgWidth;
    }

    public void setOriginImgFileName(String originImgFileName) {
        this.originImgFileName = originImgFileName;
    }

    public void setOriginImgHeight(int originImgHeight) {
        this.originImgHeight = originImgHeight;
    }

    public void setOriginImgUuid(String originImgUuid) {
        this.originImgUuid = originImgUuid;
    }

    public void setOriginImgWidth(int originImgWidth) {
        this.originImgWidth = originImgWidth;
    }

    public void setOriginSize(int originSize) {
        this.originSize = originSize;
    }

    /**
     * setPath replaces the value the constructor stored; no other field changes with it.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public void setThumbnailFileName(String thumbnailFileName) {
        this.thumbnailFileName = thumbnailFileName;
    }

    public void setThumbnailHeight(int thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
    }

    public void setThumbnailUuid(String thumbnailUuid) {
        this.thumbnailUuid = thumbnailUuid;
    }

    public void setThumbnailWidth(int thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are not, so an unset path prints as
        // path='null' and an unset width as thumbnailWidth=0.
        return "MXImageMsg{" +
                "path='" + path + '\'' +
                ", thumbnailUuid='" + thumbnailUuid + '\'' +
                ", thumbnailFileName='" + thumbnailFileName + '\'' +
                ", thumbnailWidth=" + thumbnailWidth +
                ", thumbnailHeight=" + thumbnailHeight +
                ", bigImgUuid='" + bigImgUuid + '\'' +
                ", bigImgFileName='" + bigImgFileName + '\'' +
                ", bigImgWidth=" + bigImgWidth +
                ", bigImgHeight=" + bigImgHeight +
                ", originImgUuid='" + originImgUuid + '\'' +
                ", originImgFileName='" + originImgFileName + '\'' +
                ", originImgWidth=" + originImgWidth +
                ", originImgHeight=" + originImgHeight +
                ", originSize=" + originSize +
                '}';
    }
}
