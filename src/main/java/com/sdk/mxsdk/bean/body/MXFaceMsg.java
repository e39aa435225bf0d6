/*
 * Holds a custom face message body: an index plus the inherited data field, which the two-argument
 * constructor fills by Base64-encoding the given bytes. Gson reads and writes index under the key
 * "index".
 */
package com.sdk.mxsdk.bean.body;

import android.util.Base64;

import com.sdk.mxsdk.bean.base.MXBaseMessageData;
import com.sdk.mxsdk.im.core.util.Base64Utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * 自定义表情类型数据体
 */
public class MXFaceMsg extends MXBaseMessageData {
    /**
     * 表情序号
     */
    @SerializedName(value = "index")
    @Expose
    public int index;

    public MXFaceMsg() {
        super();
    }

    /**
     * 构造方法
     *
     * @param index 表情序号
     * @param data  表情数据，以Base64编码后保存
     */
    public MXFaceMsg(int index, byte[] data) {
        this.index = index;
        // NO_WRAP keeps the encoded text on one line, without the line breaks Android's default
        // flag inserts.
        this.data = Base64Utils.encode(data, Base64.NO_WRAP);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return "MXFaceMsg{" +
                "index=" + index +
                ", data=" + Arrays.toString(getData()) +
                '}';
    }
}
