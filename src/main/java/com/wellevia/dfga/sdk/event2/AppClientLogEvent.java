/*
 * Turns a caller's event name and property map into a stored AppEvent. EventBuilder gathers the
 * inputs and the private constructor copies them. completeEvent2 drives the rest: buildEvent
 * stamps eventTime and calls resolveTaskInfo, which reads that time, merges property maps and
 * serializes the body. The result is then size-checked and either reported as invalid or passed to
 * onComplete, which calls saveEvent. Because the time and md5 are derived from eventTime,
 * buildEvent must set it before the JSON is built.
 */
package com.wellevia.dfga.sdk.event2;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.dfga.sdk.bean.AppEvent;
import com.wellevia.dfga.sdk.bean.DeviceInfo;
import com.wellevia.dfga.sdk.bean.EventFields;
import com.wellevia.dfga.sdk.db.DbManager;
import com.wellevia.dfga.sdk.event.ThirdLoginEvent;
import com.wellevia.dfga.sdk.manager.ConfigRegistry;
import com.wellevia.dfga.sdk.manager.DeviceInfoManager;
import com.wellevia.dfga.sdk.manager.PreferencesManager;
import com.wellevia.dfga.sdk.manager.UserPropertyManager;
import com.wellevia.dfga.sdk.manager.stats.DiscardedKeyStore;
import com.wellevia.dfga.sdk.manager.stats.EventKeyCache;
import com.wellevia.dfga.sdk.manager.stats.GeneratedKeyStore;
import com.wellevia.dfga.sdk.network.JsonUtil;
import com.wellevia.dfga.sdk.utils.AppEventKey;
import com.wellevia.dfga.sdk.utils.EventWrapper;
import com.wellevia.dfga.sdk.utils.HashUtil;
import com.wellevia.dfga.sdk.utils.Logger2;
import com.wellevia.dfga.sdk.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Business event sent by the SDK app, with auto-augmented properties.
 *
 * High-level flow:
 *   1. {@link #completeEvent2()} — checks that the project was initialised,
 *      builds the {@link AppEvent}, rejects oversized payloads and saves it.
 *   2. {@link #buildEvent()} — assembles properties from UserPropertyManager
 *      superProperty + userProperty + the caller's `eventInfo`, stamps
 *      deviceId / time / md5 / project, then JSON-serializes.
 *   3. {@link #saveEvent(EventFields)} — writes the AppEvent to
 *      {@link DbManager#insertEvent} and, on success, a companion row
 *      (via {@link EventWrapper#wrap}) to insertAppEvent.
 *
 * The md5 is `MD5(deviceId + project + ts + eventKey + UUID)`, so it is
 * unique per event.
 */
public final class AppClientLogEvent extends ThirdLoginEvent {
    /**
     * Never null after construction. It is the same map object the builder was given, so the
     * isFromH5Event removal in mergeProperties also changes the caller's map.
     */
    public Map<String, Object> eventInfo;
    public String projectName;
    /**
     * Zero until buildEvent runs. The same millisecond value then feeds the formatted time,
     * clientTime, the md5 and the AppEvent timestamp.
     */
    public long eventTime;

    private AppClientLogEvent(EventBuilder builder) {
        super(EventBuilder.getContext(builder), EventBuilder.getEventType(builder),
                EventBuilder.getEventName(builder), EventBuilder.getSendMode(builder),
                EventBuilder.getPlatform(builder));
        // A null map becomes an empty HashMap, so mergeProperties and getSourceName can use it
        // without null checks.
        this.eventInfo = EventBuilder.getEventInfo(builder) == null ? new HashMap() : EventBuilder.getEventInfo(builder);
        this.projectName = EventBuilder.getProjectName(builder);
    }

    private String generateEventId(DeviceInfo deviceInfo) {
        // The project part comes from PreferencesManager, not this.projectName. The random UUID
        // makes two calls differ even with the same time and key.
        return HashUtil.md5(String.valueOf(deviceInfo.getNewDeviceId()) + PreferencesManager.getProjectName(this.context) + String.valueOf(this.eventTime) + this.eventKey + UUID.randomUUID().toString());
    }

    /**
     * userProperties are put after superProperties, so a key present in both ends up with the user
     * value. Each getter is called twice: once to merge and once to check.
     */
    private void addDefaultProperties(Map<String, Object> map) {
        map.putAll(UserPropertyManager.getInstance().getSuperProperties(this.projectName));
        checkRequiredProperties("superProperties", UserPropertyManager.getInstance().getSuperProperties(this.projectName));
        map.putAll(UserPropertyManager.getInstance().getUserProperties(this.projectName));
        checkRequiredProperties("userProperties", UserPropertyManager.getInstance().getUserProperties(this.projectName));
    }

    /**
     * Used only for H5 entries. A non-reserved key is taken if it is absent from map or its value
     * is non-empty. A reserved key is taken only when map already holds a value whose string form
     * is empty. An absent reserved key gives map.get null, String.valueOf turns that into "null",
     * and the entry is skipped.
     */
    private boolean shouldMergeEntry(Map<String, Object> map, Map.Entry<String, Object> entry) {
        if (!AppEventKey.reservedKeySet.contains(entry.getKey())) {
            return map.containsKey(entry.getKey()) && !TextUtils.isEmpty(String.valueOf(entry.getValue())) || !map.containsKey(entry.getKey());
        }
        if (TextUtils.isEmpty(String.valueOf(map.get(entry.getKey())))) {
            return true;
        }
        return false;
    }

    /**
     * For non-H5 events, every entry whose String.valueOf is non-empty overwrites map. A null
     * value becomes "null", so it is still copied, while "" is dropped. H5 events go through
     * shouldMergeEntry instead.
     */
    private void mergeProperties(Map<String, Object> map, Map<String, Object> map2) {
        boolean containsKey = map2.containsKey(AppEventKey.isFromH5Event);
        map2.remove(AppEventKey.isFromH5Event);
        for (Map.Entry<String, Object> entry : map2.entrySet()) {
            if (!containsKey) {
                if (!TextUtils.isEmpty(String.valueOf(entry.getValue()))) {
                    map.put(entry.getKey(), entry.getValue());
                }
            } else if (shouldMergeEntry(map, entry)) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Builds the JSON-serialized body for the event.
     *
     * Property assembly order:
     *   1. superProperty
     *   2. userProperty
     *   3. caller's `eventInfo` (set via builder)
     *
     * The top level also carries deviceId, times, md5, event, project,
     * `$login_id` and the third-party login info from
     * {@link ThirdLoginEvent#addThirdLoginInfo}.
     *
     * user_set / user_add events get the type "userinfo" and no super/user
     * properties; every other event gets the type "track".
     */
    private String resolveTaskInfo() {
        Map<String, Object> hashMap = new HashMap();
        DeviceInfo deviceInfo = DeviceInfoManager.getInstance().getDeviceInfo2(this.context);
        hashMap.put(AppEventKey.deviceId, deviceInfo.getNewDeviceId());
        // Formatted time for display; clientTime on the next line keeps the raw milliseconds.
        hashMap.put(AppEventKey.time, String.valueOf(TimeUtils.formatTime(this.context, this.eventTime)));
        hashMap.put(AppEventKey.clientTime, String.valueOf(this.eventTime));
        hashMap.put(AppEventKey.md5, generateEventId(deviceInfo));
        hashMap.put(AppEventKey.event, this.eventKey);
        hashMap.put(AppEventKey.project, this.projectName);
        hashMap.put("$login_id", UserPropertyManager.getInstance().getCurrentUserId(this.projectName));
        addThirdLoginInfo(this.projectName, hashMap);
        Map<String, Object> hashMap2 = new HashMap();
        String str2 = this.eventKey;
        // completeEvent2 calls buildEvent only with a non-empty eventKey. A string switch on null
        // would throw NullPointerException.
        switch (str2) {
            case "user_add":
            case "user_set":
                hashMap.put(AppEventKey.type, "userinfo");
                break;
            default:
                hashMap.put(AppEventKey.type, "track");
                // Defaults go into hashMap2 first, so caller properties merged afterwards can
                // override them under the merge rules. For userinfo events hashMap2 starts empty
                // and holds only caller properties.
                addDefaultProperties(hashMap2);
                break;
        }
        mergeProperties(hashMap2, this.eventInfo);
        hashMap.put(AppEventKey.properties, hashMap2);
        return JsonUtil.toJson(hashMap);
    }

    @Override
    public EventFields completeEvent2() {
        EventFields buildEvent = null;
        // An unregistered project returns null before any build, save or GeneratedKeyStore marker.
        if (!ConfigRegistry.getInstance().hasConfig(this.projectName)) {
            Logger2.logError("never inited module = " + this.projectName + " eventKey = " + this.eventKey);
            return null;
        }
        // With an empty eventKey nothing is built, so length is 0 and nothing is saved. For mode 0
        // both markers are still recorded.
        if (!TextUtils.isEmpty(this.eventKey)) {
            buildEvent = buildEvent();
        }
        Logger2.verbose("tag_request", "completeEvent() generated this: " + this);
        if (this.mode == 0) {
            GeneratedKeyStore.markGeneratedEvent(this.context);
        }
        // getBytes() with no charset uses the platform default, so multi-byte characters count
        // more than once toward the limit.
        int length = buildEvent != null ? ((AppEvent) buildEvent).getEventData().getBytes().length : 0;
        // 102400 bytes is 100 KiB. For example, a 150000-byte body sends a $AppSDKInvalidEvent
        // with an errorData message to the same project. The oversized event is returned unsaved,
        // and markSavedToDb is skipped.
        if (length > 102400) {
            Map<String, Object> hashMap = new HashMap();
            hashMap.put(AppEventKey.errorData, String.format("【%s】 data size is too big: %s Bytes", new Object[]{this.eventKey, Integer.valueOf(length)}));
            EventRouter.getInstance().sendAppEvent(this.projectName, "$AppSDKInvalidEvent", hashMap, 2, 1);
            return buildEvent;
        } else {
            if (buildEvent != null) {
                onComplete(buildEvent);
            }
        }
        // Reached only when the size check passed, whether or not an event was built.
        if (this.mode == 0) {
            GeneratedKeyStore.markSavedToDb(this.context);
        }
        return buildEvent;
    }

    @Override
    public String buildRequestBody(int i) {
        return null;
    }

    @Override
    public EventFields buildEvent() {
        Logger2.info("tag_request", "AppClientLogEvent#generateEvent() event: " + this.eventKey);
        // The time must be set here, before resolveTaskInfo reads it.
        this.eventTime = System.currentTimeMillis();
        // The row's deviceId comes from getDeviceUuid, while the JSON body carries getNewDeviceId,
        // so the two fields have different sources. The source type is mode as a string.
        return new AppEvent().setDeviceId(com.wellevia.dfga.sdk.utils.DeviceInfo.getDeviceUuid(this.context)).setEventData(resolveTaskInfo()).setEventKey(this.eventKey).setTimestamp(String.valueOf(this.eventTime)).setEventUrl(getDefaultUrl()).setPriority(this.priority).setProjectName(this.projectName).setSourceType(String.valueOf(this.mode));
    }

    @Override
    public void saveEvent(EventFields eventFields) {
        // Any other EventFields type is ignored without logging.
        if (eventFields instanceof AppEvent) {
            AppEvent appEvent = (AppEvent) eventFields;
            Logger2.logInfo("DfgaSDK save appEvent begin----------" + appEvent);
            // On failure insertEvent is called once more and that result is not checked. The
            // companion insertAppEvent row is written only when the first insert succeeds.
            if (!DbManager.getInstance().insertEvent(this.context, appEvent)) {
                Logger2.logError("DfgaSDK save appEvent error!----------" + appEvent);
                DbManager.getInstance().insertEvent(this.context, appEvent);
            } else {
                Logger2.logInfo("DfgaSDK save appEvent success----------" + appEvent);
                DbManager.getInstance().insertAppEvent(this.context, EventWrapper.createBean(this.projectName, appEvent));
            }
        }
    }

    @Override
    public String getChannel() {
        return "1";
    }

    @Override
    public void onComplete(EventFields eventFields) {
        // When the key cache refuses the event, only the discarded count for its key rises; the
        // event is still saved below.
        if (!EventKeyCache.addIfAllowed(eventFields)) {
            DiscardedKeyStore.incrementCount(this.context, eventFields.getKey());
        }
        saveEvent(eventFields);
        Logger2.verbose("tag_request", "AppClientLogEvent#handleEvent() event: " + eventFields);
    }

    @Override
    public String toString() {
        return "AppClientLogEvent{mProjectName=" + this.projectName + ", mEventInfo='" + this.eventInfo + '\'' + '}';
    }

    /**
     * Inspects the essential device properties (os, os_version, screen,
     * wifi, network_carrier, network_type, lib, lib_version, device_name,
     * device_brand, device_model). Neither drops the event nor reports
     * anything.
     */
    public static void checkRequiredProperties(String str, Map<String, Object> map) {
        // String.valueOf of a missing key gives "null", which is non-empty, so absent properties
        // pass these checks as if present.
        if (!TextUtils.isEmpty(String.valueOf(map.get("$os")))
                && !TextUtils.isEmpty(String.valueOf(map.get("$os_version")))
                && !TextUtils.isEmpty(String.valueOf(map.get("$screen_height")))
                && !TextUtils.isEmpty(String.valueOf(map.get("$screen_width")))
                && !TextUtils.isEmpty(String.valueOf(map.get("$is_wifi")))
                && !TextUtils.isEmpty(String.valueOf(map.get("$network_carrier_code")))
                && !TextUtils.isEmpty(String.valueOf(map.get("$network_type")))
                && !TextUtils.isEmpty(String.valueOf(map.get("$lib")))
                && !TextUtils.isEmpty(String.valueOf(map.get("$lib_version")))
                && !TextUtils.isEmpty(String.valueOf(map.get("$device_name")))
                && !TextUtils.isEmpty(String.valueOf(map.get("$device_brand")))) {
            TextUtils.isEmpty(String.valueOf(map.get("$device_model")));
        }
    }

    @Override
    public String getSourceName() {
        // Reflects eventInfo after mergeProperties has removed the isFromH5Event flag.
        return this.eventInfo.toString();
    }

    /** Fluent builder for AppClientLogEvent. */
    public static class EventBuilder {
        public Context context;
        public Map<String, Object> eventInfo;
        public String eventName;
        public int eventType;
        public String projectName;
        public int sendMode;
        /**
         * Defaults to 1 when setPlatform is not called; the int fields without an initialiser
         * default to 0.
         */
        public int platform = 1;

        /**
         * These static readers exist for the private AppClientLogEvent constructor.
         */
        public static Context getContext(EventBuilder eventBuilder) {
            return eventBuilder.context;
        }

        public static Map getEventInfo(EventBuilder eventBuilder) {
            return eventBuilder.eventInfo;
        }

        public static String getEventName(EventBuilder eventBuilder) {
            return eventBuilder.eventName;
        }

        public static int getEventType(EventBuilder eventBuilder) {
            return eventBuilder.eventType;
        }

        public static int getPlatform(EventBuilder eventBuilder) {
            return eventBuilder.platform;
        }

        public static String getProjectName(EventBuilder eventBuilder) {
            return eventBuilder.projectName;
        }

        public static int getSendMode(EventBuilder eventBuilder) {
            return eventBuilder.sendMode;
        }

        public AppClientLogEvent build() {
            // Each call creates a new event, but all of them share this builder's eventInfo map.
            return new AppClientLogEvent(this);
        }

        public EventBuilder setContext(Context context2) {
            this.context = context2;
            return this;
        }

        public EventBuilder setEventInfo(Map<String, Object> map) {
            // Stores the reference, not a copy, so later changes by the caller show up in built
            // events.
            this.eventInfo = map;
            return this;
        }

        public EventBuilder setEventName(String str) {
            this.eventName = str;
            return this;
        }

        public EventBuilder setEventType(int i) {
            this.eventType = i;
            return this;
        }

        public EventBuilder setPlatform(int i) {
            this.platform = i;
            return this;
        }

        public EventBuilder setProjectName(String str) {
            this.projectName = str;
            return this;
        }

        public EventBuilder setSendMode(int i) {
            this.sendMode = i;
            return this;
        }
    }
}
