/*
 * Defines the common pipeline for an event. A subclass supplies the request body, channel and
 * source name, and completeEvent2 combines them with task, device and preference data into an
 * Event. It then hands the Event to the subclass's onComplete unless uploads for that channel are
 * stopped. Events compare by priority, lower first, then by the sequence an EventGenerationQueue
 * assigns, giving FIFO order among equal priorities. saveEvent inserts a built Event into the
 * database, and finish removes the event from its queue.
 */
package com.wellevia.dfga.sdk.event;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.wellevia.dfga.sdk.bean.Event;
import com.wellevia.dfga.sdk.bean.EventFields;
import com.wellevia.dfga.sdk.bean.TaskInfo;
import com.wellevia.dfga.sdk.db.DbManager;
import com.wellevia.dfga.sdk.event2.ReportEvent;
import com.wellevia.dfga.sdk.manager.EventReporter;
import com.wellevia.dfga.sdk.manager.PreferencesManager;
import com.wellevia.dfga.sdk.manager.TaskInfoManager;
import com.wellevia.dfga.sdk.manager.WriteEventCache;
import com.wellevia.dfga.sdk.manager.stats.GeneratedKeyStore;
import com.wellevia.dfga.sdk.manager.queue.EventGenerationQueue;
import com.wellevia.dfga.sdk.config.UploadScheduler;
import com.wellevia.dfga.sdk.utils.AppUtils;
import com.wellevia.dfga.sdk.utils.Constant;
import com.wellevia.dfga.sdk.utils.DeviceInfo;
import com.wellevia.dfga.sdk.utils.HashUtil;
import com.wellevia.dfga.sdk.utils.Logger2;
import com.wellevia.dfga.sdk.utils.StringUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * 基础事件
 */
public abstract class BaseEvent<T> implements Comparable {
    /**
     * 任务ID
     */
    public int taskId;
    /**
     * Holds the application context obtained in the constructor, not the context the caller passed
     * in.
     */
    @SuppressLint("StaticFieldLeak")
    public Context context;

    /**
     * 事件标识
     */
    public String eventKey;

    /**
     * Sequence number of this request, used to enforce FIFO ordering.
     */
    public Integer sequence;

    /**
     * The request queue this request is associated with.
     */
    public EventGenerationQueue requestQueue;

    /**
     * Whether or not this request has been canceled.
     */
    public boolean canceled = false;

    public Object tag;

    /**
     * 优先级，数值小的排在前面
     */
    public int priority = 2;

    /**
     * [SourceType]
     */
    public int mode = 1;

    /**
     * 采用默认优先级，mode为1
     *
     * @param context
     * @param taskId
     * @param eventKey
     */
    public BaseEvent(Context context, int taskId, String eventKey) {
        // Delegates with priority 2 and mode 1, the same values the field initializers give.
        this(context, taskId, eventKey, 2);
    }

    /**
     * 采用动态设置的优先级，mode为1
     *
     * @param context
     * @param taskId
     * @param eventKey
     * @param priority
     */
    public BaseEvent(Context context, int taskId, String eventKey, int priority) {
        this(context, taskId, eventKey, priority, 1);
    }

    /**
     * 采用动态设置的优先级，动态设置的mode
     *
     * @param context
     * @param taskId
     * @param eventKey
     * @param priority
     * @param mode
     */
    public BaseEvent(Context context, int taskId, String eventKey, int priority, int mode) {
        // getApplicationContext is called on the argument, so context must not be null. Keeping
        // only the application context means the event never holds the caller's Activity.
        this.context = context.getApplicationContext();
        this.taskId = taskId;
        this.eventKey = eventKey;
        this.priority = priority;
        this.mode = mode;

    }

