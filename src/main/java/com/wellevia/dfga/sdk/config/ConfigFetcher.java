package com.wellevia.dfga.sdk.config;

import android.content.Context;

import com.wellevia.dfga.sdk.bean.Config2;
import com.wellevia.dfga.sdk.bean.OpsResult;
import com.wellevia.dfga.sdk.bean.TaskInfo;
import com.wellevia.dfga.sdk.manager.PreferencesManager;
import com.wellevia.dfga.sdk.manager.TaskInfoManager;
import com.wellevia.dfga.sdk.network.JsonUtil;
import com.wellevia.dfga.sdk.network.NetService;
import com.wellevia.dfga.sdk.utils.Logger2;

/**
 * Base class for the three remote-config fetchers (client / monitor / init).
 * Provides the lifecycle: build default config → request from server → cache
 * → apply (write back to PreferencesManager) → notify {@link FetchCallback}.
 *
 * Subclasses only customize:
 *   - {@link #getConfigType()} → which path / endpoint to query
 *   - {@link #getDefaultInterval(Context)} → fallback when no cache exists
 *   - {@link #getDefaultLimit(Context)}     → fallback when no cache exists
 *   - {@link #applyConfig(Config2)}          → where to persist the result
 *
 * Negative intervals (-1 / -2) are not interpreted here;
 * {@link UploadScheduler} treats them as a stop signal.
 */
public abstract class ConfigFetcher {
    /**
     * States move 10 -> 11 -> 12; the init fetcher skips 11 because it never sets it.
     */
    private static final int MANUAL_STATE_INITIAL = 10;
    private static final int MANUAL_STATE_PROCESSING = 11;
    private static final int MANUAL_STATE_DONE = 12;

    /** Fetch state: 10 = initial, 11 = request in flight, 12 = finished. */
    public int fetchState = MANUAL_STATE_INITIAL;

    /**
     * Meaningful only once fetchState is 12; stays false before that.
     */
    public boolean fetchSucceeded;
    public Context context;

    /** Config from the most recent successful round-trip. */
    public Config2 cachedConfig = null;

    public ConfigFetcher(Context context) {
        this.context = context;
    }

    /** Subclasses build the right endpoint URL / query string from this. */
    public abstract String getConfigType();

    public abstract int getDefaultInterval(Context context);

    public abstract int getDefaultLimit(Context context);

    public abstract void applyConfig(Config2 config2);

    /**
     * Does nothing when the task info is missing or a config is already cached, so the callback is
     * never invoked in those cases and fetchState stays unchanged.
     */
    public void fetchConfig(Context context, int i, final FetchCallback fetchCallback) {
        TaskInfo taskInfo = TaskInfoManager.getInstance().getTaskInfo(context, i);
        if (taskInfo != null && this.cachedConfig == null) {
            this.fetchState = MANUAL_STATE_PROCESSING;
            NetService.requestConfigWithParams(context, getConfigType(), taskInfo.getAid(), taskInfo.getTid(), new ConfigCallback() {
                public void onError(Throwable th) {
                    finishFetch(fetchCallback, false);
                }

                public void onResult(String str) {
                    ConfigFetcher.this.handleResponse(str, fetchCallback);
                }
            });
        }
    }

    /**
     * Always marks the fetch done before notifying, so a callback that checks a partner's
     * isFetchDone sees this one as finished.
     */
    public void finishFetch(FetchCallback fetchCallback, boolean z) {
        this.fetchState = MANUAL_STATE_DONE;
        this.fetchSucceeded = z;
        fetchCallback.onFetchFinished(z);
    }

    public void handleResponse(String str, FetchCallback fetchCallback) {
        boolean z = false;
        // Unparseable or empty responses yield null and count as a failure.
        OpsResult opsResult = JsonUtil.fromJsonClass(str, OpsResult.class);
        Logger2.logDebugFormat("result: %s configResult:%s", str, opsResult);
        if (opsResult == null) {
            Logger2.logError("get config from server failed.");
            finishFetch(fetchCallback, false);
            return;
        }
        int result = opsResult.getResult();
        // Results 1 and 2 are logged and reported as failure; any other nonzero code is also a
        // failure, without a log line.
        if (result == 2) {
            Logger2.logError("get config failed:" + opsResult.getMessage());
        } else if (result == 1) {
            Logger2.logError("get config failed:" + opsResult.getMessage());
        } else if (result == 0) {
            Config2 data = opsResult.getData();
            // A success code with no data is a failure and leaves the previous cachedConfig in
            // place.
            if (data == null) {
                finishFetch(fetchCallback, false);
                return;
            }
            Logger2.logError("get config success:" + data.toString());
            // Cached before applying, so getConfig returns server values even if applyConfig
            // persists nothing.
            this.cachedConfig = data;
            applyConfig(data);
        }
        boolean z2 = result == 0;
        if (z2 && opsResult.getData() != null) {
            z = true;
        }
        finishFetch(fetchCallback, z);
    }

    /**
     * Fallback config: the interval and piece size come from the subclass defaults, e.g. the last
     * stored preference values.
     */
    public Config2 buildConfig(Context context, int i) {
        Config2 config2 = new Config2();
        config2.setTaskId(i);
        config2.setAppId(String.valueOf(PreferencesManager.getTaskAppId(context, i)));
        config2.setSendInterval(getDefaultInterval(context));
        config2.setPieceSize(getDefaultLimit(context));
        return config2;
    }

    public interface FetchCallback {
        void onFetchFinished(boolean z);
    }

    public boolean isFetchDone() {
        return this.fetchState == MANUAL_STATE_DONE;
    }

    public boolean isFetchSucceeded() {
        return this.fetchSucceeded;
    }

    /** Cached server response, or a fresh default-derived config when not yet fetched. */
    public Config2 getConfig(Context context) {
        // Without a cached config a new default object is built on every call, using the current
        // task id.
        return this.cachedConfig != null ? this.cachedConfig : buildConfig(context, PreferencesManager.getTaskId(context));
    }
}
