/*
 * Singleton entry point for sending events. Its chain links RcEventUploader, NetEventUploader and
 * AppEventUploader, and the type string passed down the chain picks which uploader runs. Every
 * public method returns early unless DataCollectManager reports consent. reportEvent and
 * reportByType send one item to a randomly picked log host and, if that fails, retry once on the
 * host chooseHostFor returns. uploadSdkErrorEvent sends a single event directly and shares
 * FailureCounter with the chain uploaders.
 */
package com.wellevia.dfga.sdk.upload;

import android.content.Context;

import com.wellevia.dfga.sdk.bean.AppEvent;
import com.wellevia.dfga.sdk.bean.Event;
import com.wellevia.dfga.sdk.bean.EventFields;
import com.wellevia.dfga.sdk.bean.OpsResult2;
import com.wellevia.dfga.sdk.manager.SdkState;
import com.wellevia.dfga.sdk.manager.stats.FailureCounter;
import com.wellevia.dfga.sdk.manager.request.DataCollectManager;
import com.wellevia.dfga.sdk.network.DomainConfig;
import com.wellevia.dfga.sdk.network.NetService;
import com.wellevia.dfga.sdk.utils.Logger2;

import java.util.Collections;

public class EventUploadManager {

    /**
     * The holder class is loaded on the first getInstance call, so the instance and its chain are
     * built lazily. JVM class initialization ensures this happens once, even across threads.
     */
    public static class InstanceHolder {
        public static final EventUploadManager INSTANCE = new EventUploadManager();

        public static EventUploadManager get() {
            return InstanceHolder.INSTANCE;
        }
    }

    public EventUploader uploadChain;

    private EventUploadManager() {
        // The order matters: uploadType tries Rc first, then Net, then App, and a type none of
        // them handles is only logged at the end.
        this.uploadChain = new RcEventUploader(new NetEventUploader(new AppEventUploader(null)));
    }

    public static EventUploadManager getInstance() {
        return InstanceHolder.get();
    }

    private boolean checkAppEvent(Context context, AppEvent event, String url) {
        return true;
    }

    private boolean sendRcEvent(Context context, Event event, String url) {
        OpsResult2 result = NetService.uploadEventsSync(context, url, Collections.singletonList(event), false);
        return null != result && result.getResult() == 0;
    }

    /**
     * Event instances are sent over the network; anything else is cast to AppEvent and passed to
     * checkAppEvent.
     */
    private boolean dispatchEvent(Context context, EventFields event, String url) {
        if (event instanceof Event) {
            return sendRcEvent(context, (Event) event, url);
        }

        return checkAppEvent(context, ((AppEvent) event), url);
    }

    private boolean sendRaw(Context context, String url, String info) {
        OpsResult2 result = NetService.requestSync(context, url, info);
        return null != result && result.getResult() == 0;
    }

    public void uploadAppEvents(Context context) {
        if (!DataCollectManager.getInstance().isAgreed()) {
            return;
        }

        this.uploadChain.uploadType(context, "5");
    }

    public void reportEvent(Context context, EventFields event) {
        if (!DataCollectManager.getInstance().isAgreed()) {
            return;
        }

        // Unlike the other methods, this one also requires the SDK to be initialized.
        if (!SdkState.getInstance().isInitialized()) {
            return;
        }

        String hostChosen = DomainConfig.randomLogHost();
        String url = DomainConfig.withRcWarnPath(hostChosen);
        boolean result = dispatchEvent(context, event, url);
        // A second failure is only logged. The event is not stored or retried again.
        if (!result) {
            hostChosen = DomainConfig.chooseHostFor(hostChosen);
            url = DomainConfig.withRcWarnPath(hostChosen);
            result = dispatchEvent(context, event, url);
        }
        Logger2.logDebug("result = " + result);
    }

    public void reportByType(Context context, String info) {
        if (!DataCollectManager.getInstance().isAgreed()) {
            return;
        }

        String hostChosen = DomainConfig.randomLogHost();
        String url = DomainConfig.withSdkLogPath(hostChosen);
        boolean result = sendRaw(context, url, info);
        if (!result) {
            hostChosen = DomainConfig.chooseHostFor(hostChosen);
            url = DomainConfig.withSdkLogPath(hostChosen);
            result = sendRaw(context, url, info);
        }
        Logger2.logDebug("result = " + result);
    }

    public void uploadAppOrNetEvents(Context context, boolean isApp) {
        if (!DataCollectManager.getInstance().isAgreed()) {
            return;
        }

        // true routes type "5" to AppEventUploader; false routes type "2" to NetEventUploader.
        if (isApp) {
            this.uploadChain.uploadType(context, "5");
        } else {
            this.uploadChain.uploadType(context, "2");
        }
    }

    /**
     * sdk错误事件上传
     */
    public boolean uploadSdkErrorEvent(Context context, EventFields appEvent) {
        boolean isCollectEnabled = DataCollectManager.getInstance().isAgreed();
        if (!isCollectEnabled) {
            return false;
        }

        // This is the same counter the Rc and App uploaders use. Their failures can therefore
        // block this call, and a success here resets the counter for them.
        if (FailureCounter.isLimitReached()) {
            Logger2.logDebug("uploadAppSDKErrorEvent() reached limitation. upload was blocked!");
            return false;
        }

        OpsResult2 result = NetService.uploadAppEventsSync2(context, Collections.singletonList((AppEvent) appEvent), false);
        boolean ret = (null != result && result.getResult() == 0);
        Logger2.logDebug("uploadAppSDKErrorEvent() uploadRCInfoResult: " + result);
        if (ret) {
            FailureCounter.reset();
            Logger2.logDebug("upload sdkerror event succeed.");
        } else {
            FailureCounter.increment();
            Logger2.logError("upload sdkerror event failed.");
        }

        return ret;
    }
}
