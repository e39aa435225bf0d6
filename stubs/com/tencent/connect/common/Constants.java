/* Stand-in for the Tencent QQ Open SDK: see com.tencent.tauth.Tencent. */
package com.tencent.connect.common;

public class Constants {
    public static final String KEY_SCOPE = "scope";
    public static final String KEY_RESTORE_LANDSCAPE = "KEY_RESTORE_LANDSCAPE";
}
