/*
 * Page parameters for the QQ one-click binding page, carrying an app id, an open id and an access
 * token. getPageUrl builds the page address from these three values as query parameters. The
 * fields are parcelled with type written first.
 */
package com.wellevia.accountsdk.models;

import android.os.Parcel;
import android.os.Parcelable;

public class QQPageParams implements Parcelable, AccountPageParams {

  public String appId;
  public String openId;
  public String accessToken;
  public int type;

  public QQPageParams(String appId, String openId, String accessToken) {
    this.type = TYPE_QQ;
    this.appId = appId;
    this.openId = openId;
    this.accessToken = accessToken;
  }

  @Override
  public int getType() {
    return type;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Written in the order type, appId, openId, accessToken, which is the exact order the Parcel
    // constructor reads them back.
    parcel.writeInt(this.type);
    parcel.writeString(this.appId);
    parcel.writeString(this.openId);
    parcel.writeString(this.accessToken);
  }

  public QQPageParams(Parcel parcel) {
    this.type = parcel.readInt();
    this.appId = parcel.readString();
    this.openId = parcel.readString();
    this.accessToken = parcel.readString();
  }

  public static final Parcelable.Creator<QQPageParams> CREATOR = new Parcelable.Creator<QQPageParams>() {
    @Override
    public QQPageParams createFromParcel(Parcel parcel) {
      return new QQPageParams(parcel);
    }

    @Override
    public QQPageParams[] newArray(int size) {
      return new QQPageParams[size];
    }
  };

  @Override
  public String getPageUrl() {
    // Values are appended as-is. For example, appId a1, openId o2 and accessToken t3 give
    // ...?appid=a1&openid=o2&accesstoken=t3, and a null field appears as the text null.
    StringBuilder pageUrlStringBuilder = new StringBuilder();
    pageUrlStringBuilder.append("https://account.example/one_click_bind_qq_account");
    pageUrlStringBuilder.append("?appid=").append(appId).append("&");
    pageUrlStringBuilder.append("openid=").append(openId).append("&");
    pageUrlStringBuilder.append("accesstoken=").append(accessToken);
    return pageUrlStringBuilder.toString();
  }

}
