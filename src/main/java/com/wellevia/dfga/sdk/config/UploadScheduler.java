package com.wellevia.dfga.sdk.config;

import android.annotation.SuppressLint;
import android.content.Context;

import com.wellevia.dfga.sdk.bean.Config2;
import com.wellevia.dfga.sdk.manager.request.DataCollectManager;
import com.wellevia.dfga.sdk.service.EventDbAction;
import com.wellevia.dfga.sdk.utils.Constant;
import com.wellevia.dfga.sdk.utils.Logger2;

/**
 * Remote-config decision engine sitting on top of
 * {@link com.wellevia.dfga.sdk.manager.UploadScheduler}.
 *
 * Holds the init / client / monitor config fetchers, derives upload
 * intervals, batch sizes and stop flags from their configs, and picks the
 * upload mode that is handed to the manager-side scheduler.
 */
public class UploadScheduler {
    public static class InstanceHolder {
        /**
         * Holds the Context passed to init for the process lifetime.
         */
        @SuppressLint("StaticFieldLeak")
        public static final UploadScheduler INSTANCE = new UploadScheduler();

        public static UploadScheduler getInstance() {
            return INSTANCE;
        }
    }

    public ClientConfigFetcher clientFetcher;
    public Context context;
    public InitConfigFetcher initFetcher;
    public MonitorConfigFetcher monitorFetcher;
    public EventDbAction uploadMode;

    private UploadScheduler() {
    }

    /**
     * Upload interval from the client or monitor config. Negative values are
     * passed through unchanged; anything outside [3, 3600] (client) /
     * [60, 3600] (monitor) falls back to 3 / 60.
     */
    private int getInterval(Context context, boolean isAppSource) {
        // Example: client interval 2 becomes 3, monitor 30 becomes 60, 4000 becomes the default,
        // -1 passes through.
        int defaultVal = isAppSource ? 3 : 60;
        Config2 config = isAppSource ? getClientConfig(context) : getMonitorConfig(context);
        // No fetcher yields 0, which is below both minimums and so maps to the default.
        int sendInterval = config != null ? config.getSendInterval() : 0;
        if (sendInterval < 0) {
            return sendInterval;
        }
        if (sendInterval < defaultVal || sendInterval > 3600) {
            return defaultVal;
        }
        return sendInterval;
    }

    public static UploadScheduler getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Batch size: the config's piece multiplied by 5; results outside
     * [50, 2500] fall back to 50.
     */
    private int getBatchSize(Context context, boolean isAppSource) {
        Config2 config = isAppSource ? getClientConfig(context) : getMonitorConfig(context);
        int pieceSize = config != null ? config.getPieceSize() : 0;
        // Example: piece 10 gives 50, piece 500 gives 2500, piece 501 gives 2505 and falls back to
        // 50; piece 0 or negative also gives 50.
        int scaledPieceSize = pieceSize * 5;
        if (scaledPieceSize < 50 || scaledPieceSize > 2500) {
            return 50;
        }
        return scaledPieceSize;
    }

    private Config2 getClientConfig(Context context) {
        return this.clientFetcher != null ? this.clientFetcher.getConfig(context) : null;
    }

    private Config2 getMonitorConfig(Context context) {
        return this.monitorFetcher != null ? this.monitorFetcher.getConfig(context) : null;
    }

    public int getClientInterval(Context context) {
        return getInterval(context, true);
    }

    public int getMonitorInterval(Context context) {
        return getInterval(context, false);
    }

    public int getClientBatchSize(Context context) {
        return getBatchSize(context, true);
    }

    public int getMonitorBatchSize(Context context) {
        return getBatchSize(context, false);
    }

    /**
     * Init flow: the init config fetch is started here, then the client and monitor fetches.
     * Does nothing when data collection is disabled or the scheduler was already initialised.
     */
    public void init(Context context, int i) {
        if (!DataCollectManager.getInstance().isAgreed()) {
            return;
        }
        // Context doubles as the initialised flag; later calls with another context are ignored.
        if (this.context == null) {
            this.context = context;
            Logger2.info("sdktype: ", "SDK_TYPE_APP");
            startInitFetch(i);
        }
    }

    private void startInitFetch(final int i) {
        if (this.initFetcher == null) {
            this.initFetcher = new InitConfigFetcher(this.context);
        }
        // The client and monitor fetches start once the init fetch has finished; they decide the
        // upload mode.
        this.initFetcher.fetchConfig(this.context, Constant.unsetId, new ConfigFetcher.FetchCallback() {
            public void onFetchFinished(boolean succeeded) {
                UploadScheduler.this.startFetch(i);
            }
        });
    }

