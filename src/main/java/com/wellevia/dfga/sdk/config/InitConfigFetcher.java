package com.wellevia.dfga.sdk.config;

import android.content.Context;

import com.wellevia.dfga.sdk.bean.Config2;
import com.wellevia.dfga.sdk.manager.PreferencesManager;
import com.wellevia.dfga.sdk.network.DomainConfig;
import com.wellevia.dfga.sdk.network.NetService;
import com.wellevia.dfga.sdk.mode.ReportMode;

/**
 * Fetcher for the init remote config.
 *
 * Unlike the other fetchers it requests the config without task parameters,
 * has no default interval or limit (both 0) and, on success, only stores the
 * server time carried by the config.
 */
public final class InitConfigFetcher extends ConfigFetcher {
    public InitConfigFetcher(Context context) {
        super(context);
    }

    @Override
    public void applyConfig(Config2 config2) {
        // Only the server time is kept; interval and piece size in the response are ignored, so
        // init never changes upload pacing.
        PreferencesManager.setDeltaTime(this.context, config2.getServerTime());
    }

    @Override
    public void fetchConfig(final Context context, int i, final ConfigFetcher.FetchCallback fetchCallback) {
        // Overrides the base request: no task info lookup and no cachedConfig guard, so every call
        // issues a new request and the task id argument is unused.
        NetService.requestConfig(context, getConfigType(), new ConfigCallback() {
            @Override
            public void onError(Throwable th) {
                InitConfigFetcher.this.finishFetch(fetchCallback, false);
            }

            @Override
            public void onResult(String str) {
                InitConfigFetcher.this.handleResponse(str, fetchCallback);
            }
        });
    }

    @Override
    public int getDefaultInterval(Context context) {
        // Zero means a default config built before the init fetch finishes carries interval 0 and
        // piece 0.
        return 0;
    }

    @Override
    public int getDefaultLimit(Context context) {
        return 0;
    }

    @Override
    public String getConfigType() {
        return DomainConfig.getApiPath(ReportMode.INIT);
    }
}
