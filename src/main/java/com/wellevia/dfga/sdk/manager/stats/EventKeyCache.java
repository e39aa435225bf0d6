/*
 * Rate-limits events per key: addIfAllowed lets an event through only when no earlier event with
 * the same key and type is cached or the newer timestamp is beyond the window, then caches it.
 * Type "2" events use a 3-second window and their own map; all other types share a one-minute map.
 * Each map keeps insertion order and is capped at 100 keys.
 */
package com.wellevia.dfga.sdk.manager.stats;

import com.wellevia.dfga.sdk.bean.EventFields;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventKeyCache {
    //最大缓存数量
    private static final int CACHING_EVENT_COUNT = 100;

    // 正常限制时间 1分钟
    private static final long MAX_TIME_NORMAL = 60 * 1000L;

    //degrade短时间 3秒
    private static final long MAX_TIME_MIN = 3 * 1000L;

    //加入缓存，的事件，根据key和类型区分
    public static LinkedHashMap<String, EventFields> rateLimitingCacheNormal = new LinkedHashMap<String, EventFields>();

    //加入缓存，的事件，根据key和类型区分
    public static LinkedHashMap<String, EventFields> rateLimitingCacheMin = new LinkedHashMap<String, EventFields>();

    public static void trimToSize(LinkedHashMap<String, EventFields> cache, int maxSize) {
        if (cache.isEmpty()) {
            // putCached always inserts before trimming, so this path is not reached from within
            // the class.
            throw new IllegalStateException("EventKeyCache.sizeOf() is reporting inconsistent results!");
        }

        while (cache.size() > maxSize) {
            // The first entry in iteration order is the one least recently re-put, since putCached
            // removes and re-inserts keys.
            Map.Entry<String, EventFields> toEvict = cache.entrySet().iterator().next();
            cache.remove(toEvict.getKey());
        }
    }

    /**
     * 当返回true时，上层可以发送该Event
     */
    public static synchronized boolean addIfAllowed(EventFields event) {
        EventFields cachedEvent = getCached(event);

        //缓存中有数据，且满足时间窗口限制，则阻断事件上报
        if (cachedEvent != null && !isIntervalElapsed(cachedEvent, event)) {

            // With a cached type "1" timestamp 1000 and a new one 50000, the 49 s gap is within
            // the minute, so the event is blocked and the cache keeps 1000.
            return false;
        } else {     //缓存中无事件数据时，或事件已经超出时间窗口，则缓存新的事件。

            putCached(event);

            return true;
        }
    }

    /*
     * 是否超过了时间阈值，大于为true，否则false
     */
    public static boolean isIntervalElapsed(EventFields eventCache, EventFields event) {
        long maxInterval;

        // Type "2" uses the 3-second window; every other type uses 1 minute.
        if ("2".equals(event.getType())) {
            maxInterval = MAX_TIME_MIN;
        } else {
            maxInterval = MAX_TIME_NORMAL;
        }

        long startTimeValue = 0L;
        long endTimeValue = 0L;

        try {
            // If either parse fails, both values end up 0, the interval is 0, and the event counts
            // as still inside the window.
            startTimeValue = Long.parseLong(eventCache.getTimestamp());
            endTimeValue = Long.parseLong(event.getTimestamp());
        } catch (Exception e) {
            startTimeValue = 0L;
        }

        long actualInterval = endTimeValue - startTimeValue;

        // Strictly greater: a gap of exactly 60,000 ms is still blocked.
        return actualInterval > maxInterval;
    }

    /*
     * 返回缓存中存储的事件。
     */
    public static EventFields getCached(EventFields event) {
        if (event == null) {
            return null;
        }

        LinkedHashMap<String, EventFields> cache;
        switch (event.getType()) {
            case "2":
                cache = rateLimitingCacheMin;
                break;
            case "1":
            default:
                cache = rateLimitingCacheNormal;
                break;
        }

        return cache.get(event.getKey());
    }

    public static synchronized void putCached(EventFields event) {
        String key = event.getKey();
        String type = event.getType();

        LinkedHashMap<String, EventFields> cache = selectCache(event);
        // Removing first moves the key to the end of insertion order, so a refreshed key is the
        // last to be evicted.
        cache.remove(key);
        cache.put(key, event);

        // Up to 100 keys per cache are remembered; past that the oldest key is dropped.
        int count = CACHING_EVENT_COUNT;

        if ("1".equals(type)) {
            count = CACHING_EVENT_COUNT;
        }

        trimToSize(cache, count);
    }

    public static LinkedHashMap<String, EventFields> selectCache(EventFields event) {
        String type = event.getType();

        switch (type) {
            case "2":
                return rateLimitingCacheMin;
            case "1":
            default:
                return rateLimitingCacheNormal;
        }
    }
}
