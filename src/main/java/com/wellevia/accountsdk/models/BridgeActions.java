/*
 * String constants for the funcname values exchanged over the bridge, plus helpers that turn a
 * response string into a model. parseResponse parses once into BaseInfo2 and upgrades the result
 * to TicketInfo only for login results; any other funcname comes back as the base object.
 */
package com.wellevia.accountsdk.models;

public class BridgeActions {
  public static final String CLOSE = "close";
  public static final String GO_BACK = "go_back";

  public static final String SDK_VERSION = "sdk_version";
  public static final String GET_THIRD_OAUTH_CONFIG = "get_third_oauth_config";
  public static final String GET_MOBILE = "get_mobile";
  public static final String PUT_MOBILE = "put_mobile";
  public static final String LOGOUT = "logout";
  public static final String LOGIN_RESULT = "login_result";
  public static final String WEIXIN_LOGIN = "weixin_login";
  public static final String QQ_LOGIN = "qq_login";

  public static final String IS_SUPPORT_QQ = "is_support_qq";
  public static final String IS_INSTALLED_QQ = "is_installed_qq";
  public static final String IS_SUPPORT_WEIXIN = "is_support_weixin";
  public static final String IS_INSTALLED_WEIXIN = "is_installed_weixin";
  public static final String ACCESS_TOKEN = "access_token";
  public static final String BIND_WECHAT = "bind_wechat";
  public static final String UPLOAD_EVENT = "upload_event";
  public static final String OPEN_ID = "open_id";
  public static final String CODE = "code";

  public static final String BIND_QQ = "bind_qq";

  /**
   * Example: {"funcname":"login_result","data":{"ticket":"t"}} returns a TicketInfo whose ticket
   * is "t", while unparseable JSON yields a BaseInfo2 with a null funcName.
   */
  public static BaseInfo2 parseResponse(String response) {
    BaseInfo2 info = new BaseInfo2(response);
    if (matchesFuncName(info, LOGIN_RESULT)) {
      return new TicketInfo(info);
    }
    return info;
  }

  /**
   * Stops at the first name equal to the info's funcName; it returns false when no names are given
   * or funcName is null.
   */
  public static boolean matchesFuncName(BaseInfo2 info, String... funcNames) {
    boolean b = false;
    for (String funcName : funcNames) {
      b = funcName.equals(info.getFuncName());
      if (b) {
        break;
      }
    }
    return b;
  }
}
