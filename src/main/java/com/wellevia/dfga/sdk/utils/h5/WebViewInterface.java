/*
 * Receives JSON messages that page scripts post through the WebView bridge and, for the "track"
 * type, hands the event to the event router. The message's "type" and "data" fields are read
 * separately, and "data" is parsed into H5EventData. The event's string map is marked as coming
 * from H5, checked, then tracked under its "$project" if that project is configured. Otherwise it
 * is reported as an invalid-project event.
 */
package com.wellevia.dfga.sdk.utils.h5;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.wellevia.dfga.sdk.event2.EventRouter;
import com.wellevia.dfga.sdk.bean.H5EventData;
import com.wellevia.dfga.sdk.manager.ConfigRegistry;
import com.wellevia.dfga.sdk.manager.PreferencesManager;
import com.wellevia.dfga.sdk.network.JsonUtil;
import com.wellevia.dfga.sdk.utils.APIErrorCode;
import com.wellevia.dfga.sdk.utils.AppContextHolder;
import com.wellevia.dfga.sdk.utils.AppEventKey;
import com.wellevia.dfga.sdk.utils.EventSender;
import com.wellevia.dfga.sdk.utils.IProguard;
import com.wellevia.dfga.sdk.utils.Logger2;
import com.wellevia.dfga.sdk.utils.MapConverter;
import com.wellevia.dfga.sdk.utils.StringUtils2;
import com.google.gson.reflect.TypeToken;

public class WebViewInterface implements IProguard {
  /**
   * The WebView calls this on its JavaScript bridge thread, not the main thread, so everything
   * reached from here runs off the UI thread.
   */
  @JavascriptInterface
  public void postMessage(String message) {
    if (TextUtils.isEmpty(message)) {
      Logger2.logDebug("Empty message!");
      return;
    }
    Logger2.logDebug("message:" + message);
    String messageType = JsonUtil.getJsonString(message, "type");
    String dataJson = JsonUtil.getJsonString(message, "data");
    if (TextUtils.isEmpty(messageType)) {
      Logger2.debugWithTag("Empty messageType:", messageType);
      return;
    }

    H5EventData eventData =
        JsonUtil.fromJsonType(dataJson, new TypeToken<H5EventData>() {});
    switch (messageType) {
      case "track":
        // A null parse result, from missing or malformed data, drops the message without logging.
        if (eventData != null) {
          eventData.getData().put(AppEventKey.isFromH5Event, String.valueOf(true));
          // A non-OK check result is only logged; the event is still tracked below.
          int trackEventCode = EventSender.checkEvent(eventData.getData().get("$project"), messageType, eventData.getData());
          if (APIErrorCode.API_OK != trackEventCode) {
            Logger2.logError("invalid key and parameters!: " + trackEventCode);
          }
          String project = eventData.getData().get("$project");
          // The event is tracked under its own project only when the name is non-empty and has a
          // registered config; e.g. {"$project":"shop"} with no "shop" config falls to the else
          // branch.
          if (!StringUtils2.isEmpty(project) && ConfigRegistry.getInstance().hasConfig(project)) {
            EventRouter.getInstance()
                .trackEventWithPriority(
                    project,
                    messageType,
                    MapConverter.stringMapToObjects(eventData.getData()),
                    eventData.getPriorityCode());
          } else {
            // The rejected name, which may be null, is kept in the payload before the fallback
            // event is sent.
            eventData.getData().put("$invalid_project_name", project);
            if (StringUtils2.isEmpty(project)) {
              // Only an empty name falls back to the stored project name; a non-empty but
              // unconfigured name is reused as is.
              project = PreferencesManager.getProjectName(AppContextHolder.getContext());
            }
            EventRouter.getInstance()
                .trackEvent(
                    project,
                    "$AppSDKInvalidProject",
                    MapConverter.stringMapToObjects(eventData.getData()));
          }
        }
        break;
      default:
        // Not implement!
        break;
    }
  }
}
