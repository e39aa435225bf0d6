/*
 * Parcelable page parameters that expose a numeric type code and the URL of the page to open.
 */
package com.wellevia.accountsdk.models;

import android.os.Parcelable;

public interface AccountPageParams extends Parcelable {
  int TYPE_QQ = 1;
  int TYPE_NORMAL_URL = 2;
  int TYPE_USER_INFO = 3;

  int getType();

  String getPageUrl();
}
