/*
 * An abstract base for events with string params that, once complete, are either stored locally or
 * sent straight to EventUploadManager. onComplete returns early when reporting is stopped in
 * preferences or when the key cache refuses the event. Events keyed "NetCorrect" go through
 * saveEvent; every other key is uploaded with reportEvent. The source name is the params map as
 * JSON, and the channel is "2".
 */
package com.wellevia.dfga.sdk.event2;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.dfga.sdk.bean.EventFields;
import com.wellevia.dfga.sdk.event.BaseEvent;
import com.wellevia.dfga.sdk.manager.PreferencesManager;
import com.wellevia.dfga.sdk.manager.stats.EventKeyCache;
import com.wellevia.dfga.sdk.network.JsonUtil;
import com.wellevia.dfga.sdk.upload.EventUploadManager;
import com.wellevia.dfga.sdk.utils.Logger2;

import java.util.Map;

public abstract class UploadEvent extends BaseEvent {
  public Map<String, String> params;

  public UploadEvent(Context context, int eventType, String eventName,
      Map<String, String> params, int retryCount) {
    super(context, eventType, eventName, retryCount);
    this.params = params;
  }

  @Override
  public void onComplete(EventFields event) {
    if (PreferencesManager.isStopReporting(context)) {
      Logger2.logError("handleEvent() uploading logx was banned!!!");
      return;
    }
    // Unlike AppEvent and MiitEvent, a refused event is dropped here with no discard counting.
    if (!EventKeyCache.addIfAllowed(event)) {
      return;
    }
    if (TextUtils.equals(event.getEventKey(), "NetCorrect")) {
      saveEvent(event);
    } else {
      EventUploadManager.getInstance().reportEvent(context, event);
    }
  }

  @Override
  public String getSourceName() {
    return JsonUtil.mapToJson(this.params);
  }

  @Override
  public String getChannel() {
    return "2";
  }

}
