/*
 * Routes JSON messages sent by page JavaScript through this bridge to native handlers or to the
 * game. handleJsMessage hands each message to loadJs, which uses JsonParser to turn it into a
 * BaseInfo subtype and branches on its funcname. The ajax, database, clearCookie, getDeviceInfo
 * and showConsole branches are handed to JsBridgeManager and return early. Every other funcname,
 * including getUserMes, unknown names and the custom, share, safariOpen, close and log branches,
 * ends at the game's OnJsActionListener, whose answer is checked and sent back through the
 * ResponseCallback. The inherited config must be set before any message arrives, and the inherited
 * webView may be null.
 */
package com.wellevia.activity.jsbridge;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.wellevia.activity.imagepick.JsBridgeManager;
import com.wellevia.activity.callback.ResultCallBack;
import com.wellevia.activity.dfga.DfgaManager;
import com.wellevia.activity.manager.ActivityErrors;
import com.wellevia.activity.models.BaseInfo;
import com.wellevia.activity.models.CustomInfo;
import com.wellevia.activity.models.DatabaseInfo;
import com.wellevia.activity.models.ShareInfo;
import com.wellevia.activity.models.JsLogInfo;
import com.wellevia.activity.models.JsonParser;
import com.wellevia.activity.models.OpenOutInfo;
import com.wellevia.activity.models.TestNetInfo;
import com.wellevia.activity.uniwebview.UniWebViewManager;
import com.wellevia.activity.utils.JsonUtils;
import com.wellevia.activity.utils.LogUtils;
import com.wellevia.activity.utils.UrlUtils;

import webview.bridge.core.ResponseCallback;
import debug.console.DebugConsole;

import java.util.HashMap;

/**
 * UniWebView与JS交互的处理类。
 */
public final class UniWebViewBridge extends BaseWebViewBridge {

  @Override
  public String getBridgeName() {
    return "unityweb";
  }

  @Override
  public void handleJsMessage(String message, ResponseCallback callback) {
    loadJs(message, callback);
  }

