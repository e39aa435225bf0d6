/*
 * Holds binary message content as a Base64 string under the JSON key data. getData decodes it and
 * setData encodes it, both passing flag 2 to Base64Utils.
 */
package com.sdk.mxsdk.bean.base;

import com.sdk.mxsdk.im.core.util.Base64Utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MXBaseMessageData {
    @SerializedName("data")
    @Expose
    public String data;

    public byte[] getData() {
        return Base64Utils.decode(data, 2);
    }

    public void setData(byte[] data) {
        this.data = Base64Utils.encode(data, 2);
    }
}
