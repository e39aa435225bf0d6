/*
 * Controls debug mode for the activity WebView. Debug is allowed only when one of the names from
 * DeviceInfoUtils exactly matches a fixed marker. checkDebugFlag only turns on logging.
 * toggleDebug dismisses the console when debug is already on; otherwise, if allowed, it sets the
 * static flag and config.mDebug, enables WebView remote debugging and logging, shows the console
 * and shows a toast.
 */
package com.wellevia.activity.manager;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;
import android.widget.Toast;

import com.wellevia.activity.ActivityConfig;
import com.wellevia.activity.imagepick.JsBridgeManager;
import com.wellevia.activity.utils.DeviceInfoUtils;
import com.wellevia.activity.utils.LogUtils;

import debug.console.DebugConsole;

import java.util.List;

/**
 * Debug相关逻辑
 *
 */
public class DebugController {

  /**
   * This flag is static and process-wide. It is set only to true, in enableDebug, so after the
   * first enable every later toggle takes the dismiss path.
   */
  public static boolean debugEnabled = false;

  private DebugController() {
  }

  public static DebugController getInstance() {

    return InstanceHolder.getInstance();
  }

  private boolean isDebugAllowed(WebView webView) {
    Context context = webView.getContext().getApplicationContext();
    return hasDebugFlag(context);
  }

  private void enableDebug(WebView webView, ActivityConfig config) {
    if (webView != null && config != null) {
      debugEnabled = true;
      config.mDebug = true;
      // WebView.setWebContentsDebuggingEnabled exists only from API 19 (KITKAT), which is why the
      // call is guarded.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        WebView.setWebContentsDebuggingEnabled(true);
      }
      LogUtils.setDebugEnabled(true);
      // 显示调试控制台
      JsBridgeManager.getInstance().showWebView(webView);
      // 说明日志开启成功
      Toast.makeText(webView.getContext(),
          ActivityResources.getLocalizedString(webView.getContext(), "wp_log_start_success"),
          Toast.LENGTH_LONG).show();
    }
  }

  public void checkDebugFlag(Context context) {
    boolean hasDebugFlag = hasDebugFlag(context);
    if (hasDebugFlag) {
      LogUtils.setDebugEnabled(true);
    }
  }

  /**
   * Compares each name with equals, which is exact and case-sensitive. A null or empty list gives
   * false.
   */
  private boolean hasDebugFlag(Context context) {
    List<String> deviceNames = DeviceInfoUtils.getDeviceNames(context.getApplicationContext());
    if (deviceNames != null && !deviceNames.isEmpty()) {
      for (String item : deviceNames) {
        if ("wpactivitysdkdebugtrue_wellevia".equals(item)) {
          return true;
        }
      }
    }
    return false;
  }

  public void toggleDebug(WebView webView, ActivityConfig config) {
    if (webView != null && config != null) {
      // Both arguments must be non-null; otherwise the toggle does nothing.
      if (debugEnabled) {
        // 踢出控制台
        DebugConsole.getInstance().dismiss();
        config.mDebug = true;
      } else {
        // 如果允许时进行Debug开启
        if (isDebugAllowed(webView)) {
          enableDebug(webView, config);
        }
      }
    }
  }

  public static class InstanceHolder {
    public static final DebugController INSTANCE = new DebugController();

    public static DebugController getInstance() {

      return INSTANCE;
    }
  }
}
