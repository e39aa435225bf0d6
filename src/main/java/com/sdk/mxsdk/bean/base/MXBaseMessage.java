/*
 * Models a chat message on top of MXMessageBaseInfo, adding sender, mention, type, per-kind
 * payload, extension and delivery-state fields that Gson maps by their SerializedName keys. A
 * message carries one int msgType and a separate field for each payload kind: text, face, image,
 * location, sound, video, file, pass, custom, announcement and event. Nothing in this class links
 * msgType to which payload is filled, so a reader should check the payload it uses for null. The
 * accessors are plain pass-throughs over public fields, and toString prints the inherited fields
 * together with every field here.
 */
package com.sdk.mxsdk.bean.base;

import com.sdk.mxsdk.bean.body.MXAnnouncementMsg;
import com.sdk.mxsdk.bean.body.MXCustomMsg;
import com.sdk.mxsdk.bean.body.MXFaceMsg;
import com.sdk.mxsdk.bean.body.MXFileMsg;
import com.sdk.mxsdk.bean.body.MXImageMsg;
import com.sdk.mxsdk.bean.body.MXLocationMsg;
import com.sdk.mxsdk.bean.body.MXPassMsg;
import com.sdk.mxsdk.bean.body.MXSoundMsg;
import com.sdk.mxsdk.bean.body.MXTextMsg;
import com.sdk.mxsdk.bean.body.MXVideoMsg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MXBaseMessage extends MXMessageBaseInfo {
    /**
     * msgId is a primitive long and reads 0 when missing, while the base class keeps a separate
     * string clientMsgId. The two are independent fields, and neither setter touches the other.
     */
    @SerializedName("msgId")
    @Expose
    public long msgId;
    @SerializedName("isFromMe")
    @Expose
    public boolean isFromMe;
    @SerializedName("from")
    @Expose
    public String from;
    /**
     * Mentions come in three forms: atAll, the atUserList of ids and the atMe flag below. Each is
     * set on its own, so a list naming the current user does not by itself make atMe true.
     */
    @SerializedName("atAll")
    @Expose
    public boolean atAll;
    /**
     * When the key is missing from the JSON the list stays null. getAtUserList returns this same
     * list, so changes a caller makes to it change this message.
     */
    @SerializedName("atUserList")
    @Expose
    public List<String> atUserList;
    @SerializedName("atMe")
    @Expose
    public boolean atMe; //@我

    @SerializedName("msgType")
    @Expose
    public int msgType;
    @SerializedName("textMsg")
    @Expose
    public MXTextMsg textMsg;
    @SerializedName("faceMsg")
    @Expose
    public MXFaceMsg faceMsg;
    @SerializedName("imageMsg")
    @Expose
    public MXImageMsg imageMsg;
    @SerializedName("locationMsg")
    @Expose
    public MXLocationMsg locationMsg;
    @SerializedName("soundMsg")
    @Expose
    public MXSoundMsg soundMsg;
    @SerializedName("videoMsg")
    @Expose
    public MXVideoMsg videoMsg;
    @SerializedName("fileMsg")
    @Expose
    public MXFileMsg fileMsg;
    @SerializedName("passMsg")
    @Expose
    public MXPassMsg passMsg;
    @SerializedName("customMsg")
    @Expose
    public MXCustomMsg customMsg;
    @SerializedName("announcementMsg")
    @Expose
    public MXAnnouncementMsg announcementMsg;
    /**
     * Unlike the other payloads, the event content is a plain string rather than a typed body
     * object.
     */
    @SerializedName("eventMsg")
    @Expose
    public String eventMsg;//事件消息

    /**
     * ext and localExt are separate strings with their own JSON keys, and both are stored as given
     * with no parsing.
     */
    @SerializedName("ext")
    @Expose
    public String ext;
    /**
     * sendStatus is a raw int with no values defined in this class. It and isRead default to 0 and
     * false when absent.
     */
    @SerializedName("sendStatus")
    @Expose
    public int sendStatus;
    @SerializedName("isRead")
    @Expose
    public boolean isRead;
    @SerializedName("localExt")
    @Expose
    public String localExt;

    public long getMsgId() {
        return msgId;
    }

    public boolean isFromMe() {
        return isFromMe;
    }

    public String getFrom() {
        return from;
    }

    public boolean isAtAll() {
        return atAll;
    }

    public List<String> getAtUserList() {
        return atUserList;
    }

    public int getMsgType() {
        return msgType;
    }

    public MXTextMsg getTextMsg() {
        return textMsg;
    }

    public MXFaceMsg getFaceMsg() {
        return faceMsg;
    }

    public MXImageMsg getImageMsg() {
        return imageMsg;
    }

    public MXLocationMsg getLocationMsg() {
        return locationMsg;
    }

    public MXSoundMsg getSoundMsg() {
        return soundMsg;
    }

    public MXVideoMsg getVideoMsg() {
        return videoMsg;
    }

    public MXFileMsg getFileMsg() {
        return fileMsg;
    }

    public MXPassMsg getPassMsg() {
        return passMsg;
    }

    public MXCustomMsg getCustomMsg() {
        return customMsg;
    }

    public MXAnnouncementMsg getAnnouncementMsg() {
        return announcementMsg;
    }

    public String getEventMsg() {
        return eventMsg;
    }

    public String getExt() {
        return ext;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public boolean isRead() {
        return isRead;
    }

    public String getLocalExt() {
        return localExt;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    /**
     * The boolean fields isFromMe and isRead keep their is prefix, so their setters are setFromMe
     * and setRead while the JSON keys stay isFromMe and isRead.
     */
    public void setFromMe(boolean fromMe) {
        isFromMe = fromMe;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setAtAll(boolean atAll) {
        this.atAll = atAll;
    }

    public void setAtUserList(List<String> atUserList) {
        this.atUserList = atUserList;
    }

    public boolean isAtMe() {
        return atMe;
    }

    public void setAtMe(boolean atMe) {
        this.atMe = atMe;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setTextMsg(MXTextMsg textMsg) {
        this.textMsg = textMsg;
    }

    public void setFaceMsg(MXFaceMsg faceMsg) {
        this.faceMsg = faceMsg;
    }

    public void setImageMsg(MXImageMsg imageMsg) {
        this.imageMsg = imageMsg;
    }

    public void setLocationMsg(MXLocationMsg locationMsg) {
        this.locationMsg = locationMsg;
    }

    public void setSoundMsg(MXSoundMsg soundMsg) {
        this.soundMsg = soundMsg;
    }

    public void setVideoMsg(MXVideoMsg videoMsg) {
        this.videoMsg = videoMsg;
    }

    public void setFileMsg(MXFileMsg fileMsg) {
        this.fileMsg = fileMsg;
    }

    public void setPassMsg(MXPassMsg passMsg) {
        this.passMsg = passMsg;
    }

    public void setCustomMsg(MXCustomMsg customMsg) {
        this.customMsg = customMsg;
    }

    public void setAnnouncementMsg(MXAnnouncementMsg announcementMsg) {
        this.announcementMsg = announcementMsg;
    }

    public void setEventMsg(String eventMsg) {
        this.eventMsg = eventMsg;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setLocalExt(String localExt) {
        this.localExt = localExt;
    }

    /**
     * Prints under the label MXMessage and reads clientMsgId, msgSeq and msgTime straight from the
     * inherited public fields. Each payload prints through its own toString, or as null when
     * unset.
     */
    @Override
    public String toString() {
        return "MXMessage{" +
                "clientMsgId='" + clientMsgId + '\'' +
                ", msgId=" + msgId +
                ", msgSeq='" + msgSeq + '\'' +
                ", msgTime=" + msgTime +
                ", isFromMe=" + isFromMe +
                ", from='" + from + '\'' +
                ", atAll=" + atAll +
                ", atUserList=" + atUserList +
                ", atMe=" + atMe +
                ", msgType=" + msgType +
                ", textMsg=" + textMsg +
                ", faceMsg=" + faceMsg +
                ", imageMsg=" + imageMsg +
                ", locationMsg=" + locationMsg +
                ", soundMsg=" + soundMsg +
                ", videoMsg=" + videoMsg +
                ", fileMsg=" + fileMsg +
                ", passMsg=" + passMsg +
                ", customMsg=" + customMsg +
                ", announcementMsg=" + announcementMsg +
                ", eventMsg='" + eventMsg + '\'' +
                ", ext='" + ext + '\'' +
                ", sendStatus=" + sendStatus +
                ", isRead=" + isRead +
                ", localExt='" + localExt + '\'' +
                '}';
    }
}
