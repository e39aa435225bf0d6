/*
 * Response envelope of an integer code, a message and an optional result object, turned into JSON
 * text by string concatenation.
 */
package com.wellevia.accountsdk.models;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponse {

  public int code;
  public String message;
  public JSONObject result;

  public JsonResponse(int code, String message) {
    this(code, message, null);
  }

  public JsonResponse(int code, String message, Map<String, Object> resultMap) {
    this.code = code;
    this.message = message;

    // Without a map, result stays null and toJsonString leaves out the "result" key.
    if (null == resultMap) {
      return;
    }

    try {
      // Each map entry becomes a top-level key of result; if put throws, the loop stops and result
      // keeps the entries added so far.
      result = new JSONObject();
      for (String key : resultMap.keySet()) {
        result.put(key, resultMap.get(key));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setResult(JSONObject result) {
    this.result = result;
  }

  public String getMessage() {
    return message;
  }

  public JSONObject getResult() {
    return result;
  }

  public String toJsonString() {
    // Example: code 0 with message "ok" and no result gives {"code":0,"message":"ok"}, with the
    // message inserted as-is between the quotes.
    if (null == this.result) {
      return "{\"code\":" + code + ",\"message\":\"" +
          message + "\"}";
    }
    return "{\"code\":" + code + ",\"message\":\"" +
        message + "\",\"result\":" + result.toString()
        + "}";
  }
}
