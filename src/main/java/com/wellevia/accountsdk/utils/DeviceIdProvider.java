/*
 * Resolves a device id that may not exist yet and answers waiting callers once it does or once a
 * wait ends. init either finds an id at once or schedules a 2200 ms timeout on the main looper.
 * fetchDeviceId answers directly when an id is known, and otherwise queues the callback on the
 * main thread. The queue is flushed by the timeout or by cancelTimeout, whichever comes first.
 * After that, ready stays true and later fetches get the current id at once, even if it is empty.
 */
package com.wellevia.accountsdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.wellevia.framework.base.device.DeviceUtils;

import java.util.ArrayList;

public class DeviceIdProvider {
    /**
     * Set when init finds an id or when notifyCallbacks runs. From then on, fetchDeviceId stops
     * queuing.
     */
    public boolean ready;
    /**
     * Filled only from the main-thread Runnable in fetchDeviceId and drained by notifyCallbacks.
     */
    public ArrayList<DeviceIdCallback> pendingCallbacks = new ArrayList<>();
    /**
     * The timeout task and its handler exist only while a wait is pending, and cancelTimeout
     * clears both.
     */
    public Runnable timeoutTask;
    public Handler timeoutHandler;
    public static volatile DeviceIdProvider instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock stops two threads from each creating one.
     */
    public static DeviceIdProvider getInstance() {
        if (instance == null) {
            synchronized (DeviceIdProvider.class) {
                if (instance == null) {
                    instance = new DeviceIdProvider();
                }
            }
        }
        return instance;
    }

    /**
     * Delivers the current id to every queued callback, then clears the queue and marks ready. The
     * id may still be empty.
     */
    private void notifyCallbacks(Context context) {
        String deviceId = getDeviceId(context);
        for (DeviceIdCallback cb : pendingCallbacks) {
            cb.onDeviceId(deviceId);
        }
        pendingCallbacks.clear();
        ready = true;
    }

    /**
     * When the id is already known, ready is set and no timer is started. Otherwise the timer
     * later flushes the queue with whatever id exists then.
     */
    private void requestDeviceId(final Context context) {
        final String deviceId = getDeviceId(context);
        if (!TextUtils.isEmpty(deviceId)) {
            ready = true;
            return;
        }
        // 创建定时器
        timeoutHandler = new Handler(Looper.getMainLooper());
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                Logger2.debug("get device id time out");
                notifyCallbacks(context);
            }
        };
        // 延时2.2s
        timeoutHandler.postDelayed(timeoutTask, 2200);
    }

    /**
     * Checks the tag cached in LoginManager first, then falls back to the DeviceUtils UUID. A
     * non-empty UUID is cached back so later calls skip the lookup. The result can be empty or
     * null.
     */
    private String getDeviceId(Context context) {
        String deviceId = LoginManager.getInstance().getPendingTag();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceUtils.getDeviceUUID(context.getApplicationContext());
            if (!TextUtils.isEmpty(deviceId)) {
                LoginManager.getInstance().setPendingTag(deviceId);
            }
        }
        Logger2.debug("getCurrentDeviceId:" + deviceId);
        return deviceId;
    }

    /**
     * Without this call and with no id, queued callbacks wait until cancelTimeout runs.
     */
    public void init(Context context) {
        requestDeviceId(context);
    }

    /**
     * 获取deviceid是一件比较耗时的事情需要一点一点的确定，当需要用到deviceId的时候，有3种情况：
     * 1.本地已经存在deviceId了直接放回
     * 2.miit把deviceId放回了，直接获取miit sdk返回的deviceId
     * 3.当走到其他情况的时候，最多等待2.2秒获取deviceId
     */
    public void fetchDeviceId(final Context context, final DeviceIdCallback callback) {
        final String deviceId = getDeviceId(context);
        if (!TextUtils.isEmpty(deviceId)) {
            callback.onDeviceId(deviceId);
            return;
        }
        // Posting to the main looper puts the ready check and the queue append on the same thread
        // as the timeout Runnable. A callback is therefore either answered or queued before that
        // flush, never in between.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isReadyOf(DeviceIdProvider.this)) {
                    // Being ready with no id means the wait is already over, so the callback gets
                    // the current id, possibly empty.
                    String deviceId = getDeviceIdOf(DeviceIdProvider.this, context);
                    callback.onDeviceId(deviceId);
                } else {
                    getPendingCallbacksOf(DeviceIdProvider.this).add(callback);
                }
            }
        });
    }

    /**
     * Ends the wait early: it removes the pending timeout and flushes the queue now. Once ready it
     * returns, so a second call or a later timeout adds nothing.
     */
    public void cancelTimeout(Context context) {
        // 不需要重复回调
        if (ready) {
            return;
        }
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacks(timeoutTask);
            timeoutTask = null;
            timeoutHandler = null;
        }
        notifyCallbacks(context);
    }

    /**
     * The fetchDeviceId Runnable reads state through these static helpers.
     */
    public static boolean isReadyOf(DeviceIdProvider deviceIdProvider) {
        return deviceIdProvider.ready;
    }

    public static ArrayList getPendingCallbacksOf(DeviceIdProvider deviceIdProvider) {
        return deviceIdProvider.pendingCallbacks;
    }

    public static String getDeviceIdOf(DeviceIdProvider deviceIdProvider, Context context) {
        return deviceIdProvider.getDeviceId(context);
    }

    public static void notifyCallbacksOf(DeviceIdProvider deviceIdProvider, Context context) {
        deviceIdProvider.notifyCallbacks(context);
    }

    public interface DeviceIdCallback {
        void onDeviceId(String deviceId);
    }
}
