/*
 * Singleton that turns the SDK's negative error codes into localized messages and renders them as
 * ResultInfo JSON. initMessages(context) fills the code table once. getErrorJson still returns
 * JSON before that, but with a null message.
 */
package com.wellevia.activity.manager;

import android.content.Context;
import android.util.SparseArray;

import com.wellevia.activity.models.ResultInfo;
import com.wellevia.activity.utils.LogUtils;

/**
 * 异常信息集合类。
 *
 */
public class ActivityErrors {

  /**
   * The field is public and mutable. It stays null until initMessages runs, after which it holds
   * codes -1 to -6.
   */
  public SparseArray<String> messages;

  private ActivityErrors() {
  }

  public static ActivityErrors getInstance() {

    return InstanceHolder.getInstance();
  }

  /**
   * An unknown code makes SparseArray.get return null. For example, getErrorJson(-9) yields JSON
   * with code -9 and a null message.
   */
  public String getErrorJson(int code) {
    String errorMsg = null;
    try {
      if (messages != null) {
        errorMsg = messages.get(code);
      }
    } catch (NullPointerException e) {
      LogUtils.logError(e.getMessage());
    } catch (Exception e) {
      LogUtils.logError(e.getMessage());
    }
    ResultInfo resultInfo = new ResultInfo(code, errorMsg);
    return resultInfo.toJson();
  }

  public void initMessages(Context context) {
    // The null check turns later calls into no-ops, so the strings stay in the language of the
    // first context passed in.
    if (messages == null) {
      messages = new SparseArray<>();
      // 没有方法返回
      messages.put(-1, ActivityResources.getLocalizedString(context, "wp_act_error_function_not_exist"));
      // 参数错误
      messages.put(-2, ActivityResources.getLocalizedString(context, "wp_act_error_param"));
      // 网络错误
      messages.put(-3, ActivityResources.getLocalizedString(context, "wp_act_error_net"));
      // 游戏没有注册无法调用对应的方法
      messages.put(-4, ActivityResources.getLocalizedString(context, "wp_act_error_app_not_implement"));
      // 返回，意味着是用户主动退出
      messages.put(-5, ActivityResources.getLocalizedString(context, "wp_act_error_cancel"));
      // 没有权限
      messages.put(-6, ActivityResources.getLocalizedString(context, "wp_act_error_no_permission"));
    }
  }

  public static class InstanceHolder {
    /**
     * This is the holder idiom: the nested class is only initialized on first access, which makes
     * creation lazy and thread-safe under JVM class initialization.
     */
    public static final ActivityErrors INSTANCE = new ActivityErrors();

    public static ActivityErrors getInstance() {

      return INSTANCE;
    }
  }

}
