package com.sdk.mxsdk.im.core.util;

import com.sdk.mxsdk.bean.base.MXBaseMessage;
import com.sdk.mxsdk.bean.body.MXCustomMsg;
import com.sdk.mxsdk.bean.body.MXFaceMsg;
import com.sdk.mxsdk.bean.body.MXFileMsg;
import com.sdk.mxsdk.bean.body.MXImageMsg;
import com.sdk.mxsdk.bean.body.MXLocationMsg;
import com.sdk.mxsdk.bean.body.MXPassMsg;
import com.sdk.mxsdk.bean.body.MXSoundMsg;
import com.sdk.mxsdk.bean.body.MXTextMsg;
import com.sdk.mxsdk.bean.body.MXVideoMsg;
import com.sdk.mxsdk.im.core.helpler.JsonHelper;

/**
 * 消息体与 json 的互转。消息类型：1 文本，2 表情，3 图片，4 位置，5 语音，6 视频，7 文件，9 透传，100 自定义
 */
public class MessageUtils {

    /**
     * 按消息类型取出消息体并转为 json，未知类型为空字符串
     */
    public static String messageBodyToJson(MXBaseMessage message, int msgType) {
        Object body = null;
        switch (msgType) {
            case 1: body = message.getTextMsg(); break;
            case 2: body = message.getFaceMsg(); break;
            case 3: body = message.getImageMsg(); break;
            case 4: body = message.getLocationMsg(); break;
            case 5: body = message.getSoundMsg(); break;
            case 6: body = message.getVideoMsg(); break;
            case 7: body = message.getFileMsg(); break;
            case 9: body = message.getPassMsg(); break;
            case 100: body = message.getCustomMsg(); break;
            default: break;
        }
        return body == null ? "" : JsonHelper.toJson(body);
    }

    /**
     * 按消息类型把 json 消息体解析到 message 上，返回同一个 message
     */
    public static MXBaseMessage jsonToMessageBody(MXBaseMessage message, String json, int msgType) {
        switch (msgType) {
            case 1: message.setTextMsg(JsonHelper.fromJson(json, MXTextMsg.class)); break;
            case 2: message.setFaceMsg(JsonHelper.fromJson(json, MXFaceMsg.class)); break;
            case 3: message.setImageMsg(JsonHelper.fromJson(json, MXImageMsg.class)); break;
            case 4: message.setLocationMsg(JsonHelper.fromJson(json, MXLocationMsg.class)); break;
            case 5: message.setSoundMsg(JsonHelper.fromJson(json, MXSoundMsg.class)); break;
            case 6: message.setVideoMsg(JsonHelper.fromJson(json, MXVideoMsg.class)); break;
            case 7: message.setFileMsg(JsonHelper.fromJson(json, MXFileMsg.class)); break;
            case 9: message.setPassMsg(JsonHelper.fromJson(json, MXPassMsg.class)); break;
            case 100: message.setCustomMsg(JsonHelper.fromJson(json, MXCustomMsg.class)); break;
            default: break;
        }
        return message;
    }
}