    /**
     * 获取taskInfo
     *
     * @return
     */
    private TaskInfo resolveTaskInfo() {
        TaskInfo taskInfo = null;
        // ReportEvent instances read their task from preferences without a validity check, so a
        // null from there goes straight to buildEvent. Every other event is validated. When its
        // task is invalid, an "invalid TaskInfo" event carrying the eventKey and task is reported
        // before null is returned.
        if (this instanceof ReportEvent) {
            taskInfo = PreferencesManager.getTaskBean(context, taskId);
        } else {//其它上报任务
            taskInfo = TaskInfoManager.getInstance().getTaskInfo(context, taskId);
            boolean isValid = TaskInfoManager.getInstance().isValidTaskInfo(taskInfo);
            if (!isValid) {
                Map<String, String> map = new HashMap<>();
                map.put("eventKey", eventKey);
                // If getTaskInfo returned null, isValidTaskInfo sees null and "null" is recorded.
                map.put("taskInfo", String.valueOf(taskInfo));
                EventReporter.reportEventWithProperties(context, "invalid TaskInfo", map);
                return null;
            }
        }

        return taskInfo;
    }

    /**
     * Compares this object to the given another object in order of
     * priority.
     *
     * @return a negative integer, zero, or a positive integer as
     * this object is less than, equal to, or greater than object.
     * @throws ClassCastException
     */
    public int compareWith(BaseEvent<T> object) {
        // Example: priorities 1 and 3 give 1 - 3 = -2, so the priority-1 event sorts first. With
        // equal priorities, sequences 5 and 7 give -2, so the earlier-queued event comes first.
        // Both sequences must already be set through setSequence, because they are unboxed here.
        int left = this.getPriority();
        int right = object.getPriority();

        // Equal priorities are sorted by sequence number to provide FIFO ordering.
        Logger2.debugWithTag("tag_request", "compareTo() this: " + this + ", other: " + object);
        return left == right ? this.sequence - object.sequence : left - right;

    }

    /**
     * @param tag 附加的任意对象
     */
    public BaseEvent setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * 完成事件：构建事件并交给onComplete处理
     */
    public EventFields completeEvent2() {
        EventFields event = null;

        Logger2.debugWithTag("tag_request", "completeEvent() this: " + this);

        // A null or empty eventKey skips building, so event stays null and onComplete is not
        // called; for mode 0 the GeneratedKeyStore marks can still be recorded.
        if (!TextUtils.isEmpty(eventKey)) {
            event = buildEvent();
        }
        if (mode == 0) {
            GeneratedKeyStore.markGeneratedEvent(context);
        }
        //若停止上报,不交给onComplete处理
        if ("1".equals(getChannel())) {
            if (UploadScheduler.getInstance().isMonitorUploadStopped(context)) {
                return event;
            }
        } else if ("2".equals(getChannel()) && UploadScheduler.getInstance().isClientUploadStopped(context)) {
            return event;
        }

        if (event != null) {
            onComplete(event);
        }
        if (mode == 0) {
            GeneratedKeyStore.markSavedToDb(context);
        }
        return event;

    }

    /**
     * 子类的回调处理
     *
     * @param event 事件信息
     */
    public abstract void onComplete(EventFields event);

