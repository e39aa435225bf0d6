/*
 * Requests OAID, VAID and AAID through MdidSdkHelper and reports a summary string to each caller's
 * listener on the main thread. requestOaid starts the SDK with this object as its
 * IIdentifierListener. It wraps the caller's listener in an OaidRequest with a running index and
 * the init return code, queues it through the handler, then either arms a 2-second timeout for
 * that request or posts a result message at once. OnSupport stores the ids through DeviceUtils and
 * posts a result message. Each result message answers only the oldest queued request, and a
 * timeout answers its own request with "time out" if it is still queued.
 */
package app.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.brimemex.framework.base.ad.oaid.MiitSDKWrapper;
import com.brimemex.framework.base.ad.oaid.OnGetOaidListener;
import com.brimemex.framework.base.device.DeviceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MiitHelper implements IIdentifierListener {

    public static final String TAG = "MiitHelper";
    /**
     * Set to true by checkSupport for codes 0 or 1008614 and never set back to false, so once true
     * it stays true.
     */
    public boolean isSupported;
    /**
     * Taken from the latest requestOaid; until then handleMessage drops every message and
     * OnSupport only records the support flag.
     */
    public Context context;

    public ResultCallback callback;

    /**
     * Starts at 0 and goes up once per request; each result reports it as listenerIndex.
     */
    public int requestCounter = 0;

    public MiitHelper(ResultCallback callback) {
        this.callback = callback;
    }

    public List<OaidRequest> pendingListeners = new ArrayList<>(3);

    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (context == null) return;

            Log.e(TAG, "handleMessage() message:" + message.what);
            switch (message.what) {
                case 1: // timeout
                    OaidRequest request = (OaidRequest) message.obj;
                    // A result message may already have answered and removed this request, in
                    // which case its timeout does nothing.
                    if (request == null || !pendingListeners.contains(request)) return;

                    DeviceUtils.getDeviceUUID_v2(context);

                    if (request.listener != null)
                        request.listener.onOaidListener(buildResultInfo("time out", request));
                    pendingListeners.remove(request);
                    break;
                // Adding through a message keeps queue changes on the main thread, and because
                // requestOaid posts this before its timeout or result message, the add is handled
                // first.
                case 2: // add listener
                    request = (OaidRequest) message.obj;
                    pendingListeners.add(request);
                    break;
                case 3: // result
                    String prefix = String.valueOf(message.obj);
                    processNextListener(prefix);
                    break;
                default:
                    break;
            }


        }
    };

    /**
     * The request object is the message obj, so processNextListener can cancel this one timeout
     * with removeMessages(1, request).
     */
    private void scheduleTimeout(OaidRequest request) {
        Message message = handler.obtainMessage();
        message.what = 1;
        message.arg1 = request.index;
        message.obj = request;
        handler.sendMessageDelayed(message, 2000L);
    }

    /**
     * True when any of the three getters returns something other than a String, null included.
     */
    private boolean isSupplierInvalid(IdSupplier supplier) {
        return !(supplier.getOAID() instanceof String) ||
                !(supplier.getVAID() instanceof String) ||
                !(supplier.getAAID() instanceof String);
    }

    private int initSdk(Context context) {
        // Passing this makes the SDK report back through OnSupport.
        int nres = MdidSdkHelper.InitSdk(context, true, this);
        return nres;
    }


    private void registerListener(OaidRequest request) {
        Message message = handler.obtainMessage();
        message.what = 2;
        message.obj = request;
        handler.sendMessage(message);
        Log.e(TAG, "registListener() thread:" + Thread.currentThread());
    }

    private Message buildResultMessage(String obj) {
        Message message = handler.obtainMessage(3);
        message.obj = obj;
        return message;
    }

    /**
     * One result serves one request: with requests 0 and 1 queued and a single result, request 0
     * gets the prefix and request 1 waits for its own timeout.
     */
    private void processNextListener(String prefix) {
        Log.e(TAG, "processListener() size:" + pendingListeners.size());

        Iterator<OaidRequest> iterator = pendingListeners.iterator();
        if (iterator.hasNext()) {
            OaidRequest listener = iterator.next();
            DeviceUtils.getDeviceUUID_v2(context);
            // cancel this request's pending timeout message
            if (handler.hasMessages(1, listener)) {
                handler.removeMessages(1, listener);
            }
            if (listener.listener != null)
                listener.listener.onOaidListener(buildResultInfo(prefix, listener));

            iterator.remove();

            Log.e(TAG, "processListener() thread:" + Thread.currentThread() + ", prefix:" + prefix + ", size:" + pendingListeners.size());
        }

    }


    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        Log.e(TAG, "OnSupport() isSupport: " + isSupport + ", _supplier:" + supplier);
        MiitSDKWrapper.getInstance().setmIsSupportDevice(isSupport);
        // Without a context, nothing is stored and no result is posted.
        if (context == null) return;

        // only save the ids when supported and the supplier returns valid strings
        if (isSupport && supplier != null && !isSupplierInvalid(supplier)) {
            // A valid result replaces the init code stored by requestOaid.
            DeviceUtils.setCoreMiitErrorCode(context, DeviceUtils.NULL);

            String OAID = supplier.getOAID();
            String VAID = supplier.getVAID();
            String AAID = supplier.getAAID();

            if (context != null) {
                DeviceUtils.setMiitOAID(context, OAID);
                DeviceUtils.setMiitVAID(context, VAID);
                DeviceUtils.setMiitAAID(context, AAID);
            }

            StringBuilder builder = new StringBuilder();
            builder.append("support: ").append(isSupport ? "true" : "false").append("\n");
            builder.append("OAID: ").append(OAID).append("\n");
            builder.append("VAID: ").append(VAID).append("\n");
            builder.append("AAID: ").append(AAID).append("\n");

            String ret = builder.toString();

            supplier.shutDown();

            if (callback != null) callback.onOaidResult(ret);
            // Both branches post exactly one result message, so the oldest queued request is
            // answered either way, with only the prefix telling the cases apart.
            handler.sendMessage(buildResultMessage("normal case"));
        } else {
            handler.sendMessage(buildResultMessage("isSupport == false || null supplier || non String by miit bug"));
        }
    }


    /**
     * The ids are read back from DeviceUtils, so a timeout or failure reports whatever values were
     * last stored there.
     */
    private String buildResultInfo(String prefix, OaidRequest request) {
        StringBuffer builder = new StringBuffer();
        builder.append("listerType: ").append(prefix).append(", ");
        builder.append("errorCode: ").append(request.errorCode).append(", ");
        builder.append("listenerIndex: ").append(request.index).append(", ");
        builder.append("oaid: ").append(DeviceUtils.getMiitOAID(context)).append(", ");
        builder.append("vaid: ").append(DeviceUtils.getMiitVAID(context)).append(", ");
        builder.append("aaid: ").append(DeviceUtils.getMiitAAID(context));
        return builder.toString();
    }


    /**
     * Synchronized so that concurrent callers get distinct indexes and are registered in index
     * order.
     */
    public synchronized void requestOaid(Context context, OnGetOaidListener listener) {
        this.context = context;
        long start = System.currentTimeMillis();

        int nres = initSdk(context);

        OaidRequest request = new OaidRequest(listener, requestCounter, nres);
        requestCounter++;
        registerListener(request);

        long initEnd = System.currentTimeMillis();
        // Only this return code arms a timeout and leaves the request waiting for OnSupport; every
        // other code answers the oldest queued request right away.
        if (nres == 1008614) {
            scheduleTimeout(request);
        } else {
            handler.sendMessage(buildResultMessage("0 or non support device"));
        }

        DeviceUtils.setCoreMiitErrorCode(context, String.valueOf(nres));
        Log.e(TAG, "return value: " + nres);
    }

    public synchronized boolean checkSupport(Context context) {
        // Starting with a null listener means this check never reaches OnSupport or the request
        // queue.
        int nres = MdidSdkHelper.InitSdk(context, true, null);

        if (nres == 0 || nres == 1008614) {
            isSupported = true;
        }
        DeviceUtils.setCoreMiitErrorCode(context, String.valueOf(nres));
        Log.e(TAG, "return ifSuppportDevice: " + isSupported + ", nres:" + nres);
        return isSupported;
    }


    /**
     * Called only on the success path of OnSupport, with the multi-line support, OAID, VAID and
     * AAID text.
     */
    public interface ResultCallback {
        void onOaidResult(String oaidInfo);
    }
}
