/*
 * Tracks whether the app is in the foreground by counting started activities. The step from 0 to 1
 * starts an app session: it restores the session, reports an install on first launch and sends
 * appStart. The step down to 0 or below sends appEnd with the session's elapsed seconds and marks
 * the session for a check on the next start. Every start and stop also emits view-screen and
 * view-end events, and the stop event carries how long that activity was visible. Those view
 * events are gated by the project's trackEventMode.
 */
package com.wellevia.dfga.sdk.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.wellevia.dfga.sdk.DfgaConfig;
import com.wellevia.dfga.sdk.TrackEventMode;
import com.wellevia.dfga.sdk.db.DbManager;
import com.wellevia.dfga.sdk.event2.EventRouter;
import com.wellevia.dfga.sdk.manager.stats.FailureCounter;
import com.wellevia.dfga.sdk.scheme.SchemeUtils;
import com.wellevia.dfga.sdk.utils.AppEventKey;
import com.wellevia.dfga.sdk.utils.Logger2;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity生命周期管理
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * 记录前台进程的Activity数量
     */
    public int startedActivityCount = 0;

    /**
     * Holds each activity's start time in milliseconds. consumeDuration removes the entry on stop.
     */
    public Map<Activity, Long> activityStartTimes = new HashMap<>(3);

    public String projectName = null;

    /**
     * projectName is fixed at construction. The project's config is looked up again on each
     * callback through ConfigRegistry.
     */
    public ActivityLifecycleTracker(DfgaConfig config) {
        projectName = config.projectName;
    }

    /**
     * Returns whole seconds since the recorded start, or 0 when there is no entry. Integer
     * division truncates: a start at 10000 ms and a stop at 12900 ms gives 2900 / 1000 = 2. The
     * entry is removed, so a second call for the same activity returns 0.
     */
    private long consumeDuration(Activity activity) {
        long startTime = activityStartTimes.get(activity) == null ? 0 : activityStartTimes.get(activity);
        long duration = startTime > 0 ? ((System.currentTimeMillis() - startTime) / 1000) : 0;
        activityStartTimes.remove(activity);
        return duration;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

        /*处理App启动时 scheme跳转过来的事件统计*/
        SchemeUtils.handleSchemeUrl(activity, projectName, activity.getIntent());


        activityStartTimes.put(activity, System.currentTimeMillis());
        startedActivityCount++;

        // Only the first activity to become visible runs the session-start steps. Moving between
        // activities while another one is still started does not trigger them.
        if (startedActivityCount == 1) {
            SessionManager.getInstance().checkSessionRestore();

            SessionManager.getInstance().getSession2();

            //首次打开
            boolean firstInstall = !UserPropertyManager.getInstance().checkFirstInstall(projectName);
            // checkFirstInstall's result is inverted, and the install event is sent before
            // appStart.
            if (firstInstall) {
                EventRouter.getInstance().sendEvent(projectName, AppEventKey.appInstall, new HashMap<String, Object>(), 1, 1);
                //首次打开上报安装事件
                SessionManager.getInstance().setNewSession(true);
            } else {
                SessionManager.getInstance().setNewSession(false);
            }

            // The timer is marked here, and onActivityStopped reads it through getElapsedSeconds
            // for appEnd's duration.
            SessionManager.getInstance().markTimerStart();

            Map<String, Object> props = new HashMap<>();
            props.put(AppEventKey.eventsGenerated, DbManager.getInstance().countEventsByType(activity.getApplicationContext(), projectName));
            EventRouter.getInstance().sendEvent(projectName, AppEventKey.appStart, props, 1, 1);
            //失败事件计数
            FailureCounter.reset();
            //重置会话
            SessionManager.getInstance().setPendingSessionCheck(false);
        }

        //埋 UI 事件
        Map<String, Object> props = new HashMap<>();
        props.put(AppEventKey.title, String.valueOf(activity.getTitle()));
        props.put(AppEventKey.screenName, activity.getClass().getCanonicalName());

        DfgaConfig config = ConfigRegistry.getInstance().getConfig(projectName);
        // View events are sent when no config is registered for the project, or when its mode is
        // anything other than None.
        if (null == config || TrackEventMode.None != config.trackEventMode) {
            EventRouter.getInstance().sendEvent(projectName, AppEventKey.appViewScreen, props, 2, 1);
        }
        Logger2.logError("DfgaActivityLifecycleManager onActivityStarted() activity:" + activity + ", startActivityCount:" + startedActivityCount);
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }


    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The check uses <= 0 rather than == 0, so a stop with no matching start, for example an
        // activity started before this tracker was registered, still ends the session.
        startedActivityCount--;
        if (startedActivityCount <= 0) {
            //停留时长上报
            Map<String, Object> props = new HashMap<>();
            props.put(AppEventKey.eventDuration, SessionManager.getInstance().getElapsedSeconds());
            props.put(AppEventKey.eventsGenerated, DbManager.getInstance().countEventsByType(activity.getApplicationContext(), projectName));
            EventRouter.getInstance().sendEvent(projectName, AppEventKey.appEnd, props, 1, 1);

            // The pending flag set here is cleared again by the next first start in
            // onActivityStarted.
            SessionManager.getInstance().touchSession();
            //重置会话
            SessionManager.getInstance().setPendingSessionCheck(true);
        }

        //埋 UI 落库
        long duration = consumeDuration(activity);
        // The per-activity duration is measured on every stop, including the stop that ends the
        // session.
        Map<String, Object> props = new HashMap<>();
        props.put(AppEventKey.title, String.valueOf(activity.getTitle()));
        props.put(AppEventKey.screenName, activity.getClass().getCanonicalName());
        props.put(AppEventKey.eventDuration, duration);

        DfgaConfig config = ConfigRegistry.getInstance().getConfig(projectName);
        if (null == config || TrackEventMode.None != config.trackEventMode) {
            EventRouter.getInstance().sendEvent(projectName, AppEventKey.appViewEnd, props, 1, 1);
        }

        Logger2.logError("DfgaActivityLifecycleManager onActivityStopped() activity:" + activity + ", startActivityCount:" + startedActivityCount);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
