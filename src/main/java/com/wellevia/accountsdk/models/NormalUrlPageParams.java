/*
 * Page parameters for opening an arbitrary URL, with the type set to TYPE_NORMAL_URL by default
 * and changeable through setType. Instances travel through a Parcel by writing url and then type.
 * The Parcel constructor and readFromParcel read them back in that same order.
 */
package com.wellevia.accountsdk.models;

import android.os.Parcel;
import android.os.Parcelable;

public class NormalUrlPageParams implements AccountPageParams {

  public String url;
  public int type;

  public NormalUrlPageParams(String url) {
    this.url = url;
    this.type = TYPE_NORMAL_URL;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setType(int type) {
    this.type = type;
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

  public NormalUrlPageParams(Parcel parcel) {
    this.url = parcel.readString();
    this.type = parcel.readInt();
  }

  /**
   * Creator that Parcelable requires so the platform can rebuild instances, or allocate arrays of
   * them, from a Parcel.
   */
  public static final Parcelable.Creator<NormalUrlPageParams> CREATOR = new Parcelable.Creator<NormalUrlPageParams>() {
    @Override
    public NormalUrlPageParams createFromParcel(Parcel parcel) {
      return new NormalUrlPageParams(parcel);
    }

    @Override
    public NormalUrlPageParams[] newArray(int size) {
      return new NormalUrlPageParams[size];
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
