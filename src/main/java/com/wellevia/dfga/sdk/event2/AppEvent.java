/*
 * Builds an analytics event for one module, turns device, user and property data into a JSON
 * payload, and uploads the finished record. Callers set it up through the nested Builder.
 * completeEvent2 first checks that the module has a config. buildEvent then stamps the current
 * time, resolveTaskInfo assembles the payload, and onComplete uploads it. For the
 * "$AppSDKTraceEvent" key, stored trace events are read from the database, trimmed to a size
 * limit, attached to the payload and deleted after a successful upload. The traceEvents field
 * carries that list from the build step to onComplete, so buildEvent must run first.
 */
package com.wellevia.dfga.sdk.event2;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.dfga.sdk.bean.DeviceInfo;
import com.wellevia.dfga.sdk.bean.EventFields;
import com.wellevia.dfga.sdk.bean.TraceEvent;
import com.wellevia.dfga.sdk.db.DbManager;
import com.wellevia.dfga.sdk.db.app.RecordDao;
import com.wellevia.dfga.sdk.event.ThirdLoginEvent;
import com.wellevia.dfga.sdk.manager.ActionScheduler;
import com.wellevia.dfga.sdk.manager.ConfigRegistry;
import com.wellevia.dfga.sdk.manager.DeviceInfoManager;
import com.wellevia.dfga.sdk.manager.PreferencesManager;
import com.wellevia.dfga.sdk.manager.UserPropertyManager;
import com.wellevia.dfga.sdk.manager.stats.DiscardedKeyStore;
import com.wellevia.dfga.sdk.manager.stats.EventKeyCache;
import com.wellevia.dfga.sdk.manager.stats.GeneratedKeyStore;
import com.wellevia.dfga.sdk.network.JsonUtil;
import com.wellevia.dfga.sdk.service.EventDbAction;
import com.wellevia.dfga.sdk.upload.EventUploadManager;
import com.wellevia.dfga.sdk.utils.AppEventKey;
import com.wellevia.dfga.sdk.utils.HashUtil;
import com.wellevia.dfga.sdk.utils.ListUtils;
import com.wellevia.dfga.sdk.utils.Logger2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AppEvent extends ThirdLoginEvent {
  public final Map<String, Object> properties;
  public String moduleName;
  /**
   * Set only while building a "$AppSDKTraceEvent" payload and null otherwise; onComplete reads it
   * to decide whether to upload and which stored rows to delete.
   */
  public List<TraceEvent> traceEvents = null;
  /**
   * Assigned at the start of buildEvent; the client time, the shifted event time and the event id
   * hash all read it.
   */
  public long timestamp;

  private AppEvent(Builder builder) {
    super(
        Builder.getContext(builder),
        Builder.getEventType(builder),
        Builder.getEventName(builder),
        Builder.getRetryCount(builder),
        Builder.getPriority(builder));
    // A null builder map becomes an empty HashMap, so copyNonEmptyProperties can iterate and
    // remove without a null check; a non-null map is kept by reference, so the caller's map is the
    // one later modified.
    this.properties =
        Builder.getProperties(builder) == null ? new HashMap<>() : Builder.getProperties(builder);
    this.moduleName = Builder.getModuleName(builder);
  }

  @Override
  public String buildRequestBody(int bodyType) {
    return null;
  }

  /**
   * MD5 of device id, project name, timestamp, event key and a random UUID joined as one string;
   * the UUID gives two events with the same key built in the same millisecond different ids.
   */
  private String generateEventId(DeviceInfo deviceInfo) {
    return HashUtil.md5(
        deviceInfo.getNewDeviceId()
            + PreferencesManager.getProjectName(context)
            + timestamp
            + eventKey
            + UUID.randomUUID().toString());
  }

  @Override
  public EventFields buildEvent() {
    // Must come before the builder chain, because setEventData calls resolveTaskInfo, which reads
    // timestamp for clientTime, time and the id.
    timestamp = System.currentTimeMillis();
    EventFields appEvent =
        new com.wellevia.dfga.sdk.bean.AppEvent()
            .setDeviceId(com.wellevia.dfga.sdk.utils.DeviceInfo.getDeviceUuid(this.context))
            .setEventData(resolveTaskInfo())
            .setEventKey(eventKey)
            .setTimestamp(String.valueOf(timestamp))
            .setEventUrl(getDefaultUrl())
            .setPriority(priority)
            .setProjectName(moduleName)
            .setSourceType(String.valueOf(mode));
    return appEvent;
  }

  /**
   * Top-level fields cover device, both times, the id, key, project, login id and third-party
   * login info; all event properties go into one nested map under AppEventKey.properties.
   */
  private String resolveTaskInfo() {
    Map<String, Object> log = new HashMap<>();
    DeviceInfo deviceInfo = DeviceInfoManager.getInstance().getDeviceInfo2(context);
    log.put(AppEventKey.deviceId, deviceInfo.getNewDeviceId());
    // The client time shifted by the delta stored in PreferencesManager; for example, a timestamp
    // of 1000 with a delta of 250 gives "1250" while clientTime stays "1000".
    log.put(AppEventKey.time, String.valueOf(getEventTime()));
    log.put(AppEventKey.clientTime, String.valueOf(timestamp));
    log.put(AppEventKey.md5, generateEventId(deviceInfo));
    log.put(AppEventKey.event, eventKey);
    log.put(AppEventKey.project, moduleName);
    log.put("$login_id", UserPropertyManager.getInstance().getCurrentUserId(moduleName));
    addThirdLoginInfo(moduleName, log);
    log.put(AppEventKey.type, "sdkerror");

    Map<String, Object> props = new HashMap<>();
    if ("$AppSDKTraceEvent".equals(eventKey)) {
      traceEvents = queryTraceEvents();
      traceEvents = trimToSizeLimit(traceEvents);
      props.put(AppEventKey.eventsGenerated, traceEvents);
    }
    // Merge order sets precedence: super properties, then user properties, then the event's own
    // non-empty properties. Each later put overwrites earlier keys, so an event property beats a
    // user property of the same name.
    addUserAndSuperProperties(props);

    copyNonEmptyProperties(props, properties);

    log.put(AppEventKey.properties, props);
    return JsonUtil.toJson2(log);
  }

  /**
   * Re-serializes the list on each pass and cuts five entries from the end until the JSON is at
   * most 65536 bytes; for example, 23 events become 18, then 13. The result is a subList view
   * backed by the input list.
   */
  public static List<TraceEvent> trimToSizeLimit(List<TraceEvent> traceEvents) {
    int maxBytes = 65536;
    while (JsonUtil.toJson2(traceEvents).getBytes().length > maxBytes) {
      traceEvents = traceEvents.subList(0, Math.max(0, traceEvents.size() - 5));
    }
    return traceEvents;
  }

  public static void checkRequiredProperties(String flag, Map<String, Object> props) {
    // The values are only looked up; a missing one is not reported.
    if (TextUtils.isEmpty(String.valueOf(props.get("$os")))) {
    }
    if (TextUtils.isEmpty(String.valueOf(props.get("$os_version")))) {
    }
    if (TextUtils.isEmpty(String.valueOf(props.get("$screen_height")))) {
    }
    if (TextUtils.isEmpty(String.valueOf(props.get("$screen_width")))) {
    }
    if (TextUtils.isEmpty(String.valueOf(props.get("$is_wifi")))) {
    }
    if (TextUtils.isEmpty(String.valueOf(props.get("$network_carrier_code")))) {
    }
    if (TextUtils.isEmpty(String.valueOf(props.get("$network_type")))) {
    }
    if (TextUtils.isEmpty(String.valueOf(props.get("$lib")))) {
    }
    if (TextUtils.isEmpty(String.valueOf(props.get("$lib_version")))) {
    }
    if (TextUtils.isEmpty(String.valueOf(props.get("$device_name")))) {
    }
    if (TextUtils.isEmpty(String.valueOf(props.get("$device_brand")))) {
    }
    if (TextUtils.isEmpty(String.valueOf(props.get("$device_model")))) {
    }
  }

  /**
   * Reads up to RecordDao.defaultLimit stored trace events for this module.
   */
  private List<TraceEvent> queryTraceEvents() {
    return DbManager.getInstance()
        .queryEventsByType(context, moduleName, RecordDao.defaultLimit);
  }

  private long getEventTime() {
    return timestamp + PreferencesManager.getDeltaTime(context);
  }

  /**
   * Super properties are added first and user properties second, so a user property overwrites a
   * super property with the same key.
   */
  private void addUserAndSuperProperties(Map<String, Object> props) {
    props.putAll(UserPropertyManager.getInstance().getSuperProperties(moduleName));
    checkRequiredProperties(
        "superProperties", UserPropertyManager.getInstance().getSuperProperties(moduleName));
    props.putAll(UserPropertyManager.getInstance().getUserProperties(moduleName));
    checkRequiredProperties(
        "userProperties", UserPropertyManager.getInstance().getUserProperties(moduleName));
  }

  private void copyNonEmptyProperties(Map<String, Object> resultProps, Map<String, Object> source) {
    // Removed from the source map itself, so the marker never reaches the payload and is also gone
    // from the caller's map and from getSourceName.
    source.remove(AppEventKey.isFromH5Event);
    for (Map.Entry<String, Object> entry : source.entrySet()) {
      String valueStr = String.valueOf(entry.getValue());
      // String.valueOf turns a null value into "null", which is not empty, so null values are
      // kept; only values whose string form is "" are skipped.
      if (!TextUtils.isEmpty(valueStr)) {
        resultProps.put(entry.getKey(), entry.getValue());
      }
    }
  }

  @Override
  public void onComplete(EventFields event) {
    // A refused event only increments the discard counter for its key; processing continues and
    // the event is still uploaded.
    if (!EventKeyCache.addIfAllowed(event)) {
      DiscardedKeyStore.incrementCount(context, event.getKey());
    }
    // A trace event whose build found no stored trace events is dropped without an upload.
    if ("$AppSDKTraceEvent".equals(event.getEventKey())
        && ListUtils.isEmpty(traceEvents)) {
      return;
    }
    boolean uploadSuccess =
            EventUploadManager.getInstance().uploadSdkErrorEvent(context, event);
    if ("$AppSDKTraceEvent".equals(event.getEventKey())) {
      // After every trace upload attempt, another is scheduled 60 * 1000 ms later; rows are
      // deleted only on success, so a failed batch is read again on the next run.
      ActionScheduler.schedule(EventDbAction.UPLOAD_APP_TRACE_EVENT, 60 * 1000);
      if (uploadSuccess == true) {
        DbManager.getInstance().deleteAppEvents(context, traceEvents);
      }
    }
    Logger2.debugWithTag("tag_request", "AppSDKErrorEvent#handleEvent() event: " + event);
  }

  @Override
  public EventFields completeEvent2() {
    // Returns null without building anything for a module never registered in ConfigRegistry.
    if (!ConfigRegistry.getInstance().hasConfig(moduleName)) {
      Logger2.logError("never inited module = " + moduleName + " eventKey = " + eventKey);
      return null;
    }
    EventFields appEvent = null;
    // An empty eventKey leaves appEvent null: onComplete is skipped, but the mode check below
    // still runs.
    if (!TextUtils.isEmpty(eventKey)) {
      appEvent = buildEvent();
    }
    Logger2.debugWithTag("tag_request", "completeEvent() generated this: " + this);

    if (mode == 0) {
      GeneratedKeyStore.markGeneratedEvent(context);
    }

    // Measures the UTF form of the event data JSON; above 100 * 1024 = 102400 bytes the event is
    // returned before onComplete, so it is neither uploaded nor passed to the key cache.
    int bytesLength =
        appEvent == null
            ? 0
            : ((com.wellevia.dfga.sdk.bean.AppEvent) appEvent).getEventData().getBytes().length;
    int MB100 = 100 * 1024;
    if (bytesLength > MB100) {
      // The error record is built but not sent anywhere.
      Map<String, Object> event = new HashMap<>();
      event.put(
          AppEventKey.errorData,
          String.format("【%s】 data size is too big: %s Bytes", eventKey, bytesLength));
      return appEvent;
    }
    if (appEvent != null) {
      onComplete(appEvent);
    }
    return appEvent;
  }

  @Override
  public String getSourceName() {
    return properties.toString();
  }

  @Override
  public String getChannel() {
    return "1";
  }

  /**
   * Mutable builder whose priority defaults to 1 and whose other fields keep Java defaults; the
   * private AppEvent constructor reads it through the static getters.
   */
  public static class Builder {
    public Context context;
    public int eventType;
    public String eventName;
    public Map<String, Object> properties;
    public String moduleName;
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

    public static Map getProperties(Builder builder) {
      return builder.properties;
    }

    public static String getModuleName(Builder builder) {
      return builder.moduleName;
    }

    public Builder setEventType(int eventType) {
      this.eventType = eventType;
      return this;
    }

    public Builder setContext(Context context) {
      this.context = context;
      return this;
    }

    public Builder setEventName(String eventName) {
      this.eventName = eventName;
      return this;
    }

    public Builder setProperties(Map<String, Object> properties) {
      this.properties = properties;
      return this;
    }

    public AppEvent build() {
      return new AppEvent(this);
    }

    public Builder setRetryCount(int retryCount) {
      this.retryCount = retryCount;
      return this;
    }

    public Builder setModuleName(String moduleName) {
      this.moduleName = moduleName;
      return this;
    }

    public Builder setPriority(int priority) {
      this.priority = priority;
      return this;
    }
  }
}