  private void loadJs(final String message, final ResponseCallback callback) {
    LogUtils.logDebug("UniWebviewBridge handleMessageFromJs data: " + message);
    // Without config there is no listener or signature data to use, so the message is dropped and
    // the callback is never answered.
    if (config == null) {
      LogUtils.logError("config can't be null!!! please invoke ActivitySDK#init first!!!");
      return;
    }

    // 解析JS传过来的JSON数据
    final BaseInfo info = JsonParser.parse(message);
    // info is used here without a null check, so JsonParser.parse is relied on to always return an
    // object.
    LogUtils.logDebug("" + info.toString() + "-" + info.getFuncname());

    // 如果不是getUserMes
    if (!"getUserMes".equals(info.getFuncname())) {
      // 自定义
      if ("custom".equals(info.getFuncname())) {
        // The cast relies on JsonParser returning a CustomInfo for funcname "custom"; any other
        // type would throw ClassCastException here.
        CustomInfo customInfo = (CustomInfo) info;
        // An empty type is answered with error -2 (parameter error), but execution goes on to the
        // webviewClose check and then to the game listener below.
        if (TextUtils.isEmpty(customInfo.getmType())) {
          callback.onResponse(ActivityErrors.getInstance().getErrorJson(-2));
        }
        // 如果是上报
        else if ("report".equals(customInfo.getmType())) {
          // 上报DFGA
          DfgaManager.getInstance().reportCustomizeWebUrl(customInfo.getmEvent(), customInfo.getData());
        }

        // 如果类型为webviewClose，关闭UniWebView
        try {
          // This check is separate from the report branch, so only a message whose type is exactly
          // webviewClose closes the view. Anything thrown while closing is printed and swallowed,
          // and the message still reaches the game listener.
          if ("webviewClose".equals(((CustomInfo) info).getmType())) {
            LogUtils.logDebug("UniWebView webviewClose");
            UniWebViewManager.getInstance().closeUniWebView(webView);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }

      }
      // 分享
      else if ("share".equals(info.getFuncname())) {
        // Share is only validated here and is never carried out natively. It fails with -2 only
        // when all three are missing. For example, a url that isHttpUrl rejects, with an empty img
        // and empty content, gets -2. If any one of them is present, nothing is sent here.
        ShareInfo shareInfo = (ShareInfo) info;
        // 没有有效url，图片和内容也没有，就回调失败
        if (!UrlUtils.isHttpUrl(shareInfo.getUrl())
                && TextUtils.isEmpty(shareInfo.getImg())
                && TextUtils.isEmpty(shareInfo.getContent())) {
          // 不处理分享，调用失败的回调
          callback.onResponse(ActivityErrors.getInstance().getErrorJson(-2));
        }
      }
     // 外部打开
      else if ("safariOpen".equals(info.getFuncname())) {
        // Only a URL accepted by isHttpUrl with type "openOuter" is opened, as an ACTION_VIEW
        // intent. An accepted URL with any other type does nothing here, and a rejected URL gets
        // -2. Either way the message still falls through to the game listener.
        OpenOutInfo openOutInfo = (OpenOutInfo) info;
        String url = openOutInfo.getUrl();
        if (UrlUtils.isHttpUrl(url)) {
          if ("openOuter".equals(openOutInfo.getType())) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // The intent is started from the WebView's context, so nothing is launched when
            // webView is null.
            if (webView != null) {
              webView.getContext()
                  .startActivity(intent);
            }
          }
        } else {
          callback.onResponse(ActivityErrors.getInstance().getErrorJson(-2));
        }
      }
      // 关闭Activity
      else if ("close".equals(info.getFuncname())) {
        // Close order: dismiss the debug console, blank the page, tell the game, then close the
        // UniWebView.
        DebugConsole.getInstance().dismiss();
        LogUtils.logDebug("UniWebviewBridge FUN_CLOSE");
        if (webView != null) {
          LogUtils.logDebug("clear webview");
          // Loading an empty HTML document replaces the current page content, and clearHistory
          // then drops the entries that back navigation could return to.
          webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
          webView.clearHistory();
        }
        // 通知游戏，WebView关闭
        if (this.config.mOnWebCloseListener != null) {
          LogUtils.logDebug("onWebClose");
          this.config.mOnWebCloseListener.onWebClose();
        }
        // 关闭UniWebView
        UniWebViewManager.getInstance()
            .closeUniWebView(webView);
      }
      // 日志
      else if ("log".equals(info.getFuncname())) {
        // The log text and level go to the debug console, tagged with the funcname "log". The
        // message then still reaches the game listener.
        JsLogInfo logInfo = (JsLogInfo) info;
        DebugConsole.getInstance()
            .addLogEntry(logInfo.getLog(), logInfo.getLevel(), info.getFuncname());
      }
      else if ("ajax".equals(info.getFuncname())) {
        TestNetInfo testInfo = (TestNetInfo) info;
        // The signing key is looked up by the signature name sent from JS, so an unknown name
        // gives a null key. mSignatureInfo itself must be non-null here.
        String sign = this.config.mSignatureInfo.get(testInfo.getSignature());
        // 处理jsbridge中的请求
        JsBridgeManager.getInstance().sendRequest(
                sign,
                testInfo,
                this.config.mHeaderInfo,
                this.config.mChannelId,
                this.config.mMediaId,
                callback);
        // Returning skips the game listener; JsBridgeManager answers through the callback itself.
        return;
      } else if ("database".equals(info.getFuncname())) {
        DatabaseInfo dbInfo = (DatabaseInfo) info;
        JsBridgeManager.getInstance().selectCache(dbInfo, callback, webView);
        // Cache lookups are answered by JsBridgeManager, so the game listener is skipped.
        return;
      } else if ("clearCookie".equals(info.getFuncname())) {
        JsBridgeManager.getInstance()
                .clearCookie(info, callback, webView, this.config.mUrl);
        // Cookie clearing uses the configured page URL, and JsBridgeManager answers through the
        // callback.
        return;
      } else if ("getDeviceInfo".equals(info.getFuncname())) {
        JsBridgeManager.getInstance()
                .getHeaderInfo(
                        callback,
                        webView,
                        this.config.mUrl,
                        this.config.mChannelId,
                        this.config.mMediaId);
        // The device and header info reply is built by JsBridgeManager from the configured URL,
        // channel and media ids.
        return;
      }
      // 显示控制台
      else if ("showConsole".equals(info.getFuncname())) {
        JsBridgeManager.getInstance().showWebView(webView);
        // No callback is passed, so this branch sends no response to JS.
        return;
      }
    }

    // 交给游戏的JS动作监听处理
    if (this.config.mOnJsActionListener != null) {
      // The game may answer either as a String (onResult) or as a map (onResultMap), and each path
      // sends exactly one response.
      this.config.mOnJsActionListener.onJsAction(message, new ResultCallBack() {
        @Override
        public void onResult(String result) {
          LogUtils.logInfoWithTag("wp_log_console_wellevia", "UniWebviewBridge onResult String: " + result);
          // Text that is not valid JSON becomes error -2. Valid JSON that fails hasValidResult is
          // first rewritten by normalizeResult and then sent.
          if (JsonUtils.isJsonValid(result)) {
            if (!JsonUtils.hasValidResult(result)) {
              result = JsonUtils.normalizeResult(result);
            }
            callback.onResponse(result);
          } else {
            LogUtils.logDebugWithTag("wp_log_console_wellevia", "UniWebviewBridge onJsAction() result is not valid json String.");
            callback.onResponse(ActivityErrors.getInstance().getErrorJson(-2));
          }
        }

        @Override
        public void onResultMap(HashMap<String, Object> map) {
          // A null or empty map is answered with "{}" rather than an error code.
          if (null != map && map.size() > 0) {
            LogUtils.logInfoWithTag("wp_log_console_wellevia", "UniWebviewBridge onResult HashMap: " + map);
            String resultJsonStr = JsonUtils.mapToJsonString(map);
            callback.onResponse(resultJsonStr);
          } else {
            LogUtils.logDebugWithTag("wp_log_console_wellevia", "UniWebviewBridge onResult HashMap: NULL");
            callback.onResponse("{}");
          }
        }
      });
    } else {
      // When no game listener is registered, the reply is -4 (the game has not implemented the
      // call).
      callback.onResponse(ActivityErrors.getInstance().getErrorJson(-4));
    }
  }
}
