/*
 * Plain holder for a status code, a message and a detail text, with no parsing or serialization of
 * its own; until set, the fields are 0 and null.
 */
package com.wellevia.accountsdk.models;

public class StatusInfo {
  public int code;
  public String message;
  public String detail;

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }

  public void setDetail(String detail) {
    this.detail = detail;
  }

  public String getDetail() {
    return detail;
  }
}
