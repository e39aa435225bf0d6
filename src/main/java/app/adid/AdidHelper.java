/*
 * Fetches the advertising id on a background thread and hands it to the queued listeners on the
 * main thread. requestAdid queues the listener and, if no query is running, posts a 2-second
 * timeout message and starts a worker thread. The worker queries AdidProvider, stores the id with
 * DeviceUtils, cancels the timeout and posts a what=3 message carrying the id. The main-looper
 * handler turns either message into one notifyListeners call, which drains the static listener
 * list. The isCalled flag, the listener list and appContext are static, so every caller shares
 * them.
 */
package app.adid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.wellevia.framework.base.ad.adid.AdidProvider;
import com.wellevia.framework.base.ad.adid.OnGetAdidListener;
import com.wellevia.framework.base.device.DeviceUtils;
import com.wellevia.framework.base.reflect.Reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * the helper to get adid by google service
 */
public class AdidHelper {
    public static final String TAG = "AdidHelper";

    /**
     * Stays true while a worker thread is running, so a request arriving then only queues its
     * listener; the worker resets it through setCalled(false).
     */
    public static boolean isCalled;
    /**
     * Null until the first requestAdid and replaced on each call; notifyListeners uses it for the
     * device UUID call.
     */
    public static Context appContext = null;

    // listeners waiting for the adid result
    public static List<OnGetAdidListener> listeners = new ArrayList<>(3);

    /**
     * Bound to the main looper, so handleMessage and every listener callback run on the main
     * thread whichever thread posted the message.
     */
    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            Log.e(TAG, "handleMessage() message:" + message);
            String prefix = "";
            switch (message.what) {
                // A timeout dispatches the empty string, and the list is cleared, so a later
                // result reaches only listeners added after the timeout.
                case 1: // timeout
                    break;
                case 3: // result
                    prefix = String.valueOf(message.obj);
                    break;
                // Unknown codes return without notifying anyone.
                default:
                    return;
            }

            dispatchAdid(prefix);
        }
    };

    public static void stopTimeout() {
        removeTimeoutMessages();
    }


    public static void dispatchAdid(String adid) {
        notifyListeners(adid);
    }

    public static Handler getHandler() {
        return handler;
    }

    /**
     * Blocking call made from the worker thread; any exception is printed and "" is returned
     * instead.
     */
    public static String queryAdidFromService(Context context) {
        String adid = "";
        try {
            adid = AdidProvider.getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return adid;
    }

    public static synchronized void requestAdid(Context context, OnGetAdidListener listener) {
        appContext = context.getApplicationContext();
        Log.e(TAG, "getAdid() IN");
        // The listener is added before the flag check, so a request made during a running query is
        // served by that query's result; the same listener added twice is called twice.
        listeners.add(listener);
        if (!isCalled) {
            isCalled = true;
            startTimeout();
            Log.e(TAG, "called getAdid() isCalled:" + isCalled);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    String adid = queryAdidFromService(context);
             
                    Log.e(TAG, "getAdid() adid:" + adid);
                    // Removing the timeout first keeps the listeners from also getting the empty
                    // string after the real id.
                    stopTimeout();
                    DeviceUtils.setAdid(context, adid);

                    Message message = getHandler().obtainMessage();
                    message.what = 3;
                    message.obj = adid;
                    getHandler().sendMessage(message);

                    // The flag is cleared only after the result is posted, so the next requestAdid
                    // starts a fresh query.
                    setCalled(false);
                }
            }).start();
        }
    }

    public static boolean setCalled(boolean called) {
        return isCalled = called;
    }

    /**
     * Shares the class lock with requestAdid, so no listener can be added between the copy and the
     * clear and then be lost.
     */
    public static synchronized void notifyListeners(String result) {
        if (appContext != null) {
            DeviceUtils.getDeviceUUID_v2(appContext);
        }
        // A callback that calls requestAdid adds to the cleared list, so it waits for the next
        // dispatch.
        List<OnGetAdidListener> current = new ArrayList<>(listeners);
        // Clearing before dispatch ensures each listener is notified at most once.
        listeners.clear();
        for (int i = 0; i < current.size(); i++) {
            OnGetAdidListener listener = current.get(i);
            if (listener != null) {
                listener.onAdidComplete(result);
            }
        }
    }

    /**
     * Notifies the listeners with an empty adid if no result arrives within 2 seconds.
     */
    public static void startTimeout() {
        Message message = handler.obtainMessage();
        message.what = 1;
        handler.sendMessageDelayed(message, 2000L);
    }

    public static void removeTimeoutMessages() {
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
    }


    /**
     * Blocking lookup through Reflect; it throws on the main looper and returns "" on any
     * exception, while a null field value comes back as "null".
     */
    public static String getGoogleAdid(Context context){
          if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("Cannot be called from the main thread");
          }
          
          try {
                Object advertisingInfo = Reflect.invokeStaticMethod(Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient"), "getAdvertisingIdInfo", new Class[]{Context.class}, new Object[]{context});
                Object adid = Reflect.getFieldValue(advertisingInfo, "zzq");
                return String.valueOf(adid);
            } catch (Exception e) {
      			    Log.e(TAG, "###############");
                e.printStackTrace();
                 Log.e(TAG, "###############");
            }
            return "";
         
    
    }






}
