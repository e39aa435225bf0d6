/*
 * Wraps a parsed bridge message and keeps its "data" object re-serialized as a JSON string.
 */
package com.wellevia.accountsdk.models;

import org.json.JSONException;
import org.json.JSONObject;

public class DataInfo extends BaseInfo2 {
  public String dataJson;

  public DataInfo(BaseInfo2 info) {
    super(info);
    try {
      readFromJson(info.getJsonObject());
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void readFromJson(JSONObject json) throws JSONException {
    super.readFromJson(json);
    JSONObject jsonData = json.optJSONObject("data");
    // dataJson stays null when "data" is absent or not an object, because optJSONObject returns
    // null in both cases.
    if (null != jsonData) {
      dataJson = jsonData.toString();
    }
  }

  public String getDataJson() {
    return dataJson;
  }
}
