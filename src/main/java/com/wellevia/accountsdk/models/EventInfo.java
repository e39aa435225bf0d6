/*
 * Event message model holding an event name and a properties object, both read from and written to
 * the "data" object of a bridge message. Reading goes through readField, which catches and logs
 * each field's failure, so a missing event does not stop properties from being read.
 * getPropertyMap flattens the properties into strings.
 */
package com.wellevia.accountsdk.models;

import com.wellevia.accountsdk.utils.Logger2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventInfo extends BaseInfo2 {
  public String event;
  public JSONObject properties;

  public EventInfo(BaseInfo2 info) {
    super(info);
    try {
      readFromJson(info.getJsonObject());
    } catch (JSONException e) {
    }
  }

  public EventInfo(String json) {
    super(json);
  }

  /**
   * A null jsonData or a missing or mistyped field throws here; the exception is caught and
   * logged, and the field keeps its previous value.
   */
  private void readField(JSONObject jsonData, String field) {
    try {
      if ("event".equals(field)) {
        this.event = jsonData.getString(field);
      }
      if ("properties".equals(field)) {
        this.properties = jsonData.getJSONObject(field);
      }
    } catch (Exception e) {
      Logger2.error(e.toString());
    }
  }

  @Override
  public void readFromJson(JSONObject json) throws JSONException {
    super.readFromJson(json);
    JSONObject jsonData = json.optJSONObject("data");
    readField(jsonData, "event");
    readField(jsonData, "properties");
  }

  public void setEvent(String event) {
    this.event = event;
  }

  @Override
  public void writeToJson(JSONObject json) throws JSONException {
    super.writeToJson(json);
    JSONObject jsonData = new JSONObject();
    // putOpt skips null values, so an unset event or properties is left out of "data" rather than
    // written as null.
    jsonData.putOpt("event", this.event);
    jsonData.putOpt("properties", this.properties);
    json.putOpt("data", jsonData);
  }

  public void setProperties(JSONObject properties) {
    this.properties = properties;
  }

  public String getEvent() {
    return event;
  }

  public JSONObject getProperties() {
    return properties;
  }

  /**
   * Returns an empty map when properties is null; any key whose getString throws is left out after
   * its stack trace is printed.
   */
  public Map<String, String> getPropertyMap() {
    Map<String, String> result = new HashMap<>();
    if (null == properties) {
      return result;
    }
    for (Iterator<String> iterator = properties.keys(); iterator.hasNext(); ) {
      String key = iterator.next();
      try {
        result.put(key, properties.getString(key));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return result;
  }

  @Override
  public String toString() {
    return "CustomInfo{" +
        "event='" + this.event + '\'' +
        '}';
  }
}
