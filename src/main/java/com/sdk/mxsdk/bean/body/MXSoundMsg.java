/*
 * Carries a voice message body: duration, local path, file name, uuid, size and an attached text,
 * plus the inherited data field. The four-argument constructor sets duration, path and attachText
 * directly and stores the audio bytes Base64-encoded without line breaks into data. fileName, uuid
 * and size are left for setters or Gson to fill.
 */
package com.sdk.mxsdk.bean.body;

import android.util.Base64;

import com.sdk.mxsdk.bean.base.MXBaseMessageData;
import com.sdk.mxsdk.im.core.util.Base64Utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * 声音类型数据体
 */
public class MXSoundMsg extends MXBaseMessageData {
    /**
     * 语音消息体数据时长
     */
    @SerializedName(value = "duration")
    @Expose
    public int duration;

    /**
     * 声音路径
     */
    @SerializedName(value = "path")
    @Expose
    public String path;

    /**
     * 声音文件文件名
     */
    @SerializedName(value = "fileName")
    @Expose
    public String fileName;

    /**
     * 语音消息doc的uuid
     */
    @SerializedName(value = "uuid")
    @Expose
    public String uuid;

    /**
     * 文件大小
     */
    @SerializedName(value = "size")
    @Expose
    public int size;

    /**
     * 声音类型数据的内容
     */
    @SerializedName(value = "attachText")
    @Expose
    public String attachText;

    /**
     * The no-arg form leaves every field null or 0, including data, which only the four-argument
     * constructor fills.
     */
    public MXSoundMsg() {
        super();
    }

    /**
     * 构造方法
     *
     * @param duration   语音时长
     * @param data       语音数据体
     * @param path       语音文件路径
     * @param attachText 语音文字内容
     */
    public MXSoundMsg(int duration, byte[] data, String path, String attachText) {
        this.duration = duration;
        // The bytes are not kept raw: only the encoded form reaches data, and NO_WRAP keeps it on
        // a single line.
        this.data = Base64Utils.encode(data, Base64.NO_WRAP);
        this.path = path;
        this.attachText = attachText;
    }

    /**
     * 返回语音的文字内容
     *
     * @return 返回语音的文字内容
     */
    public String getAttachText() {
        return attachText;
    }

    /**
     * 返回语音消息的时长
     *
     * @return 返回语音消息的时长
     */
    public int getDuration() {
        return duration;
    }

    /**
     * 返回文件名称
     *
     * @return 返回文件名称
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * 获取语音消息的本地文件路径
     *
     * @return 返回语音文件路径
     */
    public String getPath() {
        return path;
    }

    /**
     * 获取语音文件大小
     *
     * @return 获取语音文件大小
     */
    public int getSize() {
        return size;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * 设置语音消息文字内容
     *
     * @param attachText 语音消息文字
     */
    public void setAttachText(String attachText) {
        this.attachText = attachText;
    }

    /**
     * 设置语音播放时长
     *
     * @param duration 语音播放时长
     */
    public void setDuration(int duration) {
        // Stores the duration as given; no unit conversion or range check happens here.
        this.duration = duration;
    }

    /**
     * 设置文件名称
     *
     * @param fileName 文件名称
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * 设置文件路径
     *
     * @param path 文件路径
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * 设置语音文件大小
     *
     * @param size 语音文件大小
     */
    public void setSize(int size) {
        // size is an int, capping what it can record at 2147483647.
        this.size = size;
    }

    /**
     * 設置语音文件uuid
     *
     * @param uuid 语音文件uuid
     */
    public void setUuid(String uuid) {
        // uuid is filled only by setUuid or deserialization; neither constructor sets it.
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // data goes through Arrays.toString, which prints each array element, or "null" when
        // getData returns null; string fields appear in single quotes, so an unset uuid shows as
        // uuid='null'.
        return "MXSoundMsg{" +
                "duration=" + duration +
                ", data=" + Arrays.toString(getData()) +
                ", path='" + path + '\'' +
                ", uuid='" + uuid + '\'' +
                ", fileName='" + fileName + '\'' +
                ", size=" + size +
                ", attachText='" + attachText + '\'' +
                '}';
    }
}
