/*
 * Login-result model that takes a ticket string from the "data" object of a bridge message and
 * writes it back in the same place.
 */
package com.wellevia.accountsdk.models;

import com.wellevia.accountsdk.utils.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketInfo extends BaseInfo2 {
  public String ticket;

  /**
   * Reads from the source's parsed jsonObject because the base copy constructor keeps only the raw
   * string; a JSONException raised here is ignored.
   */
  public TicketInfo(BaseInfo2 info) {
    super(info);
    try {
      readFromJson(info.getJsonObject());
    } catch (JSONException e) {
    }
  }

  public TicketInfo(String json) {
    super(json);
  }

  /**
   * Only the "ticket" key is read; a null jsonData or a missing ticket is logged and leaves ticket
   * unchanged.
   */
  private void readTicket(JSONObject jsonData, String ticket) {
    try {
      if ("ticket".equals(ticket)) {
        this.ticket = jsonData.getString(ticket);
      }
    } catch (Exception e) {
      Logger2.error(e.toString());
    }
  }

  @Override
  public void readFromJson(JSONObject json) throws JSONException {
    super.readFromJson(json);
    JSONObject jsonData = json.optJSONObject("data");
    readTicket(jsonData, "ticket");
  }

  public void setTicket(String ticket) {
    this.ticket = ticket;
  }

  @Override
  public void writeToJson(JSONObject json) throws JSONException {
    super.writeToJson(json);
    JSONObject jsonData = new JSONObject();
    // putOpt omits a null ticket, which produces an empty "data" object.
    jsonData.putOpt("ticket", this.ticket);
    json.putOpt("data", jsonData);
  }

  public String getTicket() {
    return ticket;
  }

  @Override
  public String toString() {
    return "CustomInfo{" +
        "ticket='" + this.ticket + '\'' +
        '}';
  }
}
