/*
 * An event carrying a string parameter map; EventRouter.sendRequest fills it. The event adds a
 * device error code to its parameters and stores itself with saveEvent when complete. Since the
 * constructor is private, instances come only from the nested Builder. The source name is the
 * params map as JSON, and the channel is "1".
 */
package com.wellevia.dfga.sdk.event2;

import android.content.Context;

import com.wellevia.dfga.sdk.bean.EventFields;
import com.wellevia.dfga.sdk.event.BaseEvent;
import com.wellevia.dfga.sdk.manager.stats.DiscardedKeyStore;
import com.wellevia.dfga.sdk.manager.stats.EventKeyCache;
import com.wellevia.dfga.sdk.network.JsonUtil;
import com.wellevia.framework.base.device.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

public final class MiitEvent extends BaseEvent {
  public Map<String, String> params;

  private MiitEvent(Builder builder) {
    super(
        Builder.getContext(builder),
        Builder.getEventType(builder),
        Builder.getEventName(builder),
        Builder.getRetryCount(builder),
        Builder.getPriority(builder));
    // Null params become a new map; otherwise the caller's map is used directly and receives the
    // entry added below.
    this.params =
        Builder.getParams(builder) == null ? new HashMap<String, String>() : Builder.getParams(builder);
    // Every event name except "getemn" gets a "miitErrorCode" entry from DeviceUtils; for that
    // name, params stay as given.
    if(!"getemn".equals(Builder.getEventName(builder))){
      params.put("miitErrorCode", DeviceUtils.getCoreMiitErrorCode(Builder.getContext(builder)));
    }
  }

  @Override
  public String buildRequestBody(int bodyType) {
    return null;
  }

  @Override
  public void onComplete(EventFields event) {
    // A refused event only increments the discard counter for its key; it is still saved.
    if (!EventKeyCache.addIfAllowed(event)) {
      DiscardedKeyStore.incrementCount(context, event.getKey());
    }
    saveEvent(event);
  }

  @Override
  public String getSourceName() {
    return JsonUtil.mapToJson(params);
  }

  @Override
  public String getChannel() {
    return "1";
  }

  /**
   * Priority defaults to 1 when setPriority is not called; the other fields keep Java defaults.
   */
  public static class Builder {
    public Context context;
    public int eventType;
    public String eventName;
    public Map<String, String> params;
    public int retryCount;
    public int priority = 1;

    public static Context getContext(Builder builder) {
      return builder.context;
    }

    public static int getEventType(Builder builder) {
      return builder.eventType;
    }

    public static String getEventName(Builder builder) {
      return builder.eventName;
    }

    public static int getRetryCount(Builder builder) {
      return builder.retryCount;
    }

    public static int getPriority(Builder builder) {
      return builder.priority;
    }

    public static Map getParams(Builder builder) {
      return builder.params;
    }

    public Builder setContext(Context context) {
      this.context = context;
      return this;
    }

    public Builder setEventType(int eventType) {
      this.eventType = eventType;
      return this;
    }

    public Builder setEventName(String eventName) {
      this.eventName = eventName;
      return this;
    }

    public Builder setParams(Map<String, String> params) {
      this.params = params;
      return this;
    }

    public MiitEvent build() {
      return new MiitEvent(this);
    }

    public Builder setRetryCount(int retryCount) {
      this.retryCount = retryCount;
      return this;
    }

    public Builder setPriority(int priority) {
      this.priority = priority;
      return this;
    }
  }
}
