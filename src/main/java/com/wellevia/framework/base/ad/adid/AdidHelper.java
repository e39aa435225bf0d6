/*
 * Fetches the advertising id once on a worker thread and hands the result, on the main thread, to
 * every listener queued while that fetch runs. requestAdid adds the listener, and only the first
 * call while requested is false starts the worker and posts a 2000 ms timeout message. The worker
 * fetches through AdidProvider, removes the timeout, stores the id with DeviceUtils.setAdid and
 * posts a success message. The main-looper handler turns either message into a notifyListeners
 * call, which clears requested so the next request starts a fresh round; the timeout path passes
 * an empty string.
 */
package com.wellevia.framework.base.ad.adid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.wellevia.framework.base.device.DeviceUtils;
import com.wellevia.framework.base.reflect.Reflect;

import java.util.ArrayList;
import java.util.List;

public class AdidHelper {
    public static final String TAG = "AdidHelper";
    /**
     * Created lazily by getInstance with double-checked locking; volatile makes the fully built
     * object visible to any thread that reads it outside the lock.
     */
    public static volatile AdidHelper instance;
    /**
     * True from the start of a fetch until notifyListeners runs; while it is true, requestAdid
     * only queues the listener and starts nothing new.
     */
    public boolean requested = false;
    public List<OnGetAdidListener> listeners;
    public Context context;
    /**
     * Bound to the main looper, so notifyListeners and every listener callback run on the main
     * thread, whichever thread posted the message.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Log.e(TAG, "handleMessage() message:" + msg);
            switch (msg.what) {
                // The timeout reached the queue before the worker removed it, so the listeners get
                // an empty string instead of an id.
                case GET_TIME_OUT:
                    notifyListeners("");
                    break;

                case GET_ADID_SUCCESS:
                    // String.valueOf turns a null obj into the text "null" rather than passing
                    // null to the listeners.
                    String adid = String.valueOf(msg.obj);
                    notifyListeners(adid);
                    break;

                default:
            }
        }
    };

    public AdidHelper() {
        listeners = new ArrayList<>(3);
    }

    /**
     * Blocks while AdidProvider answers, so it is called from the worker thread; any exception is
     * printed and the empty default comes back.
     */
    public String fetchAdid(Context context) {
        String adid = "";
        try {
            adid = AdidProvider.getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adid;
    }

    private void notifyListeners(String adid) {
        Log.e(TAG, "processListeners() adid:" + adid);
        // Cleared before dispatch, so a listener that calls requestAdid from its callback starts a
        // new fetch instead of joining the round that is ending.
        requested = false;
        if (context != null) {
            // Only runs once a request has stored the application context; any return value is
            // ignored, so it is called for its side effect.
            DeviceUtils.getDeviceUUID_v2(context);
        }
        // The snapshot lets a listener call requestAdid during dispatch: its new listener lands in
        // the cleared list for the next round, not in the list being looped over.
        List<OnGetAdidListener> current = new ArrayList<>(listeners);
        // Each listener is called at most once per round because the list is emptied before
        // dispatch.
        listeners.clear();
        for (int i = 0; i < current.size(); i++) {
            OnGetAdidListener listener = current.get(i);
            if (listener != null) {
                listener.onAdidComplete(adid);
            }
        }
    }

    public static AdidHelper getInstance() {
        if (instance == null) {
            synchronized (AdidHelper.class) {
                if (instance == null) {
                    instance = new AdidHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The two message codes the handler switches on; the worker posts the success code and
     * scheduleTimeout posts the timeout code.
     */
    private static final int GET_TIME_OUT = 0x1;
    private static final int GET_ADID_SUCCESS = 0x3;

    /**
     * Calls getAdvertisingIdInfo(Context) on the AdvertisingIdClient class by reflection and reads
     * the field named "zzq" from the result. It throws on the main thread, and any other failure
     * is logged and gives the empty default.
     */
    private String readAdvertisingId(Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        String advertisingId = "";
        try {
            Class advertisingIdClientClass = Class
                    .forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            Object advertisingIdInfo = Reflect
                    .invokeStaticMethod(advertisingIdClientClass, "getAdvertisingIdInfo",
                            new Class[] {
                                    Context.class
                            }, new Object[] {
                                    context
                            });
            Object adid = Reflect.getFieldValue(advertisingIdInfo, "zzq");
            advertisingId = String.valueOf(adid);
        } catch (Exception e) {
            Log.e(TAG, "###############");
            e.printStackTrace();
            Log.e(TAG, "###############");
        }
        return advertisingId;
    }

    /**
     * Queues the timeout on the main handler; if the worker has not removed it within 2000 ms, the
     * listeners receive an empty string.
     */
    private void scheduleTimeout() {
        Message message = handler.obtainMessage();
        message.what = GET_TIME_OUT;
        handler.sendMessageDelayed(message, 2000);
    }

    /**
     * Called from the worker thread; the Handler message queue accepts removal from any thread.
     */
    private void removeTimeoutMessage() {
        if (handler.hasMessages(GET_TIME_OUT)) {
            handler.removeMessages(GET_TIME_OUT);
        }
    }

    /**
     * Synchronized so two callers cannot both see requested as false and start two workers. The
     * worker uses the context passed in, while notifyListeners uses the application context kept
     * in the field.
     */
    public synchronized void requestAdid(Context context, OnGetAdidListener listener) {
        this.context = context.getApplicationContext();
        Log.e(TAG, "getAdid() IN");
        listeners.add(listener);

        if (!requested) {
            requested = true;
            scheduleTimeout();

            Log.e(TAG, "called getAdid() isCalled:" + requested);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    String adid = fetchAdid(context);
                    // Removes the timeout before posting success, so listeners are not first sent
                    // an empty string when the fetch finished in time.
                    removeTimeoutMessage();

                    DeviceUtils.setAdid(context, adid);

                    Message message = handler.obtainMessage();
                    message.what = GET_ADID_SUCCESS;
                    message.obj = adid;
                    handler.sendMessage(message);
                }
            }).start();

        }
    }
}
