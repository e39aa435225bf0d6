/*
 * Base model for bridge messages that are keyed by a "funcname" field. The string constructor
 * keeps the raw JSON, parses it, then calls the overridable readFromJson, so a subclass that
 * overrides readFromJson fills its fields during construction. writeToJson and toJsonString go the
 * other way. Parse errors are logged, not thrown.
 */
package com.wellevia.accountsdk.models;

import com.wellevia.accountsdk.utils.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseInfo2 {
  public String funcName;
  public JSONObject jsonObject;
  public String json;

  public BaseInfo2() {
  }

  /**
   * Copies only the raw JSON string, so funcName and jsonObject stay null unless a subclass reads
   * them afterwards.
   */
  public BaseInfo2(BaseInfo2 info) {
    this.json = info.getJson();
  }

  public BaseInfo2(String json) {
    this.json = json;
    try {
      this.jsonObject = new JSONObject(json);
      // If "funcname" is missing, getString throws and the error is logged, but jsonObject is
      // already kept for later reads; malformed JSON leaves jsonObject null.
      this.readFromJson(this.jsonObject);
    } catch (JSONException e) {
      Logger2.error(e.toString());
    }
  }

  public String toJsonString() {
    JSONObject json = new JSONObject();
    try {
      this.writeToJson(json);
    } catch (JSONException e) {
      Logger2.error(e.toString());
    }
    return json.toString();
  }

  public void setFuncName(String funcName) {
    this.funcName = funcName;
  }

  public void readFromJson(JSONObject json) throws JSONException {
    this.funcName = json.getString("funcname");
  }

  public String getJson() {
    return json;
  }

  public void writeToJson(JSONObject json) throws JSONException {
    json.put("funcname", this.funcName);
  }

  public String getFuncName() {
    return funcName;
  }

  public JSONObject getJsonObject() {
    return jsonObject;
  }

  @Override
  public String toString() {
    return "BaseInfo{" +
        "funcname='" + this.funcName + '\'' +
        '}';
  }
}
