// Stand-in for the relocated WebViewJavascriptBridge library (webview.bridge.core): one bridge
// message and its JSON form.
package webview.bridge.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BridgeMessage {
    private String callbackId;
    private String responseId;
    private String responseData;
    private String data;
    private String handlerName;

    public String getCallbackId() { return callbackId; }
    public void setCallbackId(String callbackId) { this.callbackId = callbackId; }
    public String getResponseId() { return responseId; }
    public void setResponseId(String responseId) { this.responseId = responseId; }
    public String getResponseData() { return responseData; }
    public void setResponseData(String responseData) { this.responseData = responseData; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public String getHandlerName() { return handlerName; }
    public void setHandlerName(String handlerName) { this.handlerName = handlerName; }

    public String toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("callbackId", callbackId);
            o.put("data", data);
            o.put("handlerName", handlerName);
            o.put("responseData", responseData);
            o.put("responseId", responseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return o.toString();
    }

    public static List<BridgeMessage> parseList(String json) throws JSONException {
        List<BridgeMessage> list = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return list;
        }
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            BridgeMessage m = new BridgeMessage();
            m.handlerName = o.optString("handlerName", null);
            m.callbackId = o.optString("callbackId", null);
            m.responseData = o.optString("responseData", null);
            m.responseId = o.optString("responseId", null);
            m.data = o.optString("data", null);
            list.add(m);
        }
        return list;
    }
}
