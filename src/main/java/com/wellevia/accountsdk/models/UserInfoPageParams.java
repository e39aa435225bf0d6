/*
 * Page parameters for the user info page: a URL, with the type set to TYPE_USER_INFO by default.
 * The class parcels url and then type, and both the Parcel constructor and readFromParcel read
 * them back in that order. getPageUrl returns the stored URL unchanged.
 */
package com.wellevia.accountsdk.models;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoPageParams implements AccountPageParams {
  public String url;
  public int type;

  public UserInfoPageParams(String url) {
    this.url = url;
    this.type = TYPE_USER_INFO;
  }

  /**
   * Overwrites the default type, and getType reports whatever value was last set here or read from
   * a Parcel.
   */
  public void setType(int type) {
    this.type = type;
  }

  public void setUrl(String url) {
    this.url = url;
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
    parcel.writeString(this.url);
    parcel.writeInt(this.type);
  }

  public UserInfoPageParams(Parcel parcel) {
    this.url = parcel.readString();
    this.type = parcel.readInt();
  }

  /**
   * Creator that Parcelable requires to rebuild instances from a Parcel through the Parcel
   * constructor.
   */
  public static final Parcelable.Creator<UserInfoPageParams> CREATOR = new Parcelable.Creator<UserInfoPageParams>() {
    @Override
    public UserInfoPageParams createFromParcel(Parcel parcel) {
      return new UserInfoPageParams(parcel);
    }

    @Override
    public UserInfoPageParams[] newArray(int size) {
      return new UserInfoPageParams[size];
    }
  };

  @Override
  public String getPageUrl() {
    return getUrl();
  }

  public String getUrl() {
    return url;
  }

  public void readFromParcel(Parcel parcel) {
    url = parcel.readString();
    type = parcel.readInt();
  }

}