    /**
     * 构建事件对象
     *
     * @return
     */
    public EventFields buildEvent() {
        // Inputs are gathered first. A missing or invalid task makes the whole build return null,
        // which completeEvent2 treats as nothing to hand on.
        String eventUrl = getDefaultUrl();
        String sourceType = String.valueOf(mode);
        String type = getChannel();
        long clientTime = System.currentTimeMillis();
        TaskInfo taskInfo = resolveTaskInfo();
        if (taskInfo == null) {
            Logger2.logError("invalid taskInfo " + taskId + " eventKey = " + eventKey);
            return null;
        }
        int appId = taskInfo.getAid();
        //channel
        int channel = taskInfo.getChannelId();
        final String taskVersion = taskInfo.getTaskVersion();
        String sessionId = DeviceInfo.getHashedDeviceToken(context);
        String timestamp = String.valueOf(clientTime);
        // taskId and appId are both ints, so Java adds them numerically before concatenating. For
        // example, taskId 3, appId 10, eventKey "login" and timestamp "5000" give "13login5000"
        // followed by the fixed suffix, and the MD5 of that string becomes the token.
        String key = taskId + appId + eventKey + timestamp + "YOUR_SIGN_SALT";
        String token = HashUtil.md5(key);

        // Array positions map to the setters below: 0 appId, 1 and 5 the NULL default for battery
        // and location, 2 channel, 3 eventKey, 4 the source name as hint, and 6 the subclass
        // request body as netw. Position 9 holds the task version, or the app version name when
        // that is empty; 13 is the version key and 14 the cached write-event value. The other
        // slots are set from their local variables instead.
        final String strArray[] = {
                String.valueOf(appId),
                Constant.DefaultValue.NULL,
                String.valueOf(channel),
                eventKey,
                getSourceName(),
                Constant.DefaultValue.NULL,
                buildRequestBody(appId),
                sessionId,
                String.valueOf(taskId),
                TextUtils.isEmpty(taskVersion) ? AppUtils.getVersionName(context) : taskVersion,
                timestamp,
                token,
                type,
                AppUtils.getVersionKey(context),
                WriteEventCache.getInstance().getWriteEvent2(context)
        };

        Event eventFields = new Event()
                .setAppId(strArray[0])
                .setBattery(strArray[1]).setChannel(strArray[2])
                .setEventKey(strArray[3]).setHint(strArray[4]).setLocation(strArray[5])
                .setNetw(strArray[6])
                .setSessionId(sessionId)
                .setTaskId(String.valueOf(taskId))
                .setTaskVersion(strArray[9])
                .setTimestamp(timestamp).setToken(token).setType(type)
                .setVersionCode(strArray[13])
                .setWriteEvent(strArray[14])
                .setEventUrl(eventUrl).setPriority(priority).setSourceType(sourceType);
                //CID EID
                eventFields.setCid(PreferencesManager.getCid(context)).setEid(PreferencesManager.getEid(context));
        //One ID
        int oneAppId = PreferencesManager.getAppId(context);
        // The One ID app id and the media id are set only when the stored value is positive, so 0
        // or a negative value leaves those Event fields unset. An empty platform is replaced by
        // the NULL default.
        if (oneAppId > 0) {
            eventFields.setOneAppId(String.valueOf(oneAppId));
        }
        //platform
        String platform = PreferencesManager.getPlatform(context);
        eventFields.setPlatform(StringUtils2.isEmpty(platform) ? Constant.DefaultValue.NULL : platform);
        //media id
        int mediaId = PreferencesManager.getMediaId(context);
        if (mediaId > 0) {
            eventFields.setMediaId(String.valueOf(mediaId));
        }

        return eventFields;
    }

    public abstract String buildRequestBody(int appId);

    /**
     * 获取上报渠道
     *
     * @return
     */
    public abstract String getChannel();

    /**
     * 获取默认URL
     *
     * @return
     */
    public String getDefaultUrl() {
        // A subclass that does not override this gets the literal "default_url" as the Event's
        // eventUrl.
        return "default_url";
    }

    public void saveEvent(EventFields event) {
        // Only Event instances are stored, and any other EventFields is ignored. A failed insert
        // is logged and tried once more, and the result of that second try is not logged.
        if (event instanceof Event) {
            //事件入库
            Logger2.logInfo("DfgaSDK save event begin----------" + event);
            if (!DbManager.getInstance().insertPiece(context, (Event) event)) {
                Logger2.logError("DfgaSDK save event error!----------" + event);
                DbManager.getInstance().insertPiece(context, (Event) event);// 再存一次
            } else {
                Logger2.logInfo("DfgaSDK save event success----------" + event);
            }
        }
    }

    /**
     * @param requestQueue The request queue this request is associated with.
     */
    public void setRequestQueue(EventGenerationQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    /**
     * Sets the sequence number of this request.  Used by {@link EventGenerationQueue}.
     */
    public final void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * Notifies the request queue that this request has finished.
     */
    public void finish(final String tag) {
        // This does nothing unless a queue was set through setRequestQueue.
        if (requestQueue != null) {
            requestQueue.remove(this);
        }
    }

    /**
     * Compares this request against another request by priority, then by sequence.
     *
     * @throws ClassCastException
     */
    @Override
    public int compareTo(Object object) {
        return compareWith((BaseEvent<T>) object);
    }

    public BaseEvent setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public abstract String getSourceName();

    @Override
    public String toString() {
        return "BaseEvent{" +
                ", mTaskId=" + taskId +
                ", mEventKey='" + eventKey + '\'' +
                ", mSequence=" + sequence +
                ", mRequestQueue=" + requestQueue +
                ", mCanceled=" + canceled +
                ", mPriority=" + priority +
                '}';
    }
}