    /**
     * Kicks off client + monitor fetches in parallel. Each fetcher's
     * FetchCallback checks the partner's state; once the partner is done,
     * calls {@link #updateUploadMode(boolean, boolean)} with both outcomes.
     */
    private void startFetch(int i) {
        if (this.clientFetcher == null) {
            this.clientFetcher = new ClientConfigFetcher(this.context);
        }
        if (this.monitorFetcher == null) {
            this.monitorFetcher = new MonitorConfigFetcher(this.context);
        }
        this.clientFetcher.fetchConfig(this.context, i, new ConfigFetcher.FetchCallback() {
            public void onFetchFinished(boolean succeeded) {
                // Whichever callback finishes second triggers the update; if the partner never
                // finishes, updateUploadMode is not called from here.
                if (UploadScheduler.this.monitorFetcher.isFetchDone()) {
                    UploadScheduler.this.updateUploadMode(succeeded, UploadScheduler.this.monitorFetcher.isFetchSucceeded());
                }
            }
        });
        this.monitorFetcher.fetchConfig(this.context, i, new ConfigFetcher.FetchCallback() {
            public void onFetchFinished(boolean succeeded) {
                if (UploadScheduler.this.clientFetcher.isFetchDone()) {
                    UploadScheduler.this.updateUploadMode(UploadScheduler.this.clientFetcher.isFetchSucceeded(), succeeded);
                }
            }
        });
    }

    public boolean isClientUploadStopped(Context context) {
        return isUploadStopped(getClientConfig(context));
    }

    /**
     * Decide {@code uploadMode} from the stop flags of the client and monitor
     * configs; the two fetch results are only logged. Decision matrix:
     *
     * <pre>
     *   clientStopped  monitorStopped | uploadMode
     *   -------------  -------------- | ----------------------------
     *   false          false          | CLIENT_AND_MONITOR
     *                                 |   or CLIENT_OR_MONITOR
     *                                 |   if intervals differ
     *   true           false          | MONITOR
     *   false          true           | CLIENT
     *   true           true           | null
     * </pre>
     *
     * Finally hands the mode to the manager-side scheduler.
     */
    private void updateUploadMode(boolean clientSucceeded, boolean monitorSucceeded) {
        Logger2.logError("clientLogResult = " + clientSucceeded + ", logxResult = " + monitorSucceeded);
        // Reset first so a case where both uploads are stopped leaves the mode null.
        this.uploadMode = null;
        int clientInterval = getClientInterval(this.context);
        int monitorInterval = getMonitorInterval(this.context);
        boolean clientStopped = isClientUploadStopped(this.context);
        boolean monitorStopped = isMonitorUploadStopped(this.context);
        Logger2.logError("updateFinish() isClientLogUploadStoped = " + clientStopped + ", isMonitorLogUploadStopped = " + monitorStopped + ", clientInterval  = " + clientInterval + ", monitorInterval = " + monitorInterval);
        // With both stopped neither branch assigns, leaving uploadMode null.
        if (clientStopped || monitorStopped) {
            if (clientStopped && !monitorStopped) {
                this.uploadMode = EventDbAction.MONITOR;
            } else if (!clientStopped) {
                this.uploadMode = EventDbAction.CLIENT;
            }
        } else {
            this.uploadMode = EventDbAction.CLIENT_AND_MONITOR;
            // Different intervals mean the two streams cannot be flushed together.
            if (clientInterval != monitorInterval) {
                this.uploadMode = EventDbAction.CLIENT_OR_MONITOR;
            }
        }
        // Passed on even when null; the manager-side scheduler decides what null means.
        com.wellevia.dfga.sdk.manager.UploadScheduler.getInstance().init(this.context, this.uploadMode);
    }

    /**
     * `true` (= stop uploading) when the config's interval is -1 or -2.
     * A {@code null} config returns {@code false}.
     */
    private boolean isUploadStopped(Config2 config2) {
        if (config2 == null) {
            return false;
        }
        int sendInterval = config2.getSendInterval();
        // Other negatives are not stop signals here, though getInterval still passes them through
        // unchanged.
        return sendInterval == -1 || sendInterval == -2;
    }

    public boolean isMonitorUploadStopped(Context context) {
        return isUploadStopped(getMonitorConfig(context));
    }
}
