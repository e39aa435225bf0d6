/*
 * Holds one bridge message in either direction and converts it to and from the JSON the page
 * script exchanges. A call carries handlerName, data and optionally callbackId; a reply carries
 * responseId and responseData. listFromJson reads the page's fetched queue, and toJson builds the
 * text dispatchMessage sends.
 */
package com.wellevia.accountsdk.jsbridge;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BridgeMessage {

    /**
     * Key for the id a caller adds when it wants an answer; the answer returns the same value
     * under RESPONSE_ID.
     */
    public static final String CALLBACK_ID = "callbackId";

    public static final String RESPONSE_ID = "responseId";

    public static final String RESPONSE_DATA = "responseData";

    public static final String DATA = "data";
    public static final String HANDLER_NAME = "handlerName";

    public String callbackId;
    public String responseId;
    public String responseData;
    public String data;
    public String handlerName;


    /**
     * Absent keys leave their field null. On malformed JSON the exception is printed and the
     * message is returned with only the fields set so far, so invalid text gives all nulls, never
     * a null message.
     */
    public static BridgeMessage fromJson(String jsonStr) {
        JSONObject jo;
        BridgeMessage m = new BridgeMessage();
        try {
            jo = new JSONObject(jsonStr);
            String responseId = jo.has(RESPONSE_ID) ? jo.getString(RESPONSE_ID) : null;
            m.setHandlerName((jo.has(HANDLER_NAME)) ? jo.getString(HANDLER_NAME) : null);
            m.setCallbackId(jo.has(CALLBACK_ID) ? jo.getString(CALLBACK_ID) : null);
            m.setResponseData(jo.has(RESPONSE_DATA) ? jo.getString(RESPONSE_DATA) : null);
            m.setResponseId(responseId);
            m.setData(jo.has(DATA) ? jo.getString(DATA) : null);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return m;
    }


    /**
     * Never returns null: text that is not a JSON array gives an empty list, and an element that
     * fails to parse ends the loop, keeping earlier messages. Example:
     * [{"handlerName":"h","data":"d"},{"responseId":"r"}] gives a call to h and a reply to r.
     */
    public static List<BridgeMessage> listFromJson(String jsonStr) {
        JSONArray jsonArray = null;
        List<BridgeMessage> messageList = new ArrayList<>();
        BridgeMessage bridgeMessage;
        try {
            jsonArray = new JSONArray(jsonStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = null;
                bridgeMessage = new BridgeMessage();
                jsonObject = jsonArray.getJSONObject(i);
                String responseId = jsonObject.has(RESPONSE_ID) ? jsonObject.getString(RESPONSE_ID) : null;
                String callbackId = jsonObject.has(CALLBACK_ID) ? jsonObject.getString(CALLBACK_ID) : null;
                String responseData = jsonObject.has(RESPONSE_DATA) ? jsonObject.getString(RESPONSE_DATA) : null;
                String handlerName = jsonObject.has(HANDLER_NAME) ? jsonObject.getString(HANDLER_NAME) : null;
                String data = jsonObject.has(DATA) ? jsonObject.getString(DATA) : null;
                bridgeMessage.setHandlerName(handlerName);
                bridgeMessage.setCallbackId(callbackId);
                bridgeMessage.setResponseData(responseData);
                bridgeMessage.setResponseId(responseId);
                bridgeMessage.setData(data);
                messageList.add(bridgeMessage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return messageList;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    /**
     * Null fields are left out, since JSONObject.put removes a key given a null value; data and
     * responseData are also left out when empty. Example: responseId "r1" with responseData "ok"
     * and nothing else gives {"responseData":"ok","responseId":"r1"}.
     */
    public String toJson() {
        JSONObject jo = new JSONObject();
        try {
            jo.put(CALLBACK_ID, getCallbackId());
            if(!TextUtils.isEmpty(data)){
                jo.put(DATA, data);
            }
            jo.put(HANDLER_NAME, getHandlerName());
            String responseData = getResponseData();
            if (!TextUtils.isEmpty(responseData)) {
                jo.putOpt(RESPONSE_DATA, responseData);
            }
            jo.put(RESPONSE_ID, getResponseId());

            return jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jo.put(RESPONSE_DATA, getResponseData());
            jo.put(RESPONSE_ID, getResponseId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
}
