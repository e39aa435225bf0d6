/*
 * A process-wide singleton turns tracking calls into event objects and puts them on one
 * EventGenerationQueue, created and started when the instance is first needed. Each send method
 * builds a different event type: MiitEvent, AppClientLogEvent or AppEvent. Each event is tagged
 * "tag_request" before it is queued. sendRequest uses the context passed in, while the other
 * senders use the context held by AppContextHolder.
 */
package com.wellevia.dfga.sdk.event2;

import android.content.Context;

import com.wellevia.dfga.sdk.event.BaseEvent;
import com.wellevia.dfga.sdk.manager.queue.EventGenerationQueue;
import com.wellevia.dfga.sdk.utils.AppContextHolder;
import com.wellevia.dfga.sdk.utils.Constant;

import java.util.Map;

public class EventRouter {
	public EventGenerationQueue eventManager;
	/**
	 * The queue is started here, so events enqueued right after getInstance are processed without
	 * a separate start call.
	 */
	private EventRouter() {
		eventManager = new EventGenerationQueue();
		eventManager.start();
	}

	public static EventRouter getInstance() {
		return EventRouter.InstanceHolder.getInstance();
	}

	public void sendRequest(Context context, int appId, String url,
			Map<String, String> params, int retryCount, int priority) {
		enqueue(new MiitEvent.Builder()
				.setContext(context)
				.setEventType(appId)
				.setEventName(url)
				.setParams(params)
				.setRetryCount(retryCount)
				.setPriority(priority)
				.build()
				.setTag("tag_request"));
	}

	public void enqueue(BaseEvent event) {
		eventManager.enqueue(event);
	}

	/**
	 * Passes 3 as the retry count and 1 as the priority to sendAppEvent.
	 */
	public void trackEvent(String projectName, String eventKey, Map<String, Object> props) {
		this.sendAppEvent(projectName, eventKey, props, 3, 1);
	}

	/**
	 * The given priority fills sendEvent's eventType slot, which goes to setSendMode, and 0 goes
	 * to setPlatform.
	 */
	public void trackEventWithPriority(String projectName, String eventKey, Map<String, Object> props, int priority) {
		this.sendEvent(projectName, eventKey, props, priority, 0);
	}

	public void trackSimpleEvent(Context context,int bizId,
							String requestId,String errorCode,Map<String,String> hints){}

	public void trackFullEvent(Context context,int bizId,
					 String requestId,String errorCode,
					 String message,String innerRequestId,String eventKey,
					 Map<String,String> hints,int retry){}

	public void sendEvent(String projectName, String eventKey, Map<String, Object> props, int eventType, int priority) {
		enqueue(new AppClientLogEvent.EventBuilder()
				.setContext(AppContextHolder.getContext())
				.setEventType(Constant.unsetId)
				.setEventName(eventKey)
				.setProjectName(projectName)
				.setEventInfo(props)
				.setSendMode(eventType)
				.setPlatform(priority)
				.build()
				.setTag("tag_request"));
	}

	/**
	 * The eventType argument becomes the retry count, and the event type itself is always
	 * Constant.unsetId.
	 */
	public void sendAppEvent(String projectName, String eventKey, Map<String, Object> props, int eventType, int priority) {
		enqueue(new AppEvent.Builder()
				.setContext(AppContextHolder.getContext())
				.setEventType(Constant.unsetId)
				.setEventName(eventKey)
				.setModuleName(projectName)
				.setProperties(props)
				.setRetryCount(eventType)
				.setPriority(priority)
				.build()
				.setTag("tag_request"));
	}

	/**
	 * The instance is created when this class is first initialized, on the first getInstance call;
	 * JVM class initialization makes that happen once even with concurrent callers.
	 */
	public static class InstanceHolder {
		public static final EventRouter INSTANCE = new EventRouter();

		public static EventRouter getInstance() {
			return EventRouter.InstanceHolder.INSTANCE;
		}
	}

}
