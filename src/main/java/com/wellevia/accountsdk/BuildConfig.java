package com.wellevia.accountsdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.wellevia.accountsdk";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = -1;
  public static final String EMPTY = "";
  public static final String VERSION_NAME = "1.6.4.2";
}
